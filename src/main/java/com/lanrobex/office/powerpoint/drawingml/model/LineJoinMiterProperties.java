/*
 * Reads the optional integer limit of a miter line join. Child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class LineJoinMiterProperties extends ElementHandler {

    // 属性：
    public int limit;

    /**
     * If 'lim' is absent, limit stays 0, the int default. A non-numeric value or one beyond the
     * int range throws NumberFormatException.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

        String valuelim = attributes.getValue("lim");
        if (valuelim != null) {
            this.limit = Integer.parseInt(valuelim);
        }
    }

    @Override
    public final ElementHandler childElement(String name) {

        throw new RuntimeException("Element 'CT_LineJoinMiterProperties' sholdn't have child element '" + name + "'!");
    }
}
