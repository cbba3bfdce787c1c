/*
 * Holds a function application as up to two child boxes, the function name first and the argument
 * second, each built from its equation element. The constructor builds the children before calling
 * layout(), and drawing is left entirely to the base class.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.FunctionApply;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class FunctionApplyBox extends MathElemBox {
    private FunctionApply functionApply;

    public FunctionApplyBox(FunctionApply functionApply, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.functionApply = functionApply;
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        super.draw(x, y, canvas);
    }

    public FunctionApply getFunctionApply() {
        return functionApply;
    }

    public void setFunctionApply(FunctionApply functionApply) {
        this.functionApply = functionApply;
    }

    @Override
    public void generateChildrenBox() {
        // A missing name or argument adds no child, so the box can hold zero, one or two children.
        if (functionApply.getfName() != null && functionApply.getfName().getEquationElem() != null) {
            addChild(new EquationElemBox(functionApply.getfName().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
        if (functionApply.getArg() != null && functionApply.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(functionApply.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
