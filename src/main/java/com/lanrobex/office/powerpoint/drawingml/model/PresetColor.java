/*
 * Models a preset colour: the val attribute names the colour, and each of twenty-eight transform
 * child elements is turned into an object appended to its own list. Every list starts empty in the
 * constructor, so childElement can add to it without a null check. Each occurrence adds an entry,
 * so repeated transforms keep their count and relative order within their kind. Order across
 * different kinds is lost, because each kind goes to a separate list.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class PresetColor extends ElementHandler {
    /**
     * Left null when val is absent, because the constructor does not set it.
     */
    public String value;
    /**
     * Raw lists whose element types vary by list: tints holds ColorPercentEffect and complements
     * holds ColorComplement, for example. A cast must match the child name that filled the list.
     */
    public List tints;
    public List shades;
    public List complements;
    public List inverses;
    public List grays;
    public List alphas;
    public List alphaOffsets;
    public List alphaMods;
    public List hues;
    public List hueOffsets;
    public List hueMods;
    public List saturations;
    public List saturationOffsets;
    public List saturationMods;
    public List luminances;
    public List luminanceOffsets;
    public List luminanceMods;
    public List reds;
    public List redOffsets;
    public List redMods;
    public List greens;
    public List greenOffsets;
    public List greenMods;
    public List blues;
    public List blueOffsets;
    public List blueMods;
    public List gammas;
    public List inverseGammas;

    /**
     * Every list is created here; if one were left null, the matching add in childElement would
     * throw NullPointerException.
     */
    public PresetColor() {
		super();
		this.tints = new ArrayList();
		this.shades = new ArrayList();
		this.complements = new ArrayList();
		this.inverses = new ArrayList();
		this.grays = new ArrayList();
		this.alphas = new ArrayList();
		this.alphaOffsets = new ArrayList();
		this.alphaMods = new ArrayList();
		this.hues = new ArrayList();
		this.hueOffsets = new ArrayList();
		this.hueMods = new ArrayList();
		this.saturations = new ArrayList();
		this.saturationOffsets = new ArrayList();
		this.saturationMods = new ArrayList();
		this.luminances = new ArrayList();
		this.luminanceOffsets = new ArrayList();
		this.luminanceMods = new ArrayList();
		this.reds = new ArrayList();
		this.redOffsets = new ArrayList();
		this.redMods = new ArrayList();
		this.greens = new ArrayList();
		this.greenOffsets = new ArrayList();
		this.greenMods = new ArrayList();
		this.blues = new ArrayList();
		this.blueOffsets = new ArrayList();
		this.blueMods = new ArrayList();
		this.gammas = new ArrayList();
		this.inverseGammas = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
		String tmp = attributes.getValue("val");
		if (tmp != null) {
		    this.value = new String(tmp);
		}
    }

    @Override
    public final ElementHandler childElement(String name) {
		// These three locals hold the new object in the branches that share a type, so those
		// branches differ only in the list they add to.
		ColorPercentEffect cp;
		ColorChannelEffect c;
		ColorModulation mod;
		// tint, shade and alpha all use ColorPercentEffect, while alphaMod and hueMod share
		// ColorModulation. When one class appears in several lists, the list, not the object,
		// records which transform it is.
		if ("tint".equals(name)) {
			this.tints.add((cp = new ColorPercentEffect()));
			return cp;
		}
		if ("shade".equals(name)) {
			this.shades.add((cp = new ColorPercentEffect()));
			return cp;
		}
		if ("comp".equals(name)) {
			ColorComplement complement;
			this.complements.add((complement = new ColorComplement()));
			return complement;
		}
		if ("inv".equals(name)) {
			ColorInverse inverse;
			this.inverses.add((inverse = new ColorInverse()));
			return inverse;
		}
		if ("gray".equals(name)) {
			ColorGray gray;
			this.grays.add((gray = new ColorGray()));
			return gray;
		}
		if ("alpha".equals(name)) {
			this.alphas.add((cp = new ColorPercentEffect()));
			return cp;
		}
		if ("alphaOff".equals(name)) {
			ColorAlphaOffset alphaOffset;
			this.alphaOffsets.add((alphaOffset = new ColorAlphaOffset()));
			return alphaOffset;
		}
		if ("alphaMod".equals(name)) {
			this.alphaMods.add((mod = new ColorModulation()));
			return mod;
		}
		if ("hue".equals(name)) {
			ColorHue hue;
			this.hues.add((hue = new ColorHue()));
			return hue;
		}
		if ("hueOff".equals(name)) {
			ColorHueOffset hueOffset;
			this.hueOffsets.add((hueOffset = new ColorHueOffset()));
			return hueOffset;
		}
		if ("hueMod".equals(name)) {
			this.hueMods.add((mod = new ColorModulation()));
			return mod;
		}
		// From sat onward, the saturation, luminance, red, green and blue transforms, including
		// their Off and Mod variants, all use ColorChannelEffect, unlike alphaMod and hueMod,
		// which use ColorModulation.
		if ("sat".equals(name)) {
			this.saturations.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("satOff".equals(name)) {
			this.saturationOffsets.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("satMod".equals(name)) {
			this.saturationMods.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("lum".equals(name)) {
			this.luminances.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("lumOff".equals(name)) {
			this.luminanceOffsets.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("lumMod".equals(name)) {
			this.luminanceMods.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("red".equals(name)) {
			this.reds.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("redOff".equals(name)) {
			this.redOffsets.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("redMod".equals(name)) {
			this.redMods.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("green".equals(name)) {
			this.greens.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("greenOff".equals(name)) {
			this.greenOffsets.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("greenMod".equals(name)) {
			this.greenMods.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("blue".equals(name)) {
			this.blues.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("blueOff".equals(name)) {
			this.blueOffsets.add((c = new ColorChannelEffect()));
			return c;
		}
		if ("blueMod".equals(name)) {
			this.blueMods.add((c = new ColorChannelEffect()));
			return c;
		}
		// gamma and invGamma each have their own class, as do comp, inv, gray, alphaOff, hue and
		// hueOff.
		if ("gamma".equals(name)) {
			ColorGamma gamma;
			this.gammas.add((gamma = new ColorGamma()));
			return gamma;
		}
		if ("invGamma".equals(name)) {
			ColorInverseGamma inverseGamma;
			this.inverseGammas.add((inverseGamma = new ColorInverseGamma()));
			return inverseGamma;
		}
		// Any other child name throws, so an unrecognised transform aborts the parse instead of
		// being skipped.
		throw new RuntimeException(
				"Element 'CT_PresetColor' sholdn't have child element '" + name
						+ "'!");
    }
}
