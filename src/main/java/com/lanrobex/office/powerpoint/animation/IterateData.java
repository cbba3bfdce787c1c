/*
 * Holds an iterate element: its type, which defaults to "el", and its backwards flag from
 * attributes, and handlers for an absolute or percentage time child.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class IterateData extends XmlElementHandler {

	public TimeAbsolute absoluteTime;

	public TimePercent percentTime;

	/**
	 * default:el
	 */
	public String type = "el";

	public boolean backwards = false;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("type")) != null)
			type = new String(attr);

		if ((attr = attributes.getValue("backwards")) != null)
			backwards = Boolean.parseBoolean(attr) || "1".equals(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Each child gets its own field, so a reader checks which of absoluteTime and percentTime
		// is non-null.
		if ("tmAbs".equals(qName)) {
			absoluteTime = new TimeAbsolute();
			return absoluteTime;
		} else if ("tmPct".equals(qName)) {
			percentTime = new TimePercent();
			return percentTime;
		}
		throw new RuntimeException("Element 'CT_TLIterateData' sholdn't have child element '" + qName + "'!");
	}

}
