/*
 * Reads the optional first and other attributes of a paper source element as whole numbers and
 * rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PaperSource extends ElementRecord {

	/*
	 * 
	 * attributes
	 */

	public BigInteger first;

	public BigInteger other;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"first");
		if (temp0 != null) {
			// Each attribute is optional, and its field stays null when the attribute is absent. A
			// present value goes through Long.parseLong, so "7" becomes BigInteger 7, while
			// non-numeric text or a value outside the long range throws NumberFormatException.
			this.first = BigInteger
					.valueOf(Long.parseLong(temp0));
		}
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"other");
		if (temp0 != null) {
			this.other = BigInteger
					.valueOf(Long.parseLong(temp0));
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		// Any child name ends here, so nested content reaches the caller as an unchecked
		// exception.
		throw new RuntimeException(
				"Element 'CT_PaperSource' sholdn't have child element '" + name
						+ "'!");
	}

}
