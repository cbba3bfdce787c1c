/*
 * Reads one layout id list entry: an optional numeric id, a required relationship id from the
 * relationships namespace, and an optional extLst child; other children throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideLayoutIdEntry extends ElementHandler {
    public long layoutId;

    public String relationshipId;

    public ExtensionList extensions;

    @Override
    public final void parseAttributes(Attributes attributes) {
        String value = attributes.getValue("id");
        // Without an id attribute layoutId stays 0, unlike SlideIdEntry, where a missing id
        // throws.
        if (value != null) {
            this.layoutId = Long.parseLong(value);
        }
        // The relationship id is looked up by namespace URI and local name, so a plain id
        // attribute does not satisfy it; if absent, new String throws NullPointerException.
        this.relationshipId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
    }

    @Override
    public final ElementHandler childElement(String localName) {
        if ("extLst".equals(localName)) {
            ExtensionList extensionList = new ExtensionList();
            this.extensions = extensionList;
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_SlideLayoutIdListEntry' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
