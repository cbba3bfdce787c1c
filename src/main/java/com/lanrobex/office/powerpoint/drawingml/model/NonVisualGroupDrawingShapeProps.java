/*
 * Creates the optional group-lock and extension handlers of a group shape's non-visual settings.
 * Attributes are ignored.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualGroupDrawingShapeProps extends ElementHandler {

    // 成员
    public GroupLocking groupLocks;
    public ExtensionList2 extensions;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    /**
     * Each handled child gets a fresh handler stored in its field, replacing any earlier one.
     * Other names throw.
     */
    @Override
    public final ElementHandler childElement(String name) {

        if ("grpSpLocks".equals(name)) {
            groupLocks = new GroupLocking();
            return groupLocks;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        throw new RuntimeException("Element 'CT_NonVisualGroupDrawingShapeProps' sholdn't have child element '" + name
                + "'!");
    }
}
