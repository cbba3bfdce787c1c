/*
 * Parses a transition element with no children whose one attribute, dir, is kept as text in
 * direction. When dir is absent the value stays "l".
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SideDirectionTransition extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_SideDirectionTransition' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		if ((v = attr.getValue("dir")) != null) {
			direction = new String(v);
		}
	}

	public String direction = "l";
}
