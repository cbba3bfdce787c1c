/*
 * Wraps a math box object's argument as child 0. Only child generation is overridden here, so
 * sizing, positioning and drawing are inherited from MathElemBox.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import com.lanrobex.office.powerpoint.math.objects.Box;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * A box object: its argument laid out and drawn as is (the box only groups it).
 */
public class BoxBox extends MathElemBox {
    private Box box;

    public BoxBox(Box box, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.box = box;
        generateChildrenBox();
        layout();
    }

    public Box getBox() {
        return box;
    }

    public void setBox(Box box) {
        this.box = box;
    }

    @Override
    public void generateChildrenBox() {
        // No child is added when the argument or its equation element is missing.
        if (box.getArg() != null && box.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(box.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
