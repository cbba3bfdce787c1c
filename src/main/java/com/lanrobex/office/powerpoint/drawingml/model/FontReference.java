/*
 * Parses a font reference: a required idx attribute plus colour children. Each of six colour
 * element names maps to its own field, whose handler is returned for further parsing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class FontReference extends ElementHandler {

	public String idx;

	public ScRgbColor scrgbClr;

	public SRgbColor srgbClr;

	public HslColor hslClr;

	public SystemColor sysClr;

	public SchemeColor schemeClr;

	public PresetColor prstClr;

	@Override
	public final void readAttributes(Attributes attributes) {
		// idx is kept as raw text. If it is absent, getValue returns null and new String throws
		// NullPointerException.
		this.idx = new String(attributes.getValue("idx"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// Each colour kind has a separate field. Several different colour children would all be
		// kept, and a repeated kind keeps only the last.
		if ("scrgbClr".equals(uri)) {
			this.scrgbClr = new ScRgbColor();
			return this.scrgbClr;
		}
		if ("srgbClr".equals(uri)) {
			this.srgbClr = new SRgbColor();
			return this.srgbClr;
		}
		if ("hslClr".equals(uri)) {
			this.hslClr = new HslColor();
			return this.hslClr;
		}
		if ("sysClr".equals(uri)) {
			this.sysClr = new SystemColor();
			return this.sysClr;
		}
		if ("schemeClr".equals(uri)) {
			this.schemeClr = new SchemeColor();
			return this.schemeClr;
		}
		if ("prstClr".equals(uri)) {
			this.prstClr = new PresetColor();
			return this.prstClr;
		}
		// Unrecognised children cause a RuntimeException naming CT_FontReference.
		throw new RuntimeException(
				"Element 'CT_FontReference' sholdn't have child element '"
						+ uri + "'!");
	}

}
