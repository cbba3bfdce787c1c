package com.lanrobex.office.art.util;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to cache <code>BitField</code> object
 * instances which are used to speed up access to bit-mapped
 * integer values.
 */
public final class BitFieldCache
{
	/**
	 * Keyed by the boxed mask. A BitField never changes after construction, so one instance per
	 * mask can be shared.
	 */
	private static Map cache = new HashMap(); 
	/**
	 * Obtains a BitField instance with the specified bit mask.
	 * 
	 * @param mask Bit mask identifying the pertinent bits.
	 * 
	 * @return BitField instance.
	 */
	public static BitField getInstance(int mask)
	{
		// The int mask is autoboxed to an Integer key here and in put.
		BitField cachedInstance = (BitField)cache.get(mask);
		if(cachedInstance == null)
		{
			cachedInstance = new BitField(mask);
			cache.put(mask, cachedInstance);
		}
		return cachedInstance;
	}
}
