/*
 * Parses a font scheme. It takes a required name attribute and two FontCollection children,
 * majorFont and minorFont, plus an optional extLst.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class FontScheme extends ElementHandler {

	public String name;

	public FontCollection majorFont;

	public FontCollection minorFont;

	public ExtensionList2 extLst;

	@Override
	public final void readAttributes(Attributes attributes) {
		// A missing name makes new String(null) throw NullPointerException.
		this.name = new String(attributes.getValue("name"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		// Both children use the same FontCollection type and are told apart only by which field
		// receives them.
		if ("majorFont".equals(uri)) {
			this.majorFont = new FontCollection();
			return this.majorFont;
		}
		if ("minorFont".equals(uri)) {
			this.minorFont = new FontCollection();
			return this.minorFont;
		}
		if ("extLst".equals(uri)) {
			this.extLst = new ExtensionList2();
			return this.extLst;
		}
		throw new RuntimeException(
				"Element 'CT_FontScheme' sholdn't have child element '" + uri
						+ "'!");
	}

}
