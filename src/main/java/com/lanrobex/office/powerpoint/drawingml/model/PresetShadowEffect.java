/*
 * Models a preset shadow: readAttributes takes the preset name plus optional distance and
 * direction, both defaulting to zero, and childElement builds one of six colour objects, each kept
 * in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetShadowEffect extends ElementHandler {
    public String preset;
    public long distance;
    public int direction;
    public ScRgbColor scrgbColor;
    public SRgbColor srgbColor;
    public HslColor hslColor;
    public SystemColor sysColor;
    public SchemeColor schemeColor;
    public PresetColor prstColor;

    public PresetShadowEffect() {
	super();
	this.distance = 0L;
	this.direction = 0;
    }

    @Override
    public final void readAttributes(final Attributes attributes) {
	// prst is required: without it, new String(null) throws NullPointerException before dist and
	// dir are read.
	this.preset = new String(attributes.getValue("prst"));
	final String tmp = attributes.getValue("dist");
	if (tmp != null) {
	    // A non-numeric dist or dir throws NumberFormatException; dist accepts the long range, but
	    // dir accepts only the int range.
	    this.distance = Long.parseLong(tmp);
	}
	final String tmp2 = attributes.getValue("dir");
	if (tmp2 != null) {
	    this.direction = Integer.parseInt(tmp2);
	}
    }

    @Override
    public final ElementHandler childElement(final String name) {
	// A repeated colour kind overwrites its field, different kinds coexist, and any other name
	// throws.
	if ("scrgbClr".equals(name)) {
	    return this.scrgbColor = new ScRgbColor();
	}
	if ("srgbClr".equals(name)) {
	    return this.srgbColor = new SRgbColor();
	}
	if ("hslClr".equals(name)) {
	    return this.hslColor = new HslColor();
	}
	if ("sysClr".equals(name)) {
	    return this.sysColor = new SystemColor();
	}
	if ("schemeClr".equals(name)) {
	    return this.schemeColor = new SchemeColor();
	}
	if ("prstClr".equals(name)) {
	    return this.prstColor = new PresetColor();
	}
	throw new RuntimeException(
		"Element 'CT_PresetShadowEffect' sholdn't have child element '"
			+ name + "'!");
    }
}
