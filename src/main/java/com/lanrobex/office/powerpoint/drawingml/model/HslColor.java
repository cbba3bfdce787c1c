/*
 * Holds one hue/saturation/luminance colour element read from DrawingML XML. readAttributes parses
 * the three integer components, and childElement turns each named child element into a new handler
 * that it appends to a list for that element. Every child kind has its own list, so repeated
 * elements of one kind are all kept in arrival order. Elements of different kinds never share a
 * list, even when they share a handler class. Any child name outside the handled set stops with a
 * RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A colour whose three base components come from attributes and whose adjustments come from child
 * elements, each adjustment kept as its own handler object in a per-kind list.
 */
public final class HslColor extends ElementHandler {
    // 属性：
    public int hueValue;
    /**
     * Filled from the 'sat' attribute. It is unrelated to the 'sat' child elements, which go into
     * sats.
     */
    public int satValue;
    /**
     * Filled from the 'lum' attribute. 'lum' child elements go into lums instead.
     */
    public int lumValue;

    // 成员
    public List<ColorPercentEffect> tints = new ArrayList<ColorPercentEffect>();
    /**
     * Uses ColorPercentEffect, as tints and alphas do, so only the list a handler sits in tells
     * whether it came from 'tint', 'shade' or 'alpha'.
     */
    public List<ColorPercentEffect> shades = new ArrayList<ColorPercentEffect>();
    public List<ColorComplement> complements = new ArrayList<ColorComplement>();
    public List<ColorInverse> inverses = new ArrayList<ColorInverse>();
    public List<ColorGray> grays = new ArrayList<ColorGray>();
    public List<ColorPercentEffect> alphas = new ArrayList<ColorPercentEffect>();
    public List<ColorAlphaOffset> alphaOffsets = new ArrayList<ColorAlphaOffset>();
    /**
     * ColorModulation is shared with hueMods, so the list alone tells whether a handler came from
     * 'alphaMod' or 'hueMod'.
     */
    public List<ColorModulation> alphaMods = new ArrayList<ColorModulation>();
    public List<ColorHue> hues = new ArrayList<ColorHue>();
    public List<ColorHueOffset> hueOffsets = new ArrayList<ColorHueOffset>();
    public List<ColorModulation> hueMods = new ArrayList<ColorModulation>();
    /**
     * The fifteen lists from sats through blueMods all hold ColorChannelEffect. The absolute,
     * offset and modulation children for saturation, luminance, red, green and blue are told apart
     * only by which list holds them.
     */
    public List<ColorChannelEffect> sats = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> satOffsets = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> satMods = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> lums = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> lumOffsets = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> lumMods = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> reds = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> redOffsets = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> redMods = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> greens = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> greenOffsets = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> greenMods = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> blues = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> blueOffsets = new ArrayList<ColorChannelEffect>();
    public List<ColorChannelEffect> blueMods = new ArrayList<ColorChannelEffect>();
    public List<ColorGamma> gammas = new ArrayList<ColorGamma>();
    public List<ColorInverseGamma> invGammas = new ArrayList<ColorInverseGamma>();

    /**
     * All lists start empty, and the three components are 0, the int default, until readAttributes
     * sets them.
     */
    public HslColor() {
    }

    /**
     * All three attributes are required. A missing one passes null to Integer.parseInt, which
     * throws NumberFormatException, and so does a non-numeric value such as "abc". Nothing is
     * range-checked, so a value such as "-5" is stored as -5.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        // The parses run in order hue, sat, lum. If hue fails, the other two are never read and
        // keep the values they held before the call.
        hueValue = Integer.parseInt(attributes.getValue("hue"));
        satValue = Integer.parseInt(attributes.getValue("sat"));
        lumValue = Integer.parseInt(attributes.getValue("lum"));

    }

    /**
     * Compares the name with each handled element in turn, creates a fresh handler, appends it to
     * that element's list and returns it so the caller can fill it. For example, two successive
     * 'tint' children leave tints with size 2 in the order they came.
     */
    @Override
    public final ElementHandler childElement(String name) {

        // Matching uses exact, case-sensitive equals with the literal first, so 'Tint' or a null
        // name matches nothing here and falls through to the exception.
        if ("tint".equals(name)) {
            ColorPercentEffect elem = new ColorPercentEffect();
            tints.add(elem);
            return elem;
        }

        if ("shade".equals(name)) {
            ColorPercentEffect elem = new ColorPercentEffect();
            shades.add(elem);
            return elem;
        }

        if ("comp".equals(name)) {
            ColorComplement elem = new ColorComplement();
            complements.add(elem);
            return elem;
        }

        if ("inv".equals(name)) {
            ColorInverse elem = new ColorInverse();
            inverses.add(elem);
            return elem;
        }

        if ("gray".equals(name)) {
            ColorGray elem = new ColorGray();
            grays.add(elem);
            return elem;
        }

        if ("alpha".equals(name)) {
            ColorPercentEffect elem = new ColorPercentEffect();
            alphas.add(elem);
            return elem;
        }

        if ("alphaOff".equals(name)) {
            ColorAlphaOffset elem = new ColorAlphaOffset();
            alphaOffsets.add(elem);
            return elem;
        }

        if ("alphaMod".equals(name)) {
            ColorModulation elem = new ColorModulation();
            alphaMods.add(elem);
            return elem;
        }

        // This is the 'hue' child element, distinct from the hue attribute parsed into hueValue.
        if ("hue".equals(name)) {
            ColorHue elem = new ColorHue();
            hues.add(elem);
            return elem;
        }

        if ("hueOff".equals(name)) {
            ColorHueOffset elem = new ColorHueOffset();
            hueOffsets.add(elem);
            return elem;
        }

        if ("hueMod".equals(name)) {
            ColorModulation elem = new ColorModulation();
            hueMods.add(elem);
            return elem;
        }

        // The 'sat' child element, kept apart from the satValue attribute.
        if ("sat".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            sats.add(elem);
            return elem;
        }

        if ("satOff".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            satOffsets.add(elem);
            return elem;
        }

        if ("satMod".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            satMods.add(elem);
            return elem;
        }

        // The 'lum' child element, kept apart from the lumValue attribute.
        if ("lum".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            lums.add(elem);
            return elem;
        }

        if ("lumOff".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            lumOffsets.add(elem);
            return elem;
        }

        if ("lumMod".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            lumMods.add(elem);
            return elem;
        }

        if ("red".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            reds.add(elem);
            return elem;
        }

        if ("redOff".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            redOffsets.add(elem);
            return elem;
        }

        if ("redMod".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            redMods.add(elem);
            return elem;
        }

        if ("green".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            greens.add(elem);
            return elem;
        }

        if ("greenOff".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            greenOffsets.add(elem);
            return elem;
        }

        if ("greenMod".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            greenMods.add(elem);
            return elem;
        }

        if ("blue".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            blues.add(elem);
            return elem;
        }

        if ("blueOff".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            blueOffsets.add(elem);
            return elem;
        }

        if ("blueMod".equals(name)) {
            ColorChannelEffect elem = new ColorChannelEffect();
            blueMods.add(elem);
            return elem;
        }

        if ("gamma".equals(name)) {
            ColorGamma elem = new ColorGamma();
            gammas.add(elem);
            return elem;
        }

        if ("invGamma".equals(name)) {
            ColorInverseGamma elem = new ColorInverseGamma();
            invGammas.add(elem);
            return elem;
        }

        // Reached for any other name, including null, and no list is changed. The message embeds
        // the rejected name.
        throw new RuntimeException("Element 'CT_HslColor' sholdn't have child element '" + name + "'!");
    }
}
