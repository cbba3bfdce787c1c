/*
 * Reads a pattern fill's preset name as a raw string and creates handlers for the foreground and
 * background colors, each stored in its own field. Any other nested tag throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class PatternFillProperties extends XmlElementHandler {

	public String prst;

	public ColorValue fgColor;

	public ColorValue bgColor;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("prst");
		if (value_ != null) {
			prst = new String(value_);
		}
	}

	@Override
	public final XmlElementHandler createChild(String tag) {

		// fgClr and bgClr share the ColorValue type, so only the field tells them apart. A
		// repeated tag replaces the earlier handler.
		if ("fgClr".equals(tag)) {
			fgColor = new ColorValue();
			return fgColor;
		}

		if ("bgClr".equals(tag)) {
			bgColor = new ColorValue();
			return bgColor;
		}

		throw new RuntimeException("Element 'CT_PatternFillProperties' sholdn't have child element '" + tag + "'!");
	}
}
