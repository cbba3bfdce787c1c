/*
 * Reads one absolute iteration interval, whose time is kept as the raw val attribute string; no
 * children are allowed.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLIterateIntervalTime
 * </p>
 * 
 */
public final class IterateIntervalTime extends ElementHandler {
	/**
	 * <p>
	 * val
	 * </p>
	 * 
	 */
	public String timeValue;

	@Override
	public final void readAttributes(Attributes attributes) {
		// val is required: when it is absent, new String receives null and throws
		// NullPointerException.
		this.timeValue = new String(attributes.getValue("val"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		throw new RuntimeException(
				"Element 'CT_TLIterateIntervalTime' sholdn't have child element '"
						+ elementName + "'!");
	}
}
