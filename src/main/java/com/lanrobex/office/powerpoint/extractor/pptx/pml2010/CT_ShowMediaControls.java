/*
 * Reads one boolean val attribute of a childless element and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShowMediaControls extends ElementRecord {
    public boolean val;

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "val");
        // Lenient parse: a missing attribute gives null, which both checks reject, so val becomes
        // false instead of throwing; "1" or "true" in any case gives true.
        val = Boolean.parseBoolean(value) || "1".equals(value);
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // Any child element aborts parsing with a RuntimeException naming the child.
        throw new RuntimeException("Element 'CT_ShowMediaControls' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
