/*
 * Draws a prefix of a character sequence onto a canvas with the paint, metrics and underline style
 * of a shared TextMeasurer, so setCanvas must be called before any drawing call. In caps mode the
 * text is upper-cased; unless the mode is All, it is split into runs that upper-casing left
 * unchanged or changed, and the changed runs are drawn at a reduced size, each advancing x by its
 * summed glyph widths. Without caps, the baseline is raised by the shift times the font size.
 * Underlines are stroked with a separate paint across the measured width.
 */
package com.lanrobex.office.powerpoint.view.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.styles.values.TextAutofitMode;
import com.lanrobex.office.powerpoint.styles.values.UnderlineStyle;
import com.lanrobex.office.powerpoint.util.SurrogateInfo;

/**
 * Utility class for drawing styled text.
 */
public final class TextDrawer {
	private Canvas canvas;
	private TextMeasurer measurer;
	private Paint linePaint;

	public TextDrawer(TextMeasurer measurer) {
		// A null measurer fails here, at construction, instead of at the first draw.
		this.measurer = (TextMeasurer) com.google.common.base.Preconditions.checkNotNull(measurer);
		// A separate paint for underline strokes, so the measurer's text paint keeps its style and
		// width.
		this.linePaint = new Paint();
	}

	public final void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}
	
	/**
	 * Draws the first characters of a text with the measurer's formatting.
	 *
	 * @param word
	 *            Character sequence to display
	 * @param end
	 *            Number of characters to consume from sequence
	 * @param x
	 *            Horizontal starting pixel location
	 * @param y
	 *            Baseline pixel location
	 */
	public final void drawText(CharSequence word, int end, float x, float y) {
		if (word != null) {
			if (measurer.hasCaps()) {
				double baselineShift = measurer.getBaselineShift();

				// A positive shift moves the baseline up by the scaled ascent minus the full top,
				// times the shift: ascent 8, top 14, shift 0.3 gives y - 1.8. A negative shift
				// uses the descent and bottom, moving the baseline down.
				if (baselineShift > 0) {
					y = (float) (y + (measurer.getAscent() - measurer
							.getTop())
							* baselineShift);
				} else if (baselineShift < 0) {
					y = (float) (y + (measurer.getDescent() - measurer
							.getBottom())
							* baselineShift);
				}
				int from = 0;
				int upTo = end;
				float startX = x;
				float baseline = y;

				// getPaint applies the two-thirds size when a baseline shift is set.
				TextPaint paint = measurer.getPaint();
				String text = word.toString();
				String upperText = text.toUpperCase();

				if (measurer.getCapsMode() != TextAutofitMode.All) {
					int base = from;
					int nchars = upTo - from;
					float widths[];

					// Sized for the whole prefix, so any single run fits.
					widths = new float[nchars];
					int j = from;

					SurrogateInfo surInfo = new SurrogateInfo();

					float totalWidth;

					while (j < upTo) {
						// Returns the end of the run that starts at j, and sets surInfo.same to
						// whether upper-casing left that run unchanged.
						j = TextMeasurer.findRunEnd(upperText,
								word, j, upTo, surInfo);
						if (surInfo.same) {
							nchars = j - base;

							float advance = 0;

							paint.getTextWidths(upperText, base, base
									+ nchars, widths);
							for (int i = 0; i < nchars; i++) {
								advance += widths[i];
							}
							canvas.drawText(upperText, base, j, x,
									baseline, paint);
							x += advance;

							base = j;
						} else {
							// Changed characters are drawn at a reduced size.
							float oldTextSize = paint.getTextSize();

							// For example, 20 px text draws its changed characters at 14.4 px.
							Float newTextSize = 0.72f * oldTextSize;

							paint.setTextSize(newTextSize);
							nchars = j - base;

							float advance = 0;

							paint.getTextWidths(upperText, base, base
									+ nchars, widths);
							for (int i = 0; i < nchars; i++) {
								advance += widths[i];
							}
							canvas.drawText(upperText, base, j, x,
									baseline, paint);
							x += advance;

							// Restored so that the next run and later callers see the full size.
							paint.setTextSize(oldTextSize);
							base = j;
						}
					}

					// The underline spans the sum of all run advances.
					totalWidth = x - startX;
					if (measurer.getUnderlineStyle() != UnderlineStyle.None) {
						drawUnderline(totalWidth, startX, baseline);
					}
				} else {
					// All mode draws the upper-cased prefix at a single size.
					canvas.drawText(upperText, 0, end, startX, baseline, paint);
					if ((measurer.getUnderlineStyle()) != UnderlineStyle.None) {
						float width = measurer.measurePrefixWidth(upperText, end);
						drawUnderline(width, startX, baseline);
					}
				}
			} else {
				double baselineShift = measurer.getBaselineShift();
				// Here the shift is scaled by the font size: shift 0.3 at 20 px puts the baseline
				// 6 px higher.
				float baseLine = (float) (y - baselineShift * measurer.getFontSize());
				TextPaint paint = measurer.getPaint();

				canvas.drawText(word, 0, end, x, baseLine, paint);
				if ((measurer.getUnderlineStyle()) != UnderlineStyle.None) {
					float width = measurer.measurePrefixWidth(word, end);

					drawUnderline(width, x, baseLine);
				}
			}
		}
	}

	/**
	 * Draw an underline under a run this wide.
	 *
	 * @param width
	 *            The width of the run, in pixels.
	 * @param startX
	 *            Starting horizontal pixel location.
	 * @param baseline
	 *            Baseline pixel location.
	 */
		private void drawUnderline(float width, float startX, float baseline) {
			linePaint.setColor(measurer.getColor());
			switch (measurer.getUnderlineStyle()) {
			case Single: {
				// A single line is drawn half the baseline offset above the baseline.
				float y = baseline - measurer.getBaselineOffset() / 2;

				applyLineWidth();

				linePaint.setStyle(Paint.Style.STROKE);
				canvas.drawLine(startX, y, startX + width, y, linePaint);
				return;
			}
			case Double: {
				float height = measurer.getBaselineOffset() / 2;
				float underlineWidth = applyLineWidth();

				linePaint.setStyle(Paint.Style.STROKE);
				// The two strokes lie twice the stroke width apart.
				float y = baseline - (height + underlineWidth);
				canvas.drawLine(startX, y, startX + width, y, linePaint);
				float secondY = y + underlineWidth * 2;
				canvas.drawLine(startX, secondY, startX + width, secondY, linePaint);
				break;
			}
			default:
				break;
			}
		}

		private float applyLineWidth() {
			// The stroke is a sixth of the descent and at least 1 px, so a 4.5 px descent gives
			// 0.75, raised to 1.
			float width = measurer.getDescent() / 2 / 3;
			if ( width < 1 )
					width = 1;
			linePaint.setStrokeWidth(width);
			return width;
		}

	/**
	 * Underlines a span of the given width without drawing text, after shifting the baseline the
	 * same way as the caps path.
	 */
	public final void drawDecorationAt(float startX, float baseline, float cxRemaining) {
		double baselineShift = measurer.getBaselineShift();

		if (baselineShift > 0) {
			baseline = (float) (baseline + (measurer.getAscent() - measurer.getTop())
					* baselineShift);
		} else if (baselineShift < 0) {
			baseline = (float) (baseline + (measurer.getDescent() - measurer.getBottom())
					* baselineShift);
		}
		if ((measurer.getUnderlineStyle()) != UnderlineStyle.None) {
			drawUnderline(cxRemaining, startX, baseline);
		}
	}
}
