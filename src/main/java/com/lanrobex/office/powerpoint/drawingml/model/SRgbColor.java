/*
 * Builds a color model from a val attribute and any number of color transform children.
 * readAttributes keeps the val text as bytes. startChild compares each child name against a fixed
 * set, creates a handler of the type tied to that name, appends it to that name's list and returns
 * it. Repeated children of one name build up in document order, but the order between different
 * names is lost, since each name has its own list. An unknown name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SRgbColor extends ElementHandler {

	/**
	 * Each list starts empty, never null, and receives every handler made for one child name. The
	 * lists are raw, so readers cast each element to the type startChild used, which here is
	 * ColorPercentEffect.
	 */
	public List tints = new ArrayList();
	
	public List shades = new ArrayList();
	
	public List comps = new ArrayList();
	
	public List invs = new ArrayList();
	
	public List grays = new ArrayList();
	
	public List alphas = new ArrayList();
	
	/**
	 * alphaOffs holds ColorAlphaOffset, while alphaMods and hueMods below hold ColorModulation.
	 */
	public List alphaOffs = new ArrayList();
	
	public List alphaMods = new ArrayList();
	
	public List hues = new ArrayList();
	
	public List hueOffs = new ArrayList();
	
	public List hueMods = new ArrayList();
	
	/**
	 * Every list from sats to blueMods holds ColorChannelEffect, so only the list an object sits
	 * in tells a saturation offset from a red modulation.
	 */
	public List sats = new ArrayList();
	
	public List satOffs = new ArrayList();
	
	public List satMods = new ArrayList();
	
	public List lums = new ArrayList();
	
	public List lumOffs = new ArrayList();
	
	public List lumMods = new ArrayList();
	
	public List reds = new ArrayList();
	
	public List redOffs = new ArrayList();
	
	public List redMods = new ArrayList();
	
	public List greens = new ArrayList();
	
	public List greenOffs = new ArrayList();
	
	public List greenMods = new ArrayList();
	
	public List blues = new ArrayList();
	
	public List blueOffs = new ArrayList();
	
	public List blueMods = new ArrayList();
	
	public List gammas = new ArrayList();
	
	public List invGammas = new ArrayList();
	
	/**
	 * Null until readAttributes runs.
	 */
	public byte[] value;
	
	@Override
	public final void readAttributes(Attributes attributes) {
		// A missing val makes the String constructor throw NullPointerException. Otherwise
		// getBytes encodes with the platform default charset, so under an ASCII-compatible default
		// "FF8000" becomes six bytes, one per character.
		value = (new String(attributes.getValue("val"))).getBytes();
	}

	@Override
	public final ElementHandler startChild(String name) {
		// Checks run in this fixed order and the first match returns. Names compare
		// case-sensitively, so "Tint" matches nothing and reaches the exception. The same object
		// goes into the list and back to the caller, so anything later read into it shows through
		// the list.
		if ("tint".equals(name)) {
			ColorPercentEffect currentElement = new ColorPercentEffect();
			tints.add(currentElement);
			return currentElement;
		}
		if ("shade".equals(name)) {
			ColorPercentEffect currentElement = new ColorPercentEffect();
			shades.add(currentElement);
			return currentElement;
		}
		if ("comp".equals(name)) {
			ColorComplement currentElement = new ColorComplement();
			comps.add(currentElement);
			return currentElement;
		}
		if ("inv".equals(name)) {
			ColorInverse currentElement = new ColorInverse();
			invs.add(currentElement);
			return currentElement;
		}
		if ("gray".equals(name)) {
			ColorGray currentElement = new ColorGray();
			grays.add(currentElement);
			return currentElement;
		}
		if ("alpha".equals(name)) {
			ColorPercentEffect currentElement = new ColorPercentEffect();
			alphas.add(currentElement);
			return currentElement;
		}
		if ("alphaOff".equals(name)) {
			ColorAlphaOffset currentElement = new ColorAlphaOffset();
			alphaOffs.add(currentElement);
			return currentElement;
		}
		if ("alphaMod".equals(name)) {
			ColorModulation currentElement = new ColorModulation();
			alphaMods.add(currentElement);
			return currentElement;
		}
		if ("hue".equals(name)) {
			ColorHue currentElement = new ColorHue();
			hues.add(currentElement);
			return currentElement;
		}
		// hueOff gets its own ColorHueOffset type, unlike satOff or lumOff.
		if ("hueOff".equals(name)) {
			ColorHueOffset currentElement = new ColorHueOffset();
			hueOffs.add(currentElement);
			return currentElement;
		}
		if ("hueMod".equals(name)) {
			ColorModulation currentElement = new ColorModulation();
			hueMods.add(currentElement);
			return currentElement;
		}
		if ("sat".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			sats.add(currentElement);
			return currentElement;
		}
		if ("satOff".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			satOffs.add(currentElement);
			return currentElement;
		}
		if ("satMod".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			satMods.add(currentElement);
			return currentElement;
		}
		if ("lum".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			lums.add(currentElement);
			return currentElement;
		}
		if ("lumOff".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			lumOffs.add(currentElement);
			return currentElement;
		}
		if ("lumMod".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			lumMods.add(currentElement);
			return currentElement;
		}
		if ("red".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			reds.add(currentElement);
			return currentElement;
		}
		if ("redOff".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			redOffs.add(currentElement);
			return currentElement;
		}
		if ("redMod".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			redMods.add(currentElement);
			return currentElement;
		}
		if ("green".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			greens.add(currentElement);
			return currentElement;
		}
		if ("greenOff".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			greenOffs.add(currentElement);
			return currentElement;
		}
		if ("greenMod".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			greenMods.add(currentElement);
			return currentElement;
		}
		if ("blue".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			blues.add(currentElement);
			return currentElement;
		}
		if ("blueOff".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			blueOffs.add(currentElement);
			return currentElement;
		}
		if ("blueMod".equals(name)) {
			ColorChannelEffect currentElement = new ColorChannelEffect();
			blueMods.add(currentElement);
			return currentElement;
		}
		// gamma and invGamma each map to a dedicated handler type.
		if ("gamma".equals(name)) {
			ColorGamma currentElement = new ColorGamma();
			gammas.add(currentElement);
			return currentElement;
		}
		if ("invGamma".equals(name)) {
			ColorInverseGamma currentElement = new ColorInverseGamma();
			invGammas.add(currentElement);
			return currentElement;
		}
		// Reached only when no branch matched; the message carries the unmatched name.
		throw new RuntimeException("Element 'CT_SRgbColor' sholdn't have child element '" + name + "'!");
	}
}
