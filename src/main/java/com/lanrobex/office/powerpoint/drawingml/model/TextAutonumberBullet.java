/*
 * Reads the settings of an auto-numbered bullet: a required 'type' string and an optional
 * 'startAt' number. It accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TextAutonumberBullet extends ElementHandler {
	public String type;
	public int startAt = 1;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("type");
		this.type = new String(tempAttr);

		tempAttr = uAttrs.getValue("startAt");
		// Without 'startAt' the start stays 1. With startAt="3" it becomes 3, and non-numeric text
		// throws NumberFormatException.
		if (tempAttr != null) {
			this.startAt = Integer.parseInt(tempAttr);

		}

	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextAutonumberBullet' sholdn't have child element '"
						+ name + "'!");
	};
}
