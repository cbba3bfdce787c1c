/*
 * Holds a named color scheme with twelve color slots: dark 1 and 2, light 1 and 2, accents 1 to 6,
 * hyperlink and followed hyperlink, plus an optional extension list. Each child element name maps
 * to exactly one slot. createChild builds a ColorValue for it, stores it and returns it, so the
 * parser fills that same instance. A slot whose element never appears stays null, and a repeated
 * element overwrites the earlier value.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ColorScheme extends XmlElementHandler
{
    /**
     * Set from the name attribute, which readAttributes reads with no null check, so the element
     * is expected to carry it.
     */
    public String name;

    public ColorValue dark1Color;
    public ColorValue light1Color;
    public ColorValue dark2Color;
    public ColorValue light2Color;
    public ColorValue accent1Color;
    public ColorValue accent2Color;
    public ColorValue accent3Color;
    public ColorValue accent4Color;
    public ColorValue accent5Color;
    public ColorValue accent6Color;
    public ColorValue hyperlinkColor;
    public ColorValue followedHyperlinkColor;

    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        // The lookup is by qualified name, so only an unprefixed name attribute is found.
        s = attributes.getValue("name");
        name = new String(s);
    }

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        // Element names are the short schema forms, dk1 for dark 1, lt1 for light 1 and so on;
        // branch order has no effect because each name matches one branch.
        if ("dk1".equals(localName))
        {
            dark1Color = new ColorValue();
            return dark1Color;
        }
        else if ("lt1".equals(localName))
        {
            light1Color = new ColorValue();
            return light1Color;
        }
        else if ("dk2".equals(localName))
        {
            dark2Color = new ColorValue();
            return dark2Color;
        }
        else if ("lt2".equals(localName))
        {
            light2Color = new ColorValue();
            return light2Color;
        }
        else if ("accent1".equals(localName))
        {
            accent1Color = new ColorValue();
            return accent1Color;
        }
        else if ("accent2".equals(localName))
        {
            accent2Color = new ColorValue();
            return accent2Color;
        }
        else if ("accent3".equals(localName))
        {
            accent3Color = new ColorValue();
            return accent3Color;
        }
        else if ("accent4".equals(localName))
        {
            accent4Color = new ColorValue();
            return accent4Color;
        }
        else if ("accent5".equals(localName))
        {
            accent5Color = new ColorValue();
            return accent5Color;
        }
        else if ("accent6".equals(localName))
        {
            accent6Color = new ColorValue();
            return accent6Color;
        }
        else if ("hlink".equals(localName))
        {
            hyperlinkColor = new ColorValue();
            return hyperlinkColor;
        }
        else if ("folHlink".equals(localName))
        {
            followedHyperlinkColor = new ColorValue();
            return followedHyperlinkColor;
        }
        else if ("extLst".equals(localName))
        {
            extensionList = new ExtensionList();
            return extensionList;
        }
        else
        {
            // Any other child name stops parsing with an exception that names it.
            throw new RuntimeException("Element 'CT_ColorScheme' sholdn't have child element '" + localName + "'!");
        }
    }
}
