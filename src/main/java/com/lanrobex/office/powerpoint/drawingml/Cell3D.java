/*
 * Holds a table cell's 3D settings: a material name from prstMaterial, defaulting to "plastic",
 * and optional bevel, light rig and extension list children. Each child is stored in its own
 * field, and a repeated child replaces the earlier one.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Cell3D extends XmlElementHandler
{
    public String material = "plastic";

    public Bevel bevel;
    public LightRig lightRig;
    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        if ((s = attributes.getValue("prstMaterial")) != null)
        {
            material = new String(s);
        }
    }

    /**
     * Returns each new handler after storing it, so the parser fills the very object this cell
     * keeps.
     */
    @Override
    public final XmlElementHandler createChild(String localName)
    {
        if ("bevel".equals(localName))
        {
            bevel = new Bevel();
            return bevel;
        }
        else if ("lightRig".equals(localName))
        {
            lightRig = new LightRig();
            return lightRig;
        }
        else if ("extLst".equals(localName))
        {
            extensionList = new ExtensionList();
            return extensionList;
        }
        else
        {
            throw new RuntimeException("Element 'CT_Cell3D' sholdn't have child element '" + localName + "'!");
        }
    }
}
