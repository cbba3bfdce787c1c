package com.lanrobex.wmf.gdi;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.lanrobex.render.GdiObject;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.constant.BrushStyle;

/**
 * Logical brush: a brush style, a color and a hatch value.
 * Only solid and null brushes are rendered; other styles are drawn in red.
 */
public class LogBrush implements GdiObject {

    private Paint paint;

    protected int color;
    protected int hatch;
    protected BrushStyle brushStyle;

    /**
     * Default constructor 
     */
    public LogBrush() {
        
    }

    /**
     * Constructor with parameter
     * @param style brush style
     * @param color brush color
     * @param hatch hatch value
     */
    public LogBrush(BrushStyle style, int color, int hatch) {
        this.brushStyle = style;
        this.color = color;
        this.hatch = hatch;
    }

    @Override
    public final void apply(RenderTarget r) {
        paint = new Paint();
    	
        if (this.brushStyle == BrushStyle.BS_SOLID) {
            paint.setColor(color);
        } else if (this.brushStyle == BrushStyle.BS_NULL) {
            paint.setAlpha(0);
        } else {
            Log.w("RENDER", "Color not supported!!!");
            paint.setColor(Color.RED);
        }
        r.setFillPaint(paint);
    }


    /**
     * Read in the object; an unknown brush style falls back to BS_SOLID
     * @param str StreamReader to read from
     */
    public void read(StreamReader str) {
        int brushStyleCode = str.readInt();
        brushStyle = BrushStyle.fromCode(brushStyleCode);
        if (brushStyle == null){
            Log.w("main", "unknown brush style: " + brushStyleCode);
            brushStyle = BrushStyle.BS_SOLID;
        }
        color = str.readRgb();
        hatch = str.readInt();
    }

    @Override
    public String toString() {
        return "LogBrushEx color " + String.format("%1$h", color) + " style " + brushStyle;
    }

}
