/*
 * Holds a required prst name and an optional avLst child parsed as a GuideList, the same layout as
 * PresetGeometry2D.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetTextShape extends ElementHandler {
    public String preset;
    public GuideList adjustValues;

    public PresetTextShape() {
	super();
    }

    @Override
    public final void readAttributes(final Attributes attributes) {
	// A missing prst throws NullPointerException through new String(null).
	this.preset = new String(attributes.getValue("prst"));
    }

    @Override
    public final ElementHandler childElement(final String name) {
	// A second avLst replaces the first; other names throw.
	if ("avLst".equals(name)) {
	    return this.adjustValues = new GuideList();
	}
	throw new RuntimeException(
		"Element 'CT_PresetTextShape' sholdn't have child element '"
			+ name + "'!");
    }
}
