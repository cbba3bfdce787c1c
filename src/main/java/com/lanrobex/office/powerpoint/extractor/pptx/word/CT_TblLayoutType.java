/*
 * Captures the namespaced type attribute of a table layout element as a string and rejects every
 * child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblLayoutType extends ElementRecord {

	public String type;

	public CT_TblLayoutType() {
	}

	@Override
	public void setAttributes(Attributes element_attr) throws SAXException {
		String attr = null;
		attr = element_attr
				.getValue(
						"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"type");
		// type is optional and left null when missing; the value is kept as text and not checked
		// against any list of allowed values.
		if (attr != null) {
			this.type = new String(attr);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName_) {

		throw new RuntimeException(
				new StringBuilder(
						"Element 'CT_TblLayoutType' sholdn't have child element '")
						.append(localName_).append("'!").toString());
	}
}
