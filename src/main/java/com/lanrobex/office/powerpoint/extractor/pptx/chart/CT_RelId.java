/*
 * Holds a relationship ID read from the id attribute in the relationships namespace. The element
 * has no children, and any child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Relationship Id 
 * 
 */
public class CT_RelId extends ElementRecord {
	/**
	 * Explicit Relationship ID 
	 */
	public String	id;						

	public CT_RelId() {
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value;
		value = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
		// When the attribute is absent, id stays null rather than taking a default.
		if (value != null) {
			id = new String(value);
		}
		 
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_RelId' sholdn't have child element '" + localName + "'!"); 
	}
}
