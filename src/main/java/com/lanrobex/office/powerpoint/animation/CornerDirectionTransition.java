/*
 * Reads a transition direction from the dir attribute, keeping "lu" when the attribute is absent.
 * Any child element makes openChild throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CornerDirectionTransition extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes<br>
	 * @default "lu"
	 */
	public String dir = "lu";
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String dir_str = null;
		/**
		 * <b>optional:</b> yes<br>
		 * @default "lu"
		 */
		dir_str = attrs.getValue("dir");
		if (dir_str != null) {
			// The value is copied as given, with no check that it is a known direction.
			dir = new String(dir_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		throw new RuntimeException("Element 'CT_CornerDirectionTransition' sholdn't have child element '" + uri + "'!");
	}
}
