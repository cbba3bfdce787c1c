/*
 * Stores the four arc attributes of a path command as raw strings, without parsing them as
 * numbers.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Path2DArcTo extends ElementHandler {
	public String widthRadius;
	public String heightRadius;
	public String startAngle;
	public String sweepAngle;

	@Override
	public final void readAttributes(final Attributes attributes) {
		// All four attributes are required: a missing one makes getValue return null, and new
		// String(null) throws NullPointerException.
		this.widthRadius = new String(attributes.getValue("wR"));
		this.heightRadius = new String(attributes.getValue("hR"));
		this.startAngle = new String(attributes.getValue("stAng"));
		this.sweepAngle = new String(attributes.getValue("swAng"));
	}

	@Override
	public final ElementHandler childElement(final String name) {
		// This element has no children; any nested element throws.
		throw new RuntimeException(
				"Element 'CT_Path2DArcTo' sholdn't have child element '" + name
						+ "'!");
	}
}
