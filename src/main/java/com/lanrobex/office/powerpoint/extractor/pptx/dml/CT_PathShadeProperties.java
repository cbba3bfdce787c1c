/*
 * Reads the optional path attribute as text and, when a fillToRect child appears, creates the
 * CT_RelativeRect that receives its values.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PathShadeProperties extends ElementRecord {

	// #member
	public String path;
	public CT_RelativeRect fillToRect;

	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmpStr = null;
		tmpStr = attributes.getValue("path");
		// An absent path attribute leaves the field null rather than empty.
		if (tmpStr != null) {
			path = new String(tmpStr);
		}
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("fillToRect".equals(name)) {
			fillToRect = new CT_RelativeRect();
			return fillToRect;
		} else {
			// Only fillToRect is accepted; any other child name throws.
			throw new RuntimeException("Element 'CT_PathShadeProperties' sholdn't have child element '" + name + "'!");
		}
	}
}
