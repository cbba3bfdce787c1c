/*
 * Reads the amt attribute of an alpha-modulate-fixed effect element into amount and rejects every
 * child element, so the element must be empty.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_AlphaModulateFixedEffect</b>.
 * 
 */
public final class AlphaModulateFixedEffect extends XmlElementHandler {

	public int amount = 100000; // Fixed Amount

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		// When amt is absent, amount keeps 100000. A value such as "50000" replaces it, and
		// non-numeric text makes parseInt throw NumberFormatException.
		if ((value = attributes.getValue("amt")) != null) {
			amount = Integer.parseInt(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AlphaModulateFixedEffect' sholdn't have child element '" + name + "'!");
	}

}
