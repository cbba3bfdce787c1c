/*
 * Holds the current text attributes and measures text through one reused TextPaint. Setters only
 * store a value and set a dirty bit in mask. Each measuring getter first calls initPainter, which
 * reapplies the flagged attribute groups to the paint and then clears mask. A nonzero baseline
 * makes the width and plain metric queries use a reduced size, while the *Normal and height
 * queries use the full size; painterSize tracks which size the paint currently has. The caps modes
 * measure an upper-cased copy of the text, and small caps shrinks runs that were not already upper
 * case.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.office.powerpoint.properties.ext.SpanStyle.CapsType;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle.StrikeThroughType;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle.UnderlineType;
import com.lanrobex.office.util.ref.BooleanRef;
import com.lanrobex.office.util.ref.FloatRef;
import com.lanrobex.office.util.ref.TypeRef;

import com.google.common.base.Preconditions;

/**
 * 字体类，封装字体的信息。
 */
public class Font {
	
	/**
	 * Bit flags kept in mask, one for each group of attributes that initPainter must push into
	 * textPaint.
	 */
	private static final byte TYPEFACE_MASK = 1;
	private static final byte TEXT_STYLE_MASK = 2;
	private static final byte TEXT_SIZE_MASK = 4;
	private static final byte TEXT_COLOR_MASK = 8;
	
	public static final String DEFAULT_TYPEFACE = "Times New Roman";
	
	public static final int AUTOCOLOR = 0;
	
	public static final int DEFAULT_SIZE = 11;

	/**
	 * Capacity of the shared scratch arrays; a request for more elements gets a fresh array
	 * instead.
	 */
	private static final int TEMP_ARRAY_SIZE = 256;
	
	/**
	 * Probe character whose glyph bounds give getTextSmallAscent its value.
	 */
	private static final char[] ascentProbeChars = new char [] {'a'};

	
	/** 字体名。 */
	private String ziti;
	
	/** 字体颜色。 */
	private int textColor;
	
	/** 字体大小，单位：像素 */
	private  float textSize;
	
	/** 加粗标识 */
	private  boolean bold;
	
	/** 斜体标识 */
	private  boolean italic;
	
	/** 大写方式 */
	private  CapsType caps;
	
	/** 上下标 */
	private double baseline;
	
	/** 下划线 */
	private UnderlineType underline;
	
	/** 下划线的颜色 */
	private int underlineColor;
	
	/** 删除线 */
	private StrikeThroughType striked;
	
	/** 脏数据标识 */
	private byte mask;
	
	/**
	 * Loads the typeface by name in initPainter; it is called from the constructor, so it must be
	 * usable at that point.
	 */
	private GraphicsContext gc;
	
	private TextPaint textPaint;
	
	/**
	 * Size currently set on textPaint, which may be smaller than textSize when baseline is
	 * nonzero; it is compared before resizing to skip redundant setTextSize calls.
	 */
	private float painterSize;

	/**
	 * Shared buffer for result widths; its contents are overwritten by the next measuring call.
	 */
	private final float[] tempFloatArray;
	
	/**
	 * Second buffer so the caps path can measure each run without overwriting the result array
	 * taken from tempFloatArray.
	 */
	private final float[] tempFloatArray2;
	
	/**
	 * Cached ascent of the probe glyph; -1 means it must be measured again.
	 */
	private float smallAscent;


	public Font(GraphicsContext gc) {
		this.gc = gc;

		ziti = DEFAULT_TYPEFACE;
		textColor = Color.BLACK;
		textSize = DEFAULT_SIZE;
		bold = false;
		italic = false;
		// Every bit is set so that the first initPainter applies all attributes.
		mask = (byte) (TEXT_COLOR_MASK | TEXT_STYLE_MASK | TEXT_SIZE_MASK | TYPEFACE_MASK);
		
		this.underline = UnderlineType.NONE;
		
		underlineColor = textColor;
		
		this.striked = StrikeThroughType.None;
		
		this.caps = CapsType.None;

		tempFloatArray = new float[TEMP_ARRAY_SIZE];
		tempFloatArray2 = new float[TEMP_ARRAY_SIZE];
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		initPainter();
	}
	
