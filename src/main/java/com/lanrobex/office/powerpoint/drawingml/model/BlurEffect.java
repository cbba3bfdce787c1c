package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class BlurEffect extends ElementHandler {
	public long radius = 0L;
	public boolean grow = true;

	@Override
	public final void readAttributes(Attributes attributes) {
		String val = attributes.getValue("rad");

		if (val != null) {
			this.radius = Long.parseLong(val);
		}

		val = attributes.getValue("grow");
		if (val != null) {
			// "1" or "true" in any case keeps grow true; any other value, such as "0", turns it
			// off.
			this.grow = ((Boolean.parseBoolean(val)) || ("1".equals(val)));
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		throw new RuntimeException("Element 'CT_BlurEffect' sholdn't have child element '" + localName + "'!");
	}
}
