/*
 * Holds the relationship id of a CT_EmbeddedFontDataId element, which has no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EmbeddedFontDataId extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		// The id is matched by namespace URI plus local name, regardless of prefix. When it is
		// absent, new String throws a NullPointerException.
		relId = new String(attributes.getValue(
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						"id"));
	}

	public String relId;

	public EmbeddedFontDataId() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		throw new RuntimeException(
				(new StringBuilder(
						"Element 'CT_EmbeddedFontDataId' sholdn't have child element '"))
						.append(localName).append("'!").toString());
	}
}
