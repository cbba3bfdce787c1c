package com.lanrobex.office.powerpoint.view.text;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.styles.values.TextAutofitMode;
import com.lanrobex.office.powerpoint.styles.values.UnderlinePattern;
import com.lanrobex.office.powerpoint.styles.values.UnderlineStyle;
import com.lanrobex.office.powerpoint.util.SurrogateInfo;

/**
 * Keeps a formatting state and one TextPaint that is brought up to date lazily, through dirty
 * flags, before each measurement.
 */
public final class TextMeasurer {
	private String fontName = "Times New Roman";
	private int color = 0xff000000;
	private float fontSize = 11;
	private boolean bold = false;
	private boolean italic = false;
	private TextAutofitMode capsMode = TextAutofitMode.None;
	private double baselineShift;
	/**
	 * Bits: 1 font name, 2 bold/italic/caps, 4 size or baseline shift, 8 color. Starting at 0x0f
	 * makes the first apply configure everything.
	 */
	private byte dirtyFlags = 0x0f;
	private static final char[] probe = new char[] { 'a' };
	/**
	 * Reused scratch buffers; texts longer than 256 chars get a fresh array per call.
	 */
	private final float[] widths;
	private final float[] upperWidths;
	private TextPaint paint;
	private float paintSize;
	/**
	 * A negative value means the baseline offset must be recomputed. It is reset whenever the
	 * typeface or the paint size changes.
	 */
	private float cachedAscent;
	/**
	 * Construct by instantiating a TextPaint and setting its anti-aliasing
	 * bitflag.
	 */
	public TextMeasurer() {
		this.widths = new float[256];
		this.upperWidths = new float[256];
		this.paint = new TextPaint();
		this.paint.setAntiAlias(true);
		applyPendingStyle();
	}

	private void applyPendingStyle() {
		if (dirtyFlags == 0)
			return;
		// Caps changes also set bit 2, so they re-create the typeface even though caps does not
		// select it.
		if ((dirtyFlags & 1) == 1 || (dirtyFlags & 2) == 2) {
			int style;
			if (bold)
				if (italic)
					style = Typeface.BOLD_ITALIC;
				else
					style = Typeface.BOLD;
			else if (italic)
				style = Typeface.ITALIC;
			else
				style = Typeface.NORMAL;

			Typeface tf = Typeface.create(fontName, style);

			// Styles the typeface lacks are synthesized on the paint.
			int modeIn = style;
			// Requested style bits the typeface lacks. For example, BOLD_ITALIC requested on a
			// typeface that only has ITALIC leaves BOLD, which is then faked.
			int errors = modeIn & ~tf.getStyle();

			if ((errors & Typeface.BOLD) == Typeface.BOLD) {
				paint.setFakeBoldText(true);
			} else {
				paint.setFakeBoldText(false);
			}
			if ((errors & Typeface.ITALIC) == Typeface.ITALIC) {
				paint.setTextSkewX(-0.25f);
			} else {
				paint.setTextSkewX(0);
			}
			paint.setTypeface(tf);
			cachedAscent = -1;
		}
		if ((dirtyFlags & 8) == 8) {
			this.paint.setColor(color);
		}
		// After this the paint is at the full fontSize; applyScaledSize() reduces it again for a
		// baseline shift.
		if ((dirtyFlags & 4) == 4) {
			this.paint.setTextSize(fontSize);
			paintSize = fontSize;
			cachedAscent = -1;
		}
		// Cleared only after every pending change has reached the paint.
		dirtyFlags = 0;
	}

	/**
	 * Returns the shared paint at the scaled size. Changes a caller makes to it affect later
	 * measurements.
	 */
	public final TextPaint getPaint() {
		applyScaledSize();
		return paint;
	}

