/*
 * Reads a single flag from the thruBlk attribute, defaulting to false. "1" or "true" in any case
 * sets it, and the element accepts no children.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * OptionalBlackTransition
 * 
 */
public final class OptionalBlackTransition extends ElementHandler {
	/* 0 */
	public boolean thruBlack = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_thruBlack = attrs.getValue("thruBlk");
		if (attr_thruBlack != null) {
			this.thruBlack = (Boolean.parseBoolean(attr_thruBlack) || attr_thruBlack
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		// Every child element is rejected, so an element with child content always fails.
		throw new RuntimeException(
				"Element 'CT_OptionalBlackTransition' sholdn't have child element '"
						+ localName + "'!");
	}

}
