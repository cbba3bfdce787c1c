/*
 * Holds one geometry guide as its name and formula text, both kept as raw strings with no parsing
 * of the formula.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GeomGuide extends ElementRecord{

	public CT_GeomGuide() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// Both attributes are required: if either is missing, new String(null) throws
		// NullPointerException.
		value = attrs.getValue("name");
		name = new String(value);
		value = attrs.getValue("fmla");
		fmla = new String(value);
	}

	public String name;

	public String fmla;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_GeomGuide' sholdn't have child element '"+ localName + "'!");
	}

}
