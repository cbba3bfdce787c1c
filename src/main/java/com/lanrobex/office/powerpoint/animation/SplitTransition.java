/*
 * Holds a split transition's orientation and direction, starting from "horz" and "out" and
 * replaced by the orient and dir attributes when present.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SplitTransition extends XmlElementHandler {

	/**
	 * Default: horz
	 */
	public String orientation = "horz";

	/**
	 * Default: out
	 */
	public String direction = "out";

	@Override
	public final void applyAttributes(Attributes attributes) {
		String attr;
		if ((attr = attributes.getValue("orient")) != null)
			orientation = new String(attr);

		if ((attr = attributes.getValue("dir")) != null)
			direction = new String(attr);
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		// Every child name throws, because a split transition is read from attributes alone.
		throw new RuntimeException("Element 'CT_SplitTransition' sholdn't have child element '" + qName + "'!");
	}

}
