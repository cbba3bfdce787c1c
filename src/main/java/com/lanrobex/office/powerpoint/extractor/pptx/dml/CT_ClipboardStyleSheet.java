/*
 * Holds two children: a base-styles record under the name themeElements and a colour mapping under
 * clrMap. There are no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ClipboardStyleSheet extends ElementRecord {
	
	public CT_BaseStyles themeElements;
	
	public CT_ColorMapping clrMap;
	
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	/**
	 * Child names are matched exactly and case-sensitively; other names throw, and a repeat
	 * replaces the earlier record.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("themeElements".equals(name)) {
			themeElements = new CT_BaseStyles();
			return themeElements;
		} else if ("clrMap".equals(name)) {
			clrMap = new CT_ColorMapping();
			return clrMap;
		} else {
			throw new RuntimeException("Element 'CT_ClipboardStyleSheet' sholdn't have child element '" + name + "'!");
		}
	}
	
}
