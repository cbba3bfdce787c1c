/*
 * Reads a split transition's orient and dir attributes, keeping "horz" and "out" when they are
 * absent, and rejects every child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SplitTransition extends ElementHandler {

	public String direction = "out";
	public String orientation = "horz";

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both values are copied exactly as given, with no check against known orientations or
		// directions.
		String orientStr = attrs.getValue("orient");
		if (orientStr != null) {
			this.orientation = new String(orientStr);
		}
		String dirStr = attrs.getValue("dir");
		if (dirStr != null) {
			this.direction = new String(dirStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		throw new RuntimeException(new StringBuilder(
				"Element 'CT_SplitTransition' sholdn't have child element '")
				.append(localName).append("'!").toString());
	}

}
