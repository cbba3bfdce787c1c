/*
 * Record whose only content is an optional docPart child, held as a CT_String; it takes no
 * attributes and rejects every other child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Placeholder extends ElementRecord {

	public CT_String docPart;

	@Override
	public void setAttributes(Attributes a) throws SAXException {
		String temp = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second docPart child replaces the first.
		if("docPart".equals(localName)) { docPart = new CT_String(); return docPart; }
		throw new RuntimeException("Element 'CT_Placeholder' sholdn't have child element '"+localName+"'!");
	}
}
