/*
 * Collects default shape definitions for shapes, lines and text, plus an extension list, each
 * created by childElement when its element is named. The element has no attributes.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class ObjectStyleDefaults extends ElementHandler {

    // 成员
    public DefaultShapeDefinition shapeDefault;
    /**
     * All three defaults share DefaultShapeDefinition, so only the field tells whether a handler
     * came from 'spDef', 'lnDef' or 'txDef'.
     */
    public DefaultShapeDefinition lineDefault;
    public DefaultShapeDefinition textDefault;
    public ExtensionList2 extensions;

    /**
     * Empty, so any attributes on the element are ignored.
     */
    @Override
    public final void readAttributes(Attributes attributes) {

    }

    @Override
    public final ElementHandler childElement(String name) {

        if ("spDef".equals(name)) {
            shapeDefault = new DefaultShapeDefinition();
            return shapeDefault;
        }

        if ("lnDef".equals(name)) {
            lineDefault = new DefaultShapeDefinition();
            return lineDefault;
        }

        if ("txDef".equals(name)) {
            textDefault = new DefaultShapeDefinition();
            return textDefault;
        }

        if ("extLst".equals(name)) {
            extensions = new ExtensionList2();
            return extensions;
        }

        // Reached for any other or null name. A repeated handled name replaces the earlier
        // handler.
        throw new RuntimeException("Element 'CT_ObjectStyleDefaults' sholdn't have child element '" + name + "'!");
    }
}
