/*
 * Reads a transition's thruBlk flag, which is false unless the attribute is "1" or "true" in any
 * letter case, and throws on any child element.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class OptionalBlackTransition extends XmlElementHandler {
	// 属性
	public boolean thruBlack = false;

	@Override
	public final void applyAttributes(Attributes atts) {
		// bool attributes
		String value = null;
		if ((value = atts.getValue("thruBlk")) != null) {
			thruBlack = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		throw new RuntimeException(
				"Element 'CT_OptionalBlackTransition' sholdn't have child element '"
						+ qName + "'!");
	}

}
