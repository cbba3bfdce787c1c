/*
 * Captures the namespaced val attribute of a table overlap element as a string and rejects every
 * child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblOverlap extends ElementRecord {

	public String val;

	public CT_TblOverlap() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"val");
		// val is required: if it is absent, new String(null) throws NullPointerException before
		// anything is stored.
		this.val = new String(attr);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		throw new RuntimeException(
				new StringBuilder(
						"Element 'CT_TblOverlap' sholdn't have child element '")
						.append(localName_).append("'!").toString());
	}
}