	private void initPainter() {
		if (mask != 0) {
			// Typeface and style are handled together because what gets faked depends on the style
			// the loaded face already has.
			if (isTypefaceChanged() || isTextStyleChanged()) {
				int style = 0;
				if (bold) {
					if (italic)
						style = Typeface.BOLD_ITALIC;
					else
						style = Typeface.BOLD;
				} else {
					if (italic)
						style = Typeface.ITALIC;
					else
						style = Typeface.NORMAL;
				}
				final Typeface face = gc.loadTypeface(ziti);
				textPaint.setTypeface(face);
				// Only the styles the face lacks are faked. For example, a BOLD_ITALIC (3) request
				// on a BOLD face (1) gives fake = 3 & ~1 = 2, so skew is applied and fake bold is
				// cleared.
				final int fake = style & ~face.getStyle();
				if ((fake & Typeface.BOLD) == Typeface.BOLD) {
					textPaint.setFakeBoldText(true);
				} else {
					textPaint.setFakeBoldText(false);
				}
				if ((fake & Typeface.ITALIC) == Typeface.ITALIC) {
					textPaint.setTextSkewX(-0.25f);
				} else {
					textPaint.setTextSkewX(0);
				}
				// A new face changes glyph bounds, so the cached ascent is invalidated.
				smallAscent = -1;
			}
			if (isTextColorChanged()) {
				textPaint.setColor(textColor);
			}
			if (isTextSizeChanged()) {
				textPaint.setTextSize(textSize);
				// Records the full size; initPainterForWidth may shrink the paint again right
				// after.
				painterSize = textSize;
				smallAscent = -1;
			}
			// Cleared only after every flagged group has been applied, so later calls do no work
			// until a setter flags a change.
			mask = 0;
		}
	}
	
	/**
	 * Returns the shared paint prepared for width queries, so it already has the reduced size when
	 * baseline is nonzero. Any change a caller makes to it also affects later measurements.
	 */
	public TextPaint getTextPaint() {
		
		initPainterForWidth();
		return textPaint;
	}

	/**
	 * Returns the end of the run starting at start whose chars all match, or all differ from,
	 * their upper-cased form, and reports which kind it was. For example, with text "Abc" and
	 * upper "ABC", start 0 returns 1 with upperCase true, and start 1 returns 3 with upperCase
	 * false. upperCaseStr must line up with text index for index.
	 */
	public int sameCapsTo(String upperCaseStr, CharSequence text, int start,
			int end, BooleanRef upperCase) {
		int i = start;

		boolean same = false;
		char c = text.charAt(i);
		// A surrogate with a following char in range is compared as a pair and skipped as a unit,
		// so a pair is never split between runs.
		if (c >= 0xd800 && c <= 0xdfff&&i+1<end) {
			if(upperCaseStr.charAt(i) == text.charAt(i) && upperCaseStr.charAt(i+1) == text.charAt(i+1))
				same = true;
			i += 2;
		} else {
			if(upperCaseStr.charAt(i) == text.charAt(i))
				same = true;
			i++;
		}
		// The first char decides the run kind, and with it which of the two loops below extends
		// the run.
		if(upperCase!=null) upperCase.value = same;

		if(i>= end) return i;

		if (same) {
			for (; i < end; ) {
				c = text.charAt(i);
				if (c >= 0xd800 && c <= 0xdfff&&i+1<end) {
					if(upperCaseStr.charAt(i) == text.charAt(i) && upperCaseStr.charAt(i+1) == text.charAt(i+1))
						i += 2;
					else
						break;
				} else {
					if(upperCaseStr.charAt(i) == text.charAt(i) )
						i++;
					else
						break;
				}
			}
			return i;
		}

		// Mirror of the loop above: the run extends while chars differ from their upper-cased
		// form.
		for (; i < end; ) {
			c = text.charAt(i);
			if (c >= 0xd800 && c <= 0xdfff&&i+1<end) {
				if(upperCaseStr.charAt(i) == text.charAt(i) && upperCaseStr.charAt(i+1) == text.charAt(i+1))
					break;
				else
					i += 2;
			} else {
				if(upperCaseStr.charAt(i) == text.charAt(i))
					break;
				else
					i++;
			}
		}
		return i;
	}

	
	private void initPainterForWidth() {
		initPainter();
		if (baseline != 0) {
			// Sub- and superscript text is measured at two thirds of the size; for example, 18
			// becomes 12.
			float size = textSize * 2 / 3;
			if (painterSize != size) {
				textPaint.setTextSize(size);
				painterSize = size;
				smallAscent = -1;
			}
		}
	}
	
	private void initPainterForHeight() {
		initPainter();
		// Restores the full size that initPainterForWidth may have reduced.
		if (baseline != 0 && painterSize != textSize) {
			textPaint.setTextSize(textSize);
			painterSize = textSize;
		}
	}
	
