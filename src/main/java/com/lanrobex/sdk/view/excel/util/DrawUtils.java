/*
 * Draws a string inside a cell rectangle, either centred both ways or with its top-left corner at
 * the cell's top-left corner.
 */
package com.lanrobex.sdk.view.excel.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DrawUtils
{
	/**
	 * Every drawCenteredText call reuses this one metrics object.
	 */
	private static Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();

	public static void drawCenteredText(final Canvas canvas, final Paint paint, final String text, final Rect cellRect)
	{
		final float textWidth = paint.measureText(text);
		int textWidthCalc = (int) (0.5 + textWidth);
		paint.getFontMetricsInt(fontMetricsInt);

		final int textHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
		final int width = cellRect.width();
		// A width of 100 and a text width of 40 give (100-40+2)/2 = 31; text wider than the cell
		// is clamped to start at the left edge.
		textWidthCalc = (width - textWidthCalc + 2) / 2;

		if (textWidthCalc < 0)
			textWidthCalc = 0;

		final int height = cellRect.height();
		int y = (height - textHeight + 2) / 2;

		if (y < 0)
			y = 0;
		// drawText takes a baseline y, so adding minus the ascent turns the top offset into a
		// baseline.
		y += fontMetricsInt.ascent * -1;

		canvas.drawText(text, textWidthCalc + cellRect.left, y + cellRect.top, paint);
	}

	public static void drawClipedText(final Canvas canvas, final Paint paint, final String text, final Rect cellRect)
	{
		final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

		canvas.drawText(text, cellRect.left, cellRect.top - metrics.ascent, paint);
	}
}
