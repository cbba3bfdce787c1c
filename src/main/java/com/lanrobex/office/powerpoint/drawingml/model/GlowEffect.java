/*
 * Parses a glow element. It reads an optional rad attribute and accepts one of six colour
 * children, each stored in its own field and returned for further parsing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GlowEffect extends ElementHandler {

	/**
	 * Stays 0 when rad is absent. Because it is parsed as a long, values above the int range still
	 * fit, but text such as "2.5" throws NumberFormatException.
	 */
	public long rad = 0L;

	public ScRgbColor scrgbClr;

	public SRgbColor srgbClr;

	public HslColor hslClr;

	public SystemColor sysClr;

	public SchemeColor schemeClr;

	public PresetColor prstClr;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("rad");
		if (value != null) {
			this.rad = Long.parseLong(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// Each colour name fills only its own field, so a second different colour child adds to
		// rather than replaces the first. A repeated kind overwrites.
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
		// Other child names throw a RuntimeException.
		throw new RuntimeException(
				"Element 'CT_GlowEffect' sholdn't have child element '" + uri
						+ "'!");
	}

}
