/*
 * Lays out and draws a fraction as a numerator box and a denominator box, each an EquationElemBox
 * built from the fraction's num and den elements. The constructor picks the fraction type, builds
 * the two children and then calls layout(). size() lays out the children and sets this box's
 * width, ascent, descent and height. position() reads those values to place the children, so it
 * depends on size() having run first. draw() paints the children at their offsets and then a bar
 * or slash, using the font taken from the operator's span properties and the field mid that size()
 * fills.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Fraction;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.math.objects.ext.FractionType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class FractionBox extends MathElemBox {
    private Fraction fraction;
    private FractionType fractionType;
    /**
     * Vertical offset of the bar from the box top, set by size() for the bar and noBar types and
     * read by draw().
     */
    private float mid;

    public FractionBox(Fraction fraction, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.fraction = fraction;
        // fractionType is read from the optr when one is present. Otherwise it defaults to bar.
        if (fraction.getOptr() != null) {
            fractionType = fraction.FractionType().getValue();
        } else {
            fractionType = FractionType.bar;
        }

        // The children must exist before layout(), because size() and position() read child 0 as
        // the numerator and child 1 as the denominator.
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        // These indices follow the order in generateChildrenBox, which adds the numerator first
        // and the denominator second.
        MathElemBox numBox = getChild(0);
        MathElemBox denBox = getChild(1);
        numBox.draw(x + numBox.left, y + numBox.top, canvas);
        denBox.draw(x + denBox.left, y + denBox.top, canvas);


        // Font and paint are reset from the operator's span properties so the line drawn below
        // uses that size and colour; without span properties the current font and paint stay in
        // place.
        if (fraction.getOptr() != null && fraction.getOptr().getSpanProp() != null) {
            setFont(fraction.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
            setPaint(fraction.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        // noBar shares the bar layout but draws nothing here, so only the stacked children appear.
        if ( (FractionType.bar ==  fractionType || FractionType.noBar ==  fractionType)) {
            if (FractionType.bar ==  fractionType) {
                canvas.drawLine(x, y + mid, x + width, y + mid, paint);
            }
        } else if (FractionType.lin == fractionType) {
            // This is the same gap that size() and position() leave between numerator and
            // denominator for lin, so the slash fills exactly that space.
            float gap = font.getTextDescentNormal() * 2.45f;
            float numHeight = numBox.getHeight();
            float denHeight = denBox.getHeight();
            float maxHeight = numHeight > denHeight ? numHeight : denHeight;

            float fontSpacing = font.getTextHeight();

            // When the taller child is no more than 10% taller than one text line, the slash runs
            // from the numerator's bottom-right corner up to the height of its top across the gap.
            // Otherwise it spans one text height above and below a centre at ascent minus the
            // normal descent. Example: a text height of 20 with a tallest child of 21 takes the
            // first case, and a child of 30 takes the second.
            if (fontSpacing <= maxHeight &&
                maxHeight <= fontSpacing * 1.1f) {
                canvas.drawLine(x + numBox.left + numBox.getWidth(),
                                y + numBox.top + numBox.getHeight(),
                                x + numBox.left + numBox.getWidth() + gap,
                                y + numBox.top,
                                paint);
            } else {
                canvas.drawLine(x + numBox.left + numBox.getWidth(),
                                y + ascent - font.getTextDescentNormal() + fontSpacing,
                                x + numBox.left + numBox.getWidth() + gap,
                                y + ascent - font.getTextDescentNormal() - fontSpacing,
                                paint);
            }
        } else if (FractionType.skw == fractionType) {
            // skw draws a short diagonal that starts a little left of the numerator's right edge
            // and ends past the 3/4-descent gap that size() leaves before the denominator. In the
            // near-one-line case its reach shrinks to 0.45 of the text height and 0.45 of a
            // descent.
            float numHeight = numBox.getHeight();
            float denHeight = denBox.getHeight();
            float maxHeight = numHeight > denHeight ? numHeight : denHeight;

            float fontSpacing = font.getTextHeight();
            if (fontSpacing <= maxHeight &&
                maxHeight <= fontSpacing * 1.1f) {
                canvas.drawLine(x + numBox.left + numBox.getWidth() - font.getTextDescentNormal() * 0.45f,
                                y + ascent - font.getTextDescentNormal() + fontSpacing * 0.45f,
                                x + numBox.left + numBox.getWidth() + font.getTextDescentNormal() * 3f / 4f + font.getTextDescentNormal() * 0.45f,
                                y + ascent - font.getTextDescentNormal() - fontSpacing * 0.45f,
                                paint);
            } else {
                canvas.drawLine(x + numBox.left + numBox.getWidth() - font.getTextDescentNormal(),
                                y + ascent - font.getTextDescentNormal() + fontSpacing,
                                x + numBox.left + numBox.getWidth() + font.getTextDescentNormal() * 3f / 4f + font.getTextDescentNormal(),
                                y + ascent - font.getTextDescentNormal() - fontSpacing,
                                paint);
            }
        }
    }

    @Override
    public void size() {
        // The font is set before measuring because every padding term below scales with its normal
        // descent.
        if (fraction.getOptr() != null && fraction.getOptr().getSpanProp() != null) {
            setFont(fraction.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        MathElemBox numBox = getChild(0);
        MathElemBox denBox = getChild(1);
        // The children are laid out first so that their widths, heights, ascents and descents are
        // known.
        numBox.layout();
        denBox.layout();

        if (FractionType.bar ==  fractionType || FractionType.noBar ==  fractionType) {
            float numWidth = numBox.getWidth();
            float denWidth = denBox.getWidth();

            // Bar and noBar stack the parts, so the width is the wider child, and position()
            // centres the narrower one.
            width = numWidth > denWidth ? numWidth : denWidth;

            // dxheight is twice the normal descent. Example: a descent of 4 gives dxheight 8 and
            // an ascent of the numerator ascent + 7 + 2.8, plus any numerator descent beyond 2.8,
            // so the numerator clears the bar.
            float dxheight = font.getTextDescentNormal() + font.getTextDescentNormal();
            ascent = numBox.getAscent() + font.getTextDescentNormal() * 1.75f + dxheight * 0.35f;
            if (dxheight * 0.35f < numBox.getDescent()) {
                ascent += numBox.getDescent() - dxheight * 0.35f;
            }

            // The descent is the denominator descent plus 1.4 dxheight, raised to the denominator
            // height minus 0.75 dxheight when that is larger, so a tall denominator still fits
            // below the baseline.
            descent = denBox.getDescent() + dxheight * 1.4f;
            if (denBox.getHeight() - dxheight * 0.75f > descent) {
                descent = denBox.getHeight() - dxheight * 0.75f;
            }

            height = ascent + descent;
            // The bar sits 1.35 normal descents above the baseline, between the numerator's bottom
            // and the denominator's top.
            mid = ascent - font.getTextDescentNormal() * 1.35f;
        } else if (FractionType.lin == fractionType) {
            float numWidth = numBox.getWidth();
            float denWidth = denBox.getWidth();
            // lin sets the parts side by side with a 2.45-descent gap for the slash; the ascent
            // and descent are each the larger of the two children's, so both share one baseline.
            width = numWidth + font.getTextDescentNormal() * 2.45f + denWidth;
            ascent = numBox.getAscent() > denBox.getAscent() ? numBox.getAscent() : denBox.getAscent();
            descent = numBox.getDescent() > denBox.getDescent() ? numBox.getDescent() : denBox.getDescent();
            height = ascent + descent;
        } else if (FractionType.skw == fractionType) {
            float numWidth = numBox.getWidth();
            float denWidth = denBox.getWidth();
            // skw overlaps the parts diagonally: the height is both child heights summed, and the
            // baseline sits 0.75 descent below the numerator's height.
            width = numWidth + font.getTextDescentNormal() * 3f / 4f + denWidth;
            height = numBox.getHeight() + denBox.getHeight();
            ascent = numBox.getHeight() + font.getTextDescentNormal() * 0.75f;
            descent = height - ascent;
        }
    }

    @Override
    public void position() {
        if (fraction.getOptr() != null && fraction.getOptr().getSpanProp() != null) {
            setFont(fraction.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }
        MathElemBox numBox = getChild(0);
        MathElemBox denBox = getChild(1);

        if (FractionType.bar ==  fractionType || FractionType.noBar ==  fractionType) {
            // Each child is centred by offsetting it half the spare width; the numerator sits at
            // the top and the denominator is flush with the bottom.
            numBox.setLeft((width - numBox.getWidth()) / 2);
            denBox.setLeft((width - denBox.getWidth()) / 2);
            numBox.setTop(top);
            denBox.setTop(top + height - denBox.getHeight());
        } else if (FractionType.lin == fractionType) {
            numBox.setLeft(left);
            denBox.setLeft(left + numBox.getWidth() + font.getTextDescentNormal() * 2.45f);

            float numHeight = numBox.getHeight();
            float denHeight = denBox.getHeight();

            // Equal heights share the top. Otherwise the taller child sits at the top and the
            // shorter one is dropped until its ascent meets this box's ascent, which lines up the
            // baselines. Example: a box ascent of 15 and a numerator ascent of 10 put the
            // numerator 5 below the top.
            if (numHeight == denHeight) {
                numBox.setTop(top);
                denBox.setTop(top);
            } else if (numHeight < denHeight) {
                denBox.setTop(top);
                numBox.setTop(top + ascent - numBox.getAscent());
            } else if (numHeight > denHeight) {
                numBox.setTop(top);
                denBox.setTop(top + ascent - denBox.getAscent());
            }
        }  else if (FractionType.skw == fractionType) {
            numBox.setLeft(left);
            denBox.setLeft(left + numBox.getWidth() + font.getTextDescentNormal() * 3f / 4f);
            numBox.setTop(top);
            // The denominator starts 1.9 descents above the numerator's bottom, so the two parts
            // overlap along the diagonal.
            denBox.setTop(top + numBox.getHeight() - font.getTextDescentNormal() * 1.9f);
        }
    }

    public Fraction getFraction() {
        return fraction;
    }

    public void setFraction(Fraction fraction) {
        this.fraction = fraction;
    }

    @Override
    public void generateChildrenBox() {
        // Each child is added only when its element exists, so a fraction without a numerator
        // element would leave the denominator as child 0.
        if (fraction.getNum() != null && fraction.getNum().getEquationElem() != null) {
            addChild(new EquationElemBox(fraction.getNum().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }

        if (fraction.getDen() != null && fraction.getDen().getEquationElem() != null) {
            addChild(new EquationElemBox(fraction.getDen().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
