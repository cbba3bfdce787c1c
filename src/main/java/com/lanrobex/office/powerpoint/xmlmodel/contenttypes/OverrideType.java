package com.lanrobex.office.powerpoint.xmlmodel.contenttypes;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class OverrideType extends ElementHandler {
	public String contentType;
	public String partName;

	@Override
	public final void readAttributes(Attributes attributes) {
		// ContentType is read first; if either attribute is missing, the String constructor throws
		// NullPointerException.
		this.contentType = new String(attributes.getValue("ContentType"));
		this.partName = new String(attributes.getValue("PartName"));
	}

	@Override
	public final ElementHandler createChild(String localName) {
		throw new RuntimeException("Element 'CT_Override' sholdn't have child element '" + localName + "'!");
	}
}
