/*
 * Reads the dir attribute of an eight-direction transition, keeping "l" when the attribute is
 * absent. Any child element makes openChild throw.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class EightDirectionTransition extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes<br>
	 * @default "l"
	 */
	public String dir = "l";
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String dir_str = null;
		/**
		 * <b>optional:</b> yes<br>
		 * @default "l"
		 */
		dir_str = attrs.getValue("dir");
		if (dir_str != null) {
			// The value is copied verbatim, with no check against a set of allowed directions.
			dir = new String(dir_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		throw new RuntimeException("Element 'CT_EightDirectionTransition' sholdn't have child element '" + uri + "'!");
	}
}
