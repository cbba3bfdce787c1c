/*
 * Records gradient fill settings: two optional attributes and up to four child records (stop list,
 * linear or path shading, tile rectangle). Each is created as its child element appears and
 * returned for the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GradientFillProperties extends ElementRecord{

	public CT_GradientFillProperties() {
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// flip is kept as raw text and stays null when absent.
		if ((value = attrs.getValue("flip")) != null) {
			flip = new String(value);
		}
		if ((value = attrs.getValue("rotWithShape")) != null) {
			// Accepts Boolean.parseBoolean's case-insensitive "true" or the form "1". "0", "false"
			// or any other text give false, and an absent attribute leaves the default false.
			rotWithShape = (Boolean.parseBoolean(value) || "1".equals(value));
		}
	}

	/**
	 * 
	 attribute name is "flip"
	 * <u>description</u>: Flip
	 */
	public String flip;

	/**
	 * 
	 attribute name is "rotWithShape"
	 * <u>description</u>: Rotate With Shape
	 */
	public boolean rotWithShape;

	/**
	 * <u>description</u>: Gradient Stop List
	 */
	public CT_GradientStopList gsLst;

	/**
	 * <u>description</u>: Linear Gradient Fill
	 */
	public CT_LinearShadeProperties lin;

	/**
	 * <u>description</u>: Path Shade Properties
	 */
	public CT_PathShadeProperties path;

	/**
	 * <u>description</u>: Tile rectangle
	 */
	public CT_RelativeRect tileRect;

	/**
	 * lin and path are separate fields; if both children appear, both are kept and readers decide
	 * which shading applies.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("gsLst".equals(localName)) {
			gsLst = new CT_GradientStopList();
			return gsLst;
		} else if ("lin".equals(localName)) {
			lin = new CT_LinearShadeProperties();
			return lin;
		} else if ("path".equals(localName)) {
			path = new CT_PathShadeProperties();
			return path;
		} else if ("tileRect".equals(localName)) {
			tileRect = new CT_RelativeRect();
			return tileRect;
		} else {
			throw new RuntimeException(
					"Element 'CT_GradientFillProperties' sholdn't have child element '" + localName
							+ "'!");
		}
	}

}
