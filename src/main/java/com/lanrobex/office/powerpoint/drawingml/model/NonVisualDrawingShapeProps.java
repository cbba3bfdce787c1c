/*
 * Reads the text-box flag and creates the optional shape-lock and extension children of a shape's
 * non-visual drawing settings.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingShapeProps extends ElementHandler {

    // 成员
    public ShapeLocking shapeLocks;
    public ExtensionList2 extensions;

    // 属性：
    public boolean textBox = false;

    @Override
    public final void readAttributes(Attributes attributes) {

        String valuetxBox = attributes.getValue("txBox");
        if (valuetxBox != null) {
            // textBox becomes true only for "true" in any letter case, or "1". "0" or an absent
            // attribute leaves it false.
            this.textBox = Boolean.parseBoolean(valuetxBox) || "1".equals(valuetxBox);
        }
    }

    /**
     * Each handled child gets a fresh handler stored in its field. A repeat keeps only the last
     * handler, and any other name throws.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("spLocks".equals(name)) {
            shapeLocks = new ShapeLocking();
            return shapeLocks;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        throw new RuntimeException("Element 'CT_NonVisualDrawingShapeProps' sholdn't have child element '" + name
                + "'!");
    }
}
