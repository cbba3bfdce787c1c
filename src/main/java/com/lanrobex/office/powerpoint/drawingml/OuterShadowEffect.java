/*
 * Holds an outer shadow. readAttributes overwrites a default for each of nine optional attributes
 * that is present. childElement stores the nested color element's handler in the field for that
 * color tag. The defaults describe an element with no attributes: zero blur, distance, direction
 * and skew, scale 100000 on both axes, alignment "b", and rotWithShape true.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class OuterShadowEffect extends XmlElementHandler {

	public long blurRadius = 0;

	public long distance = 0;

	public int direction = 0;

	/**
	 * 1000 * 100 evaluates to 100000. An absent sx keeps that value, while sx="50000" replaces it
	 * with 50000; sy behaves the same way.
	 */
	public int scaleX = 1000 * 100;

	public int scaleY = 1000 * 100;

	public int skewX = 0;

	public int skewY = 0;

	/**
	 * Stored as a raw token; any algn string overwrites "b" without being checked.
	 */
	public String alignment = "b";

	public boolean rotWithShape = true;

	public ScRgbColor2 scrgbColor;

	public ScRgbColorBytes srgbColor;

	public HslColor hslColor;

	public SystemColor sysColor;

	public SchemeColor schemeColor;

	public ScRgbColor presetColor;

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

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
			// dir, sx, sy, kx and ky are parsed as int, so values outside the int range throw
			// NumberFormatException.
			direction = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("sx");
		if (value_ != null) {
			scaleX = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("sy");
		if (value_ != null) {
			scaleY = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("kx");
		if (value_ != null) {
			skewX = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("ky");
		if (value_ != null) {
			skewY = Integer.parseInt(value_);
		}

		value_ = attributes_.getValue("algn");
		if (value_ != null) {
			alignment = new String(value_);
		}

		value_ = attributes_.getValue("rotWithShape");
		if (value_ != null) {
			// rotWithShape starts true, so only an explicit value other than "true" or "1" turns
			// it off.
			rotWithShape = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {

		// A repeated color tag replaces the previous handler in its field. Distinct color tags
		// fill separate fields.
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

		throw new RuntimeException("Element 'CT_OuterShadowEffect' sholdn't have child element '" + tag + "'!");
	}
}
