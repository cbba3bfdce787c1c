/*
 * Reads the zOrder, display and offsetFrom attributes of a page borders element as raw strings;
 * every child element, whatever its name, is discarded.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PageBorders element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PageBorders extends ElementRecord {
	public String zOrder;
	public String display;
	public String offsetFrom;

	/**
	 * Each of the three lookups uses the main namespace and local name, and only a non-null result
	 * overwrites its field, so absent attributes leave null.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "zOrder");
		if (value != null) {
			zOrder = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "display");
		if (value != null) {
			display = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "offsetFrom");
		if (value != null) {
			offsetFrom = value;
		}
	}

	/**
	 * No child is kept, so anything nested under this element is absent from the model.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
