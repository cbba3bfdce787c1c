/*
 * Stores the val attribute of a dash setting as text, null when absent, and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PresetLineDashProperties extends ElementHandler {
    public String value;

    public PresetLineDashProperties() {
	super();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
	final String tmp = attributes.getValue("val");
	if (tmp != null) {
	    this.value = new String(tmp);
	}
    }

    @Override
    public final ElementHandler childElement(String name) {
	// Any nested element throws, since this element is treated as having no content.
	throw new RuntimeException(
		"Element 'CT_PresetLineDashProperties' sholdn't have child element '"
			+ name + "'!");
    }

}
