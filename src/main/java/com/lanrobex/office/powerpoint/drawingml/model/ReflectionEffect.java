/*
 * Models a reflection effect from attributes alone. The constructor sets defaults for all fourteen
 * fields, and readAttributes overwrites, in a fixed order, only those whose attribute is present.
 * A parse failure partway through leaves the earlier fields updated and the later ones at their
 * defaults.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ReflectionEffect extends ElementHandler {
	public long blurRadius;
	public int startAlpha;
	public int startPosition;
	public int endAlpha;
	public int endPosition;
	public long distance;
	public int direction;
	public int fadeDirection;
	public int scaleX;
	public int scaleY;
	public int skewX;
	public int skewY;
	public String alignment;
	public boolean rotateWithShape;

	/**
	 * The defaults pair up in opposite ways: startAlpha is 100000 with startPosition 0, while
	 * endAlpha is 0 with endPosition 100000. fadeDirection defaults to 5400000 and both scales to
	 * 100000.
	 */
	public ReflectionEffect() {
		super();
		this.blurRadius = 0L;
		this.startAlpha = 100000;
		this.startPosition = 0;
		this.endAlpha = 0;
		this.endPosition = 100000;
		this.distance = 0L;
		this.direction = 0;
		this.fadeDirection = 5400000;
		this.scaleX = 100000;
		this.scaleY = 100000;
		this.skewX = 0;
		this.skewY = 0;
		this.alignment = "b";
		this.rotateWithShape = true;
	}

	@Override
	public final void readAttributes(final Attributes attributes) {
		String tmp = attributes.getValue("blurRad");
		if (tmp != null) {
			// blurRad and dist parse as long, while every other numeric attribute parses as int. A
			// value like 3000000000 is therefore accepted for dist but throws
			// NumberFormatException for stA.
			this.blurRadius = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("stA");
		if (tmp != null) {
			this.startAlpha = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("stPos");
		if (tmp != null) {
			this.startPosition = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("endA");
		if (tmp != null) {
			this.endAlpha = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("endPos");
		if (tmp != null) {
			this.endPosition = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("dist");
		if (tmp != null) {
			this.distance = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("dir");
		if (tmp != null) {
			this.direction = Integer.parseInt(tmp);
		}
		tmp = attributes.getValue("fadeDir");
		if (tmp != null) {
			this.fadeDirection = Integer.parseInt(tmp);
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
			// True only for "true" in any letter case or for "1".
			this.rotateWithShape = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}

	@Override
	public final ElementHandler childElement(final String name) {
		// No child elements are allowed; any nested element throws.
		throw new RuntimeException(
				"Element 'CT_ReflectionEffect' sholdn't have child element '"
						+ name + "'!");
	}
}
