/*
 * Records a text field element: its id and optional type attributes, plus one each of character
 * properties, paragraph properties and text content, created as the matching child elements
 * arrive.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextField extends ElementRecord {

	public String id;
	public String type;
	public CT_TextCharacterProperties rPr;
	public CT_TextParagraphProperties pPr;
	public stringType t;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("id");
		// Unlike type, id is read with no null check, so the element must carry it; without it the
		// String constructor throws NullPointerException.
		id = new String(value);
		value = attrs.getValue("type");
		if (value != null) {
			type = new String(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("rPr".equals(name)) {
			rPr = new CT_TextCharacterProperties();
			return rPr;
		} else if ("pPr".equals(name)) {
			pPr = new CT_TextParagraphProperties();
			return pPr;
		} else if ("t".equals(name)) {
			t = new stringType();
			return t;
		} else
			throw new RuntimeException(
					"Element 'CT_TextField' sholdn't have child element '"
							+ name + "'!");
	}

}
