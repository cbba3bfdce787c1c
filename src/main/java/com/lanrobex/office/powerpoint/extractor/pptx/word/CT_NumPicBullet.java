/*
 * Holds its numPicBulletId attribute as a number and at most one pict child; any other child name
 * throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumPicBullet extends ElementRecord{
	// data wrapper
	
	public BigInteger numPicBulletId;
	public com.lanrobex.office.powerpoint.extractor.pptx.word.CT_Picture pict;
	
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numPicBulletId");
		// Parsed through long, so the id must be present and fit in a signed 64-bit value,
		// otherwise NumberFormatException; "3" yields BigInteger 3.
		numPicBulletId = BigInteger.valueOf(Long.parseLong(value));		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("pict".equals(localName)){
			pict = new CT_Picture();
			return pict;
		}
		
		throw new RuntimeException("Element 'CT_NumPicBullet' sholdn't have child element '" + localName + "'!");
	}
	
}
