/*
 * Parses a childless element that carries only a numeric id. setAttributes converts the namespaced
 * id attribute to a BigInteger by way of long, and any child element is refused with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnEdnSepRef extends ElementRecord {
	public BigInteger id;

	public CT_FtnEdnSepRef() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"id");
		// An absent id throws NumberFormatException.
		this.id = BigInteger.valueOf(Long.parseLong(value));

	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FtnEdnSepRef' sholdn't have child element '" + localName + "'!");
	}
}
