package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorChangeEffect extends ElementHandler {
	// Attributes
	public boolean useAlpha = true;

	// Elements
	public Color2 colorFrom;
	public Color2 colorTo;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = attributes.getValue("useA");
		if (val != null) {
			this.useAlpha = ((Boolean.parseBoolean(val)) || ("1".equals(val)));
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// A repeated clrFrom or clrTo replaces the earlier color.
		if ("clrFrom".equals(localName)) {
			this.colorFrom = new Color2();
			return this.colorFrom;
		}
		if ("clrTo".equals(localName)) {
			this.colorTo = new Color2();
			return this.colorTo;
		}
		throw new RuntimeException("Element 'CT_ColorChangeEffect' sholdn't have child element '" + localName + "'!");
	}
}
