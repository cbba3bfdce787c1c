/*
 * Reads the 'val' attribute into an int value, leaving it at 0 when absent and throwing
 * NumberFormatException on non-integer text. Every child element is rejected with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TextBulletSizePercent extends ElementHandler {
	public int value;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("val");
		if (tempAttr != null) {
			this.value = Integer.parseInt(tempAttr);

		}

	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextBulletSizePercent' sholdn't have child element '"
						+ name + "'!");
	};
}
