/*
 * Reads the relationship id held by a smart tags element; the element takes no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SmartTags extends ElementRecord {
    /*id - required(relationship id)*/
    public String id;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value =null;
        // The lookup is by namespace URI plus local name. A missing attribute yields null, and new
        // String(null) then throws a NullPointerException.
        value=attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        id =new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_SmartTags' sholdn't have child element '" + localName + "'!");    }

}