	/**
	 * Finds the end of the run starting at {@code from} in which the
	 * upper-cased text either matches the original text throughout or differs
	 * from it throughout. Surrogate pairs are compared as a whole.
	 * 
	 * @param string1
	 *            Upper-cased text.
	 * @param word
	 *            Original text.
	 * @param from
	 *            Start of the run.
	 * @param upTo
	 *            Limit of the scan.
	 * @param surInfo
	 *            Receives whether the run is unchanged by upper-casing; may be
	 *            null.
	 * @return End of the run.
	 */
	public static final int findRunEnd(String string1, CharSequence word,
			int from, int upTo, SurrogateInfo surInfo) {
		boolean more;
		char c = word.charAt(from);
		int j = from;

		// A surrogate with a following char inside the limit is taken as a pair. One at the last
		// position is compared alone.
		if ((c >= '\ud800')
				&& (c <= '\udfff')
				&& (j + 1 < upTo)) {
			// Both strings are indexed alike, so string1 must be at least upTo long and aligned
			// with word.
			boolean charCmp = string1.charAt(j) == word.charAt(j);
			boolean surrCmp = string1.charAt(j + 1) == word.charAt(j + 1);

			more = charCmp && surrCmp;
			j += 2;
		} else {
			boolean charCmp = string1.charAt(j) == word.charAt(j);

			more = charCmp;
			j++;
		}

		// Reports how the first unit classified the run.
		if (surInfo != null) {
			surInfo.same = more;
		}
		// Example: word "aBc", string1 "ABC", from 0. 'a' differs, 'B' matches, so this returns 1
		// with same false.
		if (j < upTo) {
			if (more) {
				while (j < upTo) {
					c = word.charAt(j);
					if ((c >= '\ud800')
							&& (c <= '\udfff')
							&& (j + 1 < upTo)) {
						if ((string1.charAt(j) != word.charAt(j))
								|| (string1.charAt(j + 1) != word.charAt(j + 1))) {
							break;
						}
						j += 2;
					} else {
						if (string1.charAt(j) != word.charAt(j)) {
							break;
						}
						j++;
					}
				}
			} else {
				while (j < upTo) {
					c = word.charAt(j);
					if ((c >= '\ud800')
							&& (c <= '\udfff')
							&& (j + 1 < upTo)) {
						if ((string1.charAt(j) == word.charAt(j))
								&& (string1.charAt(j + 1) == word.charAt(j + 1))) {
							break;
						}
						j += 2;
					} else {
						if (string1.charAt(j) != word.charAt(j)) {
							j++;
						} else {
							break;
						}
					}
				}
			}
		} else {
			// j can only reach upTo here, never pass it, because a pair is taken only when j + 1 <
			// upTo.
			j = upTo;
		}

		return j;
	}

	/**
	 * If emitting superscript or subscript text, apply the reduced font size.
	 */
	private void applyScaledSize() {
		applyPendingStyle();
		if (baselineShift != 0) {
			// Sub/superscript runs use two thirds of the size, e.g. 18 px becomes 12 px.
			float newLevel = fontSize * 2 / 3;

			// The paint is touched only when the size really changes, so repeated calls keep the
			// cached ascent.
			if (paintSize != newLevel) {
				paint.setTextSize(newLevel);
				paintSize = newLevel;
				cachedAscent = -1;
			}
		}
	}

	/**
	 * If emitting superscript or subscript text, restore the full font size.
	 */
	private void applyFullSize() {
		applyPendingStyle();
		if (baselineShift != 0 && paintSize != fontSize) {
			paint.setTextSize(fontSize);
			paintSize = fontSize;
		}
	}

	/**
	 * Get the font ascent in pixels
	 * 
	 * @return The font ascent in pixels
	 */
	public final float getAscent() {
		// Ascent and descent follow the scaled size, while top and bottom use the full size. The
		// drawer relies on their difference.
		applyScaledSize();
		return -paint.getFontMetrics().ascent;
	}

	/**
	 * Get the font descent in pixels
	 * 
	 * @return The font descent in pixels
	 */
	public final float getDescent() {
		applyScaledSize();
		return paint.getFontMetrics().descent;
	}

	/**
	 * Get the font top in pixels.
	 * 
	 * @return The font top in pixels
	 */
	public final float getTop() {
		applyFullSize();
		return -paint.getFontMetrics().top;
	}

	/**
	 * Get the font ascent in pixels, ignoring super/subscript shift-ascent.
	 * 
	 * @return The font ascent in pixels
	 */
	public final float getFullAscent() {
		applyFullSize();
		return -paint.getFontMetrics().ascent;
	}

