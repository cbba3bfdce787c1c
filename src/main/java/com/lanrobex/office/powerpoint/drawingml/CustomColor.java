/*
 * Holds a named custom color whose value comes from color child elements, each stored in its own
 * field of the matching handler type. Nothing makes the choices exclusive: if several color
 * children appear, each field is filled, and a repeated child of one kind replaces the earlier
 * one.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CustomColor extends XmlElementHandler
{
    /**
     * Null unless a name attribute is present.
     */
    public String name;

    public ScRgbColor2 scrgbColor;
    public ScRgbColorBytes srgbColor;
    public HslColor hslColor;
    public SystemColor sysColor;
    public SchemeColor schemeColor;
    public ScRgbColor presetColor;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        if ((s = attributes.getValue("name")) != null)
        {
            name = new String(s);
        }
    }

    /**
     * Maps scrgbClr, srgbClr, hslClr, sysClr, schemeClr and prstClr each to its own field; any
     * other name throws.
     */
    @Override
    public final XmlElementHandler createChild(String localName)
    {
        if ("scrgbClr".equals(localName))
        {
            scrgbColor = new ScRgbColor2();
            return scrgbColor;
        }
        else if ("srgbClr".equals(localName))
        {
            srgbColor = new ScRgbColorBytes();
            return srgbColor;
        }
        else if ("hslClr".equals(localName))
        {
            hslColor = new HslColor();
            return hslColor;
        }
        else if ("sysClr".equals(localName))
        {
            sysColor = new SystemColor();
            return sysColor;
        }
        else if ("schemeClr".equals(localName))
        {
            schemeColor = new SchemeColor();
            return schemeColor;
        }
        else if ("prstClr".equals(localName))
        {
            presetColor = new ScRgbColor();
            return presetColor;
        }
        else
        {
            throw new RuntimeException("Element 'CT_CustomColor' sholdn't have child element '" + localName + "'!");
        }
    }
}
