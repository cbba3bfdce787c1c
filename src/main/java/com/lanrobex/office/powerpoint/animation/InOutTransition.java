/*
 * Holds a transition's dir attribute, "out" when absent, and rejects every child element with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class InOutTransition extends XmlElementHandler {
	public String direction = "out";

	@Override
	public final void applyAttributes(Attributes atts) {
		// string attributes
		String value = null;
		if ((value = atts.getValue("dir")) != null) {
			// The value is stored as given; no check limits it to particular directions.
			direction = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		throw new RuntimeException(
				"Element 'CT_InOutTransition' sholdn't have child element '"
						+ qName + "'!");
	}

}
