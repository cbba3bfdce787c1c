/*
 * Reads a slide size: cx and cy into width and height, and an optional type that defaults to
 * "custom"; any child element throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideSize extends ElementHandler {
    public int width;

    public int height;

    public String sizeType = "custom";

    @Override
    public final void parseAttributes(Attributes attributes) {
        // cx and cy are required: if either is missing or not an int, Integer.parseInt throws
        // NumberFormatException, and if only cy fails, width has already been assigned.
        this.width = Integer.parseInt(attributes.getValue("cx"));
        this.height = Integer.parseInt(attributes.getValue("cy"));
        String value = attributes.getValue("type");
        if (value != null) {
            this.sizeType = new String(value);
        }
    }

    @Override
    public final ElementHandler childElement(String localName) {
        throw new RuntimeException(new StringBuilder("Element 'CT_SlideSize' sholdn't have child element '").append(localName).append("'!").toString());
    }
}
