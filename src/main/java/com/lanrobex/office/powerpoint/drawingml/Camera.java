/*
 * Holds a 3D camera's preset, field of view and zoom, with an optional rot child stored in
 * rotation.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Camera extends XmlElementHandler
{
    public String preset;
    public int fieldOfView;
    /**
     * 100000 when zoom is absent, whereas fov falls back to 0.
     */
    public int zoom = 100000;

    public Rotation rotation;

    @Override
    public final void readAttributes(Attributes attributes)
    {
        String s;

        // Read without the null check used for fov and zoom, so the element is expected to carry
        // prst.
        s = attributes.getValue("prst");
        preset = new String(s);

        if ((s = attributes.getValue("fov")) != null)
        {
            fieldOfView = Integer.parseInt(s);
        }

        if ((s = attributes.getValue("zoom")) != null)
        {
            zoom = Integer.parseInt(s);
        }
    }

    @Override
    public final XmlElementHandler createChild(String localName)
    {
        if ("rot".equals(localName))
        {
            rotation = new Rotation();
            return rotation;
        }
        else
        {
            throw new RuntimeException("Element 'CT_Camera' sholdn't have child element '" + localName + "'!");
        }
    }
}
