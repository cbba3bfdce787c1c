/*
 * Reads a 2D transform: rot, flipH and flipV come from attributes, and the off and ext children
 * become an Offset and an Extents stored in their fields. Any other child tag throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_Transform2D</b>
 */
public final class Transform2D extends ElementHandler {

	// attribute
	public int rotation = 0;
	public boolean flipHorizontal = false;
	public boolean flipVertical = false;
	public Offset offset;
	public Extents extents;

	@Override
	public final ElementHandler createChild(String tag) {
		if ("off".equals(tag)) {
			offset = new Offset();
			return offset;
		}
		if ("ext".equals(tag)) {
			extents = new Extents();
			return extents;
		}
		throw new RuntimeException("Element 'CT_Transform2D' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("rot");
		if (value != null) rotation = Integer.parseInt(value);
		value = attrs.getValue("flipH");
		// flipH is true for "true" in any case or for "1"; for example "0" or "false" leave it
		// false.
		if (value != null) flipHorizontal = Boolean.parseBoolean(value) || "1".equals(value);
		value = attrs.getValue("flipV");
		if (value != null) flipVertical = Boolean.parseBoolean(value) || "1".equals(value);
	}

}
