/*
 * Reads a bullet size given as a percentage from the val attribute and allows no child elements.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextBulletSizePercent extends XmlElementHandler {
    public int value;

    /**
     * value stays 0 if val is absent. Text such as "50.5" makes Integer.parseInt throw
     * NumberFormatException.
     */
    @Override
    public final void readAttributes(Attributes attributes) {
        String val = attributes.getValue("val");
        if (val != null) {
            this.value = Integer.parseInt(val);
        }
    }

    @Override
    public final XmlElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TextBulletSizePercent' sholdn't have child element '" + localName + "'!");
    }
}
