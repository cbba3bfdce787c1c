package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WritingStyle extends ElementRecord {
	public String lang;
	public BigInteger vendorID;
	public BigInteger dllVersion;
	public String nlCheck;
	public String checkStyle;
	public String appName;

	public CT_WritingStyle() {
	}

	/**
	 * Required attributes are checked only by failing, and in reading order. A missing string
	 * throws NullPointerException from new String(null). A missing or non-numeric vendorID or
	 * dllVersion throws NumberFormatException from Long.parseLong, after any earlier fields were
	 * already set. For example, vendorID "64" becomes BigInteger 64.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang");
		lang = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vendorID");
		vendorID = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dllVersion");
		dllVersion = BigInteger.valueOf(Long.parseLong(value));
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "nlCheck");
		if (value != null)
			nlCheck = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "checkStyle");
		checkStyle = new String(value);
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "appName");
		appName = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_WritingStyle' sholdn't have child element '" + name + "'!");
	}
}
