/*
 * Holds the spokes count of a CT_WheelTransition element, which allows no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class WheelTransition extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("spokes");
		if (attrValue != null) {
			// Parsed as a signed long with no range check; a non-numeric value throws a
			// NumberFormatException.
			spokes = Long.parseLong(attrValue);
		}
	}

	public long spokes;

	public WheelTransition() {
		// Used when the spokes attribute is absent.
		spokes = 4L;
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_WheelTransition' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
