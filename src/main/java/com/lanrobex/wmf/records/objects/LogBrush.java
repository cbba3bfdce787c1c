/*
 * Holds a logical brush, either read from a stream or built from fixed values, and turns it into a
 * Paint handed to the renderer. apply uses only the stored style and color.
 */
package com.lanrobex.wmf.records.objects;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.constants.BrushStyle;
import com.lanrobex.render.RenderObject;
import com.lanrobex.render.Renderer;

public class LogBrush implements RenderObject {
	public LogBrush() {}

	/**
	 * The third argument is stored in style, and the brush kind goes to brushStyle.
	 */
	public LogBrush(BrushStyle style, int color, int hatch) {
		this.brushStyle = style;
		this.color = color;
		this.style = hatch;
	}

	protected BrushStyle brushStyle;
	protected int color;
	protected int style;

	private Paint paint;
	
	@Override
	public final void apply(Renderer renderer) {
		// A fresh Paint on each call leaves any paint already given to the renderer untouched.
		paint = new Paint();
		if (brushStyle == BrushStyle.BS_SOLID) {
			paint.setColor(color);
		} else if (brushStyle == BrushStyle.BS_NULL) {
			paint.setAlpha(0x00);
		} else {
			Log.w("RENDER", "Color not supported!!!");
			paint.setColor(Color.RED);
		}
		renderer.setPaint(paint);
	}
	
	/**
	 * Reads the logical brush from the underlying data stream.
	 * 
	 * @param reader
	 *            The underlying reader
	 */
	public void read(DataReader reader) {
		int break_style = reader.readInt32();
		brushStyle = BrushStyle.fromValue(break_style);
		// An unknown style value falls back to solid, so apply draws the color that was read
		// instead of the red fallback.
		if (brushStyle == null) {
			Log.w("main", "unknown brush style: " + break_style);
			brushStyle = BrushStyle.BS_SOLID;
		}
		color = reader.readColor();
		style = reader.readInt32();
	}

	@Override
	public String toString() {
		return "LogBrushEx color " + String.format("%1$h", color) + " style " + brushStyle;
	}
}