	/**
	 * This and the next three metrics use the possibly reduced baseline size; the *Normal variants
	 * use the full size.
	 */
	public float getTextTop() {
		initPainterForWidth();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return -metrics.top;
	}
	
	public float getTextAscent() {
		initPainterForWidth();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return -metrics.ascent;
	}

	public float getTextDescent() {
		initPainterForWidth();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return metrics.descent;
	}

	public float getTextBottom() {
		initPainterForWidth();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return metrics.bottom;
	}
	
	public float getTextTopNormal() {
		initPainterForHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return -metrics.top;
	}
	
	public float getTextAscentNormal() {
		initPainterForHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return -metrics.ascent;
	}

	public float getTextDescentNormal() {
		initPainterForHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return metrics.descent;
	}

	public float getTextBottomNormal() {
		initPainterForHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		return metrics.bottom;
	}
	
	private void initWidths(CharSequence text, float[] widths, int start, int size) {
		if (caps == CapsType.None) {
			// The end index is start + size, so widths receives size entries starting at index 0.
			textPaint.getTextWidths(text, start, start + size, widths);
		} else {
			getWidthsForCaps(text, widths, start, size);
		}
	}

	private void getWidthsForCaps(CharSequence text, float[] widths, int start, int size) {
		int i, j;
		float[] w2;
		int end;

		String textTmo = text.toString();
		int pos = start;

		// The upper-cased copy keeps the same length, so positions in text also index it.
		textTmo = upperCaseSameLength(textTmo);
		
		if (caps != CapsType.All) {
			i = start;
			pos = i;
			w2 = getTempFloatArray2(size);
			end = start + size;
			BooleanRef bUp = TypeRef.of(false);
			while (i < end) {
				i = sameCapsTo(textTmo, text, i, end, bUp);
				if (bUp.value) {
					textPaint.getTextWidths(textTmo, pos, i, w2);
					for (j = 0; j < i - pos; j++) {
						// Writes into widths relative to start, so widths[0] belongs to text
						// position start.
						widths[j + pos - start] = w2[j];
					}
					pos = i;
				} else {
					// small caps: lower-case runs are measured upper-cased at a reduced size
					float oldSize = textPaint.getTextSize();
					textPaint.setTextSize(oldSize * 0.72f);
					textPaint.getTextWidths(textTmo, pos, i, w2);
					for (j = 0; j < i - pos; j++) {
						widths[j + pos - start] = w2[j];
					}
					// The full size is restored so that the next run and later queries are
					// unaffected.
					textPaint.setTextSize(oldSize);
					pos = i;
				}
			}
			
		} else {
			// With all caps, the whole range is measured upper-cased in one call at full size.
			textPaint.getTextWidths(textTmo, start, start + size, widths);
		}
	}
	
	private final float[] getTempFloatArray2(int size) {
		if (size > tempFloatArray2.length) return new float[size];
		return tempFloatArray2;
	}
	
	private float getTextWidthCaps(CharSequence text, int start, int end) {
		
		// Passes a substring, so the String overload works on indices from 0.
		String textTmo = text.subSequence(start, end).toString();
		return getTextWidthCaps(textTmo);
	}
	
	/**
	 * Sums per-run advances for small caps, but for all caps returns the ink-bounds width,
	 * matching getTextWidth's no-caps behaviour.
	 */
	private float getTextWidthCaps(String text) {
		initPainterForWidth();
		float width=0;
		Rect r = new Rect();

		int i, j = 0;
		float dw;
		int k;
		int size = 0;
		float[] widths = null;
		float oldSize=0;
		int posIn = text.length();
		int pos = j;

		String textTmo = text.toString();
		int end = posIn;
		textTmo = upperCaseSameLength(textTmo);

		if (caps != CapsType.All) {
			i = j;
			pos = i;
			widths = getTempFloatArray2(end - pos);
			BooleanRef bUp = TypeRef.of(false);
			while (i < end) {
				i = sameCapsTo(textTmo,text, i, end, bUp);
				if (bUp.value) {
					textPaint.getTextBounds(textTmo, pos, i, r);
					size = i - pos;
					dw = 0;
					textPaint.getTextWidths(textTmo, pos, pos + size, widths);
					for (k = 0; k < size; k++) {
						dw += widths[k];
					}
					width += dw;
					pos = i;
				} else {
					oldSize = textPaint.getTextSize();
					textPaint.setTextSize(oldSize * 0.72f);
					size = i - pos;
					dw = 0;
					textPaint.getTextWidths(textTmo, pos, pos + size, widths);
					for (k = 0; k < size; k++) {
						dw += widths[k];
					}
					width += dw;
					textPaint.setTextSize(oldSize);
					pos = i;
				}
			}

		} else {
			textPaint.getTextBounds(textTmo, j, posIn, r);
			width = r.width();
		}
		
		return width;
	}
	
