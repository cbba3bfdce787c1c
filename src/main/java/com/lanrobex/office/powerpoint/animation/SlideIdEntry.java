/*
 * Reads one slide id list entry: a numeric id and a relationship id taken from the relationships
 * namespace, with an optional extLst child; any other child throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideIdEntry extends ElementHandler {
    public long slideId;

    public String relationshipId;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        // Both attributes are required: a missing id makes Long.parseLong throw
        // NumberFormatException, and a missing relationship id makes new String throw
        // NullPointerException.
        this.slideId = Long.parseLong(attributes.getValue("id"));
        this.relationshipId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
    }

    @Override
    public final ElementHandler childElement(String localName) {
        if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideIdListEntry' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
