/*
 * Reads a flat list of up to eight effect kinds, each kept in its own single field. createChild
 * creates the effect for the child name, stores it and returns it so its content can be read.
 * Effects that never appear stay null.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectList extends ElementHandler
{
	/**
	 * Each kind holds one object at most: unlike the list fields of EffectContainer, a second
	 * child of the same kind replaces the first.
	 */
	public BlurEffect					blur;
	public FillOverlayEffect				fillOverlay;
	public GlowEffect					glow;
	public InnerShadowEffect				innerShadow;
	public OuterShadowEffect				outerShadow;
	public PresetShadowEffect			presetShadow;
	public ReflectionEffect				reflection;
	public SoftEdgeEffect				softEdge;

	@Override
	public final void readAttributes(Attributes attributes)
	{
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// The child names match those the container handler accepts for the same effect classes,
		// for example "innerShdw" and "prstShdw", but only these eight are allowed here.
		if ("blur".equals(localName))
		{
			return blur = new BlurEffect();
		}
		else if ("fillOverlay".equals(localName))
		{
			return fillOverlay = new FillOverlayEffect();
		}
		else if ("glow".equals(localName))
		{
			return glow = new GlowEffect();
		}
		else if ("innerShdw".equals(localName))
		{
			return innerShadow = new InnerShadowEffect();
		}
		else if ("outerShdw".equals(localName))
		{
			return outerShadow = new OuterShadowEffect();
		}
		else if ("prstShdw".equals(localName))
		{
			return presetShadow = new PresetShadowEffect();
		}
		else if ("reflection".equals(localName))
		{
			return reflection = new ReflectionEffect();
		}
		else if ("softEdge".equals(localName))
		{
			return softEdge = new SoftEdgeEffect();
		}
		else
		{
			throw new RuntimeException("Element 'CT_EffectList' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class EffectList
