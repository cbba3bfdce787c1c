/*
 * Measures one paragraph of a WordDoc so lines can be broken: setPara copies the paragraph's
 * characters and fills parallel per-character arrays (widths, break flags, whitespace flags,
 * metrics, spans), each indexed by document position minus mParaStart. Each span's style is
 * applied to one reused paint and measured in a batch; images, shapes, tabs, special symbols and
 * revisions then overwrite their entries. Shapes with a known wrap type also become floatables.
 * set(WordLayout) must come before setPara for layout width to affect image and shape sizes.
 */
package com.lanrobex.office.word.rendering.paragraph;

import android.graphics.Rect;
import android.text.TextUtils;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.content.ShapeFloatable;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.entity.WordContext;
import com.lanrobex.office.word.rendering.AbstractGeometryDrawable;
import com.lanrobex.office.word.rendering.GroupGeometryDrawable;
import com.lanrobex.office.word.rendering.IGroupScaleProvider;
import com.lanrobex.office.word.rendering.SingleGeometryDrawable;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordView.RevisingStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Main class for general text breaking/wrapping functionality.
 * 
 */
public class MeasuredText {
	/**
	 * Document position of the paragraph's first character; the private helpers and
	 * isSupplementaryWordSeperator take document positions and subtract this to index the arrays.
	 */
	int mParaStart;

	// entries below are in local coordinates
	int mLen;
	/**
	 * mChars through mSpans all have length mLen, one entry per paragraph character.
	 */
	char[] mChars;
	boolean[] mLineBreaks;
	boolean[] mWhiteSymbols;
	float[] mWidths;
	TextMetrics[] mTMs;
	Span[] mSpans;
	List<Floatable> floatables = new ArrayList<Floatable>();
	/**
	 * Restyled by each span in turn, so its measurements reflect only the span currently being
	 * processed.
	 */
	private final TextPaint mWorkPaint = new TextPaint();

	/**
	 * isLineBreak treats characters below this value as non-CJK and those at or above as CJK.
	 */
	private static final char CHAR_FIRST_CJK = 0x2E80;
	public static final char CHAR_PARA_END = 0x0A;
	public static final char CHAR_WEB_BREAK = 0xE002;
	public static final char CHAR_TAB = 0x09;
	public static final char CHAR_SPACE = ' ';
	public static final char CHAR_SLASH = '/';

	/**
	 * 扩充分割符号
	 */
	private static final String SUPPLEMENTARY_WORD_SEPERATORS = 
	      "!%),.:;<>?]}\u00a2\u00a8\u00b0\u00b7\u02c7\u02c9+-\u2015\u2016\u2019\u201d\u2026\u2030\u2032\u2033\u203a\u3000\u2103\u2236\u3001\u3002\u3003\u3009\u300b\u300d\u300f\u3011\u3015\u3017\u301e\ufe36\ufe3a\ufe3e\ufe40\ufe44\ufe5a\ufe5c\ufe5e\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff40\uff5c\uff5d\uff5e\uffe0$([{\u00a3\u00a5\u00b7\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\ufe5d\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5";
	private static final int TAB_INCREMENT = 30;
	public static final String ImageChar = "\ue005";
	public static final String GeometryChar = "\ue008";

	public char[] chars() {
		return mChars;
	}

	public float[] widths() {
		return mWidths;
	}

	public boolean[] lnbreaks() {
		return mLineBreaks;
	}
	
	public boolean[] whites() {
		return mWhiteSymbols;
	}

	public Span[] spans() {
		return mSpans;
	}

	public TextMetrics[] tms() {
		return mTMs;
	}
	
	public List<Floatable> floatables() {
		return floatables;
	}

	/**
	 * May be null; then images are not scaled down and TopAndBottom shapes keep their own width.
	 */
	private WordLayout wordLayout;

	/**
	 * 按默认制表位间隔取下一个制表位.
	 */
	public static float nextDefaultTabStop(float h) {
		int inc = TAB_INCREMENT;
		// Truncation gives the next multiple of 30 strictly after h, e.g. 0 gives 30, 30 gives 60,
		// 45 gives 60.
		return (int) ((h + inc) / inc) * inc;
	}

