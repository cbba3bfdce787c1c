/*
 * Models a CT_CommonSlideViewProperties element. readAttributes reads three optional boolean
 * attributes over the constructor defaults. childElement handles two child elements, cViewPr and
 * guideLst, storing each new handler in its field and returning it for the caller to populate.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideViewProperties extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("snapToGrid");
		if (attrValue != null) {
			// True for "true" in any letter case or for "1"; any other present value, such as "0"
			// or "yes", gives false.
			snapToGrid = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("snapToObjects");
		if (attrValue != null) {
			snapToObjects = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		attrValue = attributes.getValue("showGuides");
		if (attrValue != null) {
			showGuides = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
	}

	public CommonViewProperties commonViewProperties;
	public GuideList guideList;
	public boolean snapToGrid;
	public boolean snapToObjects;
	public boolean showGuides;

	/**
	 * Defaults that apply when an attribute is missing: snapToGrid true, snapToObjects and
	 * showGuides false.
	 */
	public CommonSlideViewProperties() {
		snapToGrid = true;
		snapToObjects = false;
		showGuides = false;
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("cViewPr".equals(localName)) {
			ret = new CommonViewProperties();
			commonViewProperties = (CommonViewProperties)ret;
			return ret;
		}
		if ("guideLst".equals(localName)) {
			ret = new GuideList();
			guideList = (GuideList)ret;
			return ret;
		}
		// An unrecognised child name throws a RuntimeException naming this element and the
		// offending child.
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CommonSlideViewProperties' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
