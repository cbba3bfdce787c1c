/*
 * Parses the hue, saturation and luminance attributes of an HSL element as integers that default
 * to 0. Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class HSLEffect extends ElementHandler {

	public int hue = 0;

	public int sat = 0;

	public int lum = 0;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		// Each attribute is parsed on its own. For example, sat="-25000" gives -25000. Non-integer
		// text throws NumberFormatException, leaving the fields read after it at 0.
		value = attributes.getValue("hue");
		if (value != null) {
			this.hue = Integer.parseInt(value);
		}
		value = attributes.getValue("sat");
		if (value != null) {
			this.sat = Integer.parseInt(value);
		}
		value = attributes.getValue("lum");
		if (value != null) {
			this.lum = Integer.parseInt(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_HSLEffect' sholdn't have child element '" + uri
						+ "'!");
	}

}
