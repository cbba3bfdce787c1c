/*
 * Reads the optional angle and scaled flag of a linear shade. Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LinearShadeProperties extends ElementHandler {

    // 属性：
    public int angle;
    /**
     * Stays false unless 'scaled' is "true" in any letter case, or "1".
     */
    public boolean scaled;

    @Override
    public final void readAttributes(Attributes attributes) {

        String valueang = attributes.getValue("ang");
        if (valueang != null) {
            // angle stays 0 when absent. A non-numeric value throws NumberFormatException before
            // 'scaled' is read.
            this.angle = Integer.parseInt(valueang);
        }
        String valuescaled = attributes.getValue("scaled");
        if (valuescaled != null) {
            this.scaled = Boolean.parseBoolean(valuescaled) || "1".equals(valuescaled);
        }
    }

    @Override
    public final ElementHandler childElement(String name) {

        throw new RuntimeException("Element 'CT_LinearShadeProperties' sholdn't have child element '" + name + "'!");
    }
}
