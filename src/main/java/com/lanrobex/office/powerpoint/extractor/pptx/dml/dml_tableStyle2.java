/*
 * Holds five possible child records, blip, tblStyleLst, theme, themeManager and themeOverride.
 * Each is created when its name is met and returned for the caller to fill. Attributes are
 * ignored, and any other name, tbl included, throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class dml_tableStyle2 extends ElementRecord {

	public CT_Blip blip;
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
		else if ("tblStyleLst".equals(name)) {
			// tblStyleLst shares its field with no other name, so a second tblStyleLst child
			// replaces the first list record as a whole rather than adding to it.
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
		throw new RuntimeException("Element 'dml_tableStyle2' sholdn't have child element '" + name + "'!");
	}

}
