/*
 * Holds a preset geometry name from the required prst attribute and an optional avLst child parsed
 * as a GuideList.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetGeometry2D extends ElementHandler {
    public String preset;
    public GuideList adjustValues;

    public PresetGeometry2D() {
	super();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
	// A missing prst makes getValue return null, and new String(null) then throws
	// NullPointerException.
	this.preset = new String(attributes.getValue("prst"));
    }

    @Override
    public final ElementHandler childElement(String name) {
	if ("avLst".equals(name)) {
	    return this.adjustValues = new GuideList();
	}
	throw new RuntimeException(
		"Element 'CT_PresetGeometry2D' sholdn't have child element '"
			+ name + "'!");
    }
}
