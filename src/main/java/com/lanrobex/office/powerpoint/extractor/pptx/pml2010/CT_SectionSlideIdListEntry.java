/*
 * Holds the single required numeric id of a childless slide entry element as a long and rejects
 * any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SectionSlideIdListEntry extends ElementRecord {
    public long id;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "id");
        // A missing id or non-numeric text makes Long.parseLong throw NumberFormatException, which
        // escapes setAttributes unwrapped.
        id = Long.parseLong(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // Any nested element aborts parsing with this exception.
        throw new RuntimeException("Element 'CT_SectionSlideIdListEntry' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
