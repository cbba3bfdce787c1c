package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * type (Fraction Type) This element specifies the type of fraction
 * which shall be displayed.
 */

public class CT_FType extends ElementRecord {

	/**
	 * Specifies the type of fraction.
	 */

	public String val;

	public CT_FType() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		// The lookup uses the math namespace only, so a val attribute without that namespace is
		// not found.
		value = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// A missing val gives null here, and copying null throws NullPointerException.
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'CT_FType' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
