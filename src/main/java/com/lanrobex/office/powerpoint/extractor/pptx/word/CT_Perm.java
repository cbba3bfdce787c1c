/*
 * Reads a permission marker's required id and optional displacedByCustomXml attribute as strings,
 * and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Perm extends ElementRecord {

	/*
	 * 
	 * attributes
	 */

	public String id;

	public String displacedByCustomXml;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String temp0 = null;
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"id");

		// id is required: without it, temp0 is null and the String constructor throws
		// NullPointerException. The id is kept as text and is not parsed as a number.
		this.id = new String(temp0);
		temp0 = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"displacedByCustomXml");
		// displacedByCustomXml stays null when the attribute is absent.
		if (temp0 != null) {
			displacedByCustomXml = new String(temp0);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

		throw new RuntimeException(
				"Element 'CT_Perm' sholdn't have child element '" + name + "'!");
	}

}
