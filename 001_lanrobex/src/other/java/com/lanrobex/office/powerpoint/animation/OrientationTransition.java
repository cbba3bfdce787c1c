/*
 * Reads the dir attribute into direction, keeping "horz" when it is absent, and accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * OrientationTransition
 * 
 */
public final class OrientationTransition extends ElementHandler {
	/* 0 */
	public String direction = "horz";

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_direction = attrs.getValue("dir");
		if (attr_direction != null) {
			// The value is stored verbatim; nothing checks it against known directions.
			this.direction = new String(attr_direction);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(
				"Element 'CT_OrientationTransition' sholdn't have child element '"
						+ localName + "'!");
	}

}
