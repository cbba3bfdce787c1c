/*
 * Holds the two scale factors of a 2D scale, taken from sx and sy children; no attributes are read
 * and any other child throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Scale2D extends ElementHandler {

	public ScaleFactor scaleX;
	
	public ScaleFactor scaleY;
	
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler startChild(String name) {
		// A second sx or sy replaces the earlier ScaleFactor, and a missing one leaves its field
		// null.
		if ("sx".equals(name)) {
			return scaleX = new ScaleFactor();
		}
		if ("sy".equals(name)) {
			return scaleY = new ScaleFactor();
		}
		throw new RuntimeException("Element 'CT_Scale2D' sholdn't have child element '" + name + "'!");
	}
}
