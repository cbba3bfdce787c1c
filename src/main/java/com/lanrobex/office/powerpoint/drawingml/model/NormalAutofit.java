/*
 * Reads the fontScale and lnSpcReduction attributes into ints that keep their defaults of 100000
 * and 0 when absent, and rejects every child element.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <b>CT_TextNormalAutofit</b>
 */
public final class NormalAutofit extends ElementHandler {

	// attribute
	public int fontScale = 100000;
	public int lineSpaceReduction = 0;

	@Override
	public final ElementHandler createChild(String tag) {
		throw new RuntimeException("Element 'CT_TextNormalAutofit' sholdn't have child element '" + tag + "'!");
	}

	@Override
	public final void readAttributes(Attributes attrs) {
		String value;
		value = attrs.getValue("fontScale");
		// Non-numeric text makes parseInt throw, so lnSpcReduction is then never read.
		if (value != null) fontScale = Integer.parseInt(value);
		value = attrs.getValue("lnSpcReduction");
		if (value != null) lineSpaceReduction = Integer.parseInt(value);
	}

}
