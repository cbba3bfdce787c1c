/*
 * Maps binary raster operation codes 1 to 16 to constants via a hash map filled once in the static
 * block; findByVal returns null for any code outside that range, including 0.
 */
package com.lanrobex.mfconverter.emf.enums;

import java.util.HashMap;

public enum Rop2Enum {
	R2_BLACK(1),
	R2_NOTMERGEPEN(2),
	R2_MASKNOTPEN(3),
	R2_NOTCOPYPEN(4),
	R2_MASKPENNOT(5),
	R2_NOT(6),
	R2_XORPEN(7),
	R2_NOTMASKPEN(8),
	R2_MASKPEN(9),
	R2_NOTXORPEN(10),
	R2_NOP(11),
	R2_MERGENOTPEN(12),
	R2_COPYPEN(13),
	R2_MERGEPENNOT(14),
	R2_MERGEPEN(15),
	R2_WHITE(16);

	private static HashMap<Integer, Rop2Enum> all = new HashMap<Integer, Rop2Enum>();

	static
	{
		for(Rop2Enum e : Rop2Enum.values())
		{
			all.put(e.getVal(), e);
		}
	}

	Rop2Enum(int val)
	{
		this.val = val;
	}

	public static Rop2Enum findByVal(int val)
	{
		return all.get(val);
	}

	private int val;

	public int getVal()
	{
		return val;
	}

}
