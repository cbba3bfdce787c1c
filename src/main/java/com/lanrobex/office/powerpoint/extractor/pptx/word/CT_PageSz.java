/*
 * Reads a page size's width, height and orientation as text and its code attribute as a
 * BigInteger; children are not kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PageSz element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PageSz extends ElementRecord {
	public String w;
	public String h;
	public String orient;
	public BigInteger code;

	/**
	 * w and h are stored unparsed, so w="12240" stays the string "12240". Only code is converted:
	 * code="9" gives BigInteger 9, while a non-integer code throws NumberFormatException after w,
	 * h and orient have already been set.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		if (value != null) {
			w = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
		if (value != null) {
			h = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "orient");
		if (value != null) {
			orient = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "code");
		if (value != null) {
			code = new BigInteger(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
