/*
 * Follows the same pattern as CT_BaseStyles but with only the three scheme children. An extLst
 * child is not accepted here and throws like any other unknown name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BaseStylesOverride extends ElementRecord {
	
	public CT_ColorScheme clrScheme;
	
	public CT_FontScheme fontScheme;
	
	public CT_StyleMatrix fmtScheme;
	
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	/**
	 * Each call replaces the field for that name, so the last occurrence wins.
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
		} else {
			throw new RuntimeException("Element 'CT_BaseStylesOverride' sholdn't have child element '" + name + "'!");
		}
	}
	
}
