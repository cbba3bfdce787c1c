/*
 * Handler for an xsd:unsignedShort element, held in an int so values up to 65535 fit; it ignores
 * attributes and throws on any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class UnsignedShortType extends XmlElementHandler implements ElementHandler {

    public int value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'unsignedShortType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Integer.parseInt reads "65535", which a short could not hold; non-numeric text throws
        // NumberFormatException.
        this.value = Integer.parseInt(value);
    }
}
