/*
 * Keeps one optional direction attribute of a childless element, defaulting to "center" when
 * absent, and rejects any child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RippleTransition extends ElementRecord {
    public String dir = "center";

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

        value = attr.getValue("", "dir");
        if (value != null) {
            // The text is copied unchecked, so an empty attribute replaces the default with an
            // empty string.
            dir = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {


        // There is no child handler, so any nested element stops parsing with this exception.
        throw new RuntimeException("Element 'CT_RippleTransition' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        return getHandlerWithSetMember(null, localName);
    }

}
