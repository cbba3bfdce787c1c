/*
 * Handler for an xsd:unsignedLong element, held in a BigInteger because its values can exceed
 * long; it ignores attributes and throws on any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public final class UnsignedLongType extends XmlElementHandler implements ElementHandler {

    public BigInteger value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'unsignedLongType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // BigInteger accepts any number of digits, so "18446744073709551615" fits even though it
        // exceeds long; malformed text throws NumberFormatException.
        this.value = new BigInteger(value);
    }
}
