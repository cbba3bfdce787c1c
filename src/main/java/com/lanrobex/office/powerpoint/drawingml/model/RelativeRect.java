/*
 * Holds four edge values read from the l, t, r and b attributes of an element that allows no
 * children, so any child makes startChild throw a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class RelativeRect extends ElementHandler {

	public int left = 0;
	
	public int top = 0;
	
	public int right = 0;
	
	public int bottom = 0;
	
	@Override
	public final void readAttributes(Attributes attributes) {
		// Each edge is parsed on its own, so l="5" alone gives left 5 while top, right and bottom
		// stay 0.
		String l = attributes.getValue("l");
		if(l != null) {
			left = Integer.parseInt(l);
		}
		String t = attributes.getValue("t");
		if(t != null) {
			top = Integer.parseInt(t);
		}
		String r = attributes.getValue("r");
		if(r != null) {
			right = Integer.parseInt(r);
		}
		String b = attributes.getValue("b");
		if(b != null) {
			bottom = Integer.parseInt(b);
		}
	}

	@Override
	public final ElementHandler startChild(String name) {
		throw new RuntimeException("Element 'CT_RelativeRect' sholdn't have child element '" + name + "'!");
	}
}
