/*
 * Handler for a text literal element. readAttributes captures xml:lang when it is present,
 * setValue stores the text, and any child element throws.
 */
package com.lanrobex.office.powerpoint.xmltypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SimpleLiteral extends XmlElementHandler implements ElementHandler {

    public String value;

    public String language;

    @Override
    public void readAttributes(Attributes attrs) {
        // Looked up only under the XML namespace URI with local name lang; when the attribute is
        // absent, language stays null.
        String val = attrs.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (val != null) {
            language = new String(val);
        }
    }

    @Override
    public XmlElementHandler onChildElement(String name) {
        throw new RuntimeException("Element 'SimpleLiteral' sholdn't have child element '" + name + "'!");
    }

    @Override
    public void setValue(String value) {
        // Each call replaces the previous text, whereas StringType appends.
        this.value = value;
    }


}
