/*
 * Stores the three optional string attributes of a line-end element exactly as given, leaving
 * unset ones null. The element accepts no children.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LineEndProperties extends ElementHandler {

    // 属性：
    public String type;
    public String width;
    public String length;

    @Override
    public final void readAttributes(Attributes attributes) {

        // Values are kept as raw strings and are not checked against any set of allowed names.
        String valuetype = attributes.getValue("type");
        if (valuetype != null) {
            this.type = new String(valuetype);
        }
        String valuew = attributes.getValue("w");
        if (valuew != null) {
            this.width = new String(valuew);
        }
        String valuelen = attributes.getValue("len");
        if (valuelen != null) {
            this.length = new String(valuelen);
        }
    }

    @Override
    public final ElementHandler childElement(String name) {

        // Always throws, since every child name is rejected, including ones valid elsewhere.
        throw new RuntimeException("Element 'CT_LineEndProperties' sholdn't have child element '" + name + "'!");
    }
}
