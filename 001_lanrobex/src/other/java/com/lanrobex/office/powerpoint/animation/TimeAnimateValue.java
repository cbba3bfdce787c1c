/*
 * Parses one animate value point: the tm and fmla attributes are kept as raw strings, and the val
 * child is handed to a TLAnimVariant handler.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTimeAnimateValue
 * </p>
 * Animate Value
 */
public final class TimeAnimateValue extends ElementHandler {
	/**
	 * <p>
	 * val
	 * </p>
	 * 
	 */
	public TLAnimVariant value;
	/**
	 * <p>
	 * tm
	 * </p>
	 * 
	 */
	public String time = "indefinite";
	/**
	 * <p>
	 * fmla
	 * </p>
	 * 
	 */
	public String formula;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		// tm defaults to "indefinite" and is stored unparsed; fmla stays null when absent.
		val = attributes.getValue("tm");
		if (val != null) {
			this.time = new String(val);
		}
		val = attributes.getValue("fmla");
		if (val != null) {
			this.formula = new String(val);
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// val is the only child allowed, and a second val replaces the first handler.
		if ("val".equals(elementName)) {
			this.value = new TLAnimVariant();
			handler = this.value;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLTimeAnimateValue' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
