/*
 * Draws text runs onto an Android canvas using the styling held by a Font, and measures how much
 * of a string fits a given width. Callers set the canvas first, then call the draw methods. Plain
 * text, caps text and strike-only calls each shift the y position by the font's baseline value.
 * They then draw any strike line with the shared Paint, whose color and stroke width are reset on
 * every line drawn. WordWrap only reads the font's TextPaint and never touches the canvas.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.util.TextUtils;
import com.lanrobex.office.util.ref.BooleanRef;
import com.lanrobex.office.util.ref.TypeRef;

import com.google.common.base.Preconditions;

public class TextDrawer {
    /**
     * Set through setCanvas; the draw methods use it without a null check, so it must be set
     * before any of them is called.
     */
    private Canvas canvas;
    /**
     * Shared by the strike and underline helpers, which set color, stroke width and style each
     * time, so no earlier setting carries over.
     */
    private Paint paint;
    private Font font;

    /**
     * Result of WordWrap: textIn is how many leading characters fit, and spaceTaken is their
     * measured pixel width; both stay 0 for null or empty text.
     */
    public static class WordWrapResult {
        public float spaceTaken;
        public int textIn;
    }

    public TextDrawer(Font font) {
        this.font = Preconditions.checkNotNull(font);
        this.paint = new Paint();
    }

    @Deprecated
    public void SetCanvas(Canvas canvas) {
        setCanvas(canvas);
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Draws only the strike line for a span of the given width, with no glyphs, using the same
     * baseline shift as the caps path.
     */
    public void DrawStrikeOnly(float x, float y, float width) {
        float draw_y = y;

        double baseline = font.getBaseline();
        if (baseline > 0)
            draw_y += (font.getTextAscent() - font.getTextTopNormal()) * baseline;
        else if (baseline < 0)
            draw_y += (font.getTextDescent() - font.getTextBottomNormal()) * baseline;

        if (font.getStriked() != SpanStyle.StrikeThroughType.None) {
            drawStriked(width, x, draw_y);
        }
    }

    public void DrawText(CharSequence text, float x, float y) {
        if (text == null)
            return;
        DrawText(text, 0, text.length(), x, y);
    }

    @Deprecated
    public void DrawText(CharSequence text, int start, int end, float x, float y) {
        drawText(text, start, end, x, y);
    }

    public void drawText(CharSequence text, int start, int end, float x, float y) {
        if (text == null)
            return;


        if (font.hasCaps()) {
            drawTextCaps(text, start, end, x, y);
        } else {
            float draw_y = y;

            double baseline = font.getBaseline();
            // A positive baseline moves the text up, since canvas y grows downward; for example
            // textSize 20 and baseline 0.3 draw 6 pixels higher.
            draw_y -= font.getTextSize() * baseline;

            TextPaint tpaint = font.getTextPaint();
            canvas.drawText(text, start, end, x, draw_y, tpaint);

            if (font.getStriked() != SpanStyle.StrikeThroughType.None) {
                float xwidth = font.getTextWidth(text, start, end);
                drawStriked(xwidth, x, draw_y);
            }
        }
    }


    /**
     * Measures only prefixes that end just before a word separator. For "ab cd ef" with "ab" 10 px
     * and "ab cd" 25 px wide and width 15, the check at index 5 gives 25 > 15 and breaks, so
     * textIn is 2. Text after the last separator is never measured inside the loop.
     */
    public WordWrapResult WordWrap(String text, int width) {
        WordWrapResult result = new WordWrapResult();
        if (text == null)
            return result;

        int len = text.length();
        if (len <= 0)
            return result;

        TextPaint tpaint = font.getTextPaint();

        final int N = text.length();

        int offset = 0;
        int posIn = 0;
        Rect bounds = new Rect();
        float space = 0;
        for (; offset < N; ++offset) {
            if (TextUtils.isWordSeparator(text.charAt(offset))) {
                // The end index is exclusive, so the measured prefix excludes the separator
                // itself.
                tpaint.getTextBounds(text, 0, offset, bounds);
                space = bounds.width();
                if (space <= width)
                    posIn = offset;
            }
            if (space > width)
                break;
        }

        // Reaching the end means all the text fits. If no fitting separator was found past index 0,
        // the cut falls one character before the stop.
        if (offset >= N)
            posIn = N;
        else if (posIn == 0 && offset > 1)
            posIn = offset - 1;

        // Re-measures the chosen prefix, because space may still hold the width of the prefix that
        // overflowed.
        tpaint.getTextBounds(text, 0, posIn, bounds);
        space = bounds.width();

        result.spaceTaken = space;
        result.textIn = posIn;

        return result;
    }


    @Deprecated
    private void drawUnderLine(float width, float x, float y) {
        // Every underline type, SINGLE or not, draws a single line.
        this.paint.setColor(this.font.getUnderlineColor());
        switch (this.font.getUnderline()) {
            case SINGLE:
                drawSingleUnderLine(width, x, y);
                break;
            default:
                drawSingleUnderLine(width, x, y);
                break;
        }
    }

    private void drawSingleUnderLine(float width, float x, float y) {
        float xDescent = this.font.getTextDescent();
        float yOffSet = xDescent / 2;
        y += yOffSet;
        setStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // The line sits half the descent below y and runs 1 pixel past the given width.
        canvas.drawLine(x, y, x + width + 1f, y, paint);
    }

    private void drawStriked(float width, float x, float y) {
        this.paint.setColor(this.font.getTextColor());
        // Types other than Single and Double draw nothing.
        switch (this.font.getStriked()) {
            case Single:
                drawSingleStrike(width, x, y);
                break;
            case Double:
                drawDoubleStrike(width, x, y);
                break;
        }
    }

    private void drawSingleStrike(float width, float x, float y) {
        float xAscent = this.font.getTextSmallAscent();
        float yOffSet = xAscent / 2;
        y -= yOffSet;
        setStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(x, y, x + width, y, paint);
    }

    private void drawDoubleStrike(float width, float x, float y) {

        float xAscent = this.font.getTextSmallAscent();
        float yOffSet = xAscent / 2;
        float strokeWidth = setStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // Draws two lines centred on the single-strike position, one stroke width above it and one
        // below, so they are 2 × strokeWidth apart.
        y -= yOffSet + strokeWidth;
        canvas.drawLine(x, y, x + width, y, paint);
        y += 2 * strokeWidth;
        canvas.drawLine(x, y, x + width, y, paint);
    }

    private void drawTextCaps(CharSequence text, int start, int end, float x, float y) {
        float draw_y = y;

        double baseline = font.getBaseline();
        if (baseline > 0)
            draw_y += (font.getTextAscent() - font.getTextTopNormal()) * baseline;
        else if (baseline < 0)
            draw_y += (font.getTextDescent() - font.getTextBottomNormal()) * baseline;


        TextPaint tpaint = font.getTextPaint();

        // The text that is drawn is this converted copy; the original text is still passed to
        // sameCapsTo to find where runs change.
        String textTmo = Font.upperCaseSameLength(text.toString());

        if (font.getCaps() != SpanStyle.CapsType.All) {
            int i = start;
            int pos = start;
            float x_start = x;
            // Each run lies inside [start, end), so this array is large enough for any run's
            // widths.
            float[] widths = new float [end - start];

            BooleanRef bUp = TypeRef.of(false);
            for (; i < end; ) {
                // Returns the end of the next run starting at i and sets bUp to say how that run
                // is drawn; pos keeps the run's start.
                i = font.sameCapsTo(textTmo, text, i, end, bUp);

                if (bUp.value) {
                    int s = i - pos;
                    float w = 0;

                    tpaint.getTextWidths(textTmo, pos, pos + s, widths);
                    for (int j = 0; j < s; ++j)
                        w += widths[j];
                    canvas.drawText(textTmo, pos, i, x_start, draw_y, tpaint);
                    x_start += w;
                } else {
                    // originally lower-case run: drawn as smaller capitals
                    float oldSz = tpaint.getTextSize();
                    // The original size is restored right after drawing, because the TextPaint
                    // belongs to the font and later runs use it.
                    tpaint.setTextSize(oldSz * 0.72f);
                    int s = i - pos;
                    float w = 0;

                    tpaint.getTextWidths(textTmo, pos, pos + s, widths);
                    for (int j = 0; j < s; ++j)
                        w += widths[j];
                    canvas.drawText(textTmo, pos, i, x_start, draw_y, tpaint);
                    tpaint.setTextSize(oldSz);
                    x_start += w;
                }
                pos = i;
            }

            // The total advance of all runs, used as the strike length.
            float width = x_start - x;

            if (font.getStriked() != SpanStyle.StrikeThroughType.None) {
                drawStriked(width, x, draw_y);
            }
        } else {

            canvas.drawText(textTmo, start, end, x, draw_y, tpaint);
            float width = 0f;
            if (font.getStriked() != SpanStyle.StrikeThroughType.None) {
                width = font.getTextWidth(textTmo, start, end);
                drawStriked(width, x, draw_y);
            }
        }
    }

    private float setStrokeWidth() {
        float xDescent = this.font.getTextDescent();
        // The stroke is one sixth of the descent, at least 1 pixel; a descent of 9 gives 1.5, and
        // a descent of 4 gives 1.
        float strokeWidth = xDescent / 2 / 3;
        if (strokeWidth < 1)
            strokeWidth = 1;
        this.paint.setStrokeWidth(strokeWidth);
        return strokeWidth;
    }
}
