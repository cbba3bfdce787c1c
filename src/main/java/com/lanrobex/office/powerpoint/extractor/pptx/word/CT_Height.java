/*
 * Reads the numeric val and the hRule string of a childless element; both are optional and stay
 * null when absent.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Height extends ElementRecord {

	public BigInteger val;
	public String hRule;
	
	/**
	 * val goes through Long.parseLong before BigInteger.valueOf, so "360" becomes 360, while a
	 * non-integer or a value past the long range throws NumberFormatException.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null)
			this.val = BigInteger.valueOf(Long.parseLong(value));
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "hRule");
		if (value != null)
			this.hRule = new String (value);
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_Height' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
