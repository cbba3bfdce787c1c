/*
 * Reads the scale, skew and translation attributes of a transform effect, with the scales
 * defaulting to 100000 and the rest to 0 when absent, and rejects child elements.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TransformEffect</b>
 */
public final class TransformEffect extends ElementHandler {

	// attribute
	public int scaleX = 100000;
	public int scaleY = 100000;
	public int skewX = 0;
	public int skewY = 0;
	/**
	 * Translations use long and Long.parseLong, while scales and skews use int, so only the
	 * translations accept values outside the int range.
	 */
	public long translateX = 0;
	public long translateY = 0;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TransformEffect' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("sx");
		// Any unparseable value throws NumberFormatException and leaves the later attributes
		// unread.
		if (value != null) scaleX = Integer.parseInt(value);
		value = attrs.getValue("sy");
		if (value != null) scaleY = Integer.parseInt(value);
		value = attrs.getValue("kx");
		if (value != null) skewX = Integer.parseInt(value);
		value = attrs.getValue("ky");
		if (value != null) skewY = Integer.parseInt(value);
		value = attrs.getValue("tx");
		if (value != null) translateX = Long.parseLong(value);
		value = attrs.getValue("ty");
		if (value != null) translateY = Long.parseLong(value);
	}

}
