/*
 * Reads a guide's orient and pos attributes; the element takes no children, so openChild always
 * throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Guide extends XmlElementHandler {
	// 属性
	public String orientation = "vert";
	public int position = 0;

	@Override
	public final void applyAttributes(Attributes atts) {
		// string attributes
		String value = null;
		if ((value = atts.getValue("orient")) != null) {
			orientation = new String(value);
		}

		// int attributes
		if ((value = atts.getValue("pos")) != null) {
			// Integer.parseInt throws NumberFormatException on a non-integer or out-of-range pos,
			// which ends the parse; an absent pos leaves 0.
			position = Integer.parseInt(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		throw new RuntimeException("Element 'CT_Guide' sholdn't have child element '"
						+ qName + "'!");
	}

}
