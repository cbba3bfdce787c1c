/*
 * Handler for an xsd:unsignedByte element, held in a short, which fits 255 where byte cannot; it
 * ignores attributes and throws on any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class UnsignedByteType extends XmlElementHandler implements ElementHandler {

    public short value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'unsignedByteType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Any text within the short range parses, so "255" gives 255; text past 32767 throws
        // NumberFormatException.
        this.value = Short.parseShort(value);
    }
}
