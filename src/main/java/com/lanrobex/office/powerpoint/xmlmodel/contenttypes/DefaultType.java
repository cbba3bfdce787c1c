package com.lanrobex.office.powerpoint.xmlmodel.contenttypes;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class DefaultType extends ElementHandler {
	public String extension;
	public String contentType;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Both attributes are required; a missing one makes the String constructor throw
		// NullPointerException.
		this.extension = new String(attributes.getValue("Extension"));
		this.contentType = new String(attributes.getValue("ContentType"));
	}

	@Override
	public final ElementHandler createChild(String localName) {
		throw new RuntimeException("Element 'CT_Default' sholdn't have child element '" + localName + "'!");
	}
}
