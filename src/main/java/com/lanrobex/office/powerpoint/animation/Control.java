/*
 * Models a CT_Control element. readAttributes reads a required spid, plus an optional name,
 * showAsIcon flag, relationship id, and image width and height. childElement accepts only an
 * extLst child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Control extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		// spid is required: when it is absent, new String throws a NullPointerException before any
		// other attribute is read.
		shapeId = new String(attributes.getValue("spid"));
		String attrValue = attributes.getValue("name");
		if (attrValue != null) {
			name = new String(attrValue);
		}
		attrValue = attributes.getValue("showAsIcon");
		if (attrValue != null) {
			showAsIcon = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
		// Looked up by namespace URI, so the prefix used in the XML does not matter.
		attrValue = attributes.getValue(
						"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						"id");
		if (attrValue != null) {
			relId = new String(attrValue);
		}
		attrValue = attributes.getValue("imgW");
		if (attrValue != null) {
			// Parsed as an int; a non-numeric value or one outside int range throws a
			// NumberFormatException. An absent width or height stays 0.
			imageWidth = Integer.parseInt(attrValue);
		}
		attrValue = attributes.getValue("imgH");
		if (attrValue != null) {
			imageHeight = Integer.parseInt(attrValue);
		}
	}

	public String shapeId;
	public String name;
	public String relId;
	public int imageWidth;
	public int imageHeight;
	public ExtensionList extList;
	public boolean showAsIcon;

	public Control() {
		showAsIcon = false;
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
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_Control' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
