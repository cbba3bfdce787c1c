package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Color2 extends ElementHandler {
	// Elements
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor presetColor;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// Names are compared case-sensitively and in full, so "scrgbClr" and "srgbClr" go to
		// different branches.
		if ("scrgbClr".equals(localName)) {
			this.scrgbColor = new ScRgbColor();
			return this.scrgbColor;
		}
		if ("srgbClr".equals(localName)) {
			this.srgbColor = new SRgbColor();
			return this.srgbColor;
		}
		if ("hslClr".equals(localName)) {
			this.hslColor = new HslColor();
			return this.hslColor;
		}
		if ("sysClr".equals(localName)) {
			this.sysColor = new SystemColor();
			return this.sysColor;
		}
		if ("schemeClr".equals(localName)) {
			this.schemeColor = new SchemeColor();
			return this.schemeColor;
		}
		if ("prstClr".equals(localName)) {
			this.presetColor = new PresetColor();
			return this.presetColor;
		}
		throw new RuntimeException("Element 'CT_Color' sholdn't have child element '" + localName
				+ "'!");
	}
}
