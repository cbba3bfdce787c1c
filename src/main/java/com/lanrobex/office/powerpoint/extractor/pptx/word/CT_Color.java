/*
 * Reads a WordprocessingML color element: val is required text, themeColor is optional text, and
 * the tint and shade attributes are stored as raw bytes. Child elements are refused.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Color extends ElementRecord {
	public String val;
	public String themeColor;
	/**
	 * The bytes are the attribute's characters in the platform default charset, not a decoded
	 * number, so decode them back to text before use.
	 */
	public byte[] themeTint;
	public byte[] themeShade;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// A missing val throws NullPointerException before any theme field is read.
		val = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
		if (value != null) themeColor = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
		if (value != null) themeTint = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
		if (value != null) themeShade = new String(value).getBytes();
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Color' sholdn't have child element '"+ localName+  "'!");
	}
}
