/*
 * Collects every colour of a duotone effect, with one list for each of six colour notations.
 * createChild creates the colour object, appends it to the list for its notation and returns it so
 * its content can be read. Nothing limits how many colours arrive.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class DuotoneEffect extends ElementHandler
{
	/**
	 * All lists start empty and only grow, in document order within each notation. Because colours
	 * are split by notation, the relative order of colours of different kinds is not kept: for
	 * srgbClr then schemeClr, each list holds one entry and nothing records which came first.
	 */
	public List<ScRgbColor>				scrgbColors		= new ArrayList<ScRgbColor>();
	public List<SRgbColor>				srgbColors		= new ArrayList<SRgbColor>();
	public List<HslColor>				hslColors			= new ArrayList<HslColor>();
	public List<SystemColor>				sysColors			= new ArrayList<SystemColor>();
	public List<SchemeColor>				schemeColors		= new ArrayList<SchemeColor>();
	public List<PresetColor>				prstColors		= new ArrayList<PresetColor>();

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// Unlike the single-value holders, a repeated child of one kind is kept as a new list
		// entry rather than replacing the earlier one.
		if ("scrgbClr".equals(localName))
		{
			ScRgbColor color = new ScRgbColor();
			this.scrgbColors.add(color);
			return color;
		}
		else if ("srgbClr".equals(localName))
		{
			SRgbColor color = new SRgbColor();
			this.srgbColors.add(color);
			return color;
		}
		else if ("hslClr".equals(localName))
		{
			HslColor color = new HslColor();
			this.hslColors.add(color);
			return color;
		}
		else if ("sysClr".equals(localName))
		{
			SystemColor color = new SystemColor();
			this.sysColors.add(color);
			return color;
		}
		else if ("schemeClr".equals(localName))
		{
			SchemeColor color = new SchemeColor();
			this.schemeColors.add(color);
			return color;
		}
		else if ("prstClr".equals(localName))
		{
			PresetColor color = new PresetColor();
			this.prstColors.add(color);
			return color;
		}
		else
		{
			throw new RuntimeException("Element 'CT_DuotoneEffect' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class DuotoneEffect
