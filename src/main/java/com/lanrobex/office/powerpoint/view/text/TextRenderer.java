/*
 * Draws text runs and their underlines onto a canvas, taking size, style, caps mode, colour and
 * super/subscript offset from a shared TextMeasurer and drawing with its paint. setCanvas must be
 * called before drawText or drawDecoration, since both draw on the stored canvas. In small-caps
 * mode, drawText splits the text with TextMeasurer.findRunEnd and draws every run uppercased, with
 * runs that uppercasing changes at 0.72 of the size.
 */
package com.lanrobex.office.powerpoint.view.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.layout.MatchState;
import com.lanrobex.office.powerpoint.model.properties.ArrowType;
import com.lanrobex.office.powerpoint.model.properties.CapsMode;

/**
 * A text rendering device.
 *
 */
public final class TextRenderer {

	private Canvas canvas;
	private TextMeasurer measurer;
	/**
	 * A separate paint for underlines, so stroke width and style never touch the measurer's text
	 * paint.
	 */
	private Paint strokePaint;
	
	public TextRenderer(TextMeasurer measurer) {
		// A null measurer fails here with NullPointerException instead of on the first draw.
		this.measurer = com.google.common.base.Preconditions.checkNotNull(measurer);
		strokePaint = new Paint();
	}

	private float computeStrokeWidth() {
		// Stroke width is a sixth of the descent, at least 1: descent 12 gives 2, descent 4 gives
		// 1.
		float lineThickness = measurer.getDescent() / 2.0f;
		float strokeWidth = lineThickness / 3.0f;
		if (strokeWidth < 1.0f) {
			strokeWidth = 1.0f;
		}
		strokePaint.setStrokeWidth(strokeWidth);				
		return strokeWidth;
	}
	
	private void drawUnderline(float width, float beginX, float beginY) {
		strokePaint.setColor(measurer.getColor());
		float height;
		
		switch(measurer.getUnderlineStyle()){
		case Single: {
			float baseline = measurer.getXHeight() / 2.0f;
			computeStrokeWidth();
			height = beginY - baseline;
			strokePaint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(beginX, height, beginX + width, height, strokePaint);
			break;
		}
		case Double: {
			float baseline = measurer.getXHeight() / 2.0f;			
			
			float thickness = computeStrokeWidth();
			strokePaint.setStyle(Paint.Style.STROKE);
			// With x-height 10, thickness 2 and beginY 100, the upper line is at 93 and the lower
			// line at 97.
			height = beginY - (baseline + thickness);
			//upper line
			canvas.drawLine(beginX, height, beginX + width, height, strokePaint);
			// lower line
			float lowerHeight = height + 2.0f * thickness;
			canvas.drawLine(beginX, lowerHeight, beginX + width, lowerHeight, strokePaint);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * <p>
	 * Draws the underline of a run, shifted for superscript/subscript.
	 * </p>
	 */
	public final void drawDecoration(float beginX, float beginY, float width) {
		float baseline = beginY;
		double super_sub = measurer.getBaselineOffset();
		if (super_sub > 0) {
			// getAscent uses the two-thirds size and getBaseTop the full size. With offset 0.3,
			// ascent 8 and base top 14, the baseline moves by 0.3 * (8 - 14) = -1.8.
			baseline = (float) (super_sub
					* (measurer.getAscent() - measurer.getBaseTop()) + beginY);
		} else if (super_sub < 0) {
			baseline = (float) (super_sub
					* (measurer.getDescent() - measurer.getBaseBottom()) + beginY);
		}
		if (measurer.getUnderlineStyle() != ArrowType.None) {
			drawUnderline(width, beginX, baseline);
		}
	}

	public final void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Draws text[0, index) from the baseline point (startX, startY).
	 */
	public final void drawText(CharSequence text, int index, float startX,
			float startY) {
		if (text != null) {
			if (measurer.hasCapsMode()) {
				double super_sub = measurer.getBaselineOffset();
				if (super_sub > 0) {
					startY = (float) (super_sub
							* (measurer.getAscent() - measurer.getBaseTop()) + startY);
				} else if (super_sub < 0) {
					startY = (float) (super_sub
							* (measurer.getDescent() - measurer
									.getBaseBottom()) + startY);
				}

				// getPaint reapplies the two-thirds size after the base-size metric calls above
				// have reset the paint to full size.
				TextPaint paint = measurer.getPaint();
				String textUpper = text.toString().toUpperCase();
				if (measurer.getCapsMode() == CapsMode.All) {
					canvas.drawText(textUpper, 0, index, startX, startY, paint);
					if (measurer.getUnderlineStyle() != ArrowType.None) {
						float len = measurer.measureTextPrefix(textUpper,
								index);
						drawUnderline(len, startX, startY);
					}
				} else {
					final float lowerScale = 0.72f;
					// Sized to index, the longest run possible, so every getTextWidths call fits.
					float[] tmpWidth = new float[0 + index];
					MatchState state = new MatchState();
					int textLen = index;
					int strStart = 0;
					int runEnd = 0;
					float x = startX;
					while (runEnd < textLen) {
						runEnd = TextMeasurer.findRunEnd(textUpper, text,
								runEnd, textLen, state);
						// Each run's measured width advances x, so the next run starts where this
						// one ends.
						if (state.matched) {
							// upper runs
							float width = 0;
							int len = runEnd - strStart;
							paint.getTextWidths(textUpper, strStart, strStart
									+ len, tmpWidth);
							for (int i = 0; i < len; i++) {
								width += tmpWidth[i];
							}
							canvas.drawText(textUpper, strStart, runEnd, x,
									startY, paint);
							x += width;
							strStart = runEnd;
						} else {
							// all lower runs
							float textSize = paint.getTextSize();
							paint.setTextSize(lowerScale * textSize);

							float width = 0;
							int len = runEnd - strStart;
							paint.getTextWidths(textUpper, strStart, runEnd,
									tmpWidth);
							for (int i = 0; i < len; i++) {
								width += tmpWidth[i];
							}
							canvas.drawText(textUpper, strStart, runEnd, x,
									startY, paint);
							x += width;
							// The size must be restored before the next run, or later upper runs
							// would shrink as well.
							paint.setTextSize(textSize); // reset
							strStart = runEnd;
						}

					}
					if (measurer.getUnderlineStyle() != ArrowType.None) {
						// The underline spans every drawn run, including the reduced-size ones.
						float len = x - startX;
						drawUnderline(len, startX, startY);
					}
				}
			} else {
				double super_sub = measurer.getBaselineOffset();
				// This path shifts by offset times the base size. Offset 0.3 at size 20 raises the
				// text by 6.
				float sub = (float) (startY - super_sub
						* measurer.getTextSize());
				TextPaint paint = measurer.getPaint();
				canvas.drawText(text, 0, index, startX, sub, paint);
				if (measurer.getUnderlineStyle() != ArrowType.None) {
					float len = measurer.measureTextPrefix(text, index);
					drawUnderline(len, startX, sub);
				}
			}
		}
	}

	
}
