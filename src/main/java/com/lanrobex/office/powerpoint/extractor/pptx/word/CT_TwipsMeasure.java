/*
 * Reads a required val attribute as a whole number into a BigInteger and rejects any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TwipsMeasure extends ElementRecord {
	public BigInteger val;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
		
		s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		// val is parsed as a long first: "1440" gives 1440 and "-5" gives -5. A missing or
		// non-numeric val throws NumberFormatException, as does one outside the long range.
		val = BigInteger.valueOf(Long.parseLong(s));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_TwipsMeasure' sholdn't have child element '" + name + "'!");
	}

}
