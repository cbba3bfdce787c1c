/*
 * Reads the optional integer brightness and contrast of a luminance effect, each defaulting to 0.
 * Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LuminanceEffect extends ElementHandler {

    // 属性：
    public int brightness = 0;
    public int contrast = 0;

    /**
     * Each attribute is parsed on its own, so one can be present without the other. A value such
     * as "50%" is not an int and throws NumberFormatException.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valuebright = attributes.getValue("bright");
        if (valuebright != null) {
            this.brightness = Integer.parseInt(valuebright);
        }
        String valuecontrast = attributes.getValue("contrast");
        if (valuecontrast != null) {
            this.contrast = Integer.parseInt(valuecontrast);
        }
    }

    @Override
    public final ElementHandler childElement(String name) {

        throw new RuntimeException("Element 'CT_LuminanceEffect' sholdn't have child element '" + name + "'!");
    }
}
