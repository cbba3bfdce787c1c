package com.lanrobex.mfconverter.emf.objects;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.PenStyleEnum;

import java.io.IOException;

/**
 * A pen; selecting it makes a new stroke paint. See [MS-EMF] 2.2.19 LogPen.
 */
public class LogPen implements DrawableObject, ReadableObject {
	private int style;
	private int width;
	private int color;

	public LogPen() {
	}

	public LogPen(int style, int width, int color) {
		this.style = style;
		this.width = width;
		this.color = color;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		// a null pen is transparent, which stroke skips
		paint.setColor(PenStyleEnum.getDashPathStyle(style) == PenStyleEnum.PS_NULL ? Color.TRANSPARENT : color);
		// width 0 is a one-pixel hairline
		paint.setStrokeWidth(width);
		paint.setStrokeCap(PenStyleEnum.getCap(style));
		paint.setStrokeJoin(PenStyleEnum.getJoin(style));
		paint.setPathEffect(PenStyleEnum.getDash(style));
		playback.setPenPaint(paint);
	}

	/**
	 * Style, width (the x of a point; y is unused) and colour.
	 */
	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		style = in.readDWord();
		width = in.readPointL(false).x;
		color = in.readColor();
	}

	@Override
	public String toString() {
		return "LogPen style " + style + " width " + width + " color " + Integer.toHexString(color);
	}
}
