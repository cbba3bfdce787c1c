/*
 * Represents a line break inside a paragraph. It carries no attributes and may hold one rPr child
 * of character properties; any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextLineBreak extends ElementRecord {

	public CT_TextCharacterProperties rPr;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("rPr".equals(name)) {
			rPr = new CT_TextCharacterProperties();
			return rPr;
		} else
			throw new RuntimeException(
					"Element 'CT_TextLineBreak' sholdn't have child element '"
							+ name + "'!");
	}

}
