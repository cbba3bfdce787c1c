/*
 * Holds a color-change effect: the useA flag and the from and to colors, each a ColorValue that
 * the parser fills from the clrFrom or clrTo child.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ColorChangeEffect extends XmlElementHandler
{
    /**
     * Stays true unless useA is present and is neither "1" nor a case-insensitive "true"; for
     * example, useA="0" sets it false.
     */
    public boolean useAlpha = true;

    public ColorValue from;
    public ColorValue to;

    @Override
	public final void readAttributes(Attributes attributes)
    {
        String s;

        if ((s = attributes.getValue("useA")) != null)
        {
            this.useAlpha = Boolean.parseBoolean(s) || "1".equals(s);
        }
    }

    @Override
	public final XmlElementHandler createChild(String localName)
    {
        if ("clrFrom".equals(localName))
        {
            from = new ColorValue();
            return from;
        }
        else if ("clrTo".equals(localName))
        {
            to = new ColorValue();
            return to;
        }
        else
        {
            throw new RuntimeException("Element 'CT_ColorChangeEffect' sholdn't have child element '" + localName + "'!");
        }
    }
}
