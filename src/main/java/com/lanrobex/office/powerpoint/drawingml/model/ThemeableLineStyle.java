/*
 * Holds a line style given either as LineProperties from an ln child or as a StyleMatrixReference
 * from lnRef. Each tag fills its own field, a repeat replaces the earlier object, other tags
 * throw, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_ThemeableLineStyle</b>
 */
public final class ThemeableLineStyle extends ElementHandler {

	public LineProperties lineProperties;
	public StyleMatrixReference lineReference;

	@Override
	public final ElementHandler createChild(String tag) {
		if ("ln".equals(tag)) {
			lineProperties = new LineProperties();
			return lineProperties;
		}
		if ("lnRef".equals(tag)) {
			lineReference = new StyleMatrixReference();
			return lineReference;
		}
		throw new RuntimeException("Element 'CT_ThemeableLineStyle' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
	}

}