	/**
	 * Get the font descent in pixels, ignoring super/subscript
	 * shift-descent.
	 * 
	 * @return The font descent in pixels
	 */
	public final float getFullDescent() {
		applyFullSize();
		return paint.getFontMetrics().descent;
	}

	/**
	 * Get the font bottom in pixels.
	 * 
	 * @return The font bottom in pixels
	 */
	public final float getBottom() {
		applyFullSize();
		return paint.getFontMetrics().bottom;
	}

	private void measureWidths(CharSequence string, float[] widths, int from,
			int chars) {
		if (capsMode == TextAutofitMode.None) {
			// Fills widths from index 0 for the chars from..from+chars.
			paint.getTextWidths(string, from, from + chars, widths);
			return;
		} else {
			TextMeasurer parent = this;
			// The whole string is upper-cased so the offsets from..from+chars stay valid in it.
			String text = string.toString().toUpperCase();

			if (parent.capsMode == TextAutofitMode.All) {
				parent.paint.getTextWidths(text, from, from + chars, widths);
				return;
			} else {
				int j = from;
				int base = j;
				// May be the shared upperWidths buffer, indexed from 0 for each run.
				float[] uppers = parent.ensureUpperBuffer(chars);
				int upTo = from + chars;
				SurrogateInfo surInfo = new SurrogateInfo();

				while (j < upTo) {
					j = TextMeasurer.findRunEnd(text, string, j, upTo, surInfo);
					if (surInfo.same) {
						parent.paint.getTextWidths(text, base, j, uppers);
						for (int x = 0; x < j - base; x++) {
							// base - from maps the run into the caller's widths, which start at 0.
							widths[x + base - from] = uppers[x];
						}
						base = j;
					} else {
						// Changed characters are measured at a reduced size.
						float oldTextSize = parent.paint.getTextSize();

						// Runs changed by upper-casing are measured at 72% of the size, e.g. 20 px
						// becomes 14.4 px.
						Float newTextSize = 0.72f * oldTextSize;

						parent.paint.setTextSize(newTextSize);
						parent.paint.getTextWidths(text, base, j, uppers);
						for (int x = 0; x < j - base; x++) {
							widths[x + base - from] = uppers[x];
						}
						// Restored so later runs and other callers see the original size.
						parent.paint.setTextSize(oldTextSize);
						base = j;
					}
				}

			}
		}
	}

	/**
	 * Returns the shared buffer when it fits, so its contents are overwritten by the next call.
	 * Larger requests get an array that is not kept.
	 */
	private float[] ensureUpperBuffer(int minSize) {
		if (minSize > upperWidths.length) {
			return new float[minSize];
		} else {
			return upperWidths;
		}
	}

	/**
	 * Measure the first {@code end} characters of the text in caps mode.
	 * 
	 * @param word
	 *            Full text string in which measurement occurs.
	 * @param end
	 *            Offset beyond the last character to be measured.
	 * @return The width of the prefix in pixels.
	 */
	private float measurePrefix(CharSequence word, int end) {

		return measureCapsText(word.subSequence(0, end).toString());
	}

	/**
	 * Measure a string that uses the correct run encoding for CAPS mode
	 * emission.
	 * 
	 * @param text
	 *            Text string to measure
	 * @return Measured length in pixels.
	 */
	private float measureCapsText(String text) {
		applyScaledSize();
		Rect bounds = new Rect();
		int nchars = text.length();
		String upperText = text.toString().toUpperCase();

		// In this mode the width is the sum of advances, run by run. In All mode it is the
		// ink-bounds width of the whole upper-cased text.
		if (capsMode != TextAutofitMode.All) {
			int start = 0;
			int end = nchars;
			int run = start;
			float result = 0f;
			int j = start;
			SurrogateInfo surInfo = new SurrogateInfo();
			float width, bottom;
			int upTo = end;

			width = 0;
			bottom = 0f;
			float[] widths = ensureUpperBuffer(upTo - start);
			while (j < upTo) {
				j = TextMeasurer.findRunEnd(upperText, text,
						j, upTo, surInfo);
				if (surInfo.same) {
					paint.getTextBounds(upperText, run, j, bounds);
					int nglyphs = j - run;
					float advance = 0;
					paint.getTextWidths(upperText, run, run
							+ nglyphs, widths);
					for (int i = 0; i < nglyphs; i++) {
						advance += widths[i];
					}
					width += advance;
					run = j;
				} else {
					// Changed characters are measured at a reduced size.
					float oldTextSize = paint.getTextSize();

					// The same 72% factor as in measureWidths and TextDrawer, so measured and
					// drawn widths agree.
					Float newTextSize = 0.72f * oldTextSize;

					paint.setTextSize(newTextSize);
					int nglyphs = j - run;
					float advance = 0;
					paint.getTextWidths(upperText, run, run
							+ nglyphs, widths);
					for (int i = 0; i < nglyphs; i++) {
						advance += widths[i];
					}
					width += advance;
					paint.setTextSize(oldTextSize);
					run = j;
				}
			}
			return width;
		} else {
			paint.getTextBounds(upperText, 0, nchars, bounds);
			return bounds.width();
		}
	}

