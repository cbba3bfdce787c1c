/*
 * Holds six possible child records, creating each when its name is met and returning it for the
 * caller to fill; it reads no attributes, and an unknown name throws a RuntimeException. A
 * repeated name replaces the earlier record in its field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class dml_table2 extends ElementRecord {

	public CT_Blip blip;
	public CT_Table tbl;
	public CT_TableStyleList tblStyleLst;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("blip".equals(name)) {
			blip = new CT_Blip();
			return blip;
		}
		else if ("tbl".equals(name)) {
			// tbl is what sets this container apart from dml_tableStyle2, which accepts the same
			// names except tbl.
			tbl = new CT_Table();
			return tbl;
		}
		else if ("tblStyleLst".equals(name)) {
			tblStyleLst = new CT_TableStyleList();
			return tblStyleLst;
		}
		else if ("theme".equals(name)) {
			theme = new CT_OfficeStyleSheet();
			return theme;
		}
		else if ("themeManager".equals(name)) {
			themeManager = new CT_EmptyElement();
			return themeManager;
		}
		else if ("themeOverride".equals(name)) {
			themeOverride = new CT_BaseStylesOverride();
			return themeOverride;
		}
		throw new RuntimeException("Element 'dml_table2' sholdn't have child element '" + name + "'!");
	}

}
