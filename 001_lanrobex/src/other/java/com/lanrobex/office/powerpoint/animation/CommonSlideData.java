/*
 * Holds the parsed content of a CT_CommonSlideData XML element. readAttributes copies the optional
 * name attribute. childElement creates a handler for each recognised child (bg, spTree,
 * custDataLst, controls, extLst), stores it in the matching field and returns it so the caller can
 * fill it in. Any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideData extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("name");
		if (attrValue != null) {
			// Left null when the name attribute is absent.
			name = new String(attrValue);
		}
	}

	public String name;
	public Background background;
	public GroupShape shapeTree;
	public CustomerDataList customData;
	public ControlList controls;
	public ExtensionList extList;

	public CommonSlideData() {
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		// A repeated child replaces the handler kept from the earlier one, so only the last
		// occurrence of each child name stays reachable through these fields.
		ElementHandler ret;
		if ("bg".equals(localName)) {
			ret = new Background();
			background = (Background)ret;
			return ret;
		}
		if ("spTree".equals(localName)) {
			ret = new GroupShape();
			shapeTree = (GroupShape)ret;
			return ret;
		}
		if ("custDataLst".equals(localName)) {
			ret = new CustomerDataList();
			customData = (CustomerDataList)ret;
			return ret;
		}
		if ("controls".equals(localName)) {
			ret = new ControlList();
			controls = (ControlList)ret;
			return ret;
		}
		if ("extLst".equals(localName)) {
			ret = new ExtensionList();
			extList = (ExtensionList)ret;
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CommonSlideData' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
