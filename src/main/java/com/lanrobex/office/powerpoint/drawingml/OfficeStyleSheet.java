/*
 * Collects a style sheet element. It reads an optional name and hands out handlers for theme
 * elements, object defaults, extra color schemes, custom colors and extensions, keeping each in
 * its matching field. Fields for missing children stay null. A tag outside these five throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class OfficeStyleSheet extends XmlElementHandler {

	public String name;

	public ThemeElements themeElements;

	public ObjectDefaults objectDefaults;

	public ExtraColorSchemeList extraClrSchemeLst;

	public CustomColorList custClrLst;

	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("name");
		if (value_ != null) {
			name = new String(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		// Children may arrive in any order, because each tag is matched on its own. A second
		// themeElements replaces the first.
		if ("themeElements".equals(tag)) {
			themeElements = new ThemeElements();
			return themeElements;
		}

		if ("objectDefaults".equals(tag)) {
			objectDefaults = new ObjectDefaults();
			return objectDefaults;
		}

		if ("extraClrSchemeLst".equals(tag)) {
			extraClrSchemeLst = new ExtraColorSchemeList();
			return extraClrSchemeLst;
		}

		if ("custClrLst".equals(tag)) {
			custClrLst = new CustomColorList();
			return custClrLst;
		}

		if ("extLst".equals(tag)) {
			extLst = new ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_OfficeStyleSheet' sholdn't have child element '" + tag + "'!");
	}
}