	public void setPara(WordDoc wordDoc, WordImageLoader imgLoader, int paraStart, int paraEnd) {
		this.mParaStart = paraStart;
		// Arrays are allocated before the empty-text check, so an empty paragraph leaves zero
		// widths, false flags and null spans.
		mLen = paraEnd - paraStart;
		mChars = new char[mLen];
		mLineBreaks = new boolean[mLen];
		mWhiteSymbols = new boolean[mLen];
		mWidths = new float[mLen];
		mTMs = new TextMetrics[mLen];
		mSpans = new Span[mLen];
		floatables.clear();
		CharSequence text = wordDoc.getText(paraStart, paraEnd);
		if (text == null || "".equals(text.toString()))
			return;
		TextUtils.getChars(text, 0, mLen, mChars, 0);
		// Scratch buffer sized to the whole paragraph so any one span's widths fit before being
		// copied to their offset.
		float[] widths = new float[mLen];

		for (int spanEnd, pos = paraStart; pos < paraEnd; pos = spanEnd) {

			Span span = mSpans[pos - paraStart];
			if (span == null) {
				span = mSpans[pos - paraStart] = wordDoc.getSpan(pos);
			}

			// Clipping to paraEnd measures a span that runs past the paragraph only up to the
			// paragraph end.
			spanEnd = Math.min(span.end(), paraEnd);

			span.stylePaint(wordDoc, mWorkPaint);
			// Shared by every character of the span unless an image, shape or revision branch
			// below replaces it.
			TextMetrics tm = TextMetrics.fromPaint(mWorkPaint);

			// /////////////// 测量部分文字 ///////////////////

			mWorkPaint.getTextWidths(mChars, pos - mParaStart, spanEnd - pos, widths);
			System.arraycopy(widths, 0, mWidths, pos - mParaStart, spanEnd - pos);
			// ////////////////////////////////////////////

			for (int i = pos; i < spanEnd; i++) {

				// Local array index; i is a document position.
				int idx = i - paraStart;
				char c = mChars[idx];

				// /////////// 白空格(宽度无真正意义的空白字符) ///////////////////
				mWhiteSymbols[idx] = isSpaceOrTab(i) || (c == CHAR_PARA_END) || span.specialWhiteSymbol();

				// //////////// 断行 /////////////////
				mLineBreaks[idx] = isLineBreak(i, paraEnd) || span.specialLineEndSymbol() || span.specialWhiteSymbol() || span.specialNonWhiteSymbol()
						|| span.image() || span.isShape();

				mSpans[idx] = span;
				mTMs[idx] = tm;

				// /////////// 回车键(不打印) or 小写大写 ///////////////////
				if (c == CHAR_PARA_END || span.specialLineEndSymbol()) {
					// Paragraph ends and special line-end symbols take no width.
					mWidths[idx] = 0f;
				} else if (c == CHAR_TAB) {
					float distance = 0f;
					// With distance fixed at zero, each tab measures one increment, 30, whatever
					// its position.
					mWidths[idx] = nextDefaultTabStop(distance);
				} else if (span.specialWhiteSymbol() || span.specialNonWhiteSymbol()) {
					String notBreakText = span.specialSymbolReplaceText();
					// Special symbols are sized by their replacement text in the span's paint, not
					// by the stored character.
					float notBreakWidth = mWorkPaint.measureText(notBreakText, 0, notBreakText.length());
					mWidths[idx] = notBreakWidth;
				} else if (span.image()) {
					DUtils.m(this, "span.image()");
					// The size is fetched from the loader once and cached on the span, so later
					// measurements reuse it.
					if (!span.imageSizeValid()) {
						// 首次初始化Image尺寸
						int id = span.imageId();
						ImageSource src = wordDoc.getImageSource(id);
						Rect size = new Rect();
						imgLoader.getImageSize(src, size);
						int width = size.width();
						int height = size.height();
						span.setImageSize(width, height);
					}
					int width = span.imageWidth();
					// Clamped to at least one so a missing image still occupies space.
					width = Math.max(1, width);
					int height = span.imageHeight();
					height = Math.max(1, height);
					if (wordLayout != null) {
						// 图片宽于版面时按比例缩小
						int wordLayoutWidth = wordLayout.width();
						if (width > wordLayoutWidth) {
							// Example: a 1200x800 image in a 600-wide layout gives scale 0.5 and
							// becomes 600x400, keeping its proportions.
							double scale = ((double) wordLayoutWidth) / (double) width;
							width = wordLayoutWidth;
							height = (int) (((double) height) * scale);
						}
					}
					// The image's height becomes the line metrics for this character.
					mTMs[idx] = TextMetrics.fromImage(height);
					mWidths[idx] = width;
				} else if (span.allCaps() || span.smallCaps()) {
					// Both caps styles overwrite the character in mChars with its uppercase form
					// and remeasure it, so chars() returns the uppercase glyph.
					mChars[idx] = Character.toUpperCase(c);
					mWidths[idx] = mWorkPaint.measureText(mChars, idx, 1);
				} else if (span.isShape()) {
					DUtils.m(this, "span.isShape()");
					Shape shape = wordDoc.getShape(span.getShapeId());
					Rectangle bound = shape.ShapeBounds();

					ShapeAroundType aroundType = shape.getShapeTransform().getAroundType().getValue();
					// Inline shapes occupy their bounds in the line; TopAndBottom takes the full
					// layout width so nothing shares its line; the other wrap types take no width
					// or height.
					switch (aroundType) {
					case Inline:// Inline 始终是一行绘制;
						mTMs[idx] = TextMetrics.fromGeometry(bound.height);
						mWidths[idx] = bound.width;

						break;

					case Square:// 每行断行, 不绘制图形(图形会绘制在上层canvas)
					case Tight:
					case Through:
						mTMs[idx] = TextMetrics.fromGeometry(0);
						mWidths[idx] = 0;

						break;

					case TopAndBottom:
						mTMs[idx] = TextMetrics.fromGeometry(bound.height);
						if (wordLayout != null)
							mWidths[idx] = wordLayout.width();
						else
							mWidths[idx] = bound.width;

						break;

					case FloatOverText:
					case LineInTextBelow:
						mTMs[idx] = TextMetrics.fromGeometry(0);
						mWidths[idx] = 0;

						break;

					default:
						mTMs[idx] = TextMetrics.fromGeometry(0);
						mWidths[idx] = 0;

						break;
					}
					// Shapes of any wrap type except UnKnown get a drawable, single or group by
					// shape kind, wrapped with the span as a floatable.
					if (aroundType != ShapeAroundType.UnKnown) {

						// Each shape gets its own scale provider.
						IGroupScaleProvider provider = AbstractGeometryDrawable.createScaleProvider();
						AbstractGeometryDrawable canvasShapeDrawable = null;

						if (shape.isSingleShape()) {
							canvasShapeDrawable = new SingleGeometryDrawable(span.getShapeId(), shape, wordDoc.wordDocument(), imgLoader, provider, false);
						} else if (shape.isGroupShape()) {
							canvasShapeDrawable = new GroupGeometryDrawable(span.getShapeId(), shape, wordDoc.wordDocument(), imgLoader, provider, false);
						}

						canvasShapeDrawable.setParentWordLayout(wordLayout);

						ShapeFloatable shapeFloat = new ShapeFloatable(span, canvasShapeDrawable);

						floatables.add(shapeFloat);

					}
				} else if (span.revision()) {

					// Handling depends on the shared WordContext revising style: FinalStat zeroes
					// width and metrics so the text takes no space, OriginalStat calls
					// span.delete(false), other styles keep the measured width.
					RevisingStyle style = WordContext.getInstance().mRevisingStyle;

					switch (style) {
					case FinalStat:
						mTMs[idx] = TextMetrics.make(0);
						mWidths[idx] = 0;
						break;
					case OriginalStat:
						span.delete(false);
						break;
					default:
						break;
					}
				}

			}
		}
	}

