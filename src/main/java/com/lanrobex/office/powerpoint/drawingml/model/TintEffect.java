/*
 * Reads the hue and amt attributes into ints that stay 0 when absent, and rejects child elements
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TintEffect</b>
 */
public final class TintEffect extends ElementHandler {

	// attribute
	public int hue = 0;
	public int amount = 0;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TintEffect' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("hue");
		// Non-numeric hue text throws NumberFormatException before amt is read.
		if (value != null) hue = Integer.parseInt(value);
		value = attrs.getValue("amt");
		if (value != null) amount = Integer.parseInt(value);
	}

}
