/*
 * Parses a font reference: the required idx attribute plus an optional color child, created by
 * element name and stored in the field for that kind.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class FontReference extends XmlElementHandler
{
	public String idx;
	public ScRgbColor2 scrgbColor;
	public ScRgbColorBytes srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public ScRgbColor presetColor;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		// idx is required: without it getValue yields null and new String throws
		// NullPointerException.
		idx = new String(attrs.getValue("idx"));
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// Each recognised color name fills one field and returns the new handler. A second color
		// of the same kind replaces the first, and any other name throws.
		if ("scrgbClr".equals(elName)) {
			scrgbColor = new ScRgbColor2();
			return scrgbColor;
		}
		else if ("srgbClr".equals(elName)) {
			srgbColor = new ScRgbColorBytes();
			return srgbColor;
		}
		else if ("hslClr".equals(elName)) {
			hslColor = new HslColor();
			return hslColor;
		}
		else if ("sysClr".equals(elName)) {
			sysColor = new SystemColor();
			return sysColor;
		}
		else if ("schemeClr".equals(elName)) {
			schemeColor = new SchemeColor();
			return schemeColor;
		}
		else if ("prstClr".equals(elName)) {
			presetColor = new ScRgbColor();
			return presetColor;
		}
		else 
		throw new RuntimeException("Element \'CT_FontReference\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
