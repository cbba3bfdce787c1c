package com.lanrobex.office.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.build.DebugConfig;

import java.util.WeakHashMap;

@Deprecated
public class PatternResourceLoader {
	
	/**
	 * Weak keys let an entry vanish once no other reference to its name string remains.
	 */
	private static WeakHashMap<String, Bitmap> cache = new WeakHashMap<String, Bitmap>();

	@Deprecated
	public static Bitmap load(String res) {

		Bitmap b = (Bitmap)cache.get(res);
		if (b == null) { // not cached, try to load it.
			InternalResource.loadInternalResource(res);
			try {
				b = BitmapFactory.decodeStream(InternalResource.loadInternalResource(res));
				// A failed decode is not cached, so it is retried on the next call.
				if(b!= null)
					cache.put(res, b);				
			}catch(Error e) {
				// out of memory. return b = null;
				DebugConfig.w("OOO load pattern fail!", e);
			}
		}
		return b;
	}
	
	
	
}
