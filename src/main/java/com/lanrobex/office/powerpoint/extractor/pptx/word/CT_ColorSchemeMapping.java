/*
 * Copies the twelve optional attributes of a WordprocessingML color-scheme mapping into string
 * fields, one per theme slot, and refuses child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorSchemeMapping extends ElementRecord {
	/**
	 * Each field holds the raw attribute text and stays null when that attribute is absent;
	 * nothing here validates or resolves the mapping.
	 */
	public String bg1;
	public String t1;
	public String bg2;
	public String t2;
	public String accent1;
	public String accent2;
	public String accent3;
	public String accent4;
	public String accent5;
	public String accent6;
	public String hyperlink;
	public String followedHyperlink;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// Lookups use the WordprocessingML main namespace URI, so an attribute written without
		// that namespace reads as null and leaves its field unset.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg1");
		// Each check is independent, so a partial mapping with only bg1 and accent1 sets those two
		// fields and leaves the other ten null.
		if (value != null) bg1 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t1");
		if (value != null) t1 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bg2");
		if (value != null) bg2 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "t2");
		if (value != null) t2 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent1");
		if (value != null) accent1 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent2");
		if (value != null) accent2 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent3");
		if (value != null) accent3 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent4");
		if (value != null) accent4 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent5");
		if (value != null) accent5 = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "accent6");
		if (value != null) accent6 = new String(value);
		// hyperlink and followedHyperlink follow the same rule. The order of the reads has no
		// effect, since no field depends on another.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hyperlink");
		if (value != null) hyperlink = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "followedHyperlink");
		if (value != null) followedHyperlink = new String(value);
	}
	
	/**
	 * A mapping is a leaf record, so any child name reaches the throw.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		 throw new RuntimeException("Element 'CT_ColorSchemeMapping' sholdn't have child element '"+ localName+  "'!");
	}
}
