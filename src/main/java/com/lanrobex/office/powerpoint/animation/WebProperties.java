/*
 * Models a CT_WebProperties element: six optional boolean attributes and three optional string
 * attributes, each read over a constructor default, plus an optional extLst child. readAttributes
 * checks every attribute independently, so any subset may appear.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class WebProperties extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("showAnimation");
		if (attrValue != null) {
			// Each flag here uses the same rule: "true" in any case or "1" gives true, and any
			// other present value gives false.
			showAnimation = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("resizeGraphics");
		if (attrValue != null) {
			resizeGraphics = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("allowPng");
		if (attrValue != null) {
			allowPng = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("relyOnVml");
		if (attrValue != null) {
			relyOnVml = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("organizeInFolders");
		if (attrValue != null) {
			organizeInFolders = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("useLongFilenames");
		if (attrValue != null) {
			useLongFilenames = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("imgSz");
		if (attrValue != null) {
			// Kept as the raw string; width and height are not split out.
			imgSz = new String(attrValue);
		}
		attrValue = attributes.getValue("encoding");
		if (attrValue != null) {
			// No default is set, so encoding stays null when the attribute is absent.
			encoding = new String(attrValue);
		}
		attrValue = attributes.getValue("clr");
		if (attrValue != null) {
			clr = new String(attrValue);
		}
	}

	public boolean showAnimation;
	public boolean resizeGraphics;
	public boolean allowPng;
	public boolean relyOnVml;
	public boolean organizeInFolders;
	public boolean useLongFilenames;
	public String imgSz;
	public String encoding;
	public String clr;
	public ExtensionList extList;

	/**
	 * Defaults for absent attributes: resizeGraphics, organizeInFolders and useLongFilenames start
	 * true and the other flags false; imgSz is "800x600" and clr is "whiteTextOnBlack".
	 */
	public WebProperties() {
		showAnimation = false;
		resizeGraphics = true;
		allowPng = false;
		relyOnVml = false;
		organizeInFolders = true;
		useLongFilenames = true;
		imgSz = "800x600";
		clr = "whiteTextOnBlack";
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("extLst".equals(localName)) {
			ret = new ExtensionList();
			extList = (ExtensionList)ret;
			return ret;
		}
		// extLst is the only accepted child; any other name throws a RuntimeException.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_WebProperties' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
