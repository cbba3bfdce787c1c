/*
 * Reads the seven page margin attributes into string fields and keeps no children. The values are
 * not converted to numbers, so a caller needing arithmetic must parse them and handle text that is
 * not a number.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PageMar element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PageMar extends ElementRecord {
	public String top;
	public String right;
	public String bottom;
	public String left;
	public String header;
	public String footer;
	public String gutter;

	/**
	 * Each attribute is matched by main namespace and local name. For example, top="1440" is
	 * stored as the text "1440", and a missing gutter leaves gutter null rather than zero.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top");
		if (value != null) {
			top = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "right");
		if (value != null) {
			right = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bottom");
		if (value != null) {
			bottom = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "left");
		if (value != null) {
			left = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "header");
		if (value != null) {
			header = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "footer");
		if (value != null) {
			footer = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "gutter");
		if (value != null) {
			gutter = value;
		}
	}

	/**
	 * Any child element is given a new UnknowElementRecord that is not stored, so it is dropped.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
