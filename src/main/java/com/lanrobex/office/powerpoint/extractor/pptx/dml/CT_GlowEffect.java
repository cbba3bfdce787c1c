/*
 * Records a glow effect: an optional radius attribute and a colour given in one of six colour
 * models. The colour record is created when its child element appears and is returned so the
 * parser can fill it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GlowEffect extends ElementRecord{

	public CT_GlowEffect() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// rad is optional and stays 0 when absent; a non-integer value throws
		// NumberFormatException from Long.parseLong.
		if ((value = attrs.getValue("rad")) != null) {
			rad = Long.parseLong(value);
		}
	}

	/**
	 * attribute name is "rad"
	 */
	public long rad = 0;

	/**
	 * Each recognised colour child sets only its own field, so several can be set at once, and a
	 * repeated child replaces the earlier record.
	 */
	public CT_ScRgbColor scrgbClr;

	public CT_SRgbColor srgbClr;

	public CT_HslColor hslClr;

	public CT_SystemColor sysClr;

	public CT_SchemeColor schemeClr;

	public CT_PresetColor prstClr;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("scrgbClr".equals(localName)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		} else if ("srgbClr".equals(localName)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		} else if ("hslClr".equals(localName)) {
			hslClr = new CT_HslColor();
			return hslClr;
		} else if ("sysClr".equals(localName)) {
			sysClr = new CT_SystemColor();
			return sysClr;
		} else if ("schemeClr".equals(localName)) {
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		} else if ("prstClr".equals(localName)) {
			prstClr = new CT_PresetColor();
			return prstClr;
		} else {
			throw new RuntimeException("Element 'CT_GlowEffect' sholdn't have child element '"
					+ localName + "'!");
		}
	}
}
