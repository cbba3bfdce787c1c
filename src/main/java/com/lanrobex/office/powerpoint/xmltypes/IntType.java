/*
 * Handler for an XML element whose text is an int; it reads no attributes and any child element
 * throws.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class IntType extends XmlElementHandler implements ElementHandler {

    public int value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'intType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Integer.parseInt does not trim, so surrounding whitespace throws NumberFormatException,
        // as does text past the int range.
        this.value = Integer.parseInt(value);
    }
}
