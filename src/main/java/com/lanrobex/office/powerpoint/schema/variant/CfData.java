/*
 * Stores one value taken from attributes, as content bytes plus an optional format string, and
 * rejects any child element.
 */
package com.lanrobex.office.powerpoint.schema.variant;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class CfData extends ElementHandler
{

    public byte[] content;
    public String format;

    @Override
    public final void readAttributes(final Attributes attributes)
    {
        // getBytes with no argument encodes with the platform default charset, so the resulting
        // bytes depend on the running JVM's default.
        this.content = new String(attributes.getValue("")).getBytes();
        final String format = attributes.getValue("format");
        if (format != null)
        {
            this.format = new String(format);
        }
    }

    @Override
    public final ElementHandler startChild(final String qname)
    {
        throw new RuntimeException("Element \'CT_Cf\' sholdn\'t have child element \'" + qname + "\'!");
    }
}
