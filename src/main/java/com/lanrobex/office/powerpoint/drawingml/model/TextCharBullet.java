/*
 * Copies the required 'char' attribute into character and accepts no child elements. Without
 * 'char', new String(null) throws a NullPointerException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TextCharBullet extends ElementHandler {
	public String character;

	@Override
	public final void readAttributes(Attributes uAttrs) {
		String tempAttr;
		tempAttr = uAttrs.getValue("char");
		this.character = new String(tempAttr);

	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextCharBullet' sholdn't have child element '"
						+ name + "'!");
	};
}
