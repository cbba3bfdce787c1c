package com.lanrobex.office.powerpoint.view.text;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.layout.MatchState;
import com.lanrobex.office.powerpoint.model.properties.ArrowType;
import com.lanrobex.office.powerpoint.model.properties.CapsMode;
import com.lanrobex.office.powerpoint.model.properties.EmphasisStyle;

/**
 * A text measuring device.<br>
 * This class do not actually draw text on the canvas.
 */
public final class TextMeasurer {
	private static final char[] probeChars = { 'a' };
	/**
	 * Two separate buffers are needed because measureText and measureTextRange fill widthCache
	 * through measureWidths, which uses altWidthCache for per-run widths at the same time. Texts
	 * longer than 256 get a fresh array; calls from several threads at once would share these
	 * buffers.
	 */
	private final float[] widthCache;
	private final float[] altWidthCache;

	private String fontFamily;
	private TextPaint paint;
	/**
	 * Holds the cached x-height despite the name. A negative value marks it stale and makes
	 * getXHeight probe again; it is reset whenever the typeface or the paint size changes.
	 */
	private float cachedAscent;
	private int color = Color.BLACK;
	private float textSize = 11;
	private boolean bold = false;

	private boolean italic = false;

	private CapsMode capsMode = CapsMode.None;

	/**
	 * Subscripts / Superscripts<br>
	 * Use <b>positive</b> value to draw super scripts<br>
	 * Use <b>negative</b> value to draw sub scripts
	 */
	private double baselineOffset = 0;
	/**
	 * Bits of state not yet pushed into paint: 1 font family, 2 bold, italic or caps, 4 size or
	 * baseline offset, 8 color. Starting at 0xF makes the constructor apply all of them once.
	 */
	private byte pendingFlags = 0xF;
	private EmphasisStyle emphasisStyle = EmphasisStyle.NONE;
	private int highlightColor = color;
	private ArrowType underlineStyle = ArrowType.None;

	public TextMeasurer() {
		fontFamily = "Times New Roman";
		capsMode = CapsMode.None;
		widthCache = new float[256];
		altWidthCache = new float[256];
		paint = new TextPaint();
		paint.setAntiAlias(true);
		applyPendingFlags();
	}

	/**
	 * Returns the end of the run starting at startIndex in which string1 and string2 agree, or
	 * disagree, the same way the first unit does, and reports through matchOut whether that run
	 * agrees. A surrogate pair counts as one unit, so a run never ends between its halves. Both
	 * strings need at least textLen chars. Example: string2 "abCD" and string1 "ABCD" from 0 give
	 * 2 with matched false, then from 2 give 4 with matched true.
	 */
	public static int findRunEnd(String string1, CharSequence string2,
			int startIndex, int textLen, MatchState matchOut) {
		int index = startIndex;
		boolean isMatch;
		int c = string2.charAt(startIndex);
		if (c >= 0xD800 && c <= 0xDFFF && (index + 1) < textLen) {
			isMatch = string1.charAt(index) == string2.charAt(index);
			index++;
			isMatch &= string1.charAt(index) == string2.charAt(index);
			index++;
		} else {
			isMatch = string1.charAt(index) == string2.charAt(index);
			index++;
		}

		if (matchOut != null) {
			matchOut.matched = isMatch;
		}

		// Treat single char specially so we don't
		// have to check during the loops below.
		if (index >= textLen)
			return textLen;

		if (isMatch) {
			while (index < textLen) {
				c = string2.charAt(index);
				if (c >= 0xD800 && c <= 0xDFFF && (index + 1) < textLen) {
					isMatch = string1.charAt(index) == string2.charAt(index);
					index++;
					if (isMatch) {
						isMatch = string1.charAt(index) == string2
								.charAt(index);
						if (isMatch) {
							index++;
							continue;
						}
					}
					// Return the index of the high surrogate so the whole pair starts the next
					// run.
					return index - 1;
				} else {
					if (string1.charAt(index) != string2.charAt(index)) {
						return index;
					} else {
						index++;
					}
				}
			}
		} else {
			while (index < textLen) {
				c = string2.charAt(index);
				if (c >= 0xD800 && c <= 0xDFFF && (index + 1) < textLen) {
					isMatch = string1.charAt(index) == string2.charAt(index);
					index++;
					isMatch &= string1.charAt(index) == string2.charAt(index);
					if (isMatch) {
						// A matching pair starts the next run, so return its first half.
						return index - 1;
					} else {
						index++;
					}
				} else {
					if (string1.charAt(index) == string2.charAt(index)) {
						return index;
					} else {
						index++;
					}
				}
			}
		}

		return index;
	}

