/*
 * Groups a shape's three non-visual parts, cNvPr, cNvSpPr and nvPr, each created on demand by
 * childElement, kept on its field and returned as the same instance. The element has no attributes
 * to read, so parseAttributes does nothing, and any other child name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingShapeProps;

import org.xml.sax.Attributes;

public final class ShapeNonVisual extends ElementHandler {
    public NonVisualDrawingProps nonVisualDrawing;

    public NonVisualDrawingShapeProps nonVisualShape;

    public ApplicationNonVisualProps applicationNvProps;

    /**
     * Any attributes on the element are ignored rather than rejected.
     */
    @Override
    public final void parseAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler childElement(String localName) {
        // The local variables shadow the fields of the same name, so the assignment goes through
        // this to reach the field.
        if ("cNvPr".equals(localName)) {
            NonVisualDrawingProps nonVisualDrawing = new NonVisualDrawingProps();
            this.nonVisualDrawing = nonVisualDrawing;
            return nonVisualDrawing;
        } else if ("cNvSpPr".equals(localName)) {
            NonVisualDrawingShapeProps nonVisualShape = new NonVisualDrawingShapeProps();
            this.nonVisualShape = nonVisualShape;
            return nonVisualShape;
        } else if ("nvPr".equals(localName)) {
            ApplicationNonVisualProps applicationNvProps = new ApplicationNonVisualProps();
            this.applicationNvProps = applicationNvProps;
            return applicationNvProps;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_ShapeNonVisual' sholdn't have child element '").append(localName).append("'!").toString());
        }
    }
}
