/*
 * Top of a style-sheet tree: it reads the optional name attribute and holds five child records.
 * Each record is created when its element arrives and returned as the handler that fills it, so
 * nested elements build the tree downward from here.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OfficeStyleSheet extends ElementRecord {
	public String name;
	public CT_BaseStyles themeElements;
	public CT_ObjectStyleDefaults objectDefaults;
	public CT_ColorSchemeList extraClrSchemeLst;
	public CT_CustomColorList custClrLst;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("name");
		// name stays null when the attribute is absent.
		if (value != null)
			this.name = new String(value);		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// The parameter name shadows the field: these comparisons use the child element name and
		// leave the field untouched. A repeated child replaces its earlier record, and an unknown
		// name throws RuntimeException.
		if ("themeElements".equals(name)) {
			this.themeElements = new CT_BaseStyles();
			return this.themeElements;
		} else if ("objectDefaults".equals(name)) {
			this.objectDefaults = new CT_ObjectStyleDefaults();
			return this.objectDefaults;
		} else if ("extraClrSchemeLst".equals(name)) {
			this.extraClrSchemeLst = new CT_ColorSchemeList();
			return this.extraClrSchemeLst;
		} else if ("custClrLst".equals(name)) {
			this.custClrLst = new CT_CustomColorList();
			return this.custClrLst;
		} else if ("extLst".equals(name)) {
			this.extLst = new CT_OfficeArtExtensionList();
			return this.extLst;
		}
		throw new RuntimeException("Element 'CT_OfficeStyleSheet' sholdn't have child element '" + name + "'!");
	}
}