	/**
	 * Takes a document position, not a local index.
	 */
	private boolean isSpaceOrTab(int idx) {
		char c = mChars[idx - mParaStart];
		return (c == ' ' || c == '\t');
	}

	/**
	 * Decides whether a break may follow the character at idx. Below CJK: after space, tab or
	 * paragraph end; after a slash unless a digit follows, so "3/4" stays whole while "and/or" can
	 * break; or before a CJK character. In the CJK range: before a following non-CJK letter or
	 * digit, or between two ideographs when the next one may start a line.
	 */
	private boolean isLineBreak(int idx, int paraEnd) {
		char c = mChars[idx - mParaStart];
		if (c < CHAR_FIRST_CJK) {
			if (c == CHAR_SPACE || c == CHAR_TAB || c == CHAR_PARA_END) {
				// easy instance of breaking
				return true;
			}

			if (c == CHAR_SLASH) { // 如果斜杠后面紧跟着数字，那么就可能是日期,断行为原文
				if (idx + 1 >= paraEnd || !Character.isDigit(mChars[idx + 1 - mParaStart])) {
					return true;
				}
			}
			if (idx + 1 < paraEnd && mChars[idx + 1 - mParaStart] >= CHAR_FIRST_CJK) {
				return true;
			}
		} else {

			if ((idx + 1 < paraEnd) && mChars[idx + 1 - mParaStart] < CHAR_FIRST_CJK) {

				char nextChar = mChars[idx + 1 - mParaStart];
				if (Character.isLetterOrDigit(nextChar))
					return true;
			}

			if (isIdeographic(c, true) && (idx + 1 < paraEnd) && isIdeographic(mChars[idx + 1 - mParaStart], false)) {
				return true;
			}

		}
		return false;
	}
	
