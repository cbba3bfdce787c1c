/*
 * Reads the optional width and spacing of one WordprocessingML column into BigInteger fields and
 * rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Column extends ElementRecord {
	/**
	 * Filled from the attribute named "w"; it is null when that attribute is absent.
	 */
	public BigInteger w2;
	public BigInteger space;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		// Parsed as decimal through long: "720" becomes BigInteger 720, and non-numeric text
		// throws NumberFormatException before space is read.
		if (value != null) w2 = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
		if (value != null) space = BigInteger.valueOf(Long.parseLong(value));
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Column' sholdn't have child element '"+ localName+  "'!");
	}
}
