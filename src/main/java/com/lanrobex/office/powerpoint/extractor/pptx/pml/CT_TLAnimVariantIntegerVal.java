/*
 * Parses an integer animation value from its val attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimVariantIntegerVal extends ElementRecord {
    /*val - required(int)*/
    public int val;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;
        value=attributes.getValue("val");
        // A value such as "12" parses directly. "1.5", a number beyond the int range or a missing
        // attribute makes Integer.parseInt throw a NumberFormatException.
        val = Integer.parseInt(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_TLAnimVariantIntegerVal' sholdn't have child element '" + localName + "'!");
    }
}
