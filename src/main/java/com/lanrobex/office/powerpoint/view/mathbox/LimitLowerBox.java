/*
 * Stacks a limit box beneath an argument box, as with a lower limit under a function name. The
 * limit child is built one depth deeper with the Lim font scale. size() lays out both children and
 * sets the width to the wider one, the height to their sum and the baseline at the argument's
 * ascent. position() centres the narrower child against the wider one, and draw() paints both
 * children at their offsets.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.LimitLower;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class LimitLowerBox extends MathElemBox {
    private LimitLower limitLower;

    public LimitLowerBox(LimitLower limitLower, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.limitLower = limitLower;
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

        float argWidth = argBox.getWidth();
        float limWidth = limBox.getWidth();
        float limHeight = limBox.getHeight();


        if (limitLower.getOptr() != null && limitLower.getOptr().getSpanProp() != null) {
            setFont(limitLower.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        float dxdesend = font.getTextDescentNormal();

        // The two branches differ only in which width they take. The baseline stays the
        // argument's, so the whole limit hangs in the descent. Example: an argument with ascent 10
        // and height 14 over a limit 8 high gives height 22 and descent 12.
        if (argWidth >= limWidth) {
            width = argWidth;
            ascent = argBox.getAscent();
            height = argBox.getHeight() + limBox.getHeight();
            descent = height - ascent;
        } else if (argWidth < limWidth) {
            width = limWidth;
            ascent = argBox.getAscent();
            height = argBox.getHeight() + limBox.getHeight();
            descent = height - ascent;
        }
    }

    @Override
    public void position() {
        MathElemBox argBox = getChild(0);
        MathElemBox limBox = getChild(1);

        float argWidth = argBox.getWidth();
        float limWidth = limBox.getWidth();
        if (argWidth >= limWidth) {
            argBox.setLeft(left);
            // The argument's top is the ascent minus its own ascent, which is zero because size()
            // set the ascent to it; the limit sits flush with the bottom.
            argBox.setTop(ascent - argBox.getAscent());
            // The narrower child is centred by offsetting it half the width difference. Example:
            // widths of 20 and 12 give an offset of 4.
            limBox.setLeft(left + argWidth / 2 - limWidth / 2);
            limBox.setTop(height - limBox.getHeight());
        } else if (argWidth < limWidth) {
            limBox.setLeft(left);
            limBox.setTop(height - limBox.getHeight());
            argBox.setLeft(left + limWidth / 2 - argWidth / 2);
            argBox.setTop(ascent - argBox.getAscent());
        }
    }

    public LimitLower getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(LimitLower limitLower) {
        this.limitLower = limitLower;
    }

    @Override
    public void generateChildrenBox() {
        if (limitLower.getArg() != null && limitLower.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(limitLower.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
        if (limitLower.getLim() != null && limitLower.getLim().getEquationElem() != null) {
            // The pre-increment passes depth+1 to the limit child and also stores that value in
            // this box's own depth field.
            addChild(new EquationElemBox(limitLower.getLim().getEquationElem(), graphicsContext, colorScheme, ++depth, FontSizeScaleType.Lim));
        }
    }
}
