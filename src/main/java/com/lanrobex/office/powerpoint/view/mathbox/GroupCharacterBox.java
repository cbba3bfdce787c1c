/*
 * Lays out and draws one argument together with a grouping character, such as an arrow or a brace,
 * above or below it. The constructor takes the side from Position, then from VerticalJc, and
 * otherwise uses bottom; it then builds the single argument child and calls layout(). size() makes
 * the box one normal descent taller than the argument on the chosen side. position() moves the
 * argument down by that amount when the character goes on top. draw() paints the argument and then
 * the character inside the reserved strip through drawGroupChr, which matches the character string
 * to drawings made of lines and arcs.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lanrobex.office.powerpoint.math.objects.GroupCharacter;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class GroupCharacterBox extends MathElemBox {
    private GroupCharacter groupCharacter;
    /**
     * The side of the argument the character goes on; size(), position() and draw() act only on
     * top and bot.
     */
    private TopBot pos;

    public GroupCharacterBox(GroupCharacter groupCharacter, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.groupCharacter = groupCharacter;

        if (groupCharacter.Position() != null) {
            pos = groupCharacter.Position().getValue();
        } else if (groupCharacter.VerticalJc() != null) {
            pos = groupCharacter.VerticalJc().getValue();
        } else {
            pos = TopBot.bot;
        }
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        // The only child, which generateChildrenBox adds when the argument has an element.
        MathElemBox argBox = getChild(0);
        argBox.draw(x + argBox.left, y + argBox.top, canvas);

        // Without an operator no character is drawn, although size() still reserved the strip for
        // it.
        if (groupCharacter.getOptr() != null) {
            if (groupCharacter.getOptr().getSpanProp() != null) {
                setFont(groupCharacter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
                setPaint(groupCharacter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
            }

            if (TopBot.top == pos) {
                float gpLeft = x;
                // For top, the strip runs from 0.35 to 1.35 descents below the box top, inside the
                // one-descent space position() leaves above the argument. Example: a descent of 4
                // gives a strip from y+1.4 to y+5.4.
                float gpTop  = y + font.getTextDescentNormal() * 0.35f;
                float gpRight  = x + width;
                float gpBottom = y + font.getTextDescentNormal() * 1.35f;
                String gpChrUnicode = getUnicode(groupCharacter.Character().getValue());

                drawGroupChr(gpLeft, gpTop, gpRight, gpBottom, gpChrUnicode, canvas);
            } else if (TopBot.bot == pos) {
                float gpLeft = x;
                // For bot, the strip runs from 0.75 descents above the box bottom to 0.25 below
                // it, so it straddles the lower edge.
                float gpTop  = y + height - font.getTextDescentNormal() * 0.75f;
                float gpRight  = x + width;
                float gpBottom = y + height + font.getTextDescentNormal() * 0.25f;
                String gpChrUnicode = getUnicode(groupCharacter.Character().getValue());

                drawGroupChr(gpLeft, gpTop, gpRight, gpBottom, gpChrUnicode, canvas);
            }
        }
    }

    @Override
    public void size() {
        if (groupCharacter.getOptr() != null && groupCharacter.getOptr().getSpanProp() != null) {
            setFont(groupCharacter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        MathElemBox argBox = getChild(0);
        argBox.layout();

        if (TopBot.top == pos) {
            width = argBox.getWidth();
            // For top, the extra descent goes above the argument, so the descent stays the
            // argument's and the ascent grows. For bot it goes below, so the ascent stays and the
            // descent grows. Either way the baseline follows the argument.
            height = font.getTextDescentNormal() + argBox.getHeight();
            descent = argBox.getDescent();
            ascent = height - descent;
        } else if (TopBot.bot == pos) {
            width = argBox.getWidth();
            height = argBox.getHeight() + font.getTextDescentNormal();
            ascent = argBox.getAscent();
            descent = height - ascent;
        }
    }

    @Override
    public void position() {
        if (groupCharacter.getOptr() != null && groupCharacter.getOptr().getSpanProp() != null) {
            setFont(groupCharacter.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        MathElemBox argBox = getChild(0);

        if (TopBot.top == pos) {
            argBox.setLeft(left);
            // The argument is moved down by one descent, which leaves the strip above it free for
            // the character.
            argBox.setTop(top + font.getTextDescentNormal());
        } else if (TopBot.bot == pos) {
            argBox.setLeft(left);
            argBox.setTop(top);
        }
    }

    public GroupCharacter getGroupCharacter() {
        return groupCharacter;
    }

    public void setGroupCharacter(GroupCharacter groupCharacter) {
        this.groupCharacter = groupCharacter;
    }

    @Override
    public void generateChildrenBox() {
        // Without an argument element no child is added.
        if (groupCharacter.getArg() != null && groupCharacter.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(groupCharacter.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }

    /**
     * Here width and height are local values for the strip's size and shadow the box fields. Each
     * branch draws one shape, and a string that matches no branch draws nothing.
     */
    private void drawGroupChr(float left, float top, float right, float bottom,String gpChrUnicode, Canvas canvas) {
        float width = right - left;
        float height = bottom - top;

        // Square caps extend each line end by half the stroke width, so the head strokes join the
        // shaft.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // ←
        if ("\\u2190".equals(gpChrUnicode)) {
            // Single arrows draw the shaft along the strip's mid-line, and the head as two lines
            // from the tip to points half the strip height back, on the top and bottom edges.
            canvas.drawLine(left, top + height / 2,
                            right, top + height / 2,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, top,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, bottom,
                            paint);
        }
        // →
        else if ("\\u2192".equals(gpChrUnicode)) {
            canvas.drawLine(left, top + height / 2,
                            right, top + height / 2,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, top,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, bottom,
                            paint);

        }
        // ⇐
        else if ("\\u21d0".equals(gpChrUnicode)) {
            // Double arrows draw two shafts at a quarter and three quarters of the height. They
            // start a quarter height in from the head, which is where they meet the head's sides.
            canvas.drawLine(left + height / 4, top + height / 4,
                            right, top + height / 4,
                            paint);
            canvas.drawLine(left + height / 4, bottom - height / 4,
                            right, bottom - height / 4,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, top,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, bottom,
                            paint);
        }
        // ⇒
        else if ("\\u21d2".equals(gpChrUnicode)) {
            canvas.drawLine(left, top + height / 4,
                            right - height / 4, top + height / 4,
                            paint);
            canvas.drawLine(left, bottom - height / 4,
                            right - height / 4, bottom - height / 4,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, top,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, bottom,
                            paint);
        }
        // ⇔
        else if ("\\u21d4".equals(gpChrUnicode)) {
            canvas.drawLine(left + height / 4, top + height / 4,
                            right - height / 4, top + height / 4,
                            paint);
            canvas.drawLine(left + height / 4, bottom - height / 4,
                            right - height / 4, bottom - height / 4,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, top,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, bottom,
                            paint);

            canvas.drawLine(right, top + height / 2,
                            right - height / 2, top,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, bottom,
                            paint);
        }
        // ↔
        else if ("\\u2194".equals(gpChrUnicode)) {
            canvas.drawLine(left, top + height / 2,
                            right, top + height / 2,
                            paint);

            canvas.drawLine(left, top + height / 2,
                            left + height / 2, top,
                            paint);
            canvas.drawLine(left, top + height / 2,
                            left + height / 2, bottom,
                            paint);

            canvas.drawLine(right, top + height / 2,
                            right - height / 2, top,
                            paint);
            canvas.drawLine(right, top + height / 2,
                            right - height / 2, bottom,
                            paint);
        }
        // ⏞
        else if ("\\u23de".equals(gpChrUnicode)) {
            // This brace is built from four quarter arcs of diameter height and two straight runs
            // at mid-height. The end arcs curl down toward the strip bottom, and the inner arcs
            // meet in a point on the strip's top edge at the centre.
            RectF oval_1 = new RectF(left, top + height / 2, left + height, bottom + height / 2);
            canvas.drawArc(oval_1, 180f, 90f, false, paint);

            canvas.drawLine(left + height / 2, top + height / 2,
                            left + width / 2 - height / 2, top + height / 2,
                            paint);

            RectF oval_2 = new RectF(left + width / 2 - height, top - height / 2, left + width / 2, top + height / 2);
            canvas.drawArc(oval_2, 0, 90f, false, paint);

            RectF oval_3 = new RectF(left + width / 2, top - height / 2, left + width / 2 + height, top + height / 2);
            canvas.drawArc(oval_3, 90, 90f, false, paint);

            canvas.drawLine(left + width / 2 + height / 2, top + height / 2,
                            right - height / 2,            top + height / 2,
                            paint);

            RectF oval_4 = new RectF(right - height, top + height / 2, right, bottom + height / 2);
            canvas.drawArc(oval_4, 270, 90f, false, paint);
        }

        // ⏟
        else if ("\\u23df".equals(gpChrUnicode)) {
            // This is the mirror of the previous brace: the end arcs curl up to the strip top, and
            // the inner arcs meet in a point below the strip at the centre.
            RectF oval_1 = new RectF(left, top - height / 2, left + height, top + height / 2);
            canvas.drawArc(oval_1, 90f, 90f, false, paint);

            canvas.drawLine(left + height / 2, top + height / 2,
                            left + width / 2 - height / 2, top + height / 2,
                            paint);

            RectF oval_2 = new RectF(left + width / 2 - height, top + height / 2, left + width / 2, bottom + height / 2);
            canvas.drawArc(oval_2, 270f, 90f, false, paint);

            RectF oval_3 = new RectF(left + width / 2, top + height / 2, left + width / 2 + height, bottom + height / 2);
            canvas.drawArc(oval_3, 180, 90f, false, paint);

            canvas.drawLine(left + width / 2 + height / 2, top + height / 2,
                            right - height / 2,            top + height / 2,
                            paint);

            RectF oval_4 = new RectF(right - height, top - height / 2, right, top + height / 2);
            canvas.drawArc(oval_4, 0, 90f, false, paint);
        }
    }
}
