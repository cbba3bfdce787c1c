/*
 * Reads a zoom element's optional val string and required percent number. Child elements raise a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Zoom extends ElementRecord {
	public String val;
	public BigInteger percent;

	public CT_Zoom() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null)
			val = new String(value);
		// percent has no null check, so a missing or non-integer value throws
		// NumberFormatException from Long.parseLong. A value such as "150" becomes BigInteger 150.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "percent");
		percent = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Zoom' sholdn't have child element '" + name + "'!");
	}
}
