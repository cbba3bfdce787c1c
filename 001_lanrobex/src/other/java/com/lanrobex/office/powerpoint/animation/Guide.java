/*
 * Holds a guide's orientation and position, read from optional attributes over the defaults "vert"
 * and 0; the element takes no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Guide extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("orient");
		if (curAttr != null) {
			orient = new String(curAttr);
		}
		curAttr = atts.getValue("pos");
		if (curAttr != null) {
			// A value that is not a plain decimal int throws NumberFormatException.
			pos = Integer.parseInt(curAttr);
		}
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		throw new RuntimeException(
				"Element 'CT_Guide' sholdn't have child element '" + NodeName
						+ "'!");
	}

	public String orient;
	public int pos;
	public Guide(){
		this.orient = "vert";
		this.pos = 0;
	}
}
