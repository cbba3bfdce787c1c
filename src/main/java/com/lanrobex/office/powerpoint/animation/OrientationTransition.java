/*
 * Stores a transition's dir attribute: "horz" when absent, otherwise the given text unchecked. Any
 * child element throws a RuntimeException and ends the parse.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class OrientationTransition extends XmlElementHandler {
	public String direction = "horz";

	@Override
	public final void applyAttributes(Attributes atts) {
		// string attributes
		String value = null;
		if ((value = atts.getValue("dir")) != null) {
			direction = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		throw new RuntimeException(
				"Element 'CT_OrientationTransition' sholdn't have child element '"
						+ qName + "'!");
	}

}
