/*
 * Reads the single relationship id of a slide list entry from the relationships namespace; the
 * element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideRelationshipListEntry extends ElementRecord {
    /*id - required(relationship id)*/
    public String id;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value =null;
        // The lookup uses the namespace URI and local name, so any prefix bound to that URI
        // matches. If the attribute is absent, getValue returns null and the copy below throws a
        // NullPointerException.
        value=attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        id =new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_SlideRelationshipListEntry' sholdn't have child element '" + localName + "'!");    }

}
