/*
 * Creates the optional locking and extension handlers of a graphic frame's non-visual settings.
 * The element has no attributes to read.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualGraphicFrameProperties extends ElementHandler {

    // 成员
    public GraphicalObjectFrameLocking graphicFrameLocks;
    public ExtensionList2 extensions;

    /**
     * Empty, so any attributes on the element are ignored.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

    }

    @Override
    public final ElementHandler childElement(String name) {

        if ("graphicFrameLocks".equals(name)) {
            graphicFrameLocks = new GraphicalObjectFrameLocking();
            return graphicFrameLocks;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any other or null name. A repeated handled name replaces the earlier
        // handler.
        throw new RuntimeException("Element 'CT_NonVisualGraphicFrameProperties' sholdn't have child element '" + name
                + "'!");
    }
}
