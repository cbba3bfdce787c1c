/*
 * Collects the child settings of a web-settings element, each kept in a single record field rather
 * than a list. getHandlerWithSetMember creates the record for a recognized child, stores it in the
 * field of that name and returns it for the caller to fill. Fields for children that never appear
 * stay null, and setAttributes reads nothing from the element itself.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_WebSettings extends ElementRecord {
	public CT_Frameset frameset;
	public CT_Divs divs;
	public CT_String encoding;
	/**
	 * The on/off switches all use CT_OnOff, so only the field a record is stored in tells them
	 * apart.
	 */
	public CT_OnOff optimizeForBrowser;
	public CT_OnOff relyOnVML;
	public CT_OnOff allowPNG;
	public CT_OnOff doNotRelyOnCSS;
	public CT_OnOff doNotSaveAsSingleFile;
	public CT_OnOff doNotOrganizeInFolder;
	public CT_OnOff doNotUseLongFileNames;
	public CT_DecimalNumber pixelsPerInch;
	public CT_TargetScreenSz targetScreenSz;
	public CT_OnOff saveSmartTagsAsXml;

	public CT_WebSettings() {
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * A child name seen twice replaces the earlier record, so only the last occurrence is kept. An
	 * unknown name throws a RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("frameset".equals(name)) {
			frameset = new CT_Frameset();
			return frameset;
		}
		if ("divs".equals(name)) {
			divs = new CT_Divs();
			return divs;
		}
		if ("encoding".equals(name)) {
			encoding = new CT_String();
			return encoding;
		}
		if ("optimizeForBrowser".equals(name)) {
			optimizeForBrowser = new CT_OnOff();
			return optimizeForBrowser;
		}
		if ("relyOnVML".equals(name)) {
			relyOnVML = new CT_OnOff();
			return relyOnVML;
		}
		if ("allowPNG".equals(name)) {
			allowPNG = new CT_OnOff();
			return allowPNG;
		}
		if ("doNotRelyOnCSS".equals(name)) {
			doNotRelyOnCSS = new CT_OnOff();
			return doNotRelyOnCSS;
		}
		if ("doNotSaveAsSingleFile".equals(name)) {
			doNotSaveAsSingleFile = new CT_OnOff();
			return doNotSaveAsSingleFile;
		}
		if ("doNotOrganizeInFolder".equals(name)) {
			doNotOrganizeInFolder = new CT_OnOff();
			return doNotOrganizeInFolder;
		}
		if ("doNotUseLongFileNames".equals(name)) {
			doNotUseLongFileNames = new CT_OnOff();
			return doNotUseLongFileNames;
		}
		if ("pixelsPerInch".equals(name)) {
			pixelsPerInch = new CT_DecimalNumber();
			return pixelsPerInch;
		}
		if ("targetScreenSz".equals(name)) {
			targetScreenSz = new CT_TargetScreenSz();
			return targetScreenSz;
		}
		if ("saveSmartTagsAsXml".equals(name)) {
			saveSmartTagsAsXml = new CT_OnOff();
			return saveSmartTagsAsXml;
		}
		throw new RuntimeException("Element 'CT_WebSettings' sholdn't have child element '" + name + "'!");
	}
}
