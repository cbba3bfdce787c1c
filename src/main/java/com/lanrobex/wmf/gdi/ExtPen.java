/*
 * Reads an extended pen's style, width, miter limit, color, hatch and a counted list of style
 * entries. On apply, it turns the style, width and color into a fresh anti-aliased stroke paint
 * for the render target.
 */
package com.lanrobex.wmf.gdi;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;
import com.lanrobex.metafile.constant.PenStyle;

/**
 * Extended pen: pen style, width, color, hatch and an optional list of
 * style entries. Rendered as an anti-aliased stroke paint.
 */
public final class ExtPen extends LogPen {

	private int miterLimit;
	private int[] dashArray;
	private int hatch;

	public ExtPen(StreamReader object){
		penStyle = object.readInt();
		strokeWidth = object.readInt();
		miterLimit = object.readOffset();
		color = object.readRgb();
		hatch = object.readLength();
		int dashLen = object.readInt();
		dashArray = new int[dashLen];
		for (int i=0; i<dashLen; i++){
			dashArray[i] = object.readInt();
		}
	}
	
	@Override
	public void apply(RenderTarget r) {
		// create pen!
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		// Android draws a zero stroke width as a one-pixel hairline, so a zero-width pen is made
		// transparent and draws nothing.
		if (paint.getStrokeWidth() == 0)
			paint.setColor(Color.TRANSPARENT);
		paint.setStrokeCap(PenStyle.endCapFor(penStyle));
		paint.setStrokeJoin(PenStyle.joinFor(penStyle));
		paint.setPathEffect(PenStyle.dashEffectFor(penStyle)); // dash effect of the pen style
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(false);
		
		r.setStrokePaint(paint);
	}

	@Override
	public void read(StreamReader object) {
		penStyle = object.readInt();
		strokeWidth = object.readInt();
		miterLimit = object.readInt();
		color = object.readRgb();
		hatch = object.readLength();
		// A negative count makes this allocation throw NegativeArraySizeException, and a zero
		// count gives an empty list.
		int dashLen = object.readInt();
		dashArray = new int[dashLen];
		for (int i=0; i<dashLen; i++){
			dashArray[i] = object.readInt();
		}
	}

	public String toString(){
		// %h prints the hash code in hex, which for an Integer is its own value, so color
		// 0xFF0000FF prints as ff0000ff.
		return super.toString() + " stroke width: " + strokeWidth  + " color: " + String.format("%1$h", color) +
				String.format(" style: %1$h", penStyle);
	}
}
