/*
 * Reads a font's typeface, panose, pitchFamily and charset attributes, keeping the defaults 0 and
 * 1 for the two numbers when absent, and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextFont</b>
 */
public final class TextFont extends ElementHandler {

	// attribute
	public String typeface;
	public byte[] panose;
	public int pitchFamily = 0;
	public int charset = 1;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TextFont' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("typeface");
		if (value != null) typeface = new String(value);
		value = attrs.getValue("panose");
		// panose holds the attribute text encoded with the platform default charset, not a parsed
		// numeric form.
		if (value != null) panose = new String(value).getBytes();
		value = attrs.getValue("pitchFamily");
		if (value != null) pitchFamily = Integer.parseInt(value);
		value = attrs.getValue("charset");
		if (value != null) charset = Integer.parseInt(value);
	}

}