	/**
	 * Fills widthsOut[0, len) with the widths of text[bufStart, bufStart + len) at the paint's
	 * current size. In Small mode, chars that uppercasing changes are measured as capitals at 0.72
	 * of the size, e.g. "ab" at size 20 is measured as "AB" at 14.
	 */
	private void measureWidths(CharSequence text, float[] widthsOut,
			int bufStart, int len) {
		if (capsMode == CapsMode.None) {
			paint.getTextWidths(text, bufStart, bufStart + len, widthsOut);
		} else {
			/*
			 * WARNING: If capsMode == All and the String use surrogate pair,
			 * this will produce errors.
			 */
			String string1 = text.toString();
			String textUpper = string1.toUpperCase();
			if (capsMode != CapsMode.All) {
				final float lowerScale = 0.72f;
				float[] tmpWidth = this.getScratchWidths(len);
				MatchState state = new MatchState();
				// An end index in text, not a length.
				int textLen = bufStart + len;
				int strStart = bufStart;
				int runEnd = bufStart;
				while (runEnd < textLen) {
					runEnd = findRunEnd(textUpper, text, runEnd, textLen, state);
					if (state.matched) {
						// upper runs
						paint.getTextWidths(textUpper, strStart, runEnd,
								tmpWidth);
						for (int i = 0; i < runEnd - strStart; i++) {
							widthsOut[i + strStart - bufStart] = tmpWidth[i];
						}
						strStart = runEnd;
					} else {
						// all lower runs
						float textSize = paint.getTextSize();
						// The size must be restored after every lowered run, because this paint is
						// shared by all other measuring and by TextRenderer.
						paint.setTextSize(lowerScale * textSize);
						paint.getTextWidths(textUpper, strStart, runEnd,
								tmpWidth);
						for (int i = 0; i < runEnd - strStart; i++) {
							widthsOut[i + strStart - bufStart] = tmpWidth[i];
						}
						paint.setTextSize(textSize); // reset
						strStart = runEnd;
					}
				}
			} else {
				// All mode is measured as upper case at full size.
				paint.getTextWidths(textUpper, bufStart, bufStart + len,
						widthsOut);
			}
		}
	}

	/**
	 * For capitals mode.
	 */
	private float measureTextPrefixRuns(CharSequence text, int end) {
		CharSequence textSub = text.subSequence(0, end);
		return measureStringRuns(textSub.toString());
	}

