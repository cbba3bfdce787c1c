/*
 * Holds the dir attribute of a CT_EightDirectionTransition element, which allows no child
 * elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EightDirectionTransition extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("dir");
		if (attrValue != null) {
			// Copied as written, with no check against a set of allowed directions.
			direction = new String(attrValue);
		}
	}

	public String direction;

	public EightDirectionTransition() {
		// Kept when the element carries no dir attribute.
		direction = "l";
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		// Every child name throws, since this element takes none.
		throw new RuntimeException(
				(new StringBuilder(
						"Element 'CT_EightDirectionTransition' sholdn't have child element '"))
						.append(localName).append("'!").toString());
	}
}
