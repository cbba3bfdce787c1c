/*
 * Caches one BitField per mask in a static map, so repeated masks reuse it; the synchronized
 * getInstance stops concurrent first calls from creating two.
 */
package com.lanrobex.office.compound.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared BitField per mask.
 */
public class BitFieldFactory {

	private static final Map<Integer, BitField> instances = new HashMap<Integer, BitField>();

	public static synchronized BitField getInstance(int mask) {
		BitField field = instances.get(mask);
		if (field == null) {
			field = new BitField(mask);
			instances.put(mask, field);
		}
		return field;
	}
}