	/**
	 * For capitals mode.
	 */
	private float measureStringRuns(String text) {
		applyTextSize();
		Rect bounds = new Rect();
		int index = text.length();
		int textLen = text.length();
		String textUpper = text.toString().toUpperCase();
		// All mode measures the uppercased text as one block at full size, from its ink bounds
		// rather than from summed advances.
		if (capsMode == CapsMode.All) {
			paint.getTextBounds(textUpper, 0, index, bounds);
			return bounds.width();
		} else {
			// Other caps modes sum advances run by run, with lowered runs at 0.72 of the size.
			final float lowerScale = 0.72f;
			int strStart = 0;
			int runEnd = 0;
			MatchState state = new MatchState();
			float width = 0;
			float[] tmpWidth = this.getScratchWidths(0 + index);
			while (runEnd < textLen) {
				runEnd = findRunEnd(textUpper, text, runEnd, textLen, state);
				if (state.matched) {
					// upper runs
					paint.getTextBounds(textUpper, strStart, runEnd, bounds);
					int runLen = runEnd - strStart;
					paint.getTextWidths(textUpper, strStart, strStart + runLen,
							tmpWidth);
					float upperWidth = 0;
					for (int i = 0; i < runLen; i++) {
						upperWidth += tmpWidth[i];
					}
					width += upperWidth;

					strStart = runEnd;
				} else {
					// all lower runs
					float textSize = paint.getTextSize();
					paint.setTextSize(lowerScale * textSize);
					int runLen = runEnd - strStart;
					paint.getTextWidths(textUpper, strStart, strStart + runLen,
							tmpWidth);
					float lowerWidth = 0;
					for (int i = 0; i < runLen; i++) {
						lowerWidth += tmpWidth[i];
					}
					width += lowerWidth;
					paint.setTextSize(textSize); // reset
					strStart = runEnd;
				}

			}

			return width;
		}
	}

	/**
	 * Contents stay valid only until the next call that takes scratch space.
	 */
	private final float[] getScratchWidths(int len) {
		float[] scratch = len > altWidthCache.length ? new float[len]
				: altWidthCache;
		return scratch;
	}

	/**
	 * Obtain a width array cache.
	 */
	private final float[] getWidthCache(int len) {
		float[] cache = len > widthCache.length ? new float[len] : widthCache;
		return cache;
	}

	private void applyPendingFlags() {
		if (pendingFlags == 0) {
			return;
		}
		boolean font = (pendingFlags & (1 << 0)) == (1 << 0) ? true : false;
		// A caps change also rebuilds the typeface, though the style depends only on bold and
		// italic.
		if (font
				|| ((pendingFlags & (1 << 1)) == (1 << 1) ? true : false)) {
			int style = 0;
			if (bold) {
				if (italic) {
					style = Typeface.BOLD_ITALIC;
				} else {
					style = Typeface.BOLD;
				}
			} else {
				if (italic) {
					style = Typeface.ITALIC;
				} else {
					style = Typeface.NORMAL;
				}
			}
			Typeface typeface = Typeface.create(fontFamily, style);
			paint.setTypeface(typeface);
			// Simulate the effects if the Typeface doesn't provide native style
			// support.
			int fakeStyle = style & ~typeface.getStyle();
			if ((fakeStyle & Typeface.BOLD) == Typeface.BOLD) {
				paint.setFakeBoldText(true);
			} else {
				paint.setFakeBoldText(false);
			}
			if ((fakeStyle & Typeface.ITALIC) == Typeface.ITALIC) {
				paint.setTextSkewX(-0.25f);
			} else {
				paint.setTextSkewX(0);
			}
			cachedAscent = -1f;
		}

		boolean color = ((pendingFlags & (1 << 3)) == (1 << 3) ? true : false);
		if (color) {
			paint.setColor(this.color);
		}

		boolean size = (pendingFlags & (1 << 2)) == (1 << 2) ? true : false;
		if (size) {
			// The size bit always restores the full size first; applyTextSize shrinks it
			// afterwards when needed.
			paint.setTextSize(textSize); // Base size
			appliedTextSize = textSize; // Base size
			cachedAscent = -1f;
		}

		pendingFlags = 0;
	}

	// Currently applied textSize in paint.
	private float appliedTextSize;

	/**
	 * Super and subscript text use two thirds of the size, e.g. 12 becomes 8. Paint is touched,
	 * and the x-height cache dropped, only when the scaled size differs from the applied one.
	 */
	private void applyTextSize() {
		applyPendingFlags();
		if (baselineOffset != 0) {
			// Superscript/subscript text uses two thirds of the base size.
			float sizeScaled = textSize * 2.0f / 3.0f;
			if (appliedTextSize != sizeScaled) {
				paint.setTextSize(sizeScaled);
				appliedTextSize = sizeScaled;
				cachedAscent = -1f;
			}
		}
	}

