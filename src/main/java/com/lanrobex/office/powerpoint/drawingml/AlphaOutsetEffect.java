/*
 * Holds the rad attribute of an alpha-outset effect as a long and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AlphaOutsetEffect</b>.
 * <p>
 * This element specifies the outset radius.
 * 
 */
public final class AlphaOutsetEffect extends XmlElementHandler {

	public long radius = 0L; // Radius

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		// Parsed as a long rather than an int, so values beyond the int range fit. A missing rad
		// leaves radius at 0, and non-numeric text throws NumberFormatException.
		if ((value = attributes.getValue("rad")) != null) {
			radius = Long.parseLong(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AlphaOutsetEffect' sholdn't have child element '" + name + "'!");
	}

}
