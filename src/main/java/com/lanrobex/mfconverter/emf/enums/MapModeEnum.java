/*
 * Maps mapping-mode codes 1 to 8 to constants through a hash map filled once in the static block,
 * so findByVal is a single lookup that returns null for unknown codes.
 */
package com.lanrobex.mfconverter.emf.enums;

import java.util.HashMap;

public enum MapModeEnum
{
	MM_TEXT(1),
	MM_LOMETRIC(2),
	MM_HIMETRIC(3),
	MM_LOENGLISH(4),
	MM_HIENGLISH(5),
	MM_TWIPS(6),
	MM_ISOTROPIC(7),
	MM_ANISOTROPIC(8);

	private static HashMap<Integer, MapModeEnum> all = new HashMap<Integer, MapModeEnum>();

	static
	{
		for(MapModeEnum e : MapModeEnum.values())
		{
			all.put(e.getVal(), e);
		}
	}

	public static MapModeEnum findByVal(int val)
	{
		return all.get(val);
	}

	private int val;

	MapModeEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
