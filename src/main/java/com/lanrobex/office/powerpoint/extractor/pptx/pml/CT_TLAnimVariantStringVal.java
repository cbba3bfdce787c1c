/*
 * Stores a string animation value taken verbatim from its val attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimVariantStringVal extends ElementRecord {
    /*val - required(string)*/
    public String val;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;
        value=attributes.getValue("val");
        // An empty string is kept as empty. A missing attribute gives null, and new String(null)
        // then throws a NullPointerException.
        val = new String(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_TLAnimVariantStringVal' sholdn't have child element '" + localName + "'!");
    }
}
