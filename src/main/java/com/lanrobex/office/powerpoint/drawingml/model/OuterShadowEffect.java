/*
 * Models an outer shadow element. The constructor sets defaults, readAttributes overwrites only
 * the attributes that are present, and childElement builds one of six colour objects. Each colour
 * kind has its own field, so different kinds can coexist, while a repeated kind replaces the
 * earlier one.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class OuterShadowEffect extends ElementHandler {
	public long blurRadius;
	public long distance;
	public int direction;
	public int scaleX;
	public int scaleY;
	public int skewX;
	public int skewY;
	public String alignment;
	public boolean rotateWithShape;
	public ScRgbColor scrgbColor;
	public SRgbColor srgbColor;
	public HslColor hslColor;
	public SystemColor sysColor;
	public SchemeColor schemeColor;
	public PresetColor prstColor;

	/**
	 * These defaults stand whenever an attribute is absent: scaleX and scaleY stay 100000,
	 * alignment stays "b" and rotateWithShape stays true unless readAttributes sees sx, sy, algn
	 * or rotWithShape.
	 */
	public OuterShadowEffect() {
		super();

		this.blurRadius = 0L;
		this.distance = 0L;
		this.direction = 0;
		this.scaleX = 100000;
		this.scaleY = 100000;
		this.skewX = 0;
		this.skewY = 0;
		this.alignment = "b";
		this.rotateWithShape = true;
	}

	@Override
	public final void readAttributes(Attributes attributes) {
		// Numeric attributes go through Long.parseLong or Integer.parseInt, so a non-numeric or
		// out-of-range value (for example 3000000000 for an int field) throws
		// NumberFormatException partway through, leaving the earlier fields already updated.
		String tmp = attributes.getValue("blurRad");
		if (tmp != null) {
			this.blurRadius = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("dist");
		if (tmp != null) {
			this.distance = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("dir");
		if (tmp != null) {
			this.direction = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("sx");
		if (tmp != null) {
			this.scaleX = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("sy");
		if (tmp != null) {
			this.scaleY = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("kx");
		if (tmp != null) {
			this.skewX = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("ky");
		if (tmp != null) {
			this.skewY = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("algn");
		if (tmp != null) {
			this.alignment = new String(tmp);
		}
		tmp = attributes.getValue("rotWithShape");
		if (tmp != null) {
			// True for "true" in any letter case or for "1"; any other present value, including
			// "0", sets false.
			this.rotateWithShape = Boolean.parseBoolean(tmp)
					|| "1".equals(tmp);
		}
	}

	@Override
	public final ElementHandler childElement(String name) {
		if ("scrgbClr".equals(name)) {
			return this.scrgbColor = new ScRgbColor();
		}
		if ("srgbClr".equals(name)) {
			return this.srgbColor = new SRgbColor();
		}
		if ("hslClr".equals(name)) {
			return this.hslColor = new HslColor();
		}
		if ("sysClr".equals(name)) {
			return this.sysColor = new SystemColor();
		}
		if ("schemeClr".equals(name)) {
			return this.schemeColor = new SchemeColor();
		}
		if ("prstClr".equals(name)) {
			return this.prstColor = new PresetColor();
		}
		// Any child name outside the six colour names throws and stops the parse.
		throw new RuntimeException(
				"Element 'CT_OuterShadowEffect' sholdn't have child element '"
						+ name + "'!");
	}

}
