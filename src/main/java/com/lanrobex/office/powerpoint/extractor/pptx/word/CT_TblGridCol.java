/*
 * Stores one grid column's width, parsed from the namespaced w attribute into w2; the element
 * takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblGridCol extends ElementRecord {

	public BigInteger w2;

	public CT_TblGridCol() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"w");
		// The width is optional, so w2 stays null when w is absent; "2880" gives 2880, while a
		// non-integer such as "12.5" throws NumberFormatException.
		if (attr != null) {
			this.w2 = BigInteger.valueOf(Long.parseLong(attr));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		throw new RuntimeException(
				new StringBuilder(
						"Element 'CT_TblGridCol' sholdn't have child element '")
						.append(localName_).append("'!").toString());
	}
}
