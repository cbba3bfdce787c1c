/*
 * Holds common slide view settings read from XML: three snapping and guide flags, then child
 * records for the common view properties and the guide list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommonSlideViewProperties extends ElementRecord {
	/**
	 * Defaults to true, unlike the other two flags, so an absent attribute leaves snapping to grid
	 * on; only a present value that is neither "true" nor "1" turns it off.
	 */
	public boolean snapToGrid = true;

	public boolean snapToObjects = false;

	public boolean showGuides = false;

	public CT_CommonViewProperties cViewPr;

	public CT_GuideList guideLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("snapToGrid");
		if (value != null) {
			// "1" is treated as true alongside case-insensitive "true"; "0" or any other text
			// gives false.
			snapToGrid = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("snapToObjects");
		if (value != null) {
			snapToObjects = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("showGuides");
		if (value != null) {
			showGuides = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("cViewPr".equals(localName)) {
			cViewPr = new CT_CommonViewProperties();
			return cViewPr;
		} else if ("guideLst".equals(localName)) {
			guideLst = new CT_GuideList();
			return guideLst;
		}
		throw new RuntimeException("Element 'CT_CommonSlideViewProperties' sholdn't have child element '" + localName
				+ "'!");
	}

}