	private float[] ensureWidthBuffer(int minSize) {
		if (minSize > widths.length) {
			return new float[minSize];
		} else {
			return widths;
		}
	}

	/**
	 * Measure PowerPoint text with this instantiation's typeface formatting
	 * 
	 * @param word
	 *            CharSequence to measure at this formatting
	 * @return The number of pixels that this word adds to the width when
	 *         rendered at this formatting.
	 */
	public final float measure(CharSequence word) {
		float result = 0f;

		if (word != null) {
			applyScaledSize();
			int from = 0;
			int nchars = word.length();
			// widths may be the shared buffer and is only valid until the next measurement.
			float[] widths = ensureWidthBuffer(nchars);
			measureWidths(word, widths, from, nchars);
			for (int x = 0; x < nchars; x++)
				result += widths[x];
		}
		return result;
	}

	/**
	 * Measure PowerPoint text with this instantiation's typeface formatting
	 * 
	 * @param word
	 *            CharSequence to measure at this formatting
	 * @param from
	 *            First character offset to measure in {@code word}
	 * @param upTo
	 *            Final character offset to measure in {@code word}
	 * @return The number of pixels that this word adds to the width when
	 *         rendered at this formatting.
	 */
	public final float measureRange(CharSequence word, int from, int upTo) {
		float result = 0f;

		if (word != null) {
			applyScaledSize();
			int nchars = upTo - from;
			float[] widths = ensureWidthBuffer(nchars);
			measureWidths(word, widths, from, nchars);
			for (int x = 0; x < nchars; x++)
				result += widths[x];
		}
		return result;
	}

	/**
	 * Locate the baseline of this TextMeasurer.
	 * 
	 * @return The baseline of this TextMeasurer.
	 */
	public final float getBaselineOffset() {
		float retval;

		applyScaledSize();
		retval = cachedAscent;
		// Cached until the typeface or size changes.
		if (retval < 0) {
			Rect bounds = new Rect();

			// Uses the ink top of the probe char. If that is not above the baseline, it falls back
			// to 0.57 of the font ascent, e.g. ascent -20 gives 11.4.
			paint.getTextBounds(probe, 0, 1, bounds);
			retval = -bounds.top;
			if ( -bounds.top > 0)
				cachedAscent = retval;
			else {
				float top;

				top = paint.getFontMetrics().ascent;
				retval = top * -0.57f;
				cachedAscent = retval;
			}
		}
		return retval;
	}

	/**
	 * Width of the first limit chars. Without caps this is the ink-bounds width, not the sum of
	 * advances.
	 */
	public final float measurePrefixWidth(CharSequence text, int limit) {
		float retval = 0f;

		if (text != null) {
			if (capsMode == TextAutofitMode.None) {
				applyScaledSize();
				Rect bounds = new Rect();
				CharSequence subText = text.subSequence(0, limit);
				int nchars = limit;

				paint.getTextBounds(subText.toString(), 0, nchars,
						bounds);
				retval = bounds.width();
			} else {
				retval = measurePrefix(text, limit);
			}
		}
		return retval;
	}

