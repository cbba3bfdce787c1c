/*
 * Record with no children that reads one optional integer attribute, alnAt, from the math
 * namespace.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ManualBreak extends ElementRecord {

	public BigInteger	alnAt;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
		temp = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
		// A missing attribute leaves alnAt null; text that is not a decimal within long range
		// makes Long.parseLong throw NumberFormatException. For example "3" becomes BigInteger 3.
		if (temp != null)
			alnAt = BigInteger.valueOf(Long.parseLong(temp));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		throw new RuntimeException("Element 'CT_ManualBreak' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
