package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorMapping extends ElementHandler {
	public String bg1;
	public String tx1;
	public String bg2;
	public String tx2;
	public String accent1;
	public String accent2;
	public String accent3;
	public String accent4;
	public String accent5;
	public String accent6;
	public String hyperlink;
	public String followedHyperlink;
	public ExtensionList2 extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		// All twelve attributes are required: the first missing one makes the String constructor
		// throw NullPointerException, and every field after it stays unset.
		this.bg1 = new String(attributes.getValue("bg1"));
		this.tx1 = new String(attributes.getValue("tx1"));
		this.bg2 = new String(attributes.getValue("bg2"));
		this.tx2 = new String(attributes.getValue("tx2"));
		this.accent1 = new String(attributes.getValue("accent1"));
		this.accent2 = new String(attributes.getValue("accent2"));
		this.accent3 = new String(attributes.getValue("accent3"));
		this.accent4 = new String(attributes.getValue("accent4"));
		this.accent5 = new String(attributes.getValue("accent5"));
		this.accent6 = new String(attributes.getValue("accent6"));
		// The hlink and folHlink attributes are stored under the longer field names hyperlink and
		// followedHyperlink.
		this.hyperlink = new String(attributes.getValue("hlink"));
		this.followedHyperlink = new String(attributes.getValue("folHlink"));
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// extLst is the only allowed child; a second one replaces the first.
		if ("extLst".equals(localName)) {
			this.extensionList = new ExtensionList2();
			return this.extensionList;
		}
		throw new RuntimeException("Element 'CT_ColorMapping' sholdn't have child element '" + localName + "'!");
	}
}
