/*
 * Holds hatch style codes 6 through 11 only; findByVal scans linearly, so values 0 to 5 and
 * anything above 11 return null.
 */
package com.lanrobex.mfconverter.emf.enums;

public enum HatchStyleEnum
{
	HS_SOLIDCLR(6),
	HS_DITHEREDCLR(7),
	HS_SOLIDTEXTCLR(8),
	HS_DITHEREDTEXTCLR(9),
	HS_SOLIDBKCLR(10),
	HS_DITHEREDBKCLR(11);
	
	public static HatchStyleEnum findByVal(int val)
	{
		for(HatchStyleEnum e : HatchStyleEnum.values())
		{
			if (e.getVal() == val)
			{
				return e;
			}
		}
		
		return null;
	}
	
	private int val;

	HatchStyleEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
