/*
 * Reads one integer bullet size from the val attribute; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextBulletSizePoint extends XmlElementHandler {
	public int value;

	/**
	 * An absent val leaves value at 0; a non-integer value throws NumberFormatException.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String val = attributes.getValue("val");
		if (val != null) {
			this.value = Integer.parseInt(val);
		}
	}

    /**
     * Any child element, whatever its name, throws a RuntimeException.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TextBulletSizePoint' sholdn't have child element '" + localName + "'!");
    }
}
