/*
 * Holds a shade path read from the path attribute, which stays null when absent, and an optional
 * fillToRect child built as a RelativeRect.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class PathShadeProperties extends ElementHandler {
    public String path;
    public RelativeRect fillToRect;

    public PathShadeProperties() {
	super();
	this.path = null;
    }

    @Override
    public final void readAttributes(final Attributes attributes) {
	final String tmp = attributes.getValue("path");
	if (tmp != null) {
	    this.path = new String(tmp);
	}
    }

    @Override
    public final ElementHandler childElement(final String name) {
	// A second fillToRect replaces the first; any other child name throws.
	if ("fillToRect".equals(name)) {
	    return this.fillToRect = new RelativeRect();
	}
	throw new RuntimeException(
		"Element 'CT_PathShadeProperties' sholdn't have child element '"
			+ name + "'!");
    }
}
