/*
 * Holds four possible child records, blip, theme, themeManager and themeOverride. Each is created
 * when its name is met and returned for the caller to fill. Attributes are not read, and any other
 * name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class dml_stylesheet2 extends ElementRecord {

	public CT_Blip blip;
	public CT_OfficeStyleSheet theme;
	public CT_EmptyElement themeManager;
	public CT_BaseStylesOverride themeOverride;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each branch overwrites its field, so if a name appears twice only the last record
		// remains reachable.
		if ("blip".equals(name)) {
			blip = new CT_Blip();
			return blip;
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
		throw new RuntimeException("Element 'dml_stylesheet2' sholdn't have child element '" + name + "'!");
	}

}
