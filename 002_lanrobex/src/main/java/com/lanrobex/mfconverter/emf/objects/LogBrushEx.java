package com.lanrobex.mfconverter.emf.objects;

import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.BrushStyleEnum;

import java.io.IOException;

/**
 * A brush; selecting it makes a new fill paint. Hatched brushes fill with their colour. See
 * [MS-EMF] 2.2.12 LogBrushEx.
 */
public class LogBrushEx implements DrawableObject, ReadableObject {
	private int style;
	private int color;
	private int hatch;

	public LogBrushEx() {
	}

	public LogBrushEx(int style, int color, int hatch) {
		this.style = style;
		this.color = color;
		this.hatch = hatch;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(style == BrushStyleEnum.BS_NULL.getVal() ? Color.TRANSPARENT : color);
		playback.setBrushPaint(paint);
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		style = in.readDWord();
		color = in.readColor();
		hatch = in.readDWord();
	}

	@Override
	public String toString() {
		return "LogBrushEx style " + style + " color " + Integer.toHexString(color) + " hatch " + hatch;
	}
}
