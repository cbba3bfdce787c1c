/*
 * Reads a tags reference element whose only data is a relationship id; it accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TagsData
 * </p>
 */
public final class TagsData extends ElementHandler {
	/**
	 * r:id
	 */
	public String relationId;

	@Override
	public final void readAttributes(Attributes attributes) {
		// The id is looked up by namespace URI and local name, so any prefix bound to the
		// relationships namespace matches; a missing id makes new String throw
		// NullPointerException.
		relationId = new String(attributes
				.getValue(
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						"id"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TagsData' sholdn't have child element '" + elementName
						+ "'!");
	}
}
