/*
 * Describes an extended pen and turns it into an anti-aliased stroke Paint for the renderer. The
 * constructor parses the full record, including its dash list. read parses a shorter layout and
 * does not fill the dash list.
 */
package com.lanrobex.wmf.records.objects;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.constants.PenStyle;
import com.lanrobex.render.Renderer;

import java.util.Arrays;

public final class LogPenEx extends LogPen {
    private int penType;

    private int miterLimit;
    private int[] dashPattern;

    @Override
    public final void apply(Renderer renderer) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(width);

        // A width of 0 gets a transparent color instead of being drawn as a hairline, so such pens
        // leave no mark.
        if (paint.getStrokeWidth() == 0f) {
            paint.setColor(Color.TRANSPARENT);
        }

        // Cap, join and path effect all come from the one style value.
        paint.setStrokeCap(PenStyle.toCap(style));
        paint.setStrokeJoin(PenStyle.toJoin(style));
        paint.setPathEffect(PenStyle.toPathEffect(style));

        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(false);
        renderer.setStrokePaint(paint);
    }

    /**
     * Reads the extended pen from the specified stream.
     *
     * @param reader The underlying reader
     */
    public LogPenEx(DataReader reader) {
        style = reader.readInt32();
        width = reader.readInt32();
        penType = reader.readWordAsInt();
        color = reader.readColor();
        miterLimit = reader.readDwordAsInt();
        int styleCount = reader.readInt32();
        int[] entries = new int[0];
        for (int i = 0; i < styleCount; i++) {
            if (i == entries.length) {
                // Grows the array as entries are read rather than allocating the full count at
                // once. For a count of 20 the lengths are 8, then 16, then exactly 20. A count of
                // zero or less leaves the array empty.
                int newLength = (styleCount - i > Math.max(i, 8)) ? Math.max(i * 2, 8) : styleCount;
                entries = Arrays.copyOf(entries, newLength);
            }
            entries[i] = reader.readInt32();
        }
        dashPattern = entries;
    }

    @Override
    public final void read(DataReader reader) {
        style = reader.readInt32();
        width = reader.readInt32();
        penType = reader.readInt32();
        color = reader.readColor();
        miterLimit = reader.readDwordAsInt();
        // Two more values are consumed and discarded.
        reader.readInt32();
        reader.readColor();
    }

    @Override
    public final String toString() {
        return super.toString() + " stroke width: " + width + " color: " + String.format("%1$h", color) + " style: "
                + String.format("%1$h", style);
    }

}