	/**
	 * Measure a string at this formatting.
	 * 
	 * @param sampleText
	 *            The string value of the text.
	 * @return The measurement of the text, in pixels.
	 */
	public final float measureString(String sampleText) {
		float retval = 0f;

		if (sampleText != null) {
			if (capsMode == TextAutofitMode.None) {
				applyScaledSize();
				Rect bounds = new Rect();
				int nchars = sampleText.length();

				paint.getTextBounds(sampleText, 0, nchars, bounds);
				retval = bounds.width();
			} else {
				retval = measureCapsText(sampleText);
			}
		}
		return retval;
	}

	/**
	 * Set the typeface name
	 * 
	 * @param fontName
	 *            The name of the font
	 */
	public final void setFontName(String fontName) {
		// Null selects the default face. The flag is set only on an actual change.
		if (fontName == null)
			fontName = "Times New Roman";
		if (this.fontName.compareTo(fontName) != 0) {
			this.dirtyFlags |= 0x01;
			this.fontName = fontName;
		}
	}

	/**
	 * Get the text color.
	 * 
	 * @return The ARGB color value.
	 */
	public final int getColor() {
		return color;
	}

	/**
	 * Set the text color
	 * 
	 * @param rgbColor
	 *            An ARGB color value.
	 */
	public final void setColor(int rgbColor) {
		if (this.color != rgbColor) {
			this.dirtyFlags |= 0x08;
			this.color = rgbColor;
		}
	}

	/**
	 * Set the font size in pixels
	 * 
	 * @param fontSize
	 *            The font size in pixels
	 */
	public final void setFontSize(float fontSize) {
		if (this.fontSize != fontSize) {
			this.dirtyFlags |= 0x04;
			this.fontSize = fontSize;
		}
	}

	public final float getFontSize() {
		return fontSize;
	}

	/**
	 * Set the bold font style
	 * 
	 * @param bold
	 *            Boldface status
	 */
	public final void setBold(boolean bold) {
		if (this.bold != bold) {
			this.dirtyFlags |= 0x02;
			this.bold = bold;
		}
	}

	/**
	 * Set the italic font style.
	 * 
	 * @param italic
	 *            Italic status.
	 */
	public final void setItalic(boolean italic) {
		if (this.italic != italic) {
			this.dirtyFlags |= 0x02;
			this.italic = italic;
		}
	}

	/**
	 * Set the capitalization mode; any mode other than None makes the text
	 * measured and drawn upper-cased.
	 * 
	 * @param mode
	 *            The capitalization option.
	 */
	public final void setCapsMode(TextAutofitMode mode) {
		if (this.capsMode != mode) {
			this.dirtyFlags |= 0x02;
			this.capsMode = mode;
		}
	}

	public final TextAutofitMode getCapsMode() {
		return capsMode;
	}

	public final boolean hasCaps() {
			return ( capsMode != TextAutofitMode.None );
	}

	/**
	 * Set the baseline shift. The actual baseline shift is this amount times
	 * the font size. A positive value has the shape of a superscript, a
	 * negative value of a subscript.
	 * 
	 * @param adjust
	 *            Superscript or subscript level.
	 */
	public final void setBaselineShift(double adjust) {
		if (this.baselineShift != adjust) {
			// Uses the size bit so the paint size is reapplied for the shifted level.
			this.dirtyFlags |= 0x04;
			this.baselineShift = adjust;
		}
	}

	public final double getBaselineShift() {
		return baselineShift;
	}

	private UnderlinePattern strikeStyle = UnderlinePattern.NONE;
	/**
	 * Field initializers run in textual order, so this takes the default color, not any later
	 * setColor value.
	 */
	private int underlineColor = color;
	private UnderlineStyle underlineStyle = UnderlineStyle.None;

	/**
	 * Set the text's strike style.
	 * 
	 * @param strike
	 *            The strike style.
	 */
	public final void setStrikeStyle(UnderlinePattern strike) {
		strikeStyle = strike;
	}

	/**
	 * Set the text's underline color.
	 * 
	 * @param color
	 *            An ARGB color value.
	 */
	public final void setUnderlineColor(int color) {
		underlineColor = color;
	}

	/**
	 * Set the text's underline style.
	 * 
	 * @param underline
	 *            The underline style.
	 */
	public final void setUnderlineStyle(UnderlineStyle underline) {
		underlineStyle = underline;
	}

	public final UnderlineStyle getUnderlineStyle() {
		return underlineStyle;
	}
}
