/*
 * Parses a glow effect: the optional rad attribute as a long and one color child picked by element
 * name, each color kind in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class GlowEffect extends XmlElementHandler
{
	/**
	 * Stays 0 when rad is absent; a value that is not a whole number makes Long.parseLong throw
	 * NumberFormatException.
	 */
	public long rad = 0L;
	public ScRgbColor2 scrgbColor;
	public ScRgbColorBytes srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public ScRgbColor presetColor;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("rad")) != null) {
			rad = Long.parseLong(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// Colors are matched by name in a fixed order. A repeated color kind replaces the earlier
		// handler, and unknown names throw.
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
			throw new RuntimeException("Element \'CT_GlowEffect\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
