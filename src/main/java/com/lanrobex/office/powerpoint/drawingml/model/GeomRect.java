/*
 * Stores the four edge attributes l, t, r and b of a rectangle element as raw strings. Child
 * elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GeomRect extends ElementHandler {

	public String left;

	public String top;

	public String right;

	public String bottom;

	@Override
	public final void readAttributes(Attributes attributes) {
		// All four are required and none is parsed as a number. The first missing one throws
		// NullPointerException, leaving the later fields null.
		this.left = new String(attributes.getValue("l"));
		this.top = new String(attributes.getValue("t"));
		this.right = new String(attributes.getValue("r"));
		this.bottom = new String(attributes.getValue("b"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_GeomRect' sholdn't have child element '" + uri
						+ "'!");
	}

}
