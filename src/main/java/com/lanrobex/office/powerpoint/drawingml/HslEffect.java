/*
 * Reads the hue, sat and lum attributes of an HSL effect as integers, each kept at 0 when absent;
 * no children are allowed.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class HslEffect extends XmlElementHandler
{
	public int hue = 0;
	public int sat = 0;
	public int lum = 0;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		// A present value that is not a whole number makes Integer.parseInt throw
		// NumberFormatException.
		if ((obj = attrs.getValue("hue")) != null) {
			hue = Integer.parseInt(obj.toString());
		}
		if ((obj = attrs.getValue("sat")) != null) {
			sat = Integer.parseInt(obj.toString());
		}
		if ((obj = attrs.getValue("lum")) != null) {
			lum = Integer.parseInt(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	throw new RuntimeException("Element \'CT_HSLEffect\'" + " sholdn't have child element \'"+elName+ "\'!");
		}
}
