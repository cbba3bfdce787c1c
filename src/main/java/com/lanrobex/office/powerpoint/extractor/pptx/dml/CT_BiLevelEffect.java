/*
 * Stores the single thresh attribute as an int; any child element is rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BiLevelEffect extends ElementRecord {
	
	public int thresh;
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("thresh");
		// thresh is effectively required: when it is absent, getValue returns null and parseInt
		// throws NumberFormatException.
		thresh = Integer.parseInt(tmp);
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_BiLevelEffect' sholdn't have child element '" + name + "'!");
	}
	
}
