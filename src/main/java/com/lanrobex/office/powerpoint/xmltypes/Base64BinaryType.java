/*
 * Holds the bytes decoded from the Base64 text of an XML element. Attributes are ignored, and any
 * child element stops parsing with an exception.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

import java.util.Base64;

/**
 * Handler for a text-only element; any child element throws a RuntimeException.
 */
public final class Base64BinaryType extends XmlElementHandler implements ElementHandler {

    public byte[] value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'base64BinaryType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
        // wrapped text still decodes.
        this.value = Base64.getMimeDecoder().decode(value);
    }
}
