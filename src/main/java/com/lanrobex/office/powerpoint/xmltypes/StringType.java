/*
 * Handler for an xsd:string element that gathers its text across setValue calls; it reads no
 * attributes and any child element throws.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

/**
 * Represents xsd.string type.
 *
 */
public final class StringType extends XmlElementHandler implements ElementHandler {

    public String value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'stringType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {

        // The first piece is stored as is and later pieces are appended, so "ab" followed by "c"
        // gives "abc".
        if (this.value == null) {
            this.value = value;
        } else {
            this.value += value;
        }
    }
}
