/*
 * Record that reads its required val attribute as a whole number and stores it as a BigInteger;
 * child elements are rejected.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PixelsMeasure extends ElementRecord {

	/** required*/
	public BigInteger val;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
		// Parsed through long, so a decimal, a value beyond the long range or a missing val throws
		// NumberFormatException; for example "96" becomes BigInteger 96.
		temp = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");; val = BigInteger.valueOf(Long.parseLong(temp));
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_PixelsMeasure' sholdn't have child element '"+localName+"'!");
	}
}
