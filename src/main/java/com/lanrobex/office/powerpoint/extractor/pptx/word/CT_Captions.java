/*
 * Collects caption definitions and one autoCaptions record for a captions element, and reads no
 * attributes of its own.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Captions extends ElementRecord {
	/**
	 * Each caption child appends a new record, so the list keeps document order and duplicates.
	 */
	public List<CT_Caption> caption = new ArrayList<CT_Caption>();
	public CT_AutoCaptions autoCaptions;
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("caption".equals(localName)) {
			CT_Caption tmp = new CT_Caption();
			caption.add(tmp);
			return tmp;
		}
		else if ("autoCaptions".equals(localName)) {
			// A second autoCaptions element replaces the earlier record instead of adding to it.
			autoCaptions = new CT_AutoCaptions();
			return autoCaptions;
		}
		throw new RuntimeException("Element 'CT_Captions' sholdn't have child element '"+ localName+  "'!");
	}
}
