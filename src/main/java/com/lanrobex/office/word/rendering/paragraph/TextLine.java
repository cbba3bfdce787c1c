/*
 * Lays out and draws one line of a paragraph as a list of horizontal segments, each covering a
 * range of character positions. setSegments must come first, since it makes this line the parent
 * of each segment. setTM must follow, since it fixes the text height and paddings that height(),
 * baseline() and the segment layout read. Then layout drops empty segments and lays out the rest
 * with the alignment. Hit testing maps a character position to a line-relative x and back by
 * picking a segment and delegating to it. draw paints each segment's render spans and returns the
 * last span styled, so the next line can skip restyling.
 */
package com.lanrobex.office.word.rendering.paragraph;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Floatable;
import com.lanrobex.office.word.content.Paragraph;
import com.lanrobex.office.word.content.Paragraph.Align;
import com.lanrobex.office.word.content.Paragraph.LineSpacingRule;
import com.lanrobex.office.word.content.PlainTextDrawable;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.SpanImageDrawable;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.Line;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.WordWebLayout;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.util.DUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TextLine extends Line {

	private static final int MIN_TEXT_SIZE = 18; 
	
	private static final int MIN_LINE_PADDING = 2;

	/**
	 * Text height is top + bottom + leading, raised to at least the pixel size of MIN_TEXT_SIZE.
	 * Under FIXED the line is at least the fixed spacing. Under MULTIPLIER it is scaled and
	 * rounded. Any other rule leaves lineHeight at 0, which forces the minimum padding. For
	 * example, textHeight 20 with multiplier 1.5 gives lineHeight 30, padding 5 and a total of 30.
	 * Multiplier 1.0 gives padding 0, raised to 2, for a total of 24. A non-null heights needs
	 * three slots.
	 */
	public static int computeHeight(final TextMetrics tm, final Paragraph paragraph, int[] heights) {
		int textHeight = tm.top + tm.bottom + tm.leading;
		textHeight = Math.max(textHeight, UnitUtils.textSizeToPixels(MIN_TEXT_SIZE));
		
		int lineHeight = 0;
		final LineSpacingRule rule = paragraph.lineSpacingRule();
		if (rule == LineSpacingRule.FIXED) {
			lineHeight = Math.max(textHeight, paragraph.lineSpacingFixed());
		} else if (rule == LineSpacingRule.MULTIPLIER) {
			lineHeight = (int) (0.5f + textHeight * paragraph.lineSpacingMultiplier());
		}
		
		int topPadding = (lineHeight - textHeight) / 2;
		if (topPadding < MIN_LINE_PADDING) {
			topPadding= MIN_LINE_PADDING;
			lineHeight = textHeight + MIN_LINE_PADDING * 2;
		}
		
		// Bottom padding copies the top, so an odd leftover pixel is dropped. For example,
		// lineHeight 31 with textHeight 20 gives padding 5 on each side and a total of 30.
		int bottomPadding = topPadding;
		
		if (heights != null) {
			heights[0] = textHeight;
			heights[1] = topPadding;
			heights[2] = bottomPadding;
		}
		
		return textHeight + topPadding + bottomPadding;
	}
	
	/**
	 * Line-relative horizontal origin that draw adds to every segment and render span offset.
	 */
	private int mParaStart;
	private int mLeft;
	/**
	 * Set by layout to the right edge of the last segment's text, excluding trailing white space
	 * and truncated to int.
	 */
	private int mWidth;
	
	/**
	 * Cached by setTM from computeHeight and summed with the margins in height().
	 */
	private int mTextHeight;
	private int mPaddingTop;
	private int mPaddingBottom;
	
	/**
	 * Metrics whose descent places the baseline and underline, so setTM must run before drawing.
	 */
	private TextMetrics mTM;
	private List<TextLineSegment> mSegments = new ArrayList<TextLineSegment>();
	private Align mAlign;
	/**
	 * When true, layout flags the last remaining segment so justified text on the paragraph's
	 * final line is not stretched.
	 */
	private boolean mLastLine = false;

	private WordDoc mWordDoc;

	protected WordWebLayout mWordWebLayout;
	
	public TextLine(final int start, final int left) {
		mParaStart = start;
		mLeft = left;
	}

	@Override
	public boolean isTextLine() {
		return true;
	}
	
	int paraStart() {
		return mParaStart;
	}
	
	@Override
	public int start() {
		// Reads the first segment, so segments must already be set.
		final TextLineSegment first = AUtils.first(mSegments);
		return first.start();
	}
	
	@Override
	public int end() {
		final TextLineSegment last = AUtils.last(mSegments);
		return last.end();
	}
	
	@Override
	public void offset(int delta) {
		// Shifts only the character ranges of the segments and leaves all geometry unchanged.
		for (final TextLineSegment segment : mSegments) {
			segment.offset(delta);
		}
	}
	
	int left() {
		return mLeft;
	}
	
	int width() {
		return mWidth;
	}

	/**
	 * A position at or before the line start maps to the first segment, one at or past the end
	 * maps to the last, and otherwise the segment containing it is used. The segment returns an
	 * offset from its own left, and adding that left makes the result relative to the line, with
	 * mLeft not included.
	 */
	float getHorizontalForCP(final int cp, final WordDoc wordDoc, final WordImageLoader imgLoader) {
		TextLineSegment hitSegment = null;
		float result;
		if (cp <= start()) {
			hitSegment = firstSegment();
		} else if (cp < end()) {
			for (final TextLineSegment segment : mSegments) {
				if (segment.contains(cp)) {
					hitSegment = segment;
					break;
				}
			}
		} else {
			hitSegment = lastSegment();
		}
		result = hitSegment.getHorizontalForCP(cp, wordDoc, imgLoader);
		result = hitSegment.left()+result;
		
		return result;
	}
	
	/**
	 * Takes a line-relative x and picks the segment whose span [left, left + width with trailing
	 * spaces) holds it. Failing that, it picks the segment with the closest edge, and ties go to
	 * the later one because of <=. For example, with segments at 0–100 and 150–250, x 130 is 30
	 * from the first and 20 from the second, so the second wins. The x is then made
	 * segment-relative before delegating.
	 */
	int getCPForHorizontal(float horiz, final WordDoc wordDoc, final WordImageLoader imgLoader) {
		float minDist = Float.MAX_VALUE;
		TextLineSegment nearest = null;
		
		for (int i = 0; i < mSegments.size(); ++i) {
			TextLineSegment segment = mSegments.get(i);
			final int left = segment.left();
			final int right = left + (int) segment.textWidth(true);
			if (horiz >= left && horiz < right) {
				nearest = segment;
				break;
			} else {
				final float dist = Math.min(Math.abs(left - horiz), Math.abs(right - horiz));
				if (dist <= minDist) {
					nearest = segment;
					minDist = Math.min(dist, minDist);
				}
			}
		}
		
		horiz = horiz - nearest.left();
		
		int cp = nearest.getCPForHorizontal(horiz, wordDoc, imgLoader); 
		
		return cp;
	}
	
	public List<TextLineSegment> segments() {
		// Read-only view, so segments can only be replaced through setSegments.
		return Collections.unmodifiableList(mSegments);
	}
	
	public TextLineSegment firstSegment() {
		return AUtils.first(mSegments);
	}
	
	public TextLineSegment lastSegment() {
		return AUtils.last(mSegments);
	}
	
	public void setLastLine(boolean val) {
		mLastLine = val;
	}
	
	/**
	 * Must run before layout, since the segment layout receives height(), which is built from
	 * these cached values.
	 */
	public void setTM(final TextMetrics tm, final Paragraph paragraph) {
		mTM = tm;
		final int[] heights = new int[3];
		computeHeight(mTM, paragraph, heights);
		mTextHeight = heights[0];
		mPaddingTop = heights[1];
		mPaddingBottom = heights[2];
	}
	
	public void layout(char[] chs, float[] widths, boolean[] lnbreaks, boolean[] whites, 
			Span[] spans, int paraStart, Align align) {
		// Empty segments are removed first so the last-segment flag and the start() and end()
		// lookups land on real content.
		for (Iterator<TextLineSegment> itr = mSegments.iterator(); itr.hasNext(); ) {
			TextLineSegment segment = itr.next();
			if (segment.isEmpty()) {
				itr.remove();
			}
		}
		// The flag is set before the segments are laid out, because a segment reads it only at
		// layout time.
		if (mLastLine) {
			final TextLineSegment lastSegment = AUtils.last(mSegments);
			lastSegment.setLastSegment(true);
		}
		mAlign = align;
		layout(chs, widths, lnbreaks, whites, spans, paraStart);
	}

	void layout(char[] chs, float[] widths, boolean[] lnbreaks, boolean[] whites, 
			Span[] spans, int paraStart) {
		// w is overwritten on each pass, so it ends at the last segment's right edge, and it is 0
		// when there are no segments.
		float w = 0;
		for (final TextLineSegment segment : mSegments) {
			// Every segment gets the full line height for its render spans, along with the
			// alignment stored by the public layout.
			segment.layout(chs, widths, height(), lnbreaks, whites, spans, paraStart, mAlign);
			w = segment.left() + segment.textWidth(false);
		}
		mWidth = (int) w;
	}

	public Span draw(Canvas canvas, WordDoc wordDoc, final WordImageLoader imgLoader, 
			CharSequence paraText, final int paraStart, final int paraEnd, final Span lastSpan,
			TextPaint paint) {
		// A non-null lastSpan means the paint is already styled for that span from the previous
		// line. Its metrics are therefore read straight from the paint, and a render span of the
		// same span skips stylePaint.
		Span prevSpan = lastSpan;
		for (final TextLineSegment segment : mSegments) {
			TextMetrics spanTextMetrics = null;
			if (prevSpan != null) {
				spanTextMetrics = TextMetrics.fromPaint(paint);
			}
			final int lineBaselineVertical = baseline();
			final int lineUnderlineVertical = underline();
			
			for (final RenderSpan renderSpan : segment.renderSpans()) {
				// Absolute x is the sum of the line left, the segment left and the render span's
				// offset within the segment.
				final int spanStartX = left() + segment.left() + (int) renderSpan.left();
				final Rect textBounds = new Rect(spanStartX, textTop(), spanStartX + renderSpan.width(),
						textBottom());
				final Span span = renderSpan.span();
				final int backColor = span.backColor();
				// The background is filled only when the span's back colour differs from the
				// paint's background and no global colour is in force.
				if (paint.bgColor != backColor && !paint.useGlobalColor) {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(backColor);
					canvas.drawRect(textBounds, paint);
				}

				final boolean sameSpan = span == prevSpan;

				if (!sameSpan) {
					span.stylePaint(wordDoc, paint);
					spanTextMetrics = TextMetrics.fromPaint(paint);
				}
				int drawingBaselineVertical = lineBaselineVertical;
				int drawingUnderlineVertical = lineUnderlineVertical;
				// Superscript raises the baseline, while subscript lowers it and moves the
				// underline half a descent below the lowered baseline.
				if (span.superscript()) {
					drawingBaselineVertical = (int) (drawingBaselineVertical - span.superscriptRaise());
				}
				if (span.subscript()) {
					drawingBaselineVertical = (int) (drawingBaselineVertical + span.subscriptDrop());
					drawingUnderlineVertical = drawingBaselineVertical + (spanTextMetrics.descent / 2);
				}
				if(renderSpan.image()){
					DUtils.m(this, "draw image", renderSpan.absoluteLeft() + "");
					// The image sits on the baseline at the span's own image size, starting at the
					// render span's left edge.
					Rect imgBound = new Rect(textBounds.left, drawingBaselineVertical - span.imageHeight(), textBounds.left + span.imageWidth(), drawingBaselineVertical);
					final SpanImageDrawable spanImageDrawable = new SpanImageDrawable(renderSpan, wordDoc, imgLoader);
					spanImageDrawable.setBound(imgBound);
					spanImageDrawable.draw(canvas);
				}
				else if(renderSpan.shape())
				{
					DUtils.m(this, "draw shape", renderSpan.absoluteLeft() + "");
					// The shape is looked up by the render span's start position, and only inline
					// or top-and-bottom floatables are drawn here. save and restore keep the
					// upward shift by the paragraph top from affecting later spans.
					Floatable floatable = wordDoc.findFloatableByCp(mWordWebLayout, renderSpan.start());
					if(floatable != null && (floatable.isWrapInline() || floatable.isWrapTopAndBottom()))
					{
						canvas.save();
						canvas.translate(0, -absoluteParagraphTop());
						floatable.draw(canvas);
						canvas.restore();
					}
				}
				else if (!renderSpan.tab()) {
					// Text draws in its own colour (the global colour, or red for a revision, as in
					// Span.stylePaint); the back fill above may have left the paint in the back colour.
					final int spanColor = paint.useGlobalColor ? paint.globalTextColor : span.textColor();
					if (paint.useGlobalColor || spanColor != backColor) {
						paint.setColor(spanColor);
					} else if(backColor == Color.BLACK){
						paint.setColor(Color.WHITE);
					}else {
						// Text the colour of its back would not show: inverts the RGB of the background
						// and forces full alpha. For example, 0xFF336699 gives 0xFFCC9966.
						int textColor = 0xffffffff ^ backColor | 0xff000000;
						paint.setColor(textColor);
					}
					// One shared drawable is reset with set for each render span before drawing.
					final PlainTextDrawable plainTextDrawable = PlainTextDrawable.getInstance();
					plainTextDrawable.set(renderSpan, paint, paraText, paraStart, drawingBaselineVertical);
					plainTextDrawable.setBound(textBounds);
					plainTextDrawable.draw(canvas);
				}
				if (span.underline()) {
					final UnderlinePainter underlinePainter = UnderlinePainter.getInstance();
					underlinePainter.set(span.underlineType(), span.underlineColor());
					underlinePainter.draw(canvas, textBounds.left, drawingUnderlineVertical, textBounds.width());
				}
				if (span.strikethrough()) {
					// Hairline stroke (width 0) with anti-aliasing off for crisp one-pixel lines;
					// anti-aliasing and the previous style are restored afterwards.
					final Paint.Style prevStyle = paint.getStyle();
					paint.setAntiAlias(false);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(0);
					// The strike sits half an x-height above the drawing baseline. Double strikes
					// draw one pixel above and one pixel below that line.
					int strikeThroughPosition = drawingBaselineVertical - (spanTextMetrics.xheight / 2);
					if (span.singleStrikeThough()) {
						canvas.drawLine(textBounds.left, strikeThroughPosition, 
								textBounds.right, strikeThroughPosition, paint);
					} else  {
						canvas.drawLine(textBounds.left, strikeThroughPosition - 1,
								 textBounds.right, strikeThroughPosition - 1, paint);
						canvas.drawLine(textBounds.left, strikeThroughPosition + 1,
								 textBounds.right, strikeThroughPosition + 1, paint);
					}
					paint.setAntiAlias(true);
					paint.setStyle(prevStyle);
				}
				// Tracks the last styled span, so consecutive render spans of one span style the
				// paint once, and the caller can pass it to the next line.
				prevSpan = span;
			}
		}
		return prevSpan;
	}

	/**
	 * Copies the list and sets this line as each segment's parent. Segment layout reads the
	 * parent's WordDoc, so this must come before layout.
	 */
	public void setSegments(final List<TextLineSegment> segments) {
		mSegments.clear();
		mSegments.addAll(segments);
		
		for (final TextLineSegment segment : mSegments) {
			segment.setParent(this);
		}
	}

	int textTop() {
		// Relative to the same origin as top(); absoluteTextTop adds the parent's top.
		return top() + marginTop() + mPaddingTop;
	}

	public int absoluteTextTop() {
		return textTop() + parent().top();
	}
	
	public int absoluteParagraphTop() {
		return parent().top();
	}
	
	@Override
	public int height() {
		return marginTop() + mPaddingTop + mTextHeight + mPaddingBottom + marginBottom();
	}
	
	int textBottom() {
		return bottom() - marginBottom() - mPaddingBottom;
	}

	int baseline() {
		// Baseline sits one descent above the bottom of the text band, and the underline sits half
		// a descent below the baseline.
		return textBottom() - mTM.descent;
	}

	int underline() {
		return baseline() + mTM.descent / 2;
	}

	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder("Line[");
		result.append("top:").append(top());
		result.append(",mParaStart:").append(mParaStart);
		result.append(",mLeft:").append(mLeft);
		result.append(",mHeight:").append(height());
		result.append(",segments:");
		for (final TextLineSegment segment : mSegments) {
			result.append(segment).append(",");
		}
		// Removes the trailing comma, or the colon after "segments" when the list is empty.
		result.deleteCharAt(result.length() - 1);
		result.append("]");
		return result.toString();
	}

	public void setWordDoc(WordDoc wordDoc) {
		mWordDoc = wordDoc;
	}
	
	public WordDoc getWordDoc() {
		return mWordDoc;
	}

	public void setWordLayout(WordWebLayout wordWebLayout) {
		mWordWebLayout = wordWebLayout;
	}
	
	public WordWebLayout wordLayout() {
		return mWordWebLayout;
	}
}
