/*
 * Parses a slide-size element with no children. It reads the required cx and cy into width and
 * height, plus an optional type that defaults to "custom".
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SlideSize extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_SlideSize' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		// cx and cy are required: a missing one reaches Integer.parseInt as null and throws
		// NumberFormatException before type is read.
		width = Integer.parseInt(attr.getValue("cx"));
		height = Integer.parseInt(attr.getValue("cy"));
		String v;
		if ((v = attr.getValue("type")) != null) {
			type = new String(v);
		}
	}

	public int width;
	public int height;
	public String type = "custom";
}
