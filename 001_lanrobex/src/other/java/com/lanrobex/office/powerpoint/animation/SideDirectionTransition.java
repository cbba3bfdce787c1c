/*
 * Reads the dir attribute into direction, defaulting to "l" when absent, and rejects any child
 * element by throwing RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SideDirectionTransition extends ElementHandler {
    public String direction = "l";

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("dir");
        if (value != null) {
            // The value is kept as given, with no check against a set of allowed directions, so
            // any string is stored.
            this.direction = new String(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        throw new RuntimeException(new StringBuilder("Element 'CT_SideDirectionTransition' sholdn't have child element '").append(localName).append("'!").toString());
    }
}
