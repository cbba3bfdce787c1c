/*
 * Maps the DIB color usage codes 0 to 2 to constants; findByVal does a linear scan and returns
 * null for any other value.
 */
package com.lanrobex.mfconverter.emf.enums;

public enum DIBColorEnum
{
	DIB_RGB_COLORS(0),
	DIB_PAL_COLORS(1),
	DIB_PAL_INDICE(2);
	
	public static DIBColorEnum findByVal(int val)
	{
		for(DIBColorEnum e : DIBColorEnum.values())
		{
			if (e.getVal() == val)
			{
				return e;
			}
		}
		
		return null;
	}
	
	private int val;

	DIBColorEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
