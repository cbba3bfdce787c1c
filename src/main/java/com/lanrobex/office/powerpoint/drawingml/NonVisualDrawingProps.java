/*
 * Reads a drawing object's identifying data. id and name are required, while description and
 * hidden are optional. childElement creates Hyperlink handlers for click and hover, plus an
 * extension list. Each child goes into its own field, and a repeated child replaces the earlier
 * one.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingProps extends XmlElementHandler {

	public long id;

	public String name;

	public String description;

	public boolean hidden = false;

	public Hyperlink hlinkClick;

	public Hyperlink hlinkHover;

	public ExtensionList extLst;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("id");
		// If id is missing, Long.parseLong(null) throws NumberFormatException.
		id = Long.parseLong(value_);

		value_ = attributes_.getValue("name");
		// If name is missing, new String(null) throws NullPointerException before any optional
		// attribute is read.
		name = new String(value_);

		value_ = attributes_.getValue("descr");
		if (value_ != null) {
			description = new String(value_);
		}

		value_ = attributes_.getValue("hidden");
		if (value_ != null) {
			// hidden becomes true only for "true" in any case or for "1".
			hidden = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		if ("hlinkClick".equals(tag)) {
			hlinkClick = new Hyperlink();
			return hlinkClick;
		}

		// Click and hover both use the Hyperlink type; only the field tells them apart.
		if ("hlinkHover".equals(tag)) {
			hlinkHover = new Hyperlink();
			return hlinkHover;
		}

		if ("extLst".equals(tag)) {
			extLst = new ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_NonVisualDrawingProps' sholdn't have child element '" + tag + "'!");
	}
}
