/*
 * Holds one whole-number val attribute and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DecimalNumber extends ElementRecord {
	public BigInteger val;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// Long.parseLong throws NumberFormatException for a missing attribute, a non-integer or a
		// value beyond long range. For example, "12" gives 12 but "1.5" fails, so val never
		// exceeds long range despite being a BigInteger.
		val = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		throw new RuntimeException("Element 'CT_DecimalNumber' sholdn't have child element '" + localName + "'!");
	}

}