	/**
	 * Used by the getBase getters to read full-size metrics. It leaves the paint at full size; the
	 * next applyTextSize sees the mismatch, rescales and drops the x-height cache.
	 */
	private void applyBaseTextSize() {
		applyPendingFlags();
		if (baselineOffset != 0) {
			if (appliedTextSize != textSize) {
				paint.setTextSize(textSize);
				appliedTextSize = textSize;
			}
		}
	}

	/**
	 * Sum of advance widths; null text gives 0.
	 */
	public final float measureText(CharSequence text) {
		float w = 0;
		if (text != null) {
			applyTextSize();
			int len = text.length();
			float[] widths = getWidthCache(len);
			measureWidths(text, widths, 0, len);
			for (int i = 0; i < len; ++i) {
				w += widths[i];
			}
		}
		return w;
	}

	/**
	 * <p>
	 * Measure text prefix.
	 * </p>
	 *
	 * @param text
	 *            the sequence to examine prefix of
	 * @param index
	 *            the index to find width of prefix
	 * @return the measured width
	 */
	public final float measureTextPrefix(CharSequence text, int index) {
		// index must lie between 0 and text.length(). The ink bounding box is used, so the result
		// can differ from measureText over the same chars.
		if (text != null) {
			if (capsMode == CapsMode.None) {
				applyTextSize();

				Rect bounds = new Rect();
				String txt = text.subSequence(0, index).toString();
				paint.getTextBounds(txt, 0, 0 + index, bounds);
				return bounds.width();
			} else {
				return measureTextPrefixRuns(text, index);
			}
		}
		return 0;
	}

	/**
	 * <p>
	 * Measure text range with start index inclusive and end index exclusive.
	 * </p>
	 *
	 * @param text
	 *            the sequence to examine range of
	 * @param start
	 *            measure start index
	 * @param end
	 *            measure end index
	 * @return the measured width
	 */
	public final float measureTextRange(CharSequence text, int start, int end) {
		float w = 0;
		if (text != null) {
			applyTextSize();
			int len = end - start;
			float[] widths = getWidthCache(len);
			measureWidths(text, widths, start, len);
			for (int i = 0; i < len; ++i) {
				w += widths[i];
			}
		}
		return w;
	}

	/**
	 * <p>
	 * Measure string.
	 * </p>
	 */
	public final float measureStringWidth(String text) {
		if (text != null) {
			if (capsMode == CapsMode.None) {
				applyTextSize();
				Rect bounds = new Rect();
				int index = text.length();
				paint.getTextBounds(text, 0, index, bounds);
				return bounds.width();
			} else {
				return measureStringRuns(text);
			}
		}
		return 0;
	}

	/**
	 * @return a reference of the {@link TextPaint} object, with the current
	 *         text size applied
	 */
	public final TextPaint getPaint() {
		// The returned paint is live and shared, so changes made to it affect later measuring.
		applyTextSize();
		return paint;
	}

	public final void setBaselineOffset(double baselineOffset) {
		if (this.baselineOffset != baselineOffset) {
			// The size bit is set so applyPendingFlags restores the base size when the offset
			// returns to 0, since applyTextSize only ever shrinks.
			pendingFlags |= (byte) (1 << 2);
			this.baselineOffset = baselineOffset;
		}
	}

	public final void setTextSize(float textSize) {
		if (this.textSize != textSize) {
			pendingFlags |= (byte) (1 << 2);
			this.textSize = textSize;
		}
	}

	public final void setColor(int color) {
		if (this.color != color) {
			pendingFlags |= (byte) (1 << 3);
			this.color = color;
		}
	}

	public final void setEmphasisStyle(EmphasisStyle emphasisStyle) {
		this.emphasisStyle = emphasisStyle;
	}

	public final void setCapsMode(CapsMode capsMode) {
		if (this.capsMode != capsMode) {
			pendingFlags |= (byte) (1 << 1);
			this.capsMode = capsMode;
		}
	}

	public final void setUnderlineStyle(ArrowType underlineStyle) {
		this.underlineStyle = underlineStyle;
	}

