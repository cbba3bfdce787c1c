package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.LimitUpper;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * An argument (child 0) with a limit (child 1) stacked above it. The overall baseline is the
 * argument's.
 */
public class LimitUpperBox extends MathElemBox {
    private LimitUpper limitUpper;

    public LimitUpperBox(LimitUpper limitUpper, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.limitUpper = limitUpper;
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        MathElemBox argBox = getChild(0);
        MathElemBox limBox = getChild(1);
        argBox.draw(x + argBox.left, y + argBox.top, canvas);
        limBox.draw(x + limBox.left, y + limBox.top, canvas);
    }

    @Override
    public void size() {
        MathElemBox argBox = getChild(0);
        MathElemBox limBox = getChild(1);
        argBox.layout();
        limBox.layout();

        // The limit goes into the ascent, so the baseline stays the argument's.
        width = Math.max(argBox.getWidth(), limBox.getWidth());
        ascent = limBox.getHeight() + argBox.getAscent();
        descent = argBox.getDescent();
        height = ascent + descent;
    }

    @Override
    public void position() {
        MathElemBox argBox = getChild(0);
        MathElemBox limBox = getChild(1);

        // The narrower child is centred on the wider one.
        limBox.setLeft(left + width / 2 - limBox.getWidth() / 2);
        limBox.setTop(top);
        argBox.setLeft(left + width / 2 - argBox.getWidth() / 2);
        argBox.setTop(top + limBox.getHeight());
    }

    public LimitUpper getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(LimitUpper limitUpper) {
        this.limitUpper = limitUpper;
    }

    @Override
    public void generateChildrenBox() {
        if (limitUpper.getArg() != null && limitUpper.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(limitUpper.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
        if (limitUpper.getLim() != null && limitUpper.getLim().getEquationElem() != null) {
            // The limit is built one level deeper with the Lim scale, as in LimitLowerBox.
            addChild(new EquationElemBox(limitUpper.getLim().getEquationElem(), graphicsContext, colorScheme, ++depth, FontSizeScaleType.Lim));
        }
    }
}
