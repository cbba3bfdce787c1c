package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * limLoc (Limit Location) Specifies the location of the lower limit
 * for a generic mathematical object.
 */

public class CT_LimLoc extends ElementRecord {

	/**
	 * Specifies the location of the lower limit. This value shall determine
	 * where the lower limit, if specified, shall be placed for a given
	 * mathematical object which may have a limit.
	 */

	public String val;

	public CT_LimLoc() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		// The lookup uses the math namespace only, so a val attribute without that namespace is
		// not found.
		value = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// A missing val gives null here, and copying null throws NullPointerException. Any string
		// value is accepted as it stands.
		val = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		throw new RuntimeException("Element 'CT_LimLoc' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
