/*
 * Stands for an element that takes no attributes and no children. setAttributes reads nothing and
 * getHandlerWithSetMember throws for every child name, so the record stores no data.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ST_Xstring extends ElementRecord {
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'ST_Xstring' sholdn't have child element '" + name + "'!");
	}
}
