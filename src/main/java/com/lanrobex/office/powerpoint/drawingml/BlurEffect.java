/*
 * Holds a blur effect's radius and grow flag, both read from attributes; the element admits no
 * children.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class BlurEffect extends XmlElementHandler
{
    /**
     * Stays 0 when rad is absent.
     */
    public long radius = 0L;
    public boolean grow = true;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        if ((s = attributes.getValue("rad")) != null)
        {
            radius = Long.parseLong(s);
        }

        if ((s = attributes.getValue("grow")) != null)
        {
            // "1" or "true" in any case keeps grow true; an explicit "0" turns the default off.
            grow = Boolean.parseBoolean(s) || "1".equals(s);
        }
    }

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        throw new RuntimeException("Element 'CT_BlurEffect' sholdn't have child element '" + localName + "'!");
    }
}
