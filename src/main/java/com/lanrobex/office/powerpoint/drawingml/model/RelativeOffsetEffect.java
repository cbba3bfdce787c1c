/*
 * Holds a relative offset read from the tx and ty attributes of an element that allows no
 * children, so any child makes startChild throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class RelativeOffsetEffect extends ElementHandler {

	public int offsetX = 0;
	
	public int offsetY = 0;
	
	@Override
	public final void readAttributes(Attributes attributes) {
		// Each attribute is optional and an absent one leaves its field at 0, while non-integer
		// text makes Integer.parseInt throw NumberFormatException.
		String tx = attributes.getValue("tx");
		if(tx != null) {
			offsetX = Integer.parseInt(tx);
		}
		String ty = attributes.getValue("ty");
		if(ty != null) {
			offsetY = Integer.parseInt(ty);
		}
	}

	@Override
	public final ElementHandler startChild(String name) {
		throw new RuntimeException("Element 'CT_RelativeOffsetEffect' sholdn't have child element '" + name + "'!");
	}
}
