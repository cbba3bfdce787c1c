/*
 * Parses a kiosk-mode element that has no children. Its only data is the restart attribute, kept
 * as a long, with 300000 as the default when the attribute is absent.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ShowInfoKiosk extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_ShowInfoKiosk' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		if ((v = attr.getValue("restart")) != null) {
			restartTimeout = Long.parseLong(v);
		}
	}

	public long restartTimeout = 300000;
}
