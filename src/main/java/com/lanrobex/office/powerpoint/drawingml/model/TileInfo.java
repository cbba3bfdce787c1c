/*
 * Reads the tiling attributes (two offsets, two scales, a flip mode and an alignment) into fields
 * that stay 0 or null when absent, and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TileInfoProperties</b>
 */
public final class TileInfo extends ElementHandler {

	// attribute
	public long translateX;
	/**
	 * Offsets are parsed as long and scales as int, so a tx value beyond the int range is
	 * accepted, while the same value in sx makes parseInt throw NumberFormatException.
	 */
	public long translateY;
	public int scaleX;
	public int scaleY;
	public String flip;
	public String alignment;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TileInfoProperties' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("tx");
		if (value != null) translateX = Long.parseLong(value);
		value = attrs.getValue("ty");
		if (value != null) translateY = Long.parseLong(value);
		value = attrs.getValue("sx");
		if (value != null) scaleX = Integer.parseInt(value);
		value = attrs.getValue("sy");
		if (value != null) scaleY = Integer.parseInt(value);
		value = attrs.getValue("flip");
		if (value != null) flip = new String(value);
		value = attrs.getValue("algn");
		if (value != null) alignment = new String(value);
	}

}
