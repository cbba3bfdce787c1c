/*
 * Handler for an xsd:unsignedInt element, held in a long so values above the int maximum fit; it
 * ignores attributes and throws on any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class UnsignedIntType extends XmlElementHandler implements ElementHandler {

    public long value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'unsignedIntType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Long.parseLong reads "4294967295" without overflow, which an int could not hold;
        // non-numeric text throws NumberFormatException.
        this.value = Long.parseLong(value);
    }
}
