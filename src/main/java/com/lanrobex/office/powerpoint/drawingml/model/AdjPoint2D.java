/*
 * Reads a point from a leaf XML element and keeps its x and y attribute values as unparsed
 * strings.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class AdjPoint2D extends ElementHandler {
	public String x;
	public String y;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Both attributes are required: if one is absent, getValue returns null and the String
		// constructor throws NullPointerException.
		this.x = new String(attributes.getValue("x"));
		this.y = new String(attributes.getValue("y"));
	}

	@Override
	public final ElementHandler createChild(String localName) {
		throw new RuntimeException("Element 'CT_AdjPoint2D' sholdn't have child element '" + localName + "'!");
	}
}
