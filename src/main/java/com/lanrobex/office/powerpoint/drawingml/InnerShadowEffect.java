/*
 * Holds an inner shadow. readAttributes reads three optional numeric attributes and keeps the zero
 * defaults when they are absent. childElement creates a handler for whichever color element is
 * nested and keeps it in the matching field. Fields for colors that never appear stay null.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class InnerShadowEffect extends XmlElementHandler {

	public long blurRadius = 0;

	public long distance = 0;

	public int direction = 0;

	public ScRgbColor2 scrgbColor;

	public ScRgbColorBytes srgbColor;

	public HslColor hslColor;

	public SystemColor sysColor;

	public SchemeColor schemeColor;

	public ScRgbColor presetColor;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		// blurRad and dist are parsed as long and dir as int. A value beyond the target type's
		// range throws NumberFormatException.
		value_ = attributes_.getValue("blurRad");
		if (value_ != null) {
			blurRadius = Long.parseLong(value_);
		}

		value_ = attributes_.getValue("dist");
		if (value_ != null) {
			distance = Long.parseLong(value_);
		}

		value_ = attributes_.getValue("dir");
		if (value_ != null) {
			direction = Integer.parseInt(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		// A repeated color tag replaces the earlier handler. Different color tags fill separate
		// fields, so more than one field can end up non-null.
		if ("scrgbClr".equals(tag)) {
			scrgbColor = new ScRgbColor2();
			return scrgbColor;
		}

		if ("srgbClr".equals(tag)) {
			srgbColor = new ScRgbColorBytes();
			return srgbColor;
		}

		if ("hslClr".equals(tag)) {
			hslColor = new HslColor();
			return hslColor;
		}

		if ("sysClr".equals(tag)) {
			sysColor = new SystemColor();
			return sysColor;
		}

		if ("schemeClr".equals(tag)) {
			schemeColor = new SchemeColor();
			return schemeColor;
		}

		if ("prstClr".equals(tag)) {
			presetColor = new ScRgbColor();
			return presetColor;
		}

		throw new RuntimeException("Element 'CT_InnerShadowEffect' sholdn't have child element '" + tag + "'!");
	}
}
