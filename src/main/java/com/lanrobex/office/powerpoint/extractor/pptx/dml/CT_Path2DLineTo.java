/*
 * Holds the one point of a straight path segment, created when the pt child appears and returned
 * for the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Path2DLineTo extends ElementRecord {

	// #member
	public CT_AdjPoint2D pt;

	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		
	}

	

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("pt".equals(name)) {
			// A repeated pt child overwrites the field, so only the last one is kept.
			pt = new CT_AdjPoint2D();
			return pt;
		} else {
			throw new RuntimeException("Element 'CT_Path2DLineTo' sholdn't have child element '" + name + "'!");
		}
	}
}
