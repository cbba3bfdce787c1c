/*
 * Holds the colour child of a colour-replace effect element, with one nullable field per colour
 * form. getHandlerWithSetMember creates the record that matches a child name and rejects any other
 * name.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorReplaceEffect extends ElementRecord {
	/**
	 * At most one record is kept per kind. A repeated child of the same kind overwrites the
	 * earlier one, while children of different kinds fill separate fields side by side.
	 */
	public CT_ScRgbColor scrgbClr = null;
	public CT_SRgbColor srgbClr = null;
	public CT_HslColor hslClr = null;
	public CT_SystemColor sysClr = null;
	public CT_SchemeColor schemeClr = null;
	public CT_PresetColor prstClr = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("scrgbClr".equals(localName))
		{
			this.scrgbClr = new CT_ScRgbColor();
			return this.scrgbClr;
		}
		else if ("srgbClr".equals(localName))
		{
			this.srgbClr = new CT_SRgbColor();
			return this.srgbClr;
		}
		else if ("hslClr".equals(localName))
		{
			this.hslClr = new CT_HslColor();
			return this.hslClr;
		}
		else if ("sysClr".equals(localName))
		{
			this.sysClr = new CT_SystemColor();
			return this.sysClr;
		}
		else if ("schemeClr".equals(localName))
		{
			this.schemeClr = new CT_SchemeColor();
			return this.schemeClr;
		}
		else if ("prstClr".equals(localName))
		{
			this.prstClr = new CT_PresetColor();
			return this.prstClr;
		}

		// An unknown child throws a RuntimeException, so unexpected markup stops processing
		// instead of being skipped.
		throw new RuntimeException("Element 'CT_ColorReplaceEffect' sholdn't have child element '" + localName + "'!");
	}
}
