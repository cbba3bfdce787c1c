/*
 * Holds a pattern fill: the prst attribute goes to preset (null if absent), and the fgClr and
 * bgClr children each build a Color2 stored as foreground or background.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PatternFillProperties extends ElementHandler {
    public String preset;
    public Color2 foreground;
    public Color2 background;

    public PatternFillProperties() {
	super();
	this.preset = null;
    }

    @Override
    public final void readAttributes(final Attributes attributes) {
	String tmp = attributes.getValue("prst");
	if (tmp != null) {
	    this.preset = new String(tmp);
	}
    }

    @Override
    public final ElementHandler childElement(final String name) {
	// Both children use the Color2 type and differ only in which field receives them; a repeated
	// child overwrites its field, and any other name throws.
	if ("fgClr".equals(name)) {
	    return this.foreground = new Color2();
	}
	if ("bgClr".equals(name)) {
	    return this.background = new Color2();
	}
	throw new RuntimeException(
		"Element 'CT_PatternFillProperties' sholdn't have child element '"
			+ name + "'!");
    }
}
