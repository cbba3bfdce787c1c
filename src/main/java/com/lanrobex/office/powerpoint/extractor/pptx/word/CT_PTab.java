/*
 * Reads a positional tab's alignment, relativeTo and leader attributes as raw strings and keeps no
 * children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;


import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML PTab element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_PTab extends ElementRecord {
	public String alignment;
	public String relativeTo;
	public String leader;

	/**
	 * Values are stored as given, without checking them against a set of allowed words. An
	 * attribute that is absent, or written without the main namespace, leaves its field null.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "alignment");
		if (value != null) {
			alignment = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "relativeTo");
		if (value != null) {
			relativeTo = value;
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leader");
		if (value != null) {
			leader = value;
		}
	}

	/**
	 * Every child becomes a new UnknowElementRecord that is not stored.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return new UnknowElementRecord();
	}
}
