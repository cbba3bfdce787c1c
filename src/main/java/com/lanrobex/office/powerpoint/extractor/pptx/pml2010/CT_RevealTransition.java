/*
 * Keeps two optional attributes of a childless transition element, a flag and a direction text,
 * with field defaults false and "l" when absent; child elements raise an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RevealTransition extends ElementRecord {
    public boolean thruBlk = false;
    public String dir = "l";

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "thruBlk");
        if (value != null) {
            // "1" or "true" in any case sets true; other text, including "0", leaves false.
            thruBlk = Boolean.parseBoolean(value) || "1".equals(value);
        }
        value = attr.getValue("", "dir");
        if (value != null) {
            // Copied as given without checking against a set of allowed directions.
            dir = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // Any child element aborts parsing with a RuntimeException that names the child.
        throw new RuntimeException("Element 'CT_RevealTransition' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
