/*
 * Reads an automatic numbering bullet: a required type string and an optional starting number that
 * defaults to 1. The element accepts no children.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextAutonumberBullet extends XmlElementHandler {
	public String type;
	public int startAt = 1;

	/**
	 * type has no null check, so the attribute must be present. startAt is parsed with
	 * Integer.parseInt and stays 1 when absent.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String type = attributes.getValue("type");
		this.type =  new String(type);

		String startAt = attributes.getValue("startAt");
		if (startAt != null) {
			this.startAt = Integer.parseInt(startAt);
		}
	}

    @Override
    public final XmlElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TextAutonumberBullet' sholdn't have child element '" + localName + "'!");
    }
}
