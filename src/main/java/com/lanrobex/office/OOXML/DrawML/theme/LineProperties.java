/*
 * Data holder for one line style, where -1 marks a field as unset and hasLine has three states.
 */
package com.lanrobex.office.OOXML.DrawML.theme;

import com.lanrobex.office.awt.Color;

public class LineProperties {
	
	public static final int LINE_NOT_SET = -1; 
	public static final int NO_LINE = 0; 
	public static final int HAS_LINE = 1;
	public int hasLine = LINE_NOT_SET;
	public int lineDashStyle = -1;
	public int lineWidthEmu = -1;
	public Color color;
	
	public LineProperties() {}
	
	/**
	 * The copy shares the Color object with the original.
	 */
	public LineProperties copy() {
		LineProperties lp = new LineProperties();
		lp.hasLine = hasLine;
		lp.lineDashStyle = lineDashStyle;
		lp.lineWidthEmu = lineWidthEmu;
		lp.color = color;
		return lp;
	}
}
