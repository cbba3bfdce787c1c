package com.lanrobex.office.wio.docmodel.properties;

/**
 * Common base of the span getters.
 */
public abstract class SpanPropertiesGetterBase extends PropertiesGetter {

	/**
	 * True for spans that hold a special character (note or comment reference, picture...).
	 */
	public abstract boolean isSpecialSpan();
}
