/*
 * Holds a panose element's single val attribute as raw bytes and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Panose extends ElementRecord {

	/*
	 * 
	 * attributes
	 */

	public byte[] val;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"val");
		// val must be present: a null temp0 makes the String constructor throw
		// NullPointerException. getBytes encodes the attribute text in the platform default
		// charset, so the bytes are the text's characters, not parsed numbers.
		val = new String(temp0).getBytes();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		throw new RuntimeException(
				"Element 'CT_Panose' sholdn't have child element '" + name
						+ "'!");
	}

}
