/*
 * Holds the color of an alpha inverse effect, taken from whichever of six child color elements
 * appears; the element itself has no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Alpha Inverse Effect
 * 
 */
public class CT_AlphaInverseEffect extends ElementRecord {

	public CT_ScRgbColor scrgbClr;

	public CT_SRgbColor srgbClr;

	public CT_HslColor hslClr;

	public CT_SystemColor sysClr;

	public CT_SchemeColor schemeClr;

	public CT_PresetColor prstClr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each branch builds a new record, stores it in the matching field and returns it; a
		// repeated child of the same kind replaces the earlier one, and fields for kinds that
		// never appear stay null.
		if ("scrgbClr".equals(name)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		} else if ("srgbClr".equals(name)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		} else if ("hslClr".equals(name)) {
			hslClr = new CT_HslColor();
			return hslClr;
		} else if ("sysClr".equals(name)) {
			sysClr = new CT_SystemColor();
			return sysClr;
		} else if ("schemeClr".equals(name)) {
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		} else if ("prstClr".equals(name)) {
			prstClr = new CT_PresetColor();
			return prstClr;
		} else
			throw new RuntimeException("Element 'CT_AlphaInverseEffect' sholdn't have child element '" + name + "'!");
	}
}
