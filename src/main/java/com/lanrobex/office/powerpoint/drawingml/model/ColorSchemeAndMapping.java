/*
 * Pairs a colour scheme with a colour mapping. createChild creates whichever one the child element
 * names, stores it and returns it so its content can be read. A repeated child replaces the
 * earlier object, and a missing one leaves its field null.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorSchemeAndMapping extends ElementHandler
{
	public ColorScheme					colorScheme;
	public ColorMapping				colorMap;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		if ("clrScheme".equals(localName))
		{
			return colorScheme = new ColorScheme();
		}
		else if ("clrMap".equals(localName))
		{
			return colorMap = new ColorMapping();
		}
		else
		{
			throw new RuntimeException("Element 'CT_ColorSchemeAndMapping' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ColorSchemeAndMapping
