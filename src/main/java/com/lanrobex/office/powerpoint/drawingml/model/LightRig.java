/*
 * Reads a light-rig element: two required string attributes and an optional rotation child.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LightRig extends ElementHandler {

    // 成员
    public Rotation rotation;

    // 属性：
    public String rigType;
    public String direction;

    @Override
    public final void readAttributes(Attributes attributes) {

        // Both attributes are required. If one is absent, getValue returns null and the String
        // constructor throws NullPointerException.
        this.rigType = new String(attributes.getValue("rig"));
        this.direction = new String(attributes.getValue("dir"));
    }

    @Override
    public final ElementHandler childElement(String name) {

        // A second 'rot' child replaces the first.
        if ("rot".equals(name)) {
            rotation = new Rotation();
            return rotation;
        }

        throw new RuntimeException("Element 'CT_LightRig' sholdn't have child element '" + name + "'!");
    }
}
