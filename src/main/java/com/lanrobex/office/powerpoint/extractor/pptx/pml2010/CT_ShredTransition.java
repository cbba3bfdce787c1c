/*
 * Keeps two optional text attributes of a childless transition element, pattern and direction,
 * with defaults "strip" and "in" when absent; child elements raise an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShredTransition extends ElementRecord {
    public String pattern = "strip";
    public String dir = "in";

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "pattern");
        if (value != null) {
            // Copied unchecked, so any text replaces the default, and an empty value gives an
            // empty string.
            pattern = new String(value);
        }
        value = attr.getValue("", "dir");
        if (value != null) {
            // Read independently of pattern; an element with only dir keeps pattern at "strip".
            dir = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // No child handler exists, so any nested element stops parsing here.
        throw new RuntimeException("Element 'CT_ShredTransition' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
