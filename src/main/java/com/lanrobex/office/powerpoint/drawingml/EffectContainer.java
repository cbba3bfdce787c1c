/*
 * Holds one effect container element read from XML: its optional type and name attributes, plus
 * every child effect, each kept in a list for its kind. parseAttributes reads the two attributes.
 * createChild maps each child element name to a new handler of the matching class, appends it to
 * that kind's list and returns it. A nested "cont" child yields another EffectContainer, so
 * containers can nest to any depth. Any child name not in the chain makes createChild throw.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class EffectContainer extends XmlElementHandler
{
	/**
	 * Stays "sib" when the element has no type attribute; parseAttributes overwrites it only when
	 * one is present.
	 */
	public String type = "sib";
	/**
	 * Null unless a name attribute is present.
	 */
	public String name;
	/**
	 * Each list keeps the children of one kind in the order they appear. Because kinds are split
	 * across lists, the order between children of different kinds is not kept. Lists start empty,
	 * so a kind with no children gives an empty list, not null.
	 */
	public List containers = new ArrayList();
	public List effects = new ArrayList();
	public List alphaBiLevels = new ArrayList();
	public List alphaCeilings = new ArrayList();
	public List alphaFloors = new ArrayList();
	public List alphaInverses = new ArrayList();
	public List alphaMods = new ArrayList();
	public List alphaModFixes = new ArrayList();
	public List alphaOutsets = new ArrayList();
	public List alphaRepls = new ArrayList();
	public List biLevels = new ArrayList();
	public List blends = new ArrayList();
	public List blurs = new ArrayList();
	public List clrChanges = new ArrayList();
	public List clrRepls = new ArrayList();
	public List duotones = new ArrayList();
	public List fills = new ArrayList();
	public List fillOverlays = new ArrayList();
	public List glows = new ArrayList();
	public List grayscales = new ArrayList();
	public List hsls = new ArrayList();
	public List innerShadows = new ArrayList();
	public List lums = new ArrayList();
	public List outerShadows = new ArrayList();
	public List presetShadows = new ArrayList();
	public List reflections = new ArrayList();
	public List relOffsets = new ArrayList();
	public List softEdges = new ArrayList();
	public List tints = new ArrayList();
	public List xfrms = new ArrayList();
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		// One holder is reused for each getValue result, so a single null check guards each
		// attribute; new String stores a separate copy of the value.
		Object obj;
		if ((obj = attrs.getValue("type")) != null) {
			type = new String(obj.toString());
		}
		if ((obj = attrs.getValue("name")) != null) {
			name = new String(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// Set in every matching branch, and the final else throws, so newEl always holds a handler
		// when the return is reached.
		XmlElementHandler newEl;
		// Repeated children of one name are all kept. For example, two blur elements leave blurs
		// with two entries, the first at index 0.
		if ("cont".equals(elName)) {
			containers.add((newEl = new EffectContainer()));
		}
		else if ("effect".equals(elName)) {
			effects.add((newEl = new EffectReference()));
		}
		else if ("alphaBiLevel".equals(elName)) {
			alphaBiLevels.add((newEl = new AlphaBiLevel()));
		}
		else if ("alphaCeiling".equals(elName)) {
			alphaCeilings.add((newEl = new AlphaCeiling()));
		}
		else if ("alphaFloor".equals(elName)) {
			alphaFloors.add((newEl = new AlphaFloor()));
		}
		else if ("alphaInv".equals(elName)) {
			alphaInverses.add((newEl = new AlphaInverse()));
		}
		else if ("alphaMod".equals(elName)) {
			alphaMods.add((newEl = new AlphaModulate()));
		}
		else if ("alphaModFix".equals(elName)) {
			alphaModFixes.add((newEl = new AlphaModulateFixedEffect()));
		}
		else if ("alphaOutset".equals(elName)) {
			alphaOutsets.add((newEl = new AlphaOutsetEffect()));
		}
		else if ("alphaRepl".equals(elName)) {
			alphaRepls.add((newEl = new AlphaReplace()));
		}
		else if ("biLevel".equals(elName)) {
			biLevels.add((newEl = new BiLevel()));
		}
		else if ("blend".equals(elName)) {
			blends.add((newEl = new BlendEffect()));
		}
		else if ("blur".equals(elName)) {
			blurs.add((newEl = new BlurEffect()));
		}
		else if ("clrChange".equals(elName)) {
			clrChanges.add((newEl = new ColorChangeEffect()));
		}
		else if ("clrRepl".equals(elName)) {
			clrRepls.add((newEl = new ColorReplace()));
		}
		else if ("duotone".equals(elName)) {
			duotones.add((newEl = new Duotone()));
		}
		else if ("fill".equals(elName)) {
			fills.add((newEl = new FillEffect()));
		}
		else if ("fillOverlay".equals(elName)) {
			fillOverlays.add((newEl = new FillOverlayEffect()));
		}
		else if ("glow".equals(elName)) {
			glows.add((newEl = new GlowEffect()));
		}
		else if ("grayscl".equals(elName)) {
			grayscales.add((newEl = new Grayscale()));
		}
		else if ("hsl".equals(elName)) {
			hsls.add((newEl = new HslEffect()));
		}
		else if ("innerShdw".equals(elName)) {
			innerShadows.add((newEl = new InnerShadowEffect()));
		}
		else if ("lum".equals(elName)) {
			lums.add((newEl = new LuminanceEffect()));
		}
		else if ("outerShdw".equals(elName)) {
			outerShadows.add((newEl = new OuterShadowEffect()));
		}
		else if ("prstShdw".equals(elName)) {
			presetShadows.add((newEl = new PresetShadowEffect()));
		}
		else if ("reflection".equals(elName)) {
			reflections.add((newEl = new ReflectionEffect()));
		}
		else if ("relOff".equals(elName)) {
			relOffsets.add((newEl = new RelativeOffsetEffect()));
		}
		else if ("softEdge".equals(elName)) {
			softEdges.add((newEl = new SoftEdgeEffect()));
		}
		else if ("tint".equals(elName)) {
			tints.add((newEl = new TintEffect()));
		}
		else if ("xfrm".equals(elName)) {
			xfrms.add((newEl = new TransformEffect()));
		}
		else 
			throw new RuntimeException("Element \'CT_EffectContainer\'" + " sholdn't have child element \'"+elName+ "\'!");
		return newEl;
	}
}
