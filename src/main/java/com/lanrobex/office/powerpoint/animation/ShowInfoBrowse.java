/*
 * Reads the showScrollbar flag of a browse element, true by default, and throws for any child
 * element.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ShowInfoBrowse extends ElementHandler {
    public boolean showScrollbar = true;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("showScrollbar");
        if (value != null) {
            // "true" in any letter case or "1" keeps it true; any other present value, such as
            // "0", turns it off.
            this.showScrollbar = Boolean.parseBoolean(value) || "1".equals(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        throw new RuntimeException(new StringBuilder("Element 'CT_ShowInfoBrowse' sholdn't have child element '").append(localName).append("'!").toString());
    }
}
