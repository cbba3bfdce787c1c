/*
 * Reads one tab stop's pos and algn attributes, leaving position at 0 and alignment null when
 * absent, and rejects any child element.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextTabStop</b>
 */
public final class TextTabStop extends ElementHandler {

	// attribute
	public int position;
	public String alignment;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TextTabStop' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("pos");
		// A non-integer pos makes parseInt throw before algn is read.
		if (value != null) position = Integer.parseInt(value);
		value = attrs.getValue("algn");
		if (value != null) alignment = new String(value);
	}

}
