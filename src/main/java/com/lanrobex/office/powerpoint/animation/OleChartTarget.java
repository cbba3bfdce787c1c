/*
 * Reads a chart target element: a required type string and an optional numeric level, with no
 * child elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLOleChartTargetElement
 * </p>
 * 
 */
public final class OleChartTarget extends ElementHandler {
	/**
	 * <p>
	 * type
	 * </p>
	 * 
	 */
	public String targetType;
	/**
	 * <p>
	 * lvl
	 * </p>
	 * 
	 */
	public long level = 0;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		// type must be present, or new String(null) throws NullPointerException.
		this.targetType = new String(attributes.getValue("type"));
		val = attributes.getValue("lvl");
		if (val != null) {
			// lvl keeps 0 when absent, and a non-numeric value throws NumberFormatException.
			this.level = Long.parseLong(val);
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TLOleChartTargetElement' sholdn't have child element '"
						+ elementName + "'!");
	}
}
