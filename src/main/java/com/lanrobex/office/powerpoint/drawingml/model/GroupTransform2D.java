/*
 * Parses a group transform. It reads optional rot, flipH and flipV attributes, then accepts off
 * and ext children. The chOff and chExt children reuse the same Offset and Extents types.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupTransform2D extends ElementHandler {

	/**
	 * Stays 0 when rot is absent. A value such as "5400000" parses to 5400000, and non-integer
	 * text throws NumberFormatException.
	 */
	public int rot = 0;

	public boolean flipH = false;

	public boolean flipV = false;

	public Offset off;

	public Extents ext;

	public Offset chOff;

	public Extents chExt;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("rot");
		if (value != null) {
			this.rot = Integer.parseInt(value);
		}
		value = attributes.getValue("flipH");
		if (value != null) {
			// Any case of "true", or "1", gives true. Anything else, including "0", gives false.
			this.flipH = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("flipV");
		if (value != null) {
			this.flipV = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		if ("off".equals(uri)) {
			this.off = new Offset();
			return this.off;
		}
		if ("ext".equals(uri)) {
			this.ext = new Extents();
			return this.ext;
		}
		// The child variants share types with off and ext and are told apart only by the field
		// that receives them.
		if ("chOff".equals(uri)) {
			this.chOff = new Offset();
			return this.chOff;
		}
		if ("chExt".equals(uri)) {
			this.chExt = new Extents();
			return this.chExt;
		}
		throw new RuntimeException(
				"Element 'CT_GroupTransform2D' sholdn't have child element '"
						+ uri + "'!");
	}

}
