/*
 * Loads a bitmap resource by name and caches it in a WeakHashMap, whose entries may disappear once
 * the name string is no longer strongly held elsewhere.
 */
package com.lanrobex.office.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.build.DebugConfig;

import java.io.InputStream;
import java.util.WeakHashMap;

import org.apache.poi.util.IOUtils;

@Deprecated
public class PatternResourceLoader {
	
	private static WeakHashMap<String, Bitmap> cache = new WeakHashMap<String, Bitmap>();

	@Deprecated
	public static Bitmap load(String res) {

		Bitmap b = cache.get(res);
		if (b == null) { // not cached, try to load it.
			InputStream in = null;
			try {
				in = InternalResource.loadInternalResource(res);
				b = BitmapFactory.decodeStream(in);
				// Only decoded bitmaps are cached, so a failed decode is tried again on the next
				// call.
				if(b!= null)
					cache.put(res, b);				
			}catch(Error e) {
				// out of memory. return b = null;
				DebugConfig.w("OOO load pattern fail!", e);
			} finally {
				// This runs whether loading succeeded or threw; after an Error, null is returned.
				IOUtils.closeQuietly(in);
			}
		}
		return b;
	}
	
	
	
}
