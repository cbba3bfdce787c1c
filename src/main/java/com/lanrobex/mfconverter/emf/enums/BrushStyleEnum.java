/*
 * Enumerates brush style codes with their integer values; findByVal scans all constants in order
 * and returns the one whose value matches, or null when none does.
 */
package com.lanrobex.mfconverter.emf.enums;

public enum BrushStyleEnum
{
	BS_SOLID(0),
	BS_NULL(1),
	BS_HATCHED(2),
	BS_PATTERN(3),
	BS_INDEXED(4),
	BS_DIBPATTERN(5),
	BS_DIBPATTERNPT(6),
	BS_PATTERN8X8(7),
	BS_DIBPATTERN8X8(8),
	BS_MONOPATTERN(9);
	
	public static BrushStyleEnum findByVal(int val)
	{
		for(BrushStyleEnum e : BrushStyleEnum.values())
		{
			if (e.getVal() == val)
			{
				return e;
			}
		}
		
		return null;
	}
	
	private int val;

	BrushStyleEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
