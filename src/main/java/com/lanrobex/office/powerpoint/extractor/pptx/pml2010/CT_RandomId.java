/*
 * Stores the single required val attribute of a childless element as a long and rejects any child
 * element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RandomId extends ElementRecord {
    public long val;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "val");
        // A missing val, text such as "12a", or a number outside the long range all make
        // Long.parseLong throw NumberFormatException.
        val = Long.parseLong(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        throw new RuntimeException("Element 'CT_RandomId' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        // Passes a null namespace, but the two-argument form throws for any child regardless.
        return getHandlerWithSetMember(null, localName);
    }

}
