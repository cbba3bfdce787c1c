/*
 * Parses the required numeric val of a childless element into a BigInteger and rejects any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HpsMeasure extends ElementRecord {

	public BigInteger val;
	
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// There is no presence check: an absent val makes Long.parseLong throw
		// NumberFormatException, as does text such as "12.5", while "24" yields 24.
		this.val = BigInteger.valueOf(Long.parseLong(value));
	}
	
	public ElementRecord getHandlerWithSetMember (String memberName) {
		throw new RuntimeException ("Element 'CT_HpsMeasure' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