	/**
	 * Internal method, set text bold or not
	 *
	 * @param isBold
	 *            <code>true</code> if bold
	 */
	public final void setBold(boolean isBold) {
		if (bold != isBold) {
			pendingFlags |= (byte) (1 << 1);
			bold = isBold;
		}
	}

	/**
	 *
	 * @return positive float of the font's ascent.
	 */
	public final float getAscent() {
		applyTextSize();
		/*
		 * In Android, the default ascent is negative, while by applying
		 * descent, -ascent is used, which should always be positive. that's why
		 * there is a negation here.
		 */
		return -paint.getFontMetrics().ascent;
	}

	public final void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}

	/**
	 * Internal method, set text family
	 *
	 * @param family
	 *            family-name or font-name<br>
	 *            (not preferably in CSS style like 'ariel','verdad' etc.)
	 */
	public final void setFontFamily(String family) {
		// null falls back to the default family set in the constructor.
		if (family == null) {
			family = "Times New Roman";
		}
		if (fontFamily.compareTo(family) != 0) {
			pendingFlags |= (byte) (1 << 0);
			fontFamily = family;
		}
	}

	/**
	 * Internal method, set text italic or not
	 *
	 * @param isItalic
	 *            <code>true</code> if italic
	 */
	public final void setItalic(boolean isItalic) {
		if (italic != isItalic) {
			pendingFlags |= (byte) (1 << 1);
			italic = isItalic;
		}
	}

	/**
	 *
	 * @return positive float of the font's descent.
	 */
	public final float getDescent() {
		applyTextSize();
		/*
		 * In Android, the default descent is positive, while by applying
		 * descent, positive descent is used, so no need to negate.
		 */
		return paint.getFontMetrics().descent;
	}

	/**
	 *
	 * @return positive float of the base font's top, see getAscent().
	 */

	public final float getBaseTop() {
		applyBaseTextSize();
		return -paint.getFontMetrics().top;
	}

	/**
	 *
	 * @return positive float of the base font's ascent, see getAscent().
	 */

	public final float getBaseAscent() {
		applyBaseTextSize();
		return -paint.getFontMetrics().ascent;
	}

	/**
	 *
	 * @return positive float of the base font's descent, see getAscent().
	 */

	public final float getBaseDescent() {
		applyBaseTextSize();
		return paint.getFontMetrics().descent;
	}

	public final float getBaseBottom() {
		applyBaseTextSize();
		return paint.getFontMetrics().bottom;
	}

	/**
	 *
	 * @return positive float of the font's x-height, calculated by probing
	 *         the bounds of 'a'.
	 */
	public final float getXHeight() {
		applyTextSize();
		float xHeight = cachedAscent;
		// Fallback when probing gives no height above the baseline: 0.57 of the ascent, e.g. an
		// ascent of -20 gives 11.4.
		if (xHeight < 0) {
			Rect bounds = new Rect();
			paint.getTextBounds(probeChars, 0, 1, bounds);
			xHeight = -bounds.top;
			/*
			 * In Android, the default ascent is negative, while by applying
			 * descent, -ascent is used, which should always be positive. that's
			 * why there is a negation here.
			 */
			if (xHeight > 0) {
				cachedAscent = xHeight;
			} else {
				// When Rect.top cannot be obtained, estimate from the ascent.
				xHeight = -0.57f * paint.getFontMetrics().ascent;
				cachedAscent = xHeight;
			}
		}
		return xHeight;
	}

	public final int getColor() {
		return color;
	}

	public final float getTextSize() {
		return textSize;
	}

	public final CapsMode getCapsMode() {
		return capsMode;
	}

	public final boolean hasCapsMode() {
		return capsMode != CapsMode.None;
	}

	/**
	 * Get superscript/subscript offset.
	 */
	public final double getBaselineOffset() {
		return baselineOffset;
	}

	public final ArrowType getUnderlineStyle() {
		return underlineStyle;
	}
}
