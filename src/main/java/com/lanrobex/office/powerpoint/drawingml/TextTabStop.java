/*
 * Reads a tab stop's position and alignment attributes, and throws if the tab stop has any child.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextTabStop</b>.
 * 
 */
public final class TextTabStop extends XmlElementHandler {

	/**
	 * Left at 0 when pos is absent, so a zero position cannot be told apart from a missing one.
	 * alignment is likewise left null when algn is absent.
	 */
	public int position; // (Position)

	public String alignment; // (Alignment)

	@Override
	public void parseAttributes(Attributes attributes) {
		String value;
		if ((value = attributes.getValue("pos")) != null) {
			position = Integer.parseInt(value);
		}
		if ((value = attributes.getValue("algn")) != null) {
			alignment = new String(value);
		}
	}

	@Override
	public XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_TextTabStop' sholdn't have child element '" + name + "'!");
	}

}
