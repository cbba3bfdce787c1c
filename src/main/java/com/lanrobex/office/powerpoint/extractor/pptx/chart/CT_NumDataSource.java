/*
 * Parses a numeric source that can take two forms: a numRef child fills numRef, a numLit child
 * fills numLit with a CT_NumData, and a child that is absent leaves its field null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumDataSource extends ElementRecord {

	public CT_NumRef numRef;
	public CT_NumData numLit;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("numRef".equals(name)) {
			numRef = new CT_NumRef();
			return numRef;
		} else if ("numLit".equals(name)) {
			// numLit reuses CT_NumData, so literal values parse exactly like the points of a
			// cached reference.
			numLit = new CT_NumData();
			return numLit;
		}
		throw new RuntimeException("Element 'CT_NumDataSource' sholdn't have child element '" + name + "'!");
	}
}
