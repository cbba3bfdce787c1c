/*
 * Records the replacement colour of a colour-replace effect, which may be given in any of six
 * colour notations. createChild maps each child name to a new colour object, stores it in the
 * matching field and returns it for its content to be read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorReplaceEffect extends ElementHandler
{
	/**
	 * Each colour child sets only its own field, so kinds that never appear stay null. A second
	 * child of the same kind replaces the first, and nothing here stops several kinds from being
	 * set together.
	 */
	public ScRgbColor					scrgbColor;
	public SRgbColor						srgbColor;
	public HslColor						hslColor;
	public SystemColor					sysColor;
	public SchemeColor					schemeColor;
	public PresetColor					prstColor;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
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
			throw new RuntimeException("Element 'CT_ColorReplaceEffect' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class ColorReplaceEffect
