/*
 * Parses a floating-point animation value from its val attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLAnimVariantFloatVal extends ElementRecord {
    /*val - required(double)*/
    public double val;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;
        value=attributes.getValue("val");
        // Accepts forms such as "0.5" or "1e-3". A missing val makes Double.parseDouble throw a
        // NullPointerException, and non-numeric text throws a NumberFormatException.
        val = Double.parseDouble(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        throw new RuntimeException("Element 'CT_TLAnimVariantFloatVal' sholdn't have child element '" + localName + "'!");
    }
}