	/**
	 * With includeNonStarters false, the listed kana are rejected; isLineBreak passes false for
	 * the following character so no break is placed before them.
	 */
	public static final boolean isIdeographic(char c, boolean includeNonStarters) {
		// 中文
		if (c >= 0x2E80 && c <= 0x2FFF)
			return true;
		// 全角空白
		if (c >= 0x3000 && c == 0x3000)
			return true;
		if (c >= 0x3040 && c <= 0x309F) {
			
			// 判断日文
			if ( !includeNonStarters ) {
				switch (c) {
				case 0x3041:
				case 0x3043:
				case 0x3045:
				case 0x3047:
				case 0x3049:
				case 0x3063:
				case 0x3083:
				case 0x3085:
				case 0x3087:
				case 0x308E:
				case 0x3095:
				case 0x3096:
				case 0x309B:
				case 0x309C:
				case 0x309D:
				case 0x309E:
					return false;
				default:
					break;
				}
			}
			return true;
		}
		if (c >= 0x30A0 && c <= 0x30FF) {
			// 日文
			if ( !includeNonStarters ) {
				switch (c) {
				case 0x30A0:
				case 0x30A1:
				case 0x30A3:
				case 0x30A5:
				case 0x30A7:
				case 0x30A9:
				case 0x30C3:
				case 0x30E3:
				case 0x30E5:
				case 0x30E7:
				case 0x30EE:
				case 0x30F5:
				case 0x30F6:
				case 0x30FB:
				case 0x30FC:
				case 0x30FD:
				case 0x30FE:
					return false;
				default:
					break;
				}
			}
			return true;
		}
		if (c >= 0x3400 && c <= 0x4DB5)
			return true;
		if (c >= 0x4E00 && c <= 0x9FBB)
			return true;
		if (c >= 0xF900 && c <= 0xFAD9)
			return true;
		// 彝文
		if (c >= 0xA000 && c <= 0xA48F)
			return true;

		// 彝文
		if (c >= 0xA490 && c <= 0xA4CF)
			return true;

		// 半角。全角
		if (c >= 0xFE62 && c <= 0xFE66)
			return true;
		if (c >= 0xFF10 && c <= 0xFF19)
			return true;

		return false;
	}

	public boolean isSupplementaryWordSeperator(int pos) {
		// Takes a document position; valid only after setPara has filled the arrays.
		if (mLineBreaks[pos - mParaStart] || SUPPLEMENTARY_WORD_SEPERATORS.indexOf(mChars[pos - mParaStart]) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Must be called before setPara to affect image scaling and TopAndBottom width.
	 */
	public void set(WordLayout wordLayout) {
		this.wordLayout = wordLayout;
	}

	public static TextMetrics mesureSpan(WordDoc wordDoc, Span span) {
		// Uses its own paint, so it leaves this instance's state untouched.
		TextPaint paint = new TextPaint();
		span.stylePaint(wordDoc, paint);
		TextMetrics tm = TextMetrics.fromPaint(paint);

		return tm;
	}

	public void reset() {
		// Clears only the floatables; the per-character arrays keep the last paragraph until the
		// next setPara.
		floatables.clear();
	}

}
