/*
 * Reads page numbering attributes, keeping fmt and chapSep as text and parsing start and chapStyle
 * into BigInteger; children are not kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PageNumber element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PageNumber extends ElementRecord {
	public String fmt;
	public BigInteger start;
	public BigInteger chapStyle;
	public String chapSep;

	/**
	 * BigInteger accepts an optional sign and any length, so start="-3" or a twenty-digit value is
	 * kept exactly. Text such as "1.5", however, throws NumberFormatException, an unchecked
	 * exception rather than SAXException. Since fmt is read first, it is already set when a bad
	 * start value throws.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fmt");
		if (value != null) {
			fmt = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start");
		if (value != null) {
			start = new BigInteger(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapStyle");
		if (value != null) {
			chapStyle = new BigInteger(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapSep");
		if (value != null) {
			chapSep = value;
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
