/*
 * Holds a spacing value given either as spcPct or as spcPts, each in its own field; both stay null
 * if neither child appears, and any other tag throws.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextSpacing</b>
 */
public final class TextSpacing extends ElementHandler {

	public SpacingPercent percentSpacing;
	public SpacingPoints pointSpacing;

	@Override
	public final ElementHandler createChild(String tag) {
		if ("spcPct".equals(tag)) {
			percentSpacing = new SpacingPercent();
			return percentSpacing;
		}
		if ("spcPts".equals(tag)) {
			pointSpacing = new SpacingPoints();
			return pointSpacing;
		}
		throw new RuntimeException("Element 'CT_TextSpacing' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
	}

}
