/*
 * Reads one relationship list entry, keeping only its relationship id, and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideRelationshipEntry extends ElementHandler {
    public String relationshipId;

    @Override
    public final void parseAttributes(Attributes attributes) {
        // The id must be present in the relationships namespace; without it new String throws
        // NullPointerException.
        this.relationshipId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
    }

    @Override
    public final ElementHandler childElement(String localName) {
        throw new RuntimeException(new StringBuilder("Element 'CT_SlideRelationshipListEntry' sholdn't have child element '").append(localName).append("'!").toString());
    }
}
