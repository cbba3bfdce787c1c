/*
 * Holds the effects of one effect-list element, with at most one record per recognized effect
 * kind. getHandlerWithSetMember creates the record for a known child name, stores it in the
 * matching field and returns it. Attributes are ignored, and an unknown child name raises an
 * exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectList extends ElementRecord
{
	/**
	 * Each field stays null unless its child appears. Unlike the lists in CT_EffectContainer, only
	 * one record per kind is kept here.
	 */
	public CT_BlurEffect blur;
	public CT_FillOverlayEffect fillOverlay;
	public CT_GlowEffect glow;
	public CT_InnerShadowEffect innerShdw;
	public CT_OuterShadowEffect outerShdw;
	public CT_PresetShadowEffect prstShdw;
	public CT_ReflectionEffect reflection;
	public CT_SoftEdgesEffect softEdge;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    // A repeated child replaces the earlier record. With two outerShdw children, outerShdw
	    // ends up holding the second one.
	    if ("blur".equals(uri))
		{
			blur = new CT_BlurEffect();
			return blur;
		}
		else if ("fillOverlay".equals(uri))
		{
			fillOverlay = new CT_FillOverlayEffect();
			return fillOverlay;
		}
		else if ("glow".equals(uri))
		{
			glow = new CT_GlowEffect();
			return glow;
		}
		else if ("innerShdw".equals(uri))
		{
			innerShdw = new CT_InnerShadowEffect();
			return innerShdw;
		}
		else if ("outerShdw".equals(uri))
		{
			outerShdw = new CT_OuterShadowEffect();
			return outerShdw;
		}
		else if ("prstShdw".equals(uri))
		{
			prstShdw = new CT_PresetShadowEffect();
			return prstShdw;
		}
		else if ("reflection".equals(uri))
		{
			reflection = new CT_ReflectionEffect();
			return reflection;
		}
		else if ("softEdge".equals(uri))
		{
			softEdge = new CT_SoftEdgesEffect();
			return softEdge;
		}
	    throw new RuntimeException("Element 'CT_EffectList' sholdn't have child element '" + uri + "'!");
	}
}
