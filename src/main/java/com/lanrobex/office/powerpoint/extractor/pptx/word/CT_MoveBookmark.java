/*
 * Reads the seven main-namespace attributes of a move range start marker into string fields and
 * keeps none of its children. Each value is stored as raw text without conversion, and a field
 * stays null when its attribute is absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML MoveBookmark element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_MoveBookmark extends ElementRecord {
	public String id;
	public String displacedByCustomXml;
	public String colFirst;
	public String colLast;
	public String name;
	public String author;
	public String date;

	/**
	 * Lookups use the main WordprocessingML namespace. An attribute written without a prefix has
	 * an empty namespace URI under SAX, so it is not matched and its field stays null. Nothing is
	 * parsed or checked here: colFirst="2" is stored as the text "2", and a malformed date is kept
	 * as given.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		if (value != null) {
			id = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");
		if (value != null) {
			displacedByCustomXml = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst");
		if (value != null) {
			colFirst = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast");
		if (value != null) {
			colLast = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
		if (value != null) {
			name = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author");
		if (value != null) {
			author = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date");
		if (value != null) {
			date = value;
		}
	}

	/**
	 * Every child name gets a new UnknowElementRecord that is not stored, so nothing below this
	 * element is kept.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
