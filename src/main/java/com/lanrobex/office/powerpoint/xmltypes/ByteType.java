/*
 * Handler for an XML element whose text is one signed byte; it reads no attributes and throws on
 * any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ByteType extends XmlElementHandler implements ElementHandler {

    public byte value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'byteType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Byte.parseByte throws NumberFormatException outside -128..127, so "200" fails.
        this.value = Byte.parseByte(value);
    }
}
