/*
 * Handler for an XML element whose text is an arbitrary-precision decimal, kept as a BigDecimal;
 * it reads no attributes and throws on any child element.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public final class DecimalType extends XmlElementHandler implements ElementHandler {

    public BigDecimal value;

    @Override
    public void readAttributes(Attributes attrs) {

    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'decimalType' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // new BigDecimal keeps the scale of the text, so "1.50" stays scale 2; malformed text
        // throws NumberFormatException.
        this.value = new BigDecimal(value);
    }
}
