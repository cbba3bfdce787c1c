/*
 * Collects slide references in document order. Each sld child becomes a new entry appended to the
 * list, so repeated children accumulate rather than overwrite.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideRelationshipList extends ElementRecord {
    public List<CT_SlideRelationshipListEntry> sld;

    /**
     * The list is created up front so that it is empty, not null, when no sld child appears.
     */
    public CT_SlideRelationshipList() {
        sld = new ArrayList<CT_SlideRelationshipListEntry>();
    }

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        // The local variable shadows the field, so the list is reached through this.sld.
        if ("sld".equals(localName)) {
            CT_SlideRelationshipListEntry sld =new CT_SlideRelationshipListEntry();
            this.sld.add(sld);
            return sld;
        }
        else
            throw new RuntimeException("Element 'CT_SlideRelationshipList' sholdn't have child element '" + localName + "'!");    }
}
