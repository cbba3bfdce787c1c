/*
 * Root box for a whole math object: its constructor creates one EquationBox per model Equation, in
 * list order, each with the root's depth and scale type. Drawing stacks these equations
 * vertically, each starting at the same x, instead of the inherited left-to-right row.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.Equation;
import com.lanrobex.office.powerpoint.math.MathEquation;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.List;

public class MathEquationBox extends MathElemBox {
    private MathEquation mathEquation;

    /**
     * @param mathEquation
     * @param graphicsContext
     * @param colorScheme
     * @param depth
     */
    public MathEquationBox(MathEquation mathEquation,
                           GraphicsContext graphicsContext, ColorScheme colorScheme, int depth,
                           FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.mathEquation = mathEquation;
        // Runs only after mathEquation is assigned, because it reads the equation list.
        generateChildrenBox();
    }

    /**
     * Draws the equations one below another.
     */
    @Override
    public void draw(float mOffsetX, float mOffsetY, Canvas c) {
        // Child left and top are ignored here; each child gets the same x, and y advances by the
        // previous child's height, e.g. heights 20 and 30 from y 0 draw at 0 and 20.
        int len = getChildrenCount();

        for (int i = 0; i < len; i++) {
            MathElemBox box = getChild(i);
            box.draw(mOffsetX, mOffsetY, c);
            mOffsetY += box.getHeight();
        }
    }

    @Override
    public void generateChildrenBox() {
        // Every child is an EquationBox appended by addChild, so boxIDs follow the equation list
        // order.
        List<Equation> equationList = mathEquation.getEquationList();
        for (Equation equation : equationList) {
            EquationBox equationBox = new EquationBox(equation, graphicsContext,
                    colorScheme, depth, fontSizeScaleType);
            addChild(equationBox);
        }
    }

    public MathEquation getMathEquation() {
        return mathEquation;
    }

    public void setMathEquation(MathEquation mathEquation) {
        this.mathEquation = mathEquation;
    }
}
