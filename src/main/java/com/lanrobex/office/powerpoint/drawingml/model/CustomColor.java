/*
 * Reads a custom colour with an optional name and its value in any of six colour notations.
 * createChild creates the colour object for the child name, stores it in that notation's field and
 * returns it so its content can be read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomColor extends ElementHandler
{
	public String						name;
	public ScRgbColor					scrgbColor;
	public SRgbColor						srgbColor;
	public HslColor						hslColor;
	public SystemColor					sysColor;
	public SchemeColor					schemeColor;
	public PresetColor					prstColor;

	@Override
	public final void readAttributes(Attributes attributes)
	{
		// Unlike the required scheme name, the name here is optional: when it is absent the field
		// stays null and no exception is thrown.
		String value = attributes.getValue("name");
		if (value != null)
		{
			this.name = new String(value);
		}
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// Each notation has its own field, so a repeated child of one kind replaces the earlier
		// object while different kinds can all be set.
		if ("scrgbClr".equals(localName))
		{
			return scrgbColor = new ScRgbColor();
		}
		else if ("srgbClr".equals(localName))
		{
			return srgbColor = new SRgbColor();
		}
		else if ("hslClr".equals(localName))
		{
			return hslColor = new HslColor();
		}
		else if ("sysClr".equals(localName))
		{
			return sysColor = new SystemColor();
		}
		else if ("schemeClr".equals(localName))
		{
			return schemeColor = new SchemeColor();
		}
		else if ("prstClr".equals(localName))
		{
			return prstColor = new PresetColor();
		}
		else
		{
			throw new RuntimeException("Element 'CT_CustomColor' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class CustomColor
