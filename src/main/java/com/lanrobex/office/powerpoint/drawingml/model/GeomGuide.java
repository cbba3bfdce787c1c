/*
 * Holds the name and fmla attributes of a guide element, both required. The element may not have
 * children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GeomGuide extends ElementHandler {

	public String name;

	public String formula;

	@Override
	public final void readAttributes(Attributes attributes) {
		this.name = new String(attributes.getValue("name"));
		// The formula is kept as unparsed text. A missing fmla throws NullPointerException after
		// name has already been set.
		this.formula = new String(attributes.getValue("fmla"));
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_GeomGuide' sholdn't have child element '" + uri
						+ "'!");
	}

}
