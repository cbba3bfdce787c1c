/*
 * Holds the line-numbering attributes of one WordprocessingML element: two numeric ones are parsed
 * to BigInteger and two are kept as raw text; no child element is stored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML LineNumber element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_LineNumber extends ElementRecord {
	/**
	 * Parsed as decimal BigInteger, so "5" gives 5 and a sign is accepted; text such as "x" throws
	 * NumberFormatException out of setAttributes.
	 */
	public BigInteger countBy;
	public BigInteger start;
	public String distance;
	public String restart;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// Lookup is by namespace URI and local name, so only attributes in the main namespace
		// match; an absent one leaves the field unchanged.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "countBy");
		if (value != null) {
			countBy = new BigInteger(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start");
		if (value != null) {
			start = new BigInteger(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "distance");
		if (value != null) {
			distance = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "restart");
		if (value != null) {
			restart = value;
		}
	}

	/**
	 * Every child name gets a new UnknowElementRecord that no field holds.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
