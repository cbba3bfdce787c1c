/*
 * Parses a footnote or endnote reference element that takes no children. setAttributes stores the
 * optional customMarkFollows text and the required numeric id, and any child element makes
 * getHandlerWithSetMember throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnEdnRef extends ElementRecord {
	public String customMarkFollows;
	public BigInteger id;

	public CT_FtnEdnRef() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"customMarkFollows");
		if (value != null)
			this.customMarkFollows = new String(value);

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"id");
		// A missing id, or one outside the long range, throws NumberFormatException here.
		this.id = BigInteger.valueOf(Long.parseLong(value));

	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FtnEdnRef' sholdn't have child element '" + localName + "'!");
	}
}
