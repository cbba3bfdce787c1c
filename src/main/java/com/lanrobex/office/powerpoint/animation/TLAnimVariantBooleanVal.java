/*
 * Reads a single boolean from the val attribute and allows no child elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantBooleanVal extends ElementHandler {

	public boolean value;

	@Override
	public final void readAttributes(Attributes attrs) {
		String valStr = attrs.getValue("val");
		// "true" in any case, or "1", gives true. If val is absent, parseBoolean(null) returns
		// false and "1".equals(null) is false, so the value is false.
		boolean valVal = Boolean.parseBoolean(valStr);
		if (!valVal) {
			valVal = "1".equals(valStr);
		}
		this.value = valVal;
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_TLAnimVariantBooleanVal' sholdn't have child element '")
				.append(localName).append("'!").toString());
	}

}
