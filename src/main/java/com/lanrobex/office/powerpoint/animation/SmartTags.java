/*
 * Reads the relationship id of a smart-tags element and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SmartTags extends ElementHandler {

	public String relationshipId;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The id is looked up by namespace URI and local name rather than by qualified name, so
		// any prefix works. If it is absent, getValue returns null and the String constructor
		// throws NullPointerException.
		this.relationshipId = new String(attrs.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id"));
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_SmartTags' sholdn't have child element '")
				.append(localName).append("'!").toString());
	}

}
