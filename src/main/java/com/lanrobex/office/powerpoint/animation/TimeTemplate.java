/*
 * Holds a template element: a level parsed as a long, 0 when lvl is absent, and a node list
 * handler created when tnLst opens; any other child throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TimeTemplate extends XmlElementHandler {

	/**
	 * Default: 0
	 */
	public long level = 0;

	public TimeNodeList nodeList;

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		// Non-numeric lvl text makes Long.parseLong throw NumberFormatException.
		if ((attr = attributes.getValue("lvl")) != null)
			level = Long.parseLong(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("tnLst".equals(qName)) {
			nodeList = new TimeNodeList();
			return nodeList;
		}
		throw new RuntimeException("Element 'CT_TLTemplate' sholdn't have child element '" + qName + "'!");
	}

}
