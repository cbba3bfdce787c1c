/*
 * Reads a single string from the val attribute and allows no child elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantStringVal extends ElementHandler {

	public String value;

	@Override
	public final void readAttributes(Attributes attrs) {
		// val is required: if it is absent, getValue returns null and the String constructor
		// throws NullPointerException. An empty attribute is kept as an empty string.
		this.value = new String(attrs.getValue("val"));
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TLAnimVariantStringVal' sholdn't have child element '")
				.append(localName).append("'!").toString());
	}

}
