/*
 * Gathers footnote children into the footnote list, one new record per occurrence, appended in
 * document order; other children throw a RuntimeException, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Footnotes extends ElementRecord {
	public List<CT_FtnEdn> footnote = new ArrayList<CT_FtnEdn>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("footnote".equals(localName)) {
			CT_FtnEdn tmp = new CT_FtnEdn();
			footnote.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_Footnotes' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
