/*
 * A horizontal run inside a TextLine that covers character positions [mStart, mEnd), placed at
 * mLeft within the line with mMaxWidth of room. layout cuts the range into RenderSpans at span
 * boundaries and tabs, and for justify or distribute also at break positions. Each piece gets an x
 * offset starting from 0, and the width with and without trailing white space is recorded. Right
 * and center alignment then shift every piece, while justification widens the break pieces to fill
 * mMaxWidth. Hit-test methods convert between a position and a segment-relative x by delegating to
 * the matching render span.
 */
package com.lanrobex.office.word.rendering.paragraph;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Paragraph.Align;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextLineSegment extends CPRange {
	
	/**
	 * Positions are absolute, and the paragraph arrays are indexed by the position minus
	 * paraStart.
	 */
	private int mStart;
	private int mEnd;
	private int mLeft;
	private int mMaxWidth;
	private boolean mLastSegment = false;
	private List<RenderSpan> mRenderSpans = new ArrayList<RenderSpan>();
	/**
	 * Filled by layout, and textWidth chooses between them.
	 */
	private float mTextWidthWithTrailingSpaces;
	private float mTextWidthWithoutTrailingSpaces;
	private TextLine mParent;
	
	public TextLineSegment(int left, int maxWidth) {
		mLeft = left;
		mMaxWidth = maxWidth;
	}
	
	public void set(final int cpStart, final int cpEnd) {
		mStart = cpStart;
		mEnd = cpEnd;
	}
	
	@Override
	public int start() {
		return mStart;
	}
	
	@Override
	public int end() {
		return mEnd;
	}

	@Override
	public void offset(int delta) {
		mStart += delta;
		mEnd += delta;
	}
	
	public void setLeft(int left) {
		mLeft = left;
	}
	
	public void setMaxWidth(int maxWidth) {
		mMaxWidth = maxWidth;
	}
	
	/**
	 * Before start gives the first render span's left edge, and at or after end gives the last
	 * one's right edge. Otherwise the containing render span adds its internal offset. The result
	 * is relative to mLeft.
	 */
	float getHorizontalForCP(final int cp, 
			final WordDoc wordDoc, 
			final WordImageLoader imgLoader) {
		float result = 0;
		RenderSpan hitRenderSpan = null;
		if (cp <= start()) {
			hitRenderSpan = firstRenderSpan();
			result = hitRenderSpan.left();
		} else if (cp >= end()) {
			hitRenderSpan = lastRenderSpan();
			result = hitRenderSpan.left() + hitRenderSpan.widthF();
		} else {
			for (final RenderSpan renderSpan : mRenderSpans) {
				if(renderSpan.contains(cp)) {
					hitRenderSpan = renderSpan;
					break;
				}
			}
			final float horizInRenderSpan = hitRenderSpan.getHorizontalForCP(cp, wordDoc, imgLoader);
			result = hitRenderSpan.left() + horizInRenderSpan;
		}
		
		return result;
	}
	
	RenderSpan firstRenderSpan() {
		return AUtils.first(mRenderSpans);
	}
	
	RenderSpan lastRenderSpan() {
		return AUtils.last(mRenderSpans);
	}
	
	/**
	 * Returns null when no render span contains cp.
	 */
	RenderSpan getRenderSpanForCP(final int cp) {
		RenderSpan hitRenderSpan = null;
		
		for (final RenderSpan renderSpan : mRenderSpans) {
			if(renderSpan.contains(cp)) {
				hitRenderSpan = renderSpan;
				break;
			}
		}
		
		return hitRenderSpan;
	}
	
	/**
	 * Takes a segment-relative x and chooses a render span the same way TextLine chooses a
	 * segment, using float edges. The x is then made relative to that span.
	 */
	int getCPForHorizontal(float horiz, 
			final WordDoc wordDoc, 
			final WordImageLoader imgLoader) {
		float minDist = Float.MAX_VALUE;
		RenderSpan nearest = null;
		
		for (int i = 0; i < mRenderSpans.size(); ++i) {
			RenderSpan renderSpan = mRenderSpans.get(i);
			final float left = renderSpan.left();
			final float right = left + renderSpan.widthF();
			if (horiz >= left && horiz < right) {
				nearest = renderSpan;
				break;
			} else {
				final float dist = Math.min(Math.abs(left - horiz), Math.abs(right - horiz));
				if (dist <= minDist) {
					nearest = renderSpan;
					minDist = Math.min(dist, minDist);
				}
			}
		}
		
		horiz = horiz - nearest.left();
		
		int cp = nearest.getCPForHorizontal(horiz, wordDoc, imgLoader); 
		
		return cp;
	}
	
	void setLastSegment(boolean val) {
		mLastSegment = val;
	}
	
	void layout(char[] chars, float[] widths, 
			final int height, boolean[] lnbreaks, boolean[] whites, 
			Span[] spans, int paraStart, Align align) {
		// BOTH justifies every segment except the paragraph's last, which goes through the plain
		// path and is not shifted. DISTRIBUTE marks every character as a break, so each character
		// becomes its own stretchable piece, including on the last line.
		if (align == Align.BOTH) {
			if (mLastSegment) {
				layoutLeftRightCenter(chars, widths, height, whites, spans, paraStart, align);
			} else {
				layoutJustifyDistribute(chars, widths, height, lnbreaks, whites, spans, paraStart, align);
			}
		} else if (align == Align.DISTRIBUTE) {
			final boolean[] newlnbreaks = new boolean[lnbreaks.length];
			Arrays.fill(newlnbreaks, true);
			layoutJustifyDistribute(chars, widths, height, newlnbreaks, whites, spans, paraStart, align);
		} else {
			layoutLeftRightCenter(chars, widths, height, whites, spans, paraStart, align);
		}
		
		computeFloatable();
	}
	
	private void layoutLeftRightCenter(char[] chars, float[] widths, final int height, 
			boolean[] whites, Span[] spans, int paraStart, Align align) {
		mRenderSpans.clear();
		
		float x = 0;
		float trailingSpacesWidth = 0;
		// Each step takes the span covering spanStart and clips it to the segment end. A tab at
		// the start becomes a one-character piece; otherwise the piece stops before the tab.
		for (int spanStart = mStart; spanStart < mEnd; ) {
			final Span span = spans[spanStart - paraStart];
			final int rawSpanStart = span.start();
			final int rawSpanEnd = span.end();
			int renderSpanStart = Math.max(spanStart, rawSpanStart);
			int renderSpanEnd = Math.min(mEnd, rawSpanEnd);
			
			float width = 0;
			
			boolean tabSpan = false;
			for (int j = spanStart; j < renderSpanEnd; ++j) {
				if (chars[j - paraStart] == '\t') {
					if (j == spanStart) {
						renderSpanEnd = spanStart + 1;
						// The tab's width runs from x to the stop that nextDefaultTabStop returns
						// for x.
						width = MeasuredText.nextDefaultTabStop(x) - x;
						tabSpan = true;
					} else {
						renderSpanEnd = j;
					}
					break;
				} else {
					width += widths[j - paraStart];
				}
			}
			
			// A running sum of white widths that resets at any non-white character, so it ends as
			// the width of the final white run. For example, "ab  " with each character 10 wide
			// gives 40 with trailing spaces and 20 without.
			for (int j = renderSpanStart; j < renderSpanEnd; ++j) {
				if (whites[j - paraStart]) {
					trailingSpacesWidth += widths[j - paraStart];
				} else {
					trailingSpacesWidth = 0;
				}
			}
			
			final RenderSpan renderSpan = new RenderSpan(span, this, 
					renderSpanStart - mStart, renderSpanEnd - mStart, 
					x, width, height, tabSpan);
			addRenderSpan(renderSpan);
			x += width;
			spanStart = renderSpanEnd;
		}
		
		mTextWidthWithTrailingSpaces = x;
		mTextWidthWithoutTrailingSpaces = x - trailingSpacesWidth;
		// Trailing white space is left out of the shift so it hangs past the edge. For example,
		// maxWidth 200 and text 120 give a shift of 80 for right alignment and 40 for center.
		if (align == Align.RIGHT) {
			final float offsetHoriz = mMaxWidth - mTextWidthWithoutTrailingSpaces;
			for (final RenderSpan renderSpan : mRenderSpans) {
				renderSpan.offsetHorizontal(offsetHoriz);
			}
		} else if (align == Align.CENTER) {
			final float offsetHoriz = (mMaxWidth - mTextWidthWithoutTrailingSpaces) / 2 ;
			for (final RenderSpan renderSpan : mRenderSpans) {
				renderSpan.offsetHorizontal(offsetHoriz);
			}
		}
	}
	
	private void layoutJustifyDistribute(char[] chs, float[] widths, final int height, 
			boolean[] lnbreaks, boolean[] whites, Span[] spans, int paraStart, Align align) {
		boolean hasTab = false;
		for (int j = mStart; j < mEnd; ++j) {
			if (chs[j - paraStart] == '\t') {
				hasTab = true;
				break;
			}
		}
		// Lines with tabs are not stretched and use the plain layout instead.
		if (hasTab) {
			layoutLeftRightCenter(chs, widths, height, whites, spans, paraStart, align);
			return;
		}
		
		mRenderSpans.clear();
		
		float x = 0;
		float trailingSpacesWidth = 0;
		RenderSpan lastNonWhiteRenderSpan = null;
		for (int spanStart = mStart; spanStart < mEnd; ) {
			final Span span = spans[spanStart - paraStart];
			final int rawSpanStart = span.start();
			final int rawSpanEnd = span.end();
			int renderSpanStart = Math.max(spanStart, rawSpanStart);
			int renderSpanEnd = Math.min(mEnd, rawSpanEnd);
			
			float width = 0;
			
			boolean spaceConsumer = false;
			for (int j = spanStart; j < renderSpanEnd; ++j) {
				if (lnbreaks[j - paraStart]) {
					spaceConsumer = false;
					// A break at the start of a piece becomes a one-character piece that takes
					// extra space; a break later on ends the piece just before it.
					if (j == spanStart) {
						spaceConsumer = true;
						renderSpanEnd = spanStart + 1;
						width += widths[j - paraStart];
					} else {
						renderSpanEnd = j;
					}
					break;
				} else {
					width += widths[j - paraStart];
				}
			}
			
			for (int j = renderSpanStart; j < renderSpanEnd; ++j) {
				if (whites[j - paraStart]) {
					trailingSpacesWidth += widths[j - paraStart];
				} else {
					trailingSpacesWidth = 0;
				}
			}
			
			final RenderSpan renderSpan = new RenderSpan(span, this, 
					renderSpanStart - mStart, renderSpanEnd - mStart, 
					x, width, height, false);
			renderSpan.setSpaceConsumer(spaceConsumer);
			if (!spaceConsumer) {
				lastNonWhiteRenderSpan = renderSpan;
			}
			addRenderSpan(renderSpan);
			x += width;
			spanStart = renderSpanEnd;
		}
		
		// Only stretchable pieces before the last ordinary piece are counted, so breaks at the end
		// of the segment get no extra width.
		int spaceConsumerCount = 0;
		for (final RenderSpan renderSpan : mRenderSpans) {
			if (renderSpan == lastNonWhiteRenderSpan) {
				break;
			}
			if (renderSpan.spaceConsumer()) {
				++spaceConsumerCount;
			}
		}
		
		if (spaceConsumerCount == 0) {
			mTextWidthWithTrailingSpaces = x;
			mTextWidthWithoutTrailingSpaces = x - trailingSpacesWidth;
		} else {
			mTextWidthWithoutTrailingSpaces = x - trailingSpacesWidth;
			// The spare width is split evenly. For example, maxWidth 200, text 170 and 3 breaks
			// give 10 each. An overflowing segment gets no stretch, but its pieces are still
			// repositioned.
			final float spaceToConsume = mMaxWidth - mTextWidthWithoutTrailingSpaces;
			final float spaceForEach = spaceToConsume / spaceConsumerCount;
			if (spaceForEach > 0) {
				for (final RenderSpan renderSpan : mRenderSpans) {
					if (renderSpan == lastNonWhiteRenderSpan) {
						break;
					}
					if (renderSpan.spaceConsumer()) {
						renderSpan.consumeSpace(spaceForEach);
					}
				}
			}
			
			// Lefts are rebuilt one after another because the widened pieces push later ones to
			// the right.
			x = 0;
			for (final RenderSpan renderSpan : mRenderSpans) {
				renderSpan.setLeft(x);
				x += renderSpan.widthF();
			}
			
			mTextWidthWithTrailingSpaces = x;
		}
	}

	void addRenderSpan(RenderSpan renderSpan) {
		mRenderSpans.add(renderSpan);
	}
	
	/**
	 * Only shape render spans are processed, and all of them are skipped when the parent line has
	 * no WordDoc.
	 */
	void computeFloatable() {
		TextLine line = parent();
		final WordDoc wordDoc = line.getWordDoc();
		
		for (final RenderSpan renderSpan : mRenderSpans) {
			if (wordDoc != null && renderSpan.shape()) {
				renderSpan.computeFloatable(wordDoc);
			}
		}
	}
	
	void setParent(TextLine parent) {
		mParent = parent;
	}
	
	TextLine parent() {
		return mParent;
	}

	public int left() {
		return mLeft;
	}
	
	public int maxWidth() {
		return mMaxWidth;
	}
	
	public boolean inSegment(final int horiz) {
		// x is line-relative, and the range is half-open and includes trailing spaces.
		if (horiz >= mLeft && horiz < mLeft+textWidth(true)) {
			return true;
		}
		return false;
	}
	
	float textWidth(boolean trailingSpaces) {
		return trailingSpaces ? mTextWidthWithTrailingSpaces : mTextWidthWithoutTrailingSpaces;
	}
	
	List<RenderSpan> renderSpans() {
		return mRenderSpans;
	}
	
	public TextLine getParent() {
		return mParent;
	}
	
	public int absoluteTextTop() {
		return mParent.absoluteTextTop();
	}
	
	public float absoluteLeft() {
		return mParent.left() + left();
	}

	@Override
	public String toString() {
		return String.format("{cp:[%d_%d),left:%d,width:%d/%d,spans:%s}", 
				mStart, mEnd, mLeft, 0, mMaxWidth, mRenderSpans.toString());
	}

}
