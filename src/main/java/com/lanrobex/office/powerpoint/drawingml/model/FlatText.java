/*
 * Parses a flat-text element that has only an optional z attribute and never any children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class FlatText extends ElementHandler {

	/**
	 * Stays 0 when z is absent. Long.parseLong accepts "-5" but throws NumberFormatException on
	 * "1.5".
	 */
	public long zOrder = 0L;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("z");
		if (value != null) {
			this.zOrder = Long.parseLong(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_FlatText' sholdn't have child element '" + uri
						+ "'!");
	}

}
