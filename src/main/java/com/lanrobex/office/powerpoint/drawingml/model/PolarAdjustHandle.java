/*
 * Holds the settings of a polar adjust handle as unparsed strings, one per attribute, plus a pos
 * child stored as an AdjPoint2D. An absent attribute leaves its field null, because the
 * constructor sets nothing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PolarAdjustHandle extends ElementHandler {
	public String gdRefRadius;
	public String minRadius;
	public String maxRadius;
	public String gdRefAngle;
	public String minAngle;
	public String maxAngle;
	public AdjPoint2D position;

	public PolarAdjustHandle() {
		super();
	}

	@Override
	public final void readAttributes(final Attributes attributes) {
		// Values are copied as text with no numeric check, so any string is accepted here, and
		// validating it is left to whatever reads these fields.
		String tmp = attributes.getValue("gdRefR");
		if (tmp != null) {
			this.gdRefRadius = new String(tmp);
		}
		tmp = attributes.getValue("minR");
		if (tmp != null) {
			this.minRadius = new String(tmp);
		}
		tmp = attributes.getValue("maxR");
		if (tmp != null) {
			this.maxRadius = new String(tmp);
		}
		tmp = attributes.getValue("gdRefAng");
		if (tmp != null) {
			this.gdRefAngle = new String(tmp);
		}
		tmp = attributes.getValue("minAng");
		if (tmp != null) {
			this.minAngle = new String(tmp);
		}
		tmp = attributes.getValue("maxAng");
		if (tmp != null) {
			this.maxAngle = new String(tmp);
		}
	}

	@Override
	public final ElementHandler childElement(final String name) {
		// pos is the only child allowed; any other name throws.
		if ("pos".equals(name)) {
			return this.position = new AdjPoint2D();
		}
		throw new RuntimeException(
				"Element 'CT_PolarAdjustHandle' sholdn't have child element '"
						+ name + "'!");
	}
}
