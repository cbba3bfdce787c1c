/*
 * Records a tracked change to a table cell's vertical merge. id and author are required, date is
 * parsed through DateTimeType, the merge states are kept as text, and child elements are refused.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CellMergeTrackChange extends ElementRecord {
	public BigInteger id;
	public String author;
	public Date date;
	public String vMerge;
	public String vMergeOrig;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// id is read first, so a missing or non-numeric id throws NumberFormatException before
		// author is checked.
		id = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");
		// author is required; if the attribute is absent, new String(null) throws
		// NullPointerException.
		author = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date");
		// date is optional and stays null when the attribute is missing; all parsing is left to
		// DateTimeType.
		if (value != null) date = DateTimeType.parseDateTime(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMerge");
		if (value != null) vMerge = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vMergeOrig");
		if (value != null) vMergeOrig = new String(value);
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_CellMergeTrackChange' sholdn't have child element '"+ localName+  "'!");
	}
}
