/*
 * Parses iteration settings. readAttributes takes the optional type and backwards attributes and
 * keeps the defaults "el" and false when they are missing. childElement builds a handler for
 * either an absolute-time child or a percentage-time child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLIterateData
 * </p>
 * 
 */
public final class IterateData extends ElementHandler {
	/**
	 * <p>
	 * tmAbs
	 * </p>
	 * 
	 */
	public IterateIntervalTime absoluteTime;
	/**
	 * <p>
	 * tmPct
	 * </p>
	 * 
	 */
	public PercentTime percentTime;
	/**
	 * <p>
	 * type
	 * </p>
	 * 
	 */
	public String iterateType = "el";
	/**
	 * <p>
	 * backwards
	 * </p>
	 * 
	 */
	public boolean backwards = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = null;
		val = attributes.getValue("type");
		if (val != null) {
			this.iterateType = new String(val);
		}
		val = attributes.getValue("backwards");
		if (val != null) {
			// "true" in any letter case or "1" gives true; any other value, such as "0" or "yes",
			// gives false.
			this.backwards = (Boolean.parseBoolean(val) || "1".equals(val));
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// Both tmAbs and tmPct are accepted, and nothing here stops both from appearing; a repeat
		// of either replaces the earlier handler.
		if ("tmAbs".equals(elementName)) {
			this.absoluteTime = new IterateIntervalTime();
			handler = this.absoluteTime;
		} else if ("tmPct".equals(elementName)) {
			this.percentTime = new PercentTime();
			handler = this.percentTime;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLIterateData' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
