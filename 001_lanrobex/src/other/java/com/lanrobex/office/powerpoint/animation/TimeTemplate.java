/*
 * Parses a time template: an optional numeric level attribute and one tnLst child that holds the
 * template's time node list.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTemplate
 * </p>
 * Contextual Time Template
 */
public final class TimeTemplate extends ElementHandler {
	/**
	 * <p>
	 * tnLst
	 * </p>
	 * 
	 */
	public TimeNodeList nodeList;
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
		// lvl keeps 0 when absent; a non-numeric value makes Long.parseLong throw
		// NumberFormatException.
		val = attributes.getValue("lvl");
		if (val != null) {
			this.level = Long.parseLong(val);
		}
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// tnLst is the only child allowed, and a repeat replaces the stored list.
		if ("tnLst".equals(elementName)) {
			this.nodeList = new TimeNodeList();
			handler = this.nodeList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLTemplate' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
