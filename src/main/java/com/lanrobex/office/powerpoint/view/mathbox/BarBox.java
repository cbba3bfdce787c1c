/*
 * Lays out and draws a math bar. Child 0 is the argument's equation box, and the constructor
 * builds it before calling layout, because size reads that child. size sets width, height and the
 * ascent/descent split from pos, position places the argument, and draw paints the argument and
 * then the line.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Bar;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * An argument (child 0) with a horizontal bar over or under it. The bar takes a strip one text
 * descent high; the baseline stays the argument's.
 */
public class BarBox extends MathElemBox {
    private Bar bar;
    private TopBot pos;

    public BarBox(Bar bar, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.bar = bar;
        // Without an optr the bar goes under the argument, Bar's own default.
        pos = (bar.getOptr() != null) ? (TopBot) bar.Position().getValue() : TopBot.bot;
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        MathElemBox argBox = getChild(0);
        argBox.draw(x + argBox.left, y + argBox.top, canvas);

        // With an operator span the line takes that span's font and paint; otherwise it only
        // copies the current text colour into paint.
        if (bar.getOptr() != null && bar.getOptr().getSpanProp() != null) {
            setFont(bar.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
            setPaint(bar.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        } else {
            paint.setColor(font.getTextPaint().getColor());
        }
        // The line runs through the middle of the strip.
        float barY = (TopBot.top == pos) ? y + font.getTextDescentNormal() / 2
                : y + height - font.getTextDescentNormal() / 2;
        canvas.drawLine(x, barY, x + width, barY, paint);
    }

    @Override
    public void size() {
        if (bar.getOptr() != null && bar.getOptr().getSpanProp() != null) {
            setFont(bar.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        MathElemBox argBox = getChild(0);
        argBox.layout();

        // The strip goes into the ascent for a top bar and into the descent for a bottom bar. With
        // argument ascent 10, descent 4 and normal descent 3, a top bar gives height 17, descent 4
        // and ascent 13, and a bottom bar gives ascent 10 and descent 7.
        width = argBox.getWidth();
        height = argBox.getHeight() + font.getTextDescentNormal();
        if (TopBot.top == pos) {
            descent = argBox.getDescent();
            ascent = height - descent;
        } else {
            ascent = argBox.getAscent();
            descent = height - ascent;
        }
    }

    @Override
    public void position() {
        MathElemBox argBox = getChild(0);
        argBox.setLeft(left);
        // A top bar pushes the argument down by the strip; a bottom bar leaves it at the box top
        // with the strip below.
        argBox.setTop((TopBot.top == pos) ? top + font.getTextDescentNormal() : top);
    }

    public Bar getBar() {
        return bar;
    }

    public void setBar(Bar bar) {
        this.bar = bar;
    }

    @Override
    public void generateChildrenBox() {
        // No child is added when the argument or its equation element is missing.
        if (bar.getArg() != null && bar.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(bar.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
