/*
 * Builds the record for an effect-container element. setAttributes copies its type and name
 * attributes, and getHandlerWithSetMember turns each child name into a new record that is appended
 * to the list for that name and returned. Containers can nest, since a cont child yields another
 * CT_EffectContainer, so a tree of containers and effects is built one child at a time. A child
 * name outside the recognized literals raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectContainer extends ElementRecord
{
	/**
	 * Defaults to "sib" and keeps that value unless the element carries a type attribute; any
	 * value that is present, even an empty one, replaces it.
	 */
	public String type = "sib";
	/**
	 * Stays null when the name attribute is absent.
	 */
	public String name;
	/**
	 * Holds nested containers, each a full CT_EffectContainer with its own lists, so the structure
	 * is recursive and its depth follows the document.
	 */
	public List<CT_EffectContainer> cont = new ArrayList<>();
	/**
	 * This list and every list below it start empty at construction, so callers can iterate
	 * without null checks, and a list stays empty when no child of that name occurs.
	 */
	public List<CT_EffectReference> effect = new ArrayList<>();
	public List<CT_AlphaBiLevelEffect> alphaBiLevel = new ArrayList<>();
	public List<CT_AlphaCeilingEffect> alphaCeiling = new ArrayList<>();
	public List<CT_AlphaFloorEffect> alphaFloor = new ArrayList<>();
	public List<CT_AlphaInverseEffect> alphaInv = new ArrayList<>();
	public List<CT_AlphaModulateEffect> alphaMod = new ArrayList<>();
	public List<CT_AlphaModulateFixedEffect> alphaModFix = new ArrayList<>();
	public List<CT_AlphaOutsetEffect> alphaOutset = new ArrayList<>();
	public List<CT_AlphaReplaceEffect> alphaRepl = new ArrayList<>();
	public List<CT_BiLevelEffect> biLevel = new ArrayList<>();
	public List<CT_BlendEffect> blend = new ArrayList<>();
	/**
	 * Order among different effect kinds is not kept. Children blur, glow, blur give two entries
	 * in blur and one in glow, with no trace that glow lay between them.
	 */
	public List<CT_BlurEffect> blur = new ArrayList<>();
	public List<CT_ColorChangeEffect> clrChange = new ArrayList<>();
	public List<CT_ColorReplaceEffect> clrRepl = new ArrayList<>();
	public List<CT_DuotoneEffect> duotone = new ArrayList<>();
	public List<CT_FillEffect> fill = new ArrayList<>();
	public List<CT_FillOverlayEffect> fillOverlay = new ArrayList<>();
	public List<CT_GlowEffect> glow = new ArrayList<>();
	public List<CT_GrayscaleEffect> grayscl = new ArrayList<>();
	public List<CT_HSLEffect> hsl = new ArrayList<>();
	public List<CT_InnerShadowEffect> innerShdw = new ArrayList<>();
	public List<CT_LuminanceEffect> lum = new ArrayList<>();
	public List<CT_OuterShadowEffect> outerShdw = new ArrayList<>();
	public List<CT_PresetShadowEffect> prstShdw = new ArrayList<>();
	public List<CT_ReflectionEffect> reflection = new ArrayList<>();
	public List<CT_RelativeOffsetEffect> relOff = new ArrayList<>();
	public List<CT_SoftEdgesEffect> softEdge = new ArrayList<>();
	public List<CT_TintEffect> tint = new ArrayList<>();
	public List<CT_TransformEffect> xfrm = new ArrayList<>();
	
	/**
	 * Only type and name are read, and any other attribute is ignored. An absent attribute leaves
	 * the field default in place; for example, an element with only a name attribute keeps type as
	 * "sib".
	 */
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
		String tmpValue = null;
		tmpValue = attributes.getValue("type");
		// This null check is what lets the "sib" default survive. new String stores a separate
		// String object holding the value.
		if (tmpValue != null)
			this.type = new String(tmpValue);
		
		tmpValue = attributes.getValue("name");
		if (tmpValue != null)
			this.name = new String(tmpValue);
	}
						
	/**
	 * Compares the child name with fixed literals in turn. On a match it creates the record,
	 * appends it to that name's list and returns it, and the returned object is the same one
	 * stored in the list, so filling it later also fills the list entry. Because each test is
	 * literal.equals(uri), a null name throws nothing here; it matches no literal and reaches the
	 * exception.
	 */
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    // A cont child starts a new nested container, and that container handles its own children
	    // through this same method.
	    if ("cont".equals(uri))
		{
			CT_EffectContainer tmp= new CT_EffectContainer();
			cont.add(tmp);
			return tmp;
		}
		else if ("effect".equals(uri))
		{
			// effect children become CT_EffectReference records, which read a ref attribute and
			// accept no children.
			CT_EffectReference tmp= new CT_EffectReference();
			effect.add(tmp);
			return tmp;
		}
		else if ("alphaBiLevel".equals(uri))
		{
			CT_AlphaBiLevelEffect tmp= new CT_AlphaBiLevelEffect();
			alphaBiLevel.add(tmp);
			return tmp;
		}
		else if ("alphaCeiling".equals(uri))
		{
			CT_AlphaCeilingEffect tmp= new CT_AlphaCeilingEffect();
			alphaCeiling.add(tmp);
			return tmp;
		}
		else if ("alphaFloor".equals(uri))
		{
			CT_AlphaFloorEffect tmp= new CT_AlphaFloorEffect();
			alphaFloor.add(tmp);
			return tmp;
		}
		else if ("alphaInv".equals(uri))
		{
			CT_AlphaInverseEffect tmp= new CT_AlphaInverseEffect();
			alphaInv.add(tmp);
			return tmp;
		}
		else if ("alphaMod".equals(uri))
		{
			CT_AlphaModulateEffect tmp= new CT_AlphaModulateEffect();
			alphaMod.add(tmp);
			return tmp;
		}
		else if ("alphaModFix".equals(uri))
		{
			CT_AlphaModulateFixedEffect tmp= new CT_AlphaModulateFixedEffect();
			alphaModFix.add(tmp);
			return tmp;
		}
		else if ("alphaOutset".equals(uri))
		{
			CT_AlphaOutsetEffect tmp= new CT_AlphaOutsetEffect();
			alphaOutset.add(tmp);
			return tmp;
		}
		else if ("alphaRepl".equals(uri))
		{
			CT_AlphaReplaceEffect tmp= new CT_AlphaReplaceEffect();
			alphaRepl.add(tmp);
			return tmp;
		}
		else if ("biLevel".equals(uri))
		{
			CT_BiLevelEffect tmp= new CT_BiLevelEffect();
			biLevel.add(tmp);
			return tmp;
		}
		else if ("blend".equals(uri))
		{
			CT_BlendEffect tmp= new CT_BlendEffect();
			blend.add(tmp);
			return tmp;
		}
		else if ("blur".equals(uri))
		{
			CT_BlurEffect tmp= new CT_BlurEffect();
			blur.add(tmp);
			return tmp;
		}
		else if ("clrChange".equals(uri))
		{
			CT_ColorChangeEffect tmp= new CT_ColorChangeEffect();
			clrChange.add(tmp);
			return tmp;
		}
		else if ("clrRepl".equals(uri))
		{
			CT_ColorReplaceEffect tmp= new CT_ColorReplaceEffect();
			clrRepl.add(tmp);
			return tmp;
		}
		else if ("duotone".equals(uri))
		{
			// A duotone child gets a CT_DuotoneEffect, whose own color children are then collected
			// in its lists.
			CT_DuotoneEffect tmp= new CT_DuotoneEffect();
			duotone.add(tmp);
			return tmp;
		}
		else if ("fill".equals(uri))
		{
			CT_FillEffect tmp= new CT_FillEffect();
			fill.add(tmp);
			return tmp;
		}
		else if ("fillOverlay".equals(uri))
		{
			// A fillOverlay record holds fill choices like a fill record, but it also reads a
			// blend attribute.
			CT_FillOverlayEffect tmp= new CT_FillOverlayEffect();
			fillOverlay.add(tmp);
			return tmp;
		}
		else if ("glow".equals(uri))
		{
			CT_GlowEffect tmp= new CT_GlowEffect();
			glow.add(tmp);
			return tmp;
		}
		else if ("grayscl".equals(uri))
		{
			CT_GrayscaleEffect tmp= new CT_GrayscaleEffect();
			grayscl.add(tmp);
			return tmp;
		}
		else if ("hsl".equals(uri))
		{
			CT_HSLEffect tmp= new CT_HSLEffect();
			hsl.add(tmp);
			return tmp;
		}
		else if ("innerShdw".equals(uri))
		{
			CT_InnerShadowEffect tmp= new CT_InnerShadowEffect();
			innerShdw.add(tmp);
			return tmp;
		}
		else if ("lum".equals(uri))
		{
			CT_LuminanceEffect tmp= new CT_LuminanceEffect();
			lum.add(tmp);
			return tmp;
		}
		else if ("outerShdw".equals(uri))
		{
			CT_OuterShadowEffect tmp= new CT_OuterShadowEffect();
			outerShdw.add(tmp);
			return tmp;
		}
		else if ("prstShdw".equals(uri))
		{
			CT_PresetShadowEffect tmp= new CT_PresetShadowEffect();
			prstShdw.add(tmp);
			return tmp;
		}
		else if ("reflection".equals(uri))
		{
			CT_ReflectionEffect tmp= new CT_ReflectionEffect();
			reflection.add(tmp);
			return tmp;
		}
		else if ("relOff".equals(uri))
		{
			CT_RelativeOffsetEffect tmp= new CT_RelativeOffsetEffect();
			relOff.add(tmp);
			return tmp;
		}
		else if ("softEdge".equals(uri))
		{
			CT_SoftEdgesEffect tmp= new CT_SoftEdgesEffect();
			softEdge.add(tmp);
			return tmp;
		}
		else if ("tint".equals(uri))
		{
			CT_TintEffect tmp= new CT_TintEffect();
			tint.add(tmp);
			return tmp;
		}
		else if ("xfrm".equals(uri))
		{
			CT_TransformEffect tmp= new CT_TransformEffect();
			xfrm.add(tmp);
			return tmp;
		}
	    // This is reached only when no literal matched, including for a null name. The message
	    // names this element and the unexpected child.
	    throw new RuntimeException("Element 'CT_EffectContainer' sholdn't have child element '" + uri + "'!");
	}
}
