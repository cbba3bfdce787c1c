/*
 * Reads an element that carries only a shape id in spid; TimeTarget uses it for inkTgt and
 * ShapeTarget uses it for subSp.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLSubShapeId
 * </p>
 * 
 */
public final class SubShapeId extends ElementHandler {
	/**
	 * <p>
	 * spid
	 * </p>
	 * 
	 */
	public String shapeId;

	@Override
	public final void readAttributes(Attributes attributes) {
		// spid is required: when it is absent, new String(null) throws NullPointerException.
		this.shapeId = new String(attributes.getValue("spid"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TLSubShapeId' sholdn't have child element '"
						+ elementName + "'!");
	}
}
