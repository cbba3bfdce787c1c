package com.lanrobex.office.OOXML.DrawML.handlers.text;

import com.lanrobex.office.awt.Color;
import com.lanrobex.office.util.optionalProperties.OptionalBool;

/**
 * Character run properties. A value of -1 or OptionalBool.UNSET marks a property that was not
 * given.
 */
public class CharProperties implements Cloneable {
	/**
	 * Font Name
	 */
	public String fontTypeface;
	/**
	 * Font family
	 */
	public String fontFamily;
	// TODO: something for font character set?
	/**
	 * general text color
	 */
	public Color textColor;
	/**
	 * Highlight color
	 */
	public Color highlightColor;
	/**
	 * Font size
	 */
	public int fontSize = -1;
	/**
	 * Text bold flag
	 */
	public OptionalBool bold = OptionalBool.UNSET;
	/**
	 * Text italic flag
	 */
	public OptionalBool italic = OptionalBool.UNSET;
	/**
	 * Text underline flag
	 */
	public OptionalBool underline = OptionalBool.UNSET;
	/**
	 * Strikethrough type flag.
	 * 0 = none, 1 = single, 2 = double, or -1 for non-set.  
	 */
	public int strike = -1;
	/**
	 * Baseline offset, or -1 for non-set.
	 */
	public int baseline = -1;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is enough here, so the clone shares its Color objects with the original.
		CharProperties cp = (CharProperties) super.clone();
		// there are no deep fields
		return cp;
	}
	
}
