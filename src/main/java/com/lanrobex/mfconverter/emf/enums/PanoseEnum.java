/*
 * Names six PANOSE values, 0 to 5, with their integer codes; unlike the sibling enums it offers no
 * reverse lookup.
 */
package com.lanrobex.mfconverter.emf.enums;

public enum PanoseEnum
{
	PAN_ANY(0),
	PAN_NO_FIT(1),
	PAN_FAMILY_TEXT_DISPLAY(2),
	PAN_FAMILY_SCRIPT(3),
	PAN_FAMILY_DECORATIVE(4),
	PAN_FAMILY_PICTORIAL(5);
	
	private int val;

	PanoseEnum(int val)
	{
		this.val = val;
	}

	public int getVal()
	{
		return val;
	}
}
