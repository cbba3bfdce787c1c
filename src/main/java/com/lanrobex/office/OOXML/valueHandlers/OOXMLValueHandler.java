/*
 * Handles an element that carries one value in its val attribute and has no children. The
 * attribute's string, or null when the element has no attributes, goes to the HandleValue hook,
 * which subclasses override to feed the stored consumer.
 */
package com.lanrobex.office.OOXML.valueHandlers;

import com.lanrobex.office.OOXML.IValueConsumer;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OOXMLValueHandler extends OOXMLFixedTagHandler {

    protected IValueConsumer _valueConsumer;

    public OOXMLValueHandler(String aTagName, IValueConsumer aValueConsumer) {
        super(aTagName);
        _valueConsumer = aValueConsumer;
    }

    @Override
    public void handleStartElement(OOXMLParser reader, String name,
                                   Attributes attributes) throws SAXException {
        throw new OOXMLException();
    }

    protected void HandleValue(String val) throws OOXMLException {

    }

    @Override
    public void StartParsingTag(String name, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, atts, parser);

        // Only the first attribute is checked: after StripTagName its name must equal val, and any
        // other name throws.
        if (atts.getLength() == 0) {
            HandleValue(null);
        } else if (StripTagName(atts.getQName(0), parser).compareTo("val") != 0)
            throw new OOXMLException();
        else
            HandleValue(atts.getValue(0));
    }
}
