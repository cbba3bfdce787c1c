/*
 * Collects the colour child elements of a CT_ColorMRU element into six lists, one per colour form.
 * getHandlerWithSetMember builds a record for each child, and the element has no attributes to
 * read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ColorMRU extends ElementRecord {
	/**
	 * Each list holds only its own kind of colour, in the order the children arrive. Order across
	 * kinds is not kept, so an srgbClr followed by a sysClr looks the same as the reverse.
	 */
	public List<CT_ScRgbColor> scrgbClr = new ArrayList<CT_ScRgbColor>();
	public List<CT_SRgbColor> srgbClr = new ArrayList<CT_SRgbColor>();
	public List<CT_HslColor> hslClr = new ArrayList<CT_HslColor>();
	public List<CT_SystemColor> sysClr = new ArrayList<CT_SystemColor>();
	public List<CT_SchemeColor> schemeClr = new ArrayList<CT_SchemeColor>();
	public List<CT_PresetColor> prstClr = new ArrayList<CT_PresetColor>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * Appends a new record to the list that matches the child's local name and returns that same
	 * instance, so anything that fills the returned record also fills the stored one.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("scrgbClr".equals(localName))
		{
			CT_ScRgbColor tmp = new CT_ScRgbColor();
			this.scrgbClr.add(tmp);
			return tmp;
		}
		else if ("srgbClr".equals(localName))
		{
			CT_SRgbColor tmp = new CT_SRgbColor();
			this.srgbClr.add(tmp);
			return tmp;
		}
		else if ("hslClr".equals(localName))
		{
			CT_HslColor tmp = new CT_HslColor();
			this.hslClr.add(tmp);
			return tmp;
		}
		else if ("sysClr".equals(localName))
		{
			CT_SystemColor tmp = new CT_SystemColor();
			this.sysClr.add(tmp);
			return tmp;
		}
		else if ("schemeClr".equals(localName))
		{
			CT_SchemeColor tmp = new CT_SchemeColor();
			this.schemeClr.add(tmp);
			return tmp;
		}
		else if ("prstClr".equals(localName))
		{
			CT_PresetColor tmp = new CT_PresetColor();
			this.prstClr.add(tmp);
			return tmp;
		}

		// Any other name, null included, falls through to this unchecked RuntimeException rather
		// than a SAXException.
		throw new RuntimeException("Element 'CT_ColorMRU' sholdn't have child element '" + localName + "'!");
	}
}
