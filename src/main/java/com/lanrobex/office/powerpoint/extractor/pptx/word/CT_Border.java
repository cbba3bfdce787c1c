/*
 * Collects the attributes of a WordprocessingML border element into fields. Text attributes are
 * copied as strings, numeric ones are parsed through long into BigInteger, and any child element
 * is refused with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Border extends ElementRecord {
	public String val;
	public String color;
	public String themeColor;
	/**
	 * Holds the attribute text encoded with the platform default charset, not a parsed number, so
	 * it must be turned back into text before it is interpreted.
	 */
	public byte[] themeTint;
	public byte[] themeShade;
	public BigInteger sz;
	public BigInteger space;
	public String shadow;
	public String frame;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// val is mandatory: a missing attribute leaves value null, and new String(null) throws
		// NullPointerException before any other field is set.
		val = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
		if (value != null) color = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
		if (value != null) themeColor = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
		if (value != null) themeTint = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
		if (value != null) themeShade = new String(value).getBytes();
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sz");
		// Parsed through long, so "4" yields BigInteger 4, while non-decimal or out-of-range text
		// throws NumberFormatException and leaves the later fields unset.
		if (value != null) sz = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
		if (value != null) space = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "shadow");
		if (value != null) shadow = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "frame");
		if (value != null) frame = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Border' sholdn't have child element '"+ localName+  "'!");
	}
}
