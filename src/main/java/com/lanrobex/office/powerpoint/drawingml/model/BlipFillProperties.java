package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class BlipFillProperties extends ElementHandler {
	// Attributes
	public long dpi;
	public boolean rotWithShape;

	// Elements
	public Blip blip;
	public RelativeRect srcRect;
	public TileInfo tile;
	public StretchInfo stretch;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = attributes.getValue("dpi");
		if (val != null) {
			this.dpi = Long.parseLong(val);
		}

		val = attributes.getValue("rotWithShape");
		if (val != null) {
			// True for "1" or any casing of "true"; "0", "false" and any other text give false.
			this.rotWithShape = ((Boolean.parseBoolean(val)) || ("1".equals(val)));
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		if ("blip".equals(localName)) {
			this.blip = new Blip();
			return this.blip;
		}
		if ("srcRect".equals(localName)) {
			this.srcRect = new RelativeRect();
			return this.srcRect;
		}
		if ("tile".equals(localName)) {
			this.tile = new TileInfo();
			return this.tile;
		}
		if ("stretch".equals(localName)) {
			this.stretch = new StretchInfo();
			return this.stretch;
		}
		throw new RuntimeException("Element 'CT_BlipFillProperties' sholdn't have child element '"
				+ localName + "'!");
	}
}
