package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Camera extends ElementHandler {
	// Attributes
	public String preset;
	public int fieldOfView;
	/**
	 * 100000 applies only when no zoom attribute is present.
	 */
	public int zoom = 100000;

	// Elements
	public SphereCoords rotation;

	@Override
	public final void readAttributes(Attributes attributes) {
		// prst must be present; without it the String constructor throws NullPointerException
		// before fov and zoom are read.
		this.preset = new String(attributes.getValue("prst"));
		String val = attributes.getValue("fov");
		if (val != null) {
			this.fieldOfView = Integer.parseInt(val);
		}

		val = attributes.getValue("zoom");
		if (val != null) {
			this.zoom = Integer.parseInt(val);
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		if ("rot".equals(localName)) {
			this.rotation = new SphereCoords();
			return this.rotation;
		}
		throw new RuntimeException("Element 'CT_Camera' sholdn't have child element '" + localName
				+ "'!");
	}
}
