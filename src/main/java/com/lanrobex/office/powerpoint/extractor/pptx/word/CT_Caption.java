/*
 * Captures the attributes of one WordprocessingML caption definition. name is required and the
 * rest are optional; heading is parsed as a number, everything else is kept as text, and child
 * elements are refused.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Caption extends ElementRecord {
	public String name;
	public String pos;
	public String chapNum;
	public BigInteger heading;
	public String noLabel;
	public String numFmt;
	public String sep;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		// A missing name attribute makes new String(null) throw NullPointerException, so
		// setAttributes stops before it reads pos or any later field.
		name = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos");
		if (value != null) pos = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapNum");
		if (value != null) chapNum = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "heading");
		// heading goes through Long.parseLong, so "1" becomes BigInteger 1, while non-numeric text
		// throws NumberFormatException and leaves noLabel, numFmt and sep unset.
		if (value != null) heading = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noLabel");
		if (value != null) noLabel = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numFmt");
		if (value != null) numFmt = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep");
		if (value != null) sep = new String(value);
	}
	
	/**
	 * Caption definitions are leaves, so every child name reaches the throw.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_Caption' sholdn't have child element '"+ localName+  "'!");
	}
}
