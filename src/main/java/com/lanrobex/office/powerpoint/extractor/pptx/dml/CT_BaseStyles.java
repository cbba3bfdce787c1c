/*
 * Collects the colour, font and format scheme children plus an extension list, each in its own
 * field. getHandlerWithSetMember creates each field on demand, and a field stays null when its
 * child is absent. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BaseStyles extends ElementRecord {
	
	public CT_ColorScheme clrScheme;
	
	public CT_FontScheme fontScheme;
	
	public CT_StyleMatrix fmtScheme;
	
	public CT_OfficeArtExtensionList extLst;
	
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	/**
	 * A repeated child name overwrites the earlier record, and any name not listed throws an
	 * unchecked exception.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("clrScheme".equals(name)) {
			clrScheme = new CT_ColorScheme();
			return clrScheme;
		} else if ("fontScheme".equals(name)) {
			fontScheme = new CT_FontScheme();
			return fontScheme;
		}  else if ("fmtScheme".equals(name)) {
		    fmtScheme = new CT_StyleMatrix();
			return fmtScheme;
		}  else if ("extLst".equals(name)) {
		    extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else {
			throw new RuntimeException("Element 'CT_BaseStyles' sholdn't have child element '" + name + "'!");
		}
	}
	
}
