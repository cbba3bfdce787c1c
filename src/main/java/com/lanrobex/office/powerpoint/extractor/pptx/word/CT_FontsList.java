/*
 * Gathers the font elements of a fonts list: each font child yields a new font record appended to
 * the font list in document order, so duplicates are kept, and any other child throws a
 * RuntimeException. The element itself has no attributes to read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontsList extends ElementRecord {
	public List<CT_Font> font = new ArrayList<CT_Font>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("font".equals(localName)) {
			CT_Font tmp = new CT_Font();
			font.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_FontsList' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
