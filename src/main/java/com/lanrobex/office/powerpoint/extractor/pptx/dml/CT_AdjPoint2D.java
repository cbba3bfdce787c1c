/*
 * Holds the x and y attributes of an adjust-handle point as raw strings, with no child elements
 * allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Adjust Handle Point 2D
 * 
 */
public class CT_AdjPoint2D extends ElementRecord {
	public String x; // 0 - ST_AdjCoordinate

	public String y; // 0 - ST_AdjCoordinate

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("x");
		// Both attributes are required: if one is missing, getValue returns null and the String
		// constructor throws a NullPointerException.
		x = new String(nodeValue);

		nodeValue = atts.getValue("y");
		y = new String(nodeValue);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_AdjPoint2D' sholdn't have child element '" + name + "'!");
	}

}
