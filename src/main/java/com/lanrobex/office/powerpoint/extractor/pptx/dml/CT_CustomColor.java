/*
 * Holds a named custom colour: an optional name attribute and one field per colour form, each set
 * when getHandlerWithSetMember sees that child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomColor extends ElementRecord {
	public String name = null;
	public CT_ScRgbColor scrgbClr = null;
	public CT_SRgbColor srgbClr = null;
	public CT_HslColor hslClr = null;
	public CT_SystemColor sysClr = null;
	public CT_SchemeColor schemeClr = null;
	public CT_PresetColor prstClr = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	    value = attributes.getValue("name");
	    // Unlike the required names in CT_ColorScheme and CT_ConnectionSite, name is optional
	    // here: a missing attribute leaves the field null instead of throwing.
	    if (value != null)
	    	this.name = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Several colour kinds can be filled at once, and a repeated kind overwrites the earlier
		// one. Names other than these six throw.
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

		throw new RuntimeException("Element 'CT_CustomColor' sholdn't have child element '" + localName + "'!");
	}
}
