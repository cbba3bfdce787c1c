/*
 * Reads a font relationship element: the id comes from the relationships namespace and is
 * required, while fontKey and subsetted come from the main namespace and stay null when absent.
 * Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontRel extends ElementRecord {
	public String id;
	public String fontKey;
	public String subsetted;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
        // Unlike the two optional attributes below, id has no null check, so a missing id raises
        // NullPointerException from the String constructor.
        valueString = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id = new String(valueString);
		
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fontKey");
		if (valueString != null) {
			fontKey = new String(valueString);
		}
		
		valueString = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "subsetted");
		if (valueString != null) {
			subsetted = new String(valueString);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_FontRel' sholdn't have child element '" + localName
				+ "'!");
	}
}
