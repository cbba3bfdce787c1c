/*
 * Models a CT_CustomShow element: its required name and id attributes, plus optional sldLst and
 * extLst children, each stored in a field when childElement creates it.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomShow extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		// Both attributes are required here. A missing name makes new String throw a
		// NullPointerException, and a missing or non-numeric id makes Long.parseLong throw a
		// NumberFormatException.
		name = new String(attributes.getValue("name"));
		showId = Long.parseLong(attributes.getValue("id"));
	}

	public String name;
	public long showId;
	public SlideList slides;
	public ExtensionList extList;

	public CustomShow() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("sldLst".equals(localName)) {
			ret = new SlideList();
			slides = (SlideList)ret;
			return ret;
		}
		if ("extLst".equals(localName)) {
			ret = new ExtensionList();
			extList = (ExtensionList)ret;
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CustomShow' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
