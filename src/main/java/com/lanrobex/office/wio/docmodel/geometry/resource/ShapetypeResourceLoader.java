/*
 * Caches raw shape-type bytes by type number, reading the resource named after the number plus
 * ".spt" (for example, 5 gives "5.spt").
 */
package com.lanrobex.office.wio.docmodel.geometry.resource;

import java.io.InputStream;
import java.util.WeakHashMap;

import org.apache.poi.util.IOUtils;

public class ShapetypeResourceLoader {
	private static WeakHashMap<Short, byte[]> cache = new WeakHashMap<Short, byte[]>();
	private static final String EXTENSION = ".spt";

	public static byte[] load(Short shapeType) {
		byte[] result = cache.get(shapeType);
		if (result == null) {
			InputStream resIS = null;
			// Any exception is swallowed and yields null, including a null shapeType. A missing
			// resource is not cached, so it is looked up again.
			try {
				resIS = InternalResource.loadInternalResource(shapeType.shortValue() + EXTENSION);
				if (resIS != null) {
					result = IOUtils.toByteArray(resIS);
					cache.put(shapeType, result);
				}
			} catch (Exception e) {
			} finally {
				IOUtils.closeQuietly(resIS);
			}
		}
		return result;
	}
}
