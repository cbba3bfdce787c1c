/*
 * Holds one keyword entry read entirely from its attributes, namely its text and an optional
 * language; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.docprops;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class Keyword extends ElementHandler
{

    public String text;
    public String lang;

    @Override
    public final void readAttributes(final Attributes attributes)
    {
        this.text = new String(attributes.getValue(""));
        // xml:lang is looked up by the XML namespace URI and the local name lang, and lang stays
        // null when that attribute is absent.
        final String xmlLang = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
        if (xmlLang != null)
        {
            this.lang = new String(xmlLang);
        }
    }

    @Override
    public final ElementHandler startChild(final String qname)
    {
        throw new RuntimeException("Element \'CT_Keyword\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
