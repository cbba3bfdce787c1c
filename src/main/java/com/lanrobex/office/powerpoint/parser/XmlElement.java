/*
 * Generic handler that accepts any child name and keeps the subtree as XmlElement nodes, each
 * holding all of its attributes, its children in order and its text.
 */
package com.lanrobex.office.powerpoint.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public final class XmlElement extends XmlElementHandler implements
        ElementHandler
{
    public List children = new ArrayList();

    public Map attributes = new HashMap();

    public String text;

    public XmlElement()
    {
        System.out.println();
    }

    @Override
    public final void readAttributes(Attributes attributes)
    {
        // Each attribute is stored under its namespace URI plus local name, so prefixed and
        // unprefixed attributes with the same local name stay apart; a repeated key keeps the last
        // value.
        for (int i = 0; i < attributes.getLength(); i++)
        {
            this.attributes.put(
                    new AttributeKey(
                            attributes.getURI(i),
                            attributes.getLocalName(i)),
                    attributes.getValue(i));
        }
    }

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        XmlElement element = new XmlElement();
        children.add(element);
        return element;
    }

    @Override
    public final void setText(String s)
    {
        // Replaces any earlier text; the parsers call this once per characters chunk.
        text = s;
    }
}
