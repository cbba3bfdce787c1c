/*
 * Builds the record for a glossary document root holding at most one background child and one
 * docParts child. No attributes are read, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GlossaryDocument extends ElementRecord {
	public CT_Background background;
	public CT_DocParts docParts;

	public CT_GlossaryDocument() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated child overwrites the earlier record; absent children leave their field null.
		if ("background".equals(localName)) {
			background = new CT_Background();
			return background;
		}
		
		if ("docParts".equals(localName)) {
			docParts = new CT_DocParts();
			return docParts;
		}

		throw new RuntimeException("Element 'CT_GlossaryDocument' sholdn't have child element '" + localName + "'!");
	}
}
