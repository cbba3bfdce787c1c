/*
 * Reads an optional numeric val attribute into a BigInteger and rejects every child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextScale extends ElementRecord {
	public BigInteger val;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		// An absent val leaves the field null. The text is parsed as a long first, so "150" gives
		// 150. Non-digit text, or a value outside the long range, throws NumberFormatException.
		if (s != null) {
			val = BigInteger.valueOf(Long.parseLong(s));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TextScale' sholdn't have child element '" + name + "'!");
	}

}
