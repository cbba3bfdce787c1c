/*
 * Reads the hue and amt attributes of a tint effect into int fields, both defaulting to 0, and
 * rejects child elements.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TintEffect</b>.
 * 
 */
public final class TintEffect extends XmlElementHandler {

	public int hue = 0; // Hue

	/**
	 * Tinting Color Amount.
	 */
	public int amount = 0;

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("hue")) != null) {
			hue = Integer.parseInt(value);
		}
		// amt is parsed independently of hue, so either may appear alone. Non-integer text throws
		// NumberFormatException.
		if ((value = attributes.getValue("amt")) != null) {
			amount = Integer.parseInt(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_TintEffect' sholdn't have child element '" + name + "'!");
	}

}
