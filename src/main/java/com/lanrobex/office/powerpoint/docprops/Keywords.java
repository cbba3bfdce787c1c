/*
 * Gathers a keyword list from two sources: optional text and language from its attributes, plus
 * one Keyword for each value child, kept in document order.
 */
package com.lanrobex.office.powerpoint.docprops;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Keywords extends ElementHandler
{

    public List keywords;
    public String text;
    public String lang;

    /**
     * The list exists before any child arrives, so startChild can append without a null check.
     * With no value children it stays empty rather than null.
     */
    public Keywords()
    {
        this.keywords = new ArrayList();
    }

    @Override
    public final void readAttributes(final Attributes attributes)
    {
        final String text = attributes.getValue("");
        if (text != null)
        {
            this.text = new String(text);
        }
        final String xmlLang = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (xmlLang != null)
        {
            this.lang = new String(xmlLang);
        }
    }

    @Override
    public final ElementHandler startChild(final String qname)
    {
        // Only value children are accepted. Each gets a new Keyword appended, so three value
        // elements give a list of size three.
        if ("value".equals(qname))
        {
            final Keyword object = new Keyword();
            this.keywords.add(object);
            return object;
        }

        throw new RuntimeException("Element \'CT_Keywords\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
