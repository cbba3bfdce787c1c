/*
 * Reads the restart attribute of a kiosk element into restartInterval and rejects every child
 * element, since childElement throws for any name.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ShowInfoKiosk extends ElementHandler {
    public long restartInterval = 300000;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("restart");
        if (value != null) {
            // When the attribute is absent the field keeps 300000; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            this.restartInterval = Long.parseLong(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        throw new RuntimeException(new StringBuilder("Element 'CT_ShowInfoKiosk' sholdn't have child element '").append(localName).append("'!").toString());
    }
}
