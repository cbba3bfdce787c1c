/*
 * Captures the optional attributes of an underline element, leaving each field null when its
 * attribute is absent, and rejects any child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Underline extends ElementRecord {
	public String val;
	public String color;
	public String themeColor;
	/**
	 * themeTint and themeShade keep the attribute text as encoded bytes from getBytes, so for
	 * example a two-character value becomes a two-byte array.
	 */
	public byte[] themeTint;
	public byte[] themeShade;

	public CT_Underline() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Attributes are looked up by the wordprocessingml namespace URI plus local name. An
		// attribute with no namespace or a different namespace is not found, and its field stays
		// null.
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null)
			val = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
		if (value != null)
			color = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
		if (value != null)
			themeColor = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
		if (value != null)
			themeTint = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
		if (value != null)
			themeShade = new String(value).getBytes();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Underline' sholdn't have child element '" + name + "'!");
	}
}
