/*
 * Parses a boolean animation value from its val attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimVariantBooleanVal extends ElementRecord {
    /*val - required(boolean)*/
    public boolean val;


    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;
        value=attributes.getValue("val");
        // The result is true for "true" in any case or for "1". "0", "false" and a missing
        // attribute all give false, since Boolean.parseBoolean(null) returns false.
        val = Boolean.parseBoolean(value) || "1".equals(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_TLAnimVariantBooleanVal' sholdn't have child element '" + localName + "'!");
    }
}
