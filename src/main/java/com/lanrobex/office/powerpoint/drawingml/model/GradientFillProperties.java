/*
 * Parses a gradient fill. It reads optional flip and rotWithShape attributes, then accepts the
 * stop list, a linear or path shade, and a tile rectangle as children, each kept in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GradientFillProperties extends ElementHandler {

	public String flip;

	/**
	 * No initializer, so it stays false when the attribute is absent.
	 */
	public boolean rotWithShape;

	public GradientStopList gsLst;

	public LinearShadeProperties lin;

	public PathShadeProperties path;

	public RelativeRect tileRect;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("flip");
		if (value != null) {
			this.flip = new String(value);
		}
		value = attributes.getValue("rotWithShape");
		if (value != null) {
			// Any case of "true", or "1", gives true. "0", "false" and any other text, such as
			// "yes", give false.
			this.rotWithShape = Boolean.parseBoolean(value)
					|| "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// lin and path are separate fields. If both appear, both are set, and choosing between
		// them is left to readers.
		if ("gsLst".equals(uri)) {
			this.gsLst = new GradientStopList();
			return this.gsLst;
		}
		if ("lin".equals(uri)) {
			this.lin = new LinearShadeProperties();
			return this.lin;
		}
		if ("path".equals(uri)) {
			this.path = new PathShadeProperties();
			return this.path;
		}
		if ("tileRect".equals(uri)) {
			this.tileRect = new RelativeRect();
			return this.tileRect;
		}
		// An unknown child throws a RuntimeException.
		throw new RuntimeException(
				"Element 'CT_GradientFillProperties' sholdn't have child element '"
						+ uri + "'!");
	}

}
