package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.objects.Accent;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * An argument (child 0) with an accent character centred over it, in a strip one text descent
 * high. The baseline stays the argument's.
 */
public class AccentBox extends MathElemBox {
    private Accent accent;

    public AccentBox(Accent accent, GraphicsContext graphicsContext, ColorScheme colorScheme, int depth, FontSizeScaleType fontSizeScaleType) {
        super(graphicsContext, colorScheme, depth, fontSizeScaleType);
        this.accent = accent;
        generateChildrenBox();
        layout();
    }

    @Override
    public void draw(float x, float y, Canvas canvas) {
        MathElemBox argBox = getChild(0);
        argBox.draw(x + argBox.left, y + argBox.top, canvas);

        // Without an optr there is no character to read, so only the argument is drawn.
        if (accent.getOptr() != null) {
            if (accent.getOptr().getSpanProp() != null) {
                setFont(accent.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
            }
            String chr = mathAlphaSymbolsHandler.process(accent.Character().getValue());
            float chrWidth = font.getTextWidth(chr);
            // The character's own ascent reaches above its box, so it is drawn on the argument's
            // top line shifted down by the strip.
            canvas.drawText(chr, x + width / 2 - chrWidth / 2,
                    y + argBox.top + font.getTextDescentNormal(), font.getTextPaint());
        }
    }

    @Override
    public void size() {
        if (accent.getOptr() != null && accent.getOptr().getSpanProp() != null) {
            setFont(accent.getOptr().getSpanProp(), colorScheme, depth, fontSizeScaleType);
        }

        MathElemBox argBox = getChild(0);
        argBox.layout();

        width = argBox.getWidth();
        height = font.getTextDescentNormal() + argBox.getHeight();
        descent = argBox.getDescent();
        ascent = height - descent;
    }

    @Override
    public void position() {
        MathElemBox argBox = getChild(0);
        argBox.setLeft(left);
        argBox.setTop(top + font.getTextDescentNormal());
    }

    public Accent getAccent() {
        return accent;
    }

    public void setAccent(Accent accent) {
        this.accent = accent;
    }

    @Override
    public void generateChildrenBox() {
        if (accent.getArg() != null && accent.getArg().getEquationElem() != null) {
            addChild(new EquationElemBox(accent.getArg().getEquationElem(), graphicsContext, colorScheme, depth, fontSizeScaleType));
        }
    }
}
