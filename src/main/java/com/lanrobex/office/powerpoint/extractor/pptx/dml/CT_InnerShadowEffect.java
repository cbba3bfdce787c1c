/*
 * Reads an inner shadow's blur radius, distance and direction attributes, then takes its colour
 * from one of six colour-child kinds. Each kind is stored in its own field, so the others stay
 * null. Numeric attributes default to 0 when absent, and text that is not an integer throws
 * NumberFormatException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_InnerShadowEffect extends ElementRecord
{

	/**
	 * blurRad and dist are parsed as long, and dir as int, so dir fails on values beyond the int
	 * range that the other two would accept.
	 */
	public long blurRad = 0;
	public long dist = 0;
	public int dir = 0;
	/**
	 * Nothing makes these fields exclusive. If a document has two different colour children, both
	 * fields are set, and a reader picks by its own order of checks.
	 */
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;
		value = attributes.getValue("blurRad");
		if (value != null)
		{
			this.blurRad = Long.parseLong(value);
		}
		value = attributes.getValue("dist");
		if (value != null)
		{
			this.dist = Long.parseLong(value);
		}
		value = attributes.getValue("dir");
		if (value != null)
		{
			this.dir = Integer.parseInt(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("scrgbClr".equals(localName))
		{
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		}
		else if ("srgbClr".equals(localName))
		{
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		}
		else if ("hslClr".equals(localName))
		{
			hslClr = new CT_HslColor();
			return hslClr;
		}
		else if ("sysClr".equals(localName))
		{
			sysClr = new CT_SystemColor();
			return sysClr;
		}
		else if ("schemeClr".equals(localName))
		{
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		}
		else if ("prstClr".equals(localName))
		{
			prstClr = new CT_PresetColor();
			return prstClr;
		}
		else
		{
			// Any child that is not one of the six colour kinds throws a RuntimeException.
			throw new RuntimeException(
					"Element 'CT_InnerShadowEffect' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
