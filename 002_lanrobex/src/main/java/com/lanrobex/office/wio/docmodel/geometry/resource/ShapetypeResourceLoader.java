package com.lanrobex.office.wio.docmodel.geometry.resource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.WeakHashMap;

/**
 * Loads raw shape-type bytes by shape number and caches them.
 */
public class ShapetypeResourceLoader {
	private static WeakHashMap<Short, byte[]> cache = new WeakHashMap<Short, byte[]>();
	private static final String EXTENSION = ".spt";

	/**
	 * The resource name is the number plus ".spt", e.g. 5 gives "5.spt", resolved against this
	 * package.
	 */
	public static byte[] load(Short shapeType) {
		byte[] result = cache.get(shapeType);
		if (result == null) {
			InputStream resIS = null;
			try {
				resIS = InternalResource.loadInternalResource(shapeType.shortValue() + EXTENSION);
				if (resIS != null) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					while ((n = resIS.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					result = out.toByteArray();
					cache.put(shapeType, result);
				}
			} catch (Exception e) {
			} finally {
				if (resIS != null) {
					try {
						resIS.close();
					} catch (Exception e) {
					}
				}
			}
		}
		// Null when the resource is absent or reading throws.
		return result;
	}
}
