/*
 * Lays out and draws a math argument inside a border. size sets margin from the font's normal
 * descent and grows the argument's extents by it on each side, and position offsets the argument
 * by the same margin. draw paints the argument first, then the edges and any strike lines over the
 * outer box. margin is written by size and read by position, so size must run before position, and
 * the child must exist before layout runs.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.BorderBox;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * An argument (child 0) framed by a border, with a margin of half a text descent on every side.
 * Edges can be hidden and strike lines added through the operator's flags.
 */
public class BorderBoxBox extends MathElemBox {
    private BorderBox borderBox;
    /**
     * Half the normal text descent, set in size and used in position as the inset of the argument.
     */
    private float margin;

    public BorderBoxBox(BorderBox borderBox, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.borderBox = borderBox;
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        MathElemBox argBox = getChild(0);
        argBox.draw(x + argBox.left, y + argBox.top, canvas);

        // Only the paint is taken from the operator span here; the font and margin were already
        // fixed in size.
        if (borderBox.getOptr() != null && borderBox.getOptr().getSpanProp() != null) {
            setPaint(borderBox.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        } else {
            paint.setColor(font.getTextPaint().getColor());
        }
        float right = x + width;
        float bottom = y + height;
        // With no optr every edge is shown and no strike is drawn.
        boolean hasOptr = borderBox.getOptr() != null;
        // Each edge is drawn unless an operator is present and its matching hide flag is true.
        if (!hasOptr || !borderBox.HideTopEdge().getBooleanValue()) {
            canvas.drawLine(x, y, right, y, paint);
        }
        if (!hasOptr || !borderBox.HideBottomEdge().getBooleanValue()) {
            canvas.drawLine(x, bottom, right, bottom, paint);
        }
        if (!hasOptr || !borderBox.HideLeftEdge().getBooleanValue()) {
            canvas.drawLine(x, y, x, bottom, paint);
        }
        if (!hasOptr || !borderBox.HideRightEdge().getBooleanValue()) {
            canvas.drawLine(right, y, right, bottom, paint);
        }
        // The strike flags are read only when an operator exists, and each strike spans the full
        // outer box.
        if (hasOptr) {
            if (borderBox.StrikeHorz().getBooleanValue()) {
                canvas.drawLine(x, y + height / 2, right, y + height / 2, paint);
            }
            if (borderBox.StrikeVert().getBooleanValue()) {
                canvas.drawLine(x + width / 2, y, x + width / 2, bottom, paint);
            }
            // Runs from the bottom-left corner to the top-right corner; the next one runs from the
            // top-left corner to the bottom-right corner.
            if (borderBox.StrikeBLTR().getBooleanValue()) {
                canvas.drawLine(x, bottom, right, y, paint);
            }
            if (borderBox.StrikeTLBR().getBooleanValue()) {
                canvas.drawLine(x, y, right, bottom, paint);
            }
        }
    }

    @Override
    public void size() {
        // The span font is applied before the margin is taken, so the margin follows the
        // operator's text size.
        if (borderBox.getOptr() != null && borderBox.getOptr().getSpanProp() != null) {
            setFont(borderBox.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }
        margin = font.getTextDescentNormal() / 2;

        MathElemBox argBox = getChild(0);
        argBox.layout();

        // With normal descent 6 the margin is 3, so an argument 20 wide with ascent 10 and descent
        // 4 gives width 26, ascent 13, descent 7 and height 20.
        width = argBox.getWidth() + 2 * margin;
        ascent = argBox.getAscent() + margin;
        descent = argBox.getDescent() + margin;
        height = ascent + descent;
    }

    @Override
    public void position() {
        MathElemBox argBox = getChild(0);
        argBox.setLeft(left + margin);
        argBox.setTop(top + margin);
    }

    public BorderBox getBorderBox() {
        return borderBox;
    }

    public void setBorderBox(BorderBox borderBox) {
        this.borderBox = borderBox;
    }

    @Override
    public void generateChildrenBox() {
        if (borderBox.getArg() != null && borderBox.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(borderBox.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