	/**
	 * Upper-cases code point by code point so the result lines up with s index for index.
	 */
	static String upperCaseSameLength(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); ) {
			int cp = s.codePointAt(i);
			int up = Character.toUpperCase(cp);
			// Keeps the original code point when its upper form needs a different number of chars,
			// so the output length always equals the input length.
			if (Character.charCount(up) != Character.charCount(cp)) up = cp;
			sb.appendCodePoint(up);
			i += Character.charCount(cp);
		}
		return sb.toString();
	}

	private final float[] getTempFloatArray(int size) {
		if (size > tempFloatArray.length) return new float[size];
		return tempFloatArray;
	}

	/**
	 * 获取指定字符的size
	 */
	public float getCharWidth(CharSequence text, int charPos) {
		if (null != text) {
			initPainterForWidth();
			// Guava's checkState throws IllegalStateException when charPos is at or past the end.
			Preconditions.checkState(charPos < text.length());
			float[] widths = getTempFloatArray(1);
			initWidths(text, widths, charPos, 1);
			return widths[0];
		}
		return 0;
	}
	

	/**
	 * 获取字串size小于指定 width 的字符的数量。
	 */
	public int getCharsInWidth(CharSequence text, int width, FloatRef spaceTaken) {
		if (null != text) {
			
			initPainterForWidth();
			int posIn = text.length();
		    float[] widths = getTempFloatArray(posIn);
		    initWidths(text, widths, 0, posIn);
			float d = 0;
			int i = 0;
			for (i = 0; i < posIn; i++) {
				d += widths[i];
				if (d > width) {
					break;
				}
			}
			if (null != spaceTaken) {
				if (i != posIn) {
					spaceTaken.value = d - widths[i];
				} else {
					spaceTaken.value = d;
				}
			}
			return i;
		}
		return 0;
	}
	
	public float getLineWidth() {

		float descent = getTextDescent();
		// Line thickness scales with the font; for example, a descent of 8 gives 2.
		return descent / 4;
	}
	
	/**
	 * Sums advance widths, so the result includes side bearings and spacing, unlike getTextWidth,
	 * which uses ink bounds.
	 */
	public float getTextAdvance(CharSequence text) {
		if (null != text) {

			initPainterForWidth();
			float width=0;
			int posIn = text.length();
		    float[] widths = getTempFloatArray(posIn);
		    initWidths(text, widths, 0, posIn);

			for (int i = 0; i < posIn; i++) {
				width += widths[i];
			}
			return width;
		}
		return 0;
	}

	/**
	 * 获取字串size
	 */
	public float getTextAdvance(CharSequence spanText,int start, int end) {
		if (null != spanText) {
			initPainterForWidth();
			float width=0;
			// end must not be before start; the widths are taken for text positions start to end.
			int posIn = end - start;
		    float[] widths = getTempFloatArray(posIn);
		    initWidths(spanText, widths, start, posIn);

			for (int i = 0; i < posIn; i++) {
				width += widths[i];
			}
			return width;
		}
		return  0;
	}

	/**
	 * 获取行高。
	 */
	public float getTextHeight() {
		// Font spacing at the full size, whatever the baseline.
		initPainterForHeight();
		float lineHeight = textPaint.getFontSpacing();

		return lineHeight ;
	}

	public float getTextSmallAscent() {
		initPainterForWidth();
		float aAscent = smallAscent;
		// A negative value means the cache is unset, either from construction or from an
		// invalidation by a face or size change.
		if (aAscent < 0) {
			Rect r = new Rect();
			textPaint.getTextBounds(ascentProbeChars, 0, 1, r);
			aAscent = -r.top;
			// A positive glyph top is cached as measured; otherwise the value falls back to a
			// fraction of the font ascent.
			if (-r.top > 0) {
				smallAscent = aAscent;
			} else {
				Paint.FontMetrics metrics = textPaint.getFontMetrics();
				aAscent = -0.57f * metrics.ascent;
				smallAscent = aAscent;
			}
		}
		return aAscent;
	}
	
	/** 计算字符串的绘制宽度。*/
	public float getTextWidth(CharSequence text, int start, int end) {
		if (null != text) {
			if (caps == CapsType.None) {
				initPainterForWidth();
				Rect r = new Rect();
				String txt = text.subSequence(start, end).toString();
				textPaint.getTextBounds(txt, 0, end - start, r);
				return r.width();
			} else {
				return getTextWidthCaps(text, start, end);
			}
		}
		return  0;
	}
	
	public float getTextWidth(String text) {
		if (null != text) {
			if (caps == CapsType.None) {
				initPainterForWidth();
				Rect r = new Rect();
				int posIn = text.length();
				textPaint.getTextBounds(text, 0, posIn, r);
				return r.width();
			}else {
				return getTextWidthCaps(text);
			}
		}
		return  0;
	}

	/**
	 * 设置字体。
	 * @param typeface 字体名。
	 */
	public void setTypeface(String typeface) {
		// A null name falls back to the default typeface.
		if (typeface == null) {
			typeface = DEFAULT_TYPEFACE;
		}
		// Only an actual change flags the typeface, so repeating the same name triggers no reload.
		if (ziti.compareTo(typeface) != 0) {
			mask |= TYPEFACE_MASK;
			ziti = typeface;
		}
	}

	/**
	 * 返回字体。
	 * @return 字体名。
	 */
	public String getTypeface() {
		return ziti == null ? DEFAULT_TYPEFACE : ziti;
	}

	/**
	 * 字体颜色。
	 */
	public int getTextColor() {
		return textColor;
	}

	/**
	 * 字体颜色。
	 * @param color the textColor to set
	 */
	public void setTextColor(int color) {
		if (textColor != color) {
			mask |= TEXT_COLOR_MASK;
			this.textColor = color;
		}
	}

	/**
	 * 字体大小，单位：像素。
	 * @param size the textSize to set
	 */
	public void setTextSize(float size) {
		if (textSize != size) {
			mask |= TEXT_SIZE_MASK;
			this.textSize = size;
		}
	}

	/**
	 * 字体大小，单位：像素。
	 * @return the textSize
	 */
	public float getTextSize() {
		return textSize;
	}

	/**
	 * 加粗
	 * @param bold 是否加粗。
	 */
	public void setBold(boolean bold) {
		if (this.bold != bold) {
			mask |= TEXT_STYLE_MASK;
			this.bold = bold;
		}
	}

	/**
	 * 加粗
	 * @return the bold
	 */
	public boolean isBold() {
		return bold;
	}

	/**
	 * 斜体
	 * @param italic 是否斜体。
	 */
	public void setItalic(boolean italic) {
		if (this.italic != italic) {
			mask |= TEXT_STYLE_MASK;
			this.italic = italic;
		}
	}

	/**
	 * 斜体
	 * @return the italic
	 */
	public boolean isItalic() {
		return italic;
	}

	public void setCaps(CapsType caps) {
		if (this.caps != caps) {
			// Flags the style bit, so the next initPainter reruns the typeface and faked-style
			// step.
			mask |= TEXT_STYLE_MASK;
			this.caps = caps;
		}
	}

	public CapsType getCaps() {
		return caps;
	}

	public boolean hasCaps() {
		if (caps != CapsType.None) {
			return true;
		}
		return false;
	}
	/**
	 * 上下标
	 * @param baseline the baseline
	 */
	public void setBaselineType(double baseline) {
		if (this.baseline != baseline) {
			// Baseline flags the size bit because it changes the size used for width queries.
			mask |= TEXT_SIZE_MASK;
			this.baseline = baseline;
		}
	}
	
	public double getBaseline() {
		return baseline;
	}
	
	private boolean isTypefaceChanged() {
		return (mask & TYPEFACE_MASK) == TYPEFACE_MASK;
	}
	
	private boolean isTextStyleChanged() {
		return (mask & TEXT_STYLE_MASK) == TEXT_STYLE_MASK;
	}
	
	private boolean isTextSizeChanged() {
		return (mask & TEXT_SIZE_MASK) == TEXT_SIZE_MASK;
	}
	
	private boolean isTextColorChanged() {
		return (mask & TEXT_COLOR_MASK) == TEXT_COLOR_MASK;
	}

	public void setUnderline(UnderlineType ut) {
		// Underline, its colour and strike-through are not flagged in mask, since initPainter does
		// not apply them to textPaint.
		this.underline = ut;
	}

	public UnderlineType getUnderline() {
		return underline;
	}

	public void setUnderlineColor(int color) {
		this.underlineColor = color;
	}

	public int getUnderlineColor() {
		return underlineColor;
	}

	public void setStriked(StrikeThroughType strike) {
		this.striked = strike;
	}

	public StrikeThroughType getStriked() {
		return striked;
	}

}
