/*
 * Holds a picture fill's dpi and rotate-with-shape settings, plus at most one blip, source
 * rectangle, tile and stretch child. Each child is created on demand and handed back to the parser
 * to populate, and a repeated child replaces the earlier one.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class BlipFillProperties extends XmlElementHandler
{
    /**
     * Zero when dpi is absent; a non-numeric value makes Long.parseLong throw
     * NumberFormatException.
     */
    public long dpi;
    public boolean rotateWithShape;

    public Blip blip;
    public SourceRect srcRect;
    public Tile tile;
    public Stretch stretch;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        if ((s = attributes.getValue("dpi")) != null)
        {
            dpi = Long.parseLong(s);
        }

        if ((s = attributes.getValue("rotWithShape")) != null)
        {
            // Accepts "true" in any case, or "1"; "false", "0" or any other text gives false.
            rotateWithShape = Boolean.parseBoolean(s) || "1".equals(s);
        }
    }

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        if ("blip".equals(localName))
        {
            blip = new Blip();
            return blip;
        }
        else if ("srcRect".equals(localName))
        {
            srcRect = new SourceRect();
            return srcRect;
        }
        else if ("tile".equals(localName))
        {
            tile = new Tile();
            return tile;
        }
        else if ("stretch".equals(localName))
        {
            stretch = new Stretch();
            return stretch;
        }
        else
        {
            throw new RuntimeException("Element 'CT_BlipFillProperties' sholdn't have child element '" + localName + "'!");
        }
    }
}
