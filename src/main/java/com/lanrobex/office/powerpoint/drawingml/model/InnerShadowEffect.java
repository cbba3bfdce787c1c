/*
 * Holds an inner-shadow effect: three optional numeric attributes, plus one colour handler field
 * per colour kind that childElement fills when the matching child element is named. Missing
 * attributes leave the zero defaults.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class InnerShadowEffect extends ElementHandler {

    // 成员
    public ScRgbColor scrgbColor;
    public SRgbColor srgbColor;
    public HslColor hslColor;
    public SystemColor sysColor;
    public SchemeColor schemeColor;
    public PresetColor presetColor;

    // 属性：
    public long blurRadius = 0L;
    /**
     * Parsed as a long, as blurRadius is, so values beyond the int range are accepted. direction
     * is an int.
     */
    public long distance = 0L;
    public int direction = 0;

    /**
     * Values are parsed without range checks. A non-numeric value throws NumberFormatException,
     * and attributes parsed before it have already been stored.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valueblurRad = attributes.getValue("blurRad");
        if (valueblurRad != null) {
            this.blurRadius = Long.parseLong(valueblurRad);
        }
        String valuedist = attributes.getValue("dist");
        if (valuedist != null) {
            this.distance = Long.parseLong(valuedist);
        }
        String valuedir = attributes.getValue("dir");
        if (valuedir != null) {
            this.direction = Integer.parseInt(valuedir);
        }
    }

    /**
     * Each colour kind has its own field, so if two different colour children are named, both
     * fields stay set. A repeat of the same kind replaces the earlier handler.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("scrgbClr".equals(name)) {
            scrgbColor = new ScRgbColor();
            return scrgbColor;
        }

        if ("srgbClr".equals(name)) {
            srgbColor = new SRgbColor();
            return srgbColor;
        }

        if ("hslClr".equals(name)) {
            hslColor = new HslColor();
            return hslColor;
        }

        if ("sysClr".equals(name)) {
            sysColor = new SystemColor();
            return sysColor;
        }

        if ("schemeClr".equals(name)) {
            schemeColor = new SchemeColor();
            return schemeColor;
        }

        if ("prstClr".equals(name)) {
            presetColor = new PresetColor();
            return presetColor;
        }

        throw new RuntimeException("Element 'CT_InnerShadowEffect' sholdn't have child element '" + name + "'!");
    }
}
