/*
 * Caches decoded pattern bitmaps by resource name. On a miss it decodes the resource through
 * InternalResource. It stores only non-null results, so an absent or undecodable resource returns
 * null and is retried next call.
 */
package com.lanrobex.office.wio.docmodel.geometry.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.WeakHashMap;

import org.apache.poi.util.IOUtils;

public class PatternResourceLoader {
	private static WeakHashMap<String, Bitmap> cache = new WeakHashMap<String, Bitmap>();

	public static Bitmap load(String resourceName) {
		Bitmap result = cache.get(resourceName);
		if (result == null) {
			InputStream resIS = InternalResource.loadInternalResource(resourceName);
			try {
				// An Error thrown while decoding, such as OutOfMemoryError, is swallowed and
				// leaves result null.
				result = BitmapFactory.decodeStream(resIS);
				if (result != null)
					cache.put(resourceName, result);
			}
			catch (Error e) {
			}
			finally {
				IOUtils.closeQuietly(resIS);
			}
		}
		return result;
	}
}
