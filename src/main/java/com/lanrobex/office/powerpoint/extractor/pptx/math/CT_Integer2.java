/*
 * Reads the val attribute of a math-namespace element as an integer and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Integer2 extends ElementRecord {

	public BigInteger val;

	public CT_Integer2() {

	};

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
		value = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		// Parses through Long.parseLong, so a missing attribute or text such as "2.5" throws
		// NumberFormatException, as does a value outside the long range; "-1" gives BigInteger -1.
		val = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String namespaceURI,
			String localName) {
		// Every child name throws, because the element carries only its attribute.
		throw new RuntimeException("Element 'CT_Integer2' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}
}
