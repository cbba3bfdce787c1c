/*
 * Reads an effect container: a type and name from attributes, and any number of child effects,
 * each kind gathered into its own list. createChild creates the effect for the child name, appends
 * it to the matching list and returns it so its content can be read. Nested containers are read by
 * new EffectContainer instances, so containers can nest to any depth. Apart from nested containers
 * and effect references, every list keeps one effect kind.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class EffectContainer extends ElementHandler
{
	/**
	 * Starts as "sib" from the constructor and is replaced only when a type attribute is present;
	 * the text is stored without being checked against allowed values.
	 */
	public String					type;
	/**
	 * Stays null when the name attribute is absent.
	 */
	public String					name;
	/**
	 * Child containers are complete EffectContainer objects with their own type, name and lists,
	 * so a walk over the whole tree has to recurse through this list.
	 */
	public List<EffectContainer>		containers				= new ArrayList<EffectContainer>();
	/**
	 * Holds "effect" children, which carry only a ref attribute and no effect data of their own.
	 */
	public List<EffectReference>			effects					= new ArrayList<EffectReference>();
	/**
	 * These lists start empty and grow in document order within each kind. Splitting by kind loses
	 * the order between different kinds: for blur, then glow, then blur, blurEffects holds two
	 * entries and glowEffects one, and nothing records that the glow came between them.
	 */
	public List<AlphaBiLevelEffect>			alphaBiLevelEffects		= new ArrayList<AlphaBiLevelEffect>();
	public List<AlphaCeilingEffect>		alphaCeilingEffects		= new ArrayList<AlphaCeilingEffect>();
	public List<AlphaFloorEffect>			alphaFloorEffects		= new ArrayList<AlphaFloorEffect>();
	public List<AlphaInverseEffect>		alphaInverseEffects		= new ArrayList<AlphaInverseEffect>();
	public List<AlphaModulateEffect>		alphaModulateEffects		= new ArrayList<AlphaModulateEffect>();
	public List<AlphaModulateFixedEffect>	alphaModulateFixedEffects	= new ArrayList<AlphaModulateFixedEffect>();
	public List<AlphaOutsetEffect>			alphaOutsetEffects		= new ArrayList<AlphaOutsetEffect>();
	public List<AlphaReplaceEffect>		alphaReplaceEffects		= new ArrayList<AlphaReplaceEffect>();
	public List<BiLevelEffect>				biLevelEffects			= new ArrayList<BiLevelEffect>();
	public List<BlendEffect>				blendEffects				= new ArrayList<BlendEffect>();
	public List<BlurEffect>				blurEffects				= new ArrayList<BlurEffect>();
	public List<ColorChangeEffect>			colorChangeEffects		= new ArrayList<ColorChangeEffect>();
	public List<ColorReplaceEffect>		colorReplaceEffects		= new ArrayList<ColorReplaceEffect>();
	public List<DuotoneEffect>			duotoneEffects			= new ArrayList<DuotoneEffect>();
	public List<FillEffect>				fills					= new ArrayList<FillEffect>();
	public List<FillOverlayEffect>			fillOverlayEffects		= new ArrayList<FillOverlayEffect>();
	public List<GlowEffect>				glowEffects				= new ArrayList<GlowEffect>();
	public List<GrayscaleEffect>			grayscaleEffects			= new ArrayList<GrayscaleEffect>();
	public List<HSLEffect>				hslEffects				= new ArrayList<HSLEffect>();
	public List<InnerShadowEffect>			innerShadowEffects		= new ArrayList<InnerShadowEffect>();
	public List<LuminanceEffect>			luminanceEffects			= new ArrayList<LuminanceEffect>();
	public List<OuterShadowEffect>			outerShadowEffects		= new ArrayList<OuterShadowEffect>();
	public List<PresetShadowEffect>		presetShadows			= new ArrayList<PresetShadowEffect>();
	public List<ReflectionEffect>			reflections				= new ArrayList<ReflectionEffect>();
	public List<RelativeOffsetEffect>		relativeOffsets			= new ArrayList<RelativeOffsetEffect>();
	public List<SoftEdgeEffect>			softEdges				= new ArrayList<SoftEdgeEffect>();
	public List<TintEffect>				tints					= new ArrayList<TintEffect>();
	public List<TransformEffect>			transforms				= new ArrayList<TransformEffect>();
	
	/**
	 * The default is set in the constructor, so a container built here and never given attributes
	 * still reports "sib".
	 */
	public EffectContainer()
	{
		this.type = "sib";
	}

	@Override
	public final void readAttributes(Attributes attributes)
	{
		String value;
		
		// Both attributes are optional; each is copied only when present, which leaves the default
		// type and the null name for missing ones.
		value = attributes.getValue("type");
		if (value != null)
		{
			this.type = new String(value);
		}
		value = attributes.getValue("name");
		if (value != null)
		{
			this.name = new String(value);
		}
	}
	@Override
	public final ElementHandler createChild(String localName)
	{
		// A "cont" child builds a new container with its own default type and empty lists, so its
		// attributes and children are read into that object and not into this one.
		if ("cont".equals(localName))
		{
			EffectContainer e = new EffectContainer();
			this.containers.add(e);
			return e;
		}
		else if ("effect".equals(localName))
		{
			// Each branch follows the same three steps: build the effect, append it to its list,
			// return it. Returning the same object that was appended is what lets the child's
			// content end up inside this container.
			EffectReference e = new EffectReference();
			this.effects.add(e);
			return e;
		}
		else if ("alphaBiLevel".equals(localName))
		{
			AlphaBiLevelEffect e = new AlphaBiLevelEffect();
			this.alphaBiLevelEffects.add(e);
			return e;
		}
		else if ("alphaCeiling".equals(localName))
		{
			AlphaCeilingEffect e = new AlphaCeilingEffect();
			this.alphaCeilingEffects.add(e);
			return e;
		}
		else if ("alphaFloor".equals(localName))
		{
			AlphaFloorEffect e = new AlphaFloorEffect();
			this.alphaFloorEffects.add(e);
			return e;
		}
		else if ("alphaInv".equals(localName))
		{
			AlphaInverseEffect e = new AlphaInverseEffect();
			this.alphaInverseEffects.add(e);
			return e;
		}
		else if ("alphaMod".equals(localName))
		{
			AlphaModulateEffect e = new AlphaModulateEffect();
			this.alphaModulateEffects.add(e);
			return e;
		}
		else if ("alphaModFix".equals(localName))
		{
			AlphaModulateFixedEffect e = new AlphaModulateFixedEffect();
			this.alphaModulateFixedEffects.add(e);
			return e;
		}
		else if ("alphaOutset".equals(localName))
		{
			AlphaOutsetEffect e = new AlphaOutsetEffect();
			this.alphaOutsetEffects.add(e);
			return e;
		}
		else if ("alphaRepl".equals(localName))
		{
			AlphaReplaceEffect e = new AlphaReplaceEffect();
			this.alphaReplaceEffects.add(e);
			return e;
		}
		else if ("biLevel".equals(localName))
		{
			BiLevelEffect e = new BiLevelEffect();
			this.biLevelEffects.add(e);
			return e;
		}
		else if ("blend".equals(localName))
		{
			BlendEffect e = new BlendEffect();
			this.blendEffects.add(e);
			return e;
		}
		else if ("blur".equals(localName))
		{
			BlurEffect e = new BlurEffect();
			this.blurEffects.add(e);
			return e;
		}
		else if ("clrChange".equals(localName))
		{
			ColorChangeEffect e = new ColorChangeEffect();
			this.colorChangeEffects.add(e);
			return e;
		}
		else if ("clrRepl".equals(localName))
		{
			ColorReplaceEffect e = new ColorReplaceEffect();
			this.colorReplaceEffects.add(e);
			return e;
		}
		else if ("duotone".equals(localName))
		{
			DuotoneEffect e = new DuotoneEffect();
			this.duotoneEffects.add(e);
			return e;
		}
		else if ("fill".equals(localName))
		{
			// The list for "fill" is named fills and does not follow the Effects suffix of most
			// other lists, as is also true for presetShadows, reflections, relativeOffsets,
			// softEdges, tints and transforms.
			FillEffect e = new FillEffect();
			this.fills.add(e);
			return e;
		}
		else if ("fillOverlay".equals(localName))
		{
			FillOverlayEffect e = new FillOverlayEffect();
			this.fillOverlayEffects.add(e);
			return e;
		}
		else if ("glow".equals(localName))
		{
			GlowEffect e = new GlowEffect();
			this.glowEffects.add(e);
			return e;
		}
		else if ("grayscl".equals(localName))
		{
			GrayscaleEffect e = new GrayscaleEffect();
			this.grayscaleEffects.add(e);
			return e;
		}
		else if ("hsl".equals(localName))
		{
			HSLEffect e = new HSLEffect();
			this.hslEffects.add(e);
			return e;
		}
		else if ("innerShdw".equals(localName))
		{
			InnerShadowEffect e = new InnerShadowEffect();
			this.innerShadowEffects.add(e);
			return e;
		}
		else if ("lum".equals(localName))
		{
			LuminanceEffect e = new LuminanceEffect();
			this.luminanceEffects.add(e);
			return e;
		}
		else if ("outerShdw".equals(localName))
		{
			OuterShadowEffect e = new OuterShadowEffect();
			this.outerShadowEffects.add(e);
			return e;
		}
		else if ("prstShdw".equals(localName))
		{
			PresetShadowEffect e = new PresetShadowEffect();
			this.presetShadows.add(e);
			return e;
		}
		else if ("reflection".equals(localName))
		{
			ReflectionEffect e = new ReflectionEffect();
			this.reflections.add(e);
			return e;
		}
		else if ("relOff".equals(localName))
		{
			RelativeOffsetEffect e = new RelativeOffsetEffect();
			this.relativeOffsets.add(e);
			return e;
		}
		else if ("softEdge".equals(localName))
		{
			SoftEdgeEffect e = new SoftEdgeEffect();
			this.softEdges.add(e);
			return e;
		}
		else if ("tint".equals(localName))
		{
			TintEffect e = new TintEffect();
			this.tints.add(e);
			return e;
		}
		else if ("xfrm".equals(localName))
		{
			// The child name "xfrm" maps to the transforms list.
			TransformEffect e = new TransformEffect();
			this.transforms.add(e);
			return e;
		}
		else
		{
			// Names outside the thirty listed branches stop reading with an unchecked exception,
			// so a new effect kind needs a list field and a branch here.
			throw new RuntimeException("Element 'CT_EffectContainer' sholdn't have child element '"
					+ localName
					+ "'!");
		}
	}
} //class EffectContainer
