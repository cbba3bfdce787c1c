/*
 * Breaks one paragraph into lines that fit a pixel width and appends each line's metrics to a
 * TableExtent. layoutParagraph reads margins, indent, bullet and spacing from a ParagraphGetter
 * bound to the paragraph start. It narrows the margins so lines keep a minimum width, then fills
 * each line run by run: SpanGetter finds where a run ends, the run's properties are applied to the
 * TextHost, and words, spaces and tabs are measured until one no longer fits. Line height is the
 * tallest ascent plus descent, scaled by SpacingMetrics. bulletOffsets persists across calls, so
 * list counters continue from the previous paragraph.
 */
package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.style.Bullet;
import com.lanrobex.office.powerpoint.style.EnumValue;
import com.lanrobex.office.powerpoint.style.NullValue;
import com.lanrobex.office.powerpoint.properties.ParagraphGetter;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.properties.SpanGetter;
import com.lanrobex.office.powerpoint.util.BulletUtils;
import com.lanrobex.office.powerpoint.view.paging.CellMetrics;
import com.lanrobex.office.powerpoint.view.paging.LineIterator;
import com.lanrobex.office.powerpoint.view.paging.ListItemInfo;
import com.lanrobex.office.powerpoint.view.paging.TableExtent;
import com.lanrobex.office.powerpoint.view.text.TextHost;

final class LineLayouter {
	/**
	 * Measures text in pixels and converts between EMU, pixels and other units; set on each call
	 * and cleared when layoutParagraph ends.
	 */
	private TextHost measurer;
	private TextPropertySource textSource;
	private ColorScheme paragraphStyle;
	private ParagraphGetter lineProps;
	private SpanGetter breakFinder;
	/**
	 * In EMU, like leftMargin and rightMargin; it is replaced when margins are narrowed and grows
	 * by the bullet width on a paragraph's first line.
	 */
	private int firstLineIndent;
	private int leftMargin;
	private int rightMargin;
	/**
	 * Pixel widths: availableWidth is the whole box, while firstLineWidth and otherLineWidth are
	 * what remains for text after margins, and on the first line after the indent and bullet too.
	 */
	private int availableWidth;
	private float firstLineWidth;
	private float otherLineWidth;
	private int startOffset;
	private int charCount;
	private int ascent;
	private int lineExtent;
	/**
	 * Numbering of the last list paragraph, kept across calls so a numbered paragraph continues
	 * the previous counter; replaced on the first line of every paragraph longer than one
	 * character.
	 */
	private ListItemInfo bulletOffsets = null;
	/**
	 * Whether only spaces have been placed on the current line so far; carried from run to run so
	 * a word wider than the line is split by characters instead of moved to a new line.
	 */
	private boolean atLineStart;
	public boolean laidOut;
	private int baseline;
	/**
	 * Width placed by the last fitting pass over a run, which is then added to the line width.
	 */
	private float lastSegmentWidth;
	/**
	 * Spaces after the last word or tab on the line, with their width; placing a word or tab
	 * zeroes both, so the line's visible length and width exclude them.
	 */
	private int trailingSpaceCount;
	private float trailingSpaceWidth;

	public final void layoutParagraph(TableExtent extent,
			ColorScheme paragraphStyle,
			ParagraphResolver resolver,
			TextPropertySource textSource, int baseOffset,
			int startOffset, int charCount, int availableWidth, TextHost measurer) {
		this.lineProps = new ParagraphGetter(resolver);
		this.breakFinder = new SpanGetter(resolver);
		this.paragraphStyle = paragraphStyle;
		this.startOffset = startOffset;
		this.availableWidth = availableWidth;
		this.measurer = measurer;
		this.textSource = textSource;
		this.laidOut = false;
		this.charCount = charCount;
		// Paragraph properties come from the paragraph's first character, so every line of the
		// paragraph uses the same margins, bullet and spacing.
		this.lineProps.bindParagraph(textSource, startOffset);
		int offset = startOffset;
		// The cursor position is relative to baseOffset, the start of the range being laid out
		// into this extent.
		LineIterator lines = extent.cursorAt(startOffset - baseOffset);
		boolean firstLine = true;
		SpacingMetrics spacing = new SpacingMetrics(this.lineProps);
		this.leftMargin = this.lineProps.getLeftMargin();
		this.rightMargin = this.lineProps.getRightMargin();
		this.firstLineIndent = this.lineProps.getIndent();
		// Example: an availableWidth of 300 px with margins and indent converting to 40 px gives a
		// firstLineWidth of 260 px.
		this.firstLineWidth = this.availableWidth
				- this.measurer.emuToPixels(this.leftMargin
						+ this.rightMargin + this.firstLineIndent);
		this.otherLineWidth = this.availableWidth
				- this.measurer.emuToPixels(this.leftMargin
						+ this.rightMargin);
		float minWidth;
		// Narrowing applies only when the box is wider than minWidth. It keeps each line at least
		// minWidth wide by first dropping rightMargin, then shrinking leftMargin, then
		// firstLineIndent.
		if ((minWidth = this.measurer.emuToPixels(16)) < this.availableWidth) {
			// The right margin is given up first, and for both widths at once.
			if ((this.otherLineWidth < minWidth)
					|| (this.firstLineWidth < minWidth)) {
				if (this.rightMargin > 0) {
					this.otherLineWidth = this.availableWidth
							- this.measurer.emuToPixels(this.leftMargin);
					this.firstLineWidth = this.availableWidth
							- this.measurer.emuToPixels(this.leftMargin
									+ this.firstLineIndent);
				}
			}
			// Example: availableWidth 100 px, leftMargin 40 px and rightMargin 70 px give
			// otherLineWidth -10; dropping the right margin gives 60, which needs no further
			// change if minWidth is below 60.
			if (this.otherLineWidth < minWidth) {
				this.otherLineWidth = minWidth;
				// leftMargin is recomputed so that the indent plus minWidth exactly fill
				// availableWidth.
				this.leftMargin = this.measurer
						.pixelsToEmu(this.availableWidth - minWidth);
				if (this.firstLineIndent > 0)
					this.firstLineWidth = this.availableWidth
							- this.measurer.emuToPixels(this.leftMargin
									+ this.firstLineIndent);
			}
			if (this.firstLineWidth < minWidth) {
				this.firstLineWidth = minWidth;
				// firstLineIndent takes whatever remains after the new leftMargin.
				this.firstLineIndent = (this.measurer
						.pixelsToEmu(this.availableWidth - minWidth) - this.leftMargin);
			}
		}
		int laidChars = 0;
		// Each pass builds one line; the loop ends once the lines' character counts reach
		// charCount.
		while (laidChars < this.charCount) {
			CellMetrics lineMetrics = new CellMetrics();
			this.breakFinder.load(this.textSource, this.lineProps, offset);
			// Bullets are resolved once per paragraph, on its first line. Paragraphs of one
			// character or fewer skip this step and leave bulletOffsets unchanged.
			if (firstLine && (this.charCount > 1)) {
				Bullet bullet = this.lineProps.getBullet();
				ListItemInfo itemInfo = null;
				if (!(bullet instanceof NullValue)) {
					itemInfo = new ListItemInfo();

					int level = this.lineProps.getLevel();
					// Numbered bullets keep one counter per level up to this level. Example: the
					// previous item had counters [3] and this item is level 0 with start index 1,
					// so its counter becomes max(1, 3 + 1) = 4. A level deeper than the previous
					// item's counters reach restarts at the start index.
					if ((bullet instanceof EnumValue)) {
						int startIndex = ((EnumValue) bullet).getIndex();
						int[] counters = new int[level + 1];
						if (this.bulletOffsets != null) {
							if (this.bulletOffsets.counters == null) {
								counters[level] = startIndex;
							} else if (level <= this.bulletOffsets.counters.length - 1) {
								System.arraycopy(
										this.bulletOffsets.counters,
										0, counters, 0, level);
								counters[level] = Math.max(startIndex,
										this.bulletOffsets.counters[level] + 1);
							} else {
								System.arraycopy(
										this.bulletOffsets.counters,
										0, counters, 0,
										this.bulletOffsets.counters.length - 1);
								counters[level] = startIndex;
							}
						} else
							counters[level] = startIndex;

						itemInfo.counters = counters;
					}
				}
				this.bulletOffsets = itemInfo;
				if (this.bulletOffsets != null) {
					lineMetrics.setListItemInfo(this.bulletOffsets);
					float bulletWidth = BulletUtils.getBulletOffset(
							this.bulletOffsets, this.measurer, this.lineProps);

					// The bullet narrows the first line, and its width is added to firstLineIndent so
					// the first-line indent moves text past it.
					this.firstLineWidth -= bulletWidth;
					this.firstLineIndent = ((int) (this.firstLineIndent + this.measurer.pixelsToEmu(bulletWidth)));
				}
			}
			int runStart = offset;
			int lineChars = 0;
			float maxWidth;
			float indent;
			// The first line is indented by leftMargin plus firstLineIndent; later lines by
			// leftMargin only.
			if (firstLine) {
				maxWidth = this.firstLineWidth;
				indent = this.measurer.emuToPixels(this.leftMargin
						+ this.firstLineIndent);
			} else {
				maxWidth = this.otherLineWidth;
				indent = this.measurer.emuToPixels(this.leftMargin);
			}
			this.trailingSpaceCount = 0;
			this.trailingSpaceWidth = 0.0F;
			this.atLineStart = true;
			float lineWidth = 0.0F;
			float maxAscent = 0.0F;
			float maxDescent = 0.0F;
			// end is the paragraph's exclusive end offset; runs are clipped to it.
			int end = this.startOffset + this.charCount;
			int runLength;
			for (; runStart < end; runStart += runLength) {
				this.breakFinder.load(this.textSource, this.lineProps, runStart);

				// getEndIndex is inclusive, hence the + 1; a run that reaches past the paragraph
				// is cut at end.
				if ((runLength = this.breakFinder.getEndIndex() - runStart + 1) > end - runStart)
					runLength = end - runStart;
				// The run's properties are applied to the measurer before measuring, so widths,
				// ascent and descent reflect this run.
				this.breakFinder.applyTo(this.measurer, this.paragraphStyle);
				CharSequence text = this.textSource.getText(runStart, runLength);
				// runX is this run's x position including the indent; tab stops are computed from
				// it.
				float runX = lineWidth + indent;
				float remaining = maxWidth - lineWidth;
				float used = 0.0F;
				int length = text.length();
				int pos = 0;
				boolean lineStart = this.atLineStart;
				int fitted;
				// fits as much of the run as the remaining width allows
				fit: while (true) {
					// Each pass places one word, one stretch of spaces or one tab. Leaving the
					// loop with fewer than length characters placed means the next piece did not
					// fit, and the line ends there.
					if (pos < length) {
						float wordWidth = 0.0F;
						if (text.charAt(pos) != '\t') {
							int wordEnd = length;
							for (int i = pos; i < length; i++) {
								char ch = text.charAt(i);
								// Words end at a space, tab or newline; here a newline is treated
								// like a space and does not force a line break.
								if (ch == ' ' || ch == '\t' || ch == '\n') {
									wordEnd = i;
									break;
								}
							}
							// pos is on a space or newline, so the whole stretch is consumed as
							// trailing space, which never causes a break.
							if (wordEnd <= pos) {
								if (pos < length)
									lineStart = false;
								int spaceEnd;
								char ch;
								for (spaceEnd = pos; spaceEnd < length
										&& ((ch = text.charAt(spaceEnd)) == ' ' || ch == '\n'); spaceEnd++) {
								}
								if (spaceEnd > pos) {
									float spaceWidth = this.measurer.getTextMeasurer()
											.measure(text, pos, spaceEnd);
									this.trailingSpaceWidth += spaceWidth;
									this.trailingSpaceCount += spaceEnd - pos;
									used += spaceWidth;
									pos = spaceEnd;
								}
								continue;
							}
							// Measuring is skipped once the line is already over-full, which
							// leaves wordWidth at 0 while the fit test below still fails.
							if (used <= remaining)
								wordWidth = this.measurer.getTextMeasurer()
										.measure(text, pos, wordEnd);
							// The word fits, so it clears the trailing-space tally, and the spaces
							// after it are taken along even if they pass the right edge.
							if (used + wordWidth <= remaining) {
								used += wordWidth;
								pos = wordEnd;
								this.trailingSpaceWidth = 0.0F;
								this.trailingSpaceCount = 0;
								if (pos < length)
									lineStart = false;
								int spaceEnd;
								char ch;
								for (spaceEnd = pos; spaceEnd < length
										&& ((ch = text.charAt(spaceEnd)) == ' ' || ch == '\n'); spaceEnd++) {
								}
								if (spaceEnd > pos) {
									float spaceWidth = this.measurer.getTextMeasurer()
											.measure(text, pos, spaceEnd);
									this.trailingSpaceWidth += spaceWidth;
									this.trailingSpaceCount += spaceEnd - pos;
									used += spaceWidth;
									pos = spaceEnd;
								}
								continue;
							}
							// A word is split only at line start; otherwise control falls through
							// and stops before the word, leaving it for the next line.
							if (lineStart) {
								// the word alone is too wide: break it by characters
								int count = 0;
								float charsWidth = 0.0F;
								for (; count < wordEnd; count++) {
									float charWidth = this.measurer.getTextMeasurer()
											.measure(text, count, count + 1);
									// At least one character is always taken, so the line advances
									// even when a single character is wider than the line.
									if (!(charsWidth + charWidth <= remaining) && count > 0)
										break;
									charsWidth += charWidth;
								}
								this.lastSegmentWidth = charsWidth;
								fitted = count;
								break;
							}
						} else {
							// A tab's width depends on where it lands, so it is computed from the
							// current x position.
							float tabWidth = this.lineProps.computeTabOffset(
									runX + used, this.measurer);
							int next = pos + 1;
							if (used + tabWidth <= remaining) {
								used += tabWidth;
								pos = next;
								this.trailingSpaceWidth = 0.0F;
								this.trailingSpaceCount = 0;
								if (pos < length)
									lineStart = false;
								int spaceEnd;
								char ch;
								for (spaceEnd = pos; spaceEnd < length
										&& ((ch = text.charAt(spaceEnd)) == ' ' || ch == '\n'); spaceEnd++) {
								}
								if (spaceEnd > pos) {
									float spaceWidth = this.measurer.getTextMeasurer()
											.measure(text, pos, spaceEnd);
									this.trailingSpaceWidth += spaceWidth;
									this.trailingSpaceCount += spaceEnd - pos;
									used += spaceWidth;
									pos = spaceEnd;
								}
								continue;
							}
							// At line start, a tab that does not fit is placed anyway together
							// with its following spaces, so the line is not left empty.
							if (lineStart) {
								this.trailingSpaceWidth = 0.0F;
								this.trailingSpaceCount = 0;
								pos = next;
								used += tabWidth;
								int spaceEnd = pos;
								while (true) {
									if (spaceEnd >= length)
										continue fit;
									char ch = text.charAt(spaceEnd);
									if (ch != ' ' && ch != '\n')
										break;
									spaceEnd++;
								}
								if (spaceEnd > pos) {
									float spaceWidth = this.measurer.getTextMeasurer()
											.measure(text, pos, spaceEnd);
									this.trailingSpaceWidth += spaceWidth;
									this.trailingSpaceCount += spaceEnd - pos;
									used += spaceWidth;
									pos = spaceEnd;
								}
								this.lastSegmentWidth = used;
								this.atLineStart = lineStart;
								fitted = pos;
								break;
							}
						}
					}
					this.lastSegmentWidth = used;
					this.atLineStart = lineStart;
					fitted = pos;
					break;
				}
				// fitted counts the characters placed from this run; lineWidth grows by the width
				// that pass measured.
				lineChars += fitted;
				lineWidth += this.lastSegmentWidth;
				// Runs that placed nothing do not affect the line's ascent and descent.
				if (fitted > 0) {
					maxAscent = Math.max(this.measurer.getTextMeasurer().getAscent(), maxAscent);
					maxDescent = Math.max(this.measurer.getTextMeasurer().getDescent(), maxDescent);
				}
				// A run that did not fit completely ends the line; its remaining characters start
				// the next line.
				if (fitted < runLength)
					break;
			}
			float textHeight = maxAscent + maxDescent;
			float descent = textHeight - maxAscent;
			// Example: ascent 12 and descent 4 give textHeight 16; a line spacing of 150000 (150%)
			// gives 24 and a baseline of 24 - 24 / 16 * 4 = 18, so the descent keeps its share of
			// the scaled height.
			float spacedHeight = spacing.lineSpacingFor(textHeight, this.measurer);
			float lineBaseline = spacedHeight - spacedHeight / textHeight * descent;
			float lineHeight = spacedHeight;
			if (firstLine) {
				// The space before is added above the first line only; the space after is added
				// below the last line only.
				float before = spacing.spaceBeforeFor(spacedHeight, this.measurer);
				lineBaseline += before;
				lineHeight += before;
			}
			// runStart reaches end only after the paragraph's last character is placed, so the
			// space after goes below the last line.
			if (runStart == end)
				lineHeight += spacing.spaceAfterFor(spacedHeight, this.measurer);
			// Adding 1 before truncating rounds any fraction up, so 37.4 becomes 38; whole numbers
			// also gain 1.
			this.lineExtent = (int) (lineWidth + 1.0);
			this.ascent = (int) lineHeight;
			this.baseline = (int) lineBaseline;
			lineMetrics.setLength(lineChars);
			// Trailing spaces count in the length but not in the visible length or width.
			lineMetrics.setVisibleLength(lineChars - this.trailingSpaceCount);
			lineMetrics.setHeight(this.ascent);
			int visibleWidth = (int) (this.lineExtent - this.trailingSpaceWidth + 1.0);
			lineMetrics.setVisibleWidth(visibleWidth);
			lineMetrics.setWidth(this.lineExtent);
			lineMetrics.setBaseline(this.baseline);
			lines.add(lineMetrics);
			lines.previous();
			lines.next();
			lines.updateWidth(visibleWidth);
			// The next line starts right after the characters this line took.
			laidChars += lineChars;
			offset += lineChars;
			firstLine = false;
		}

		// The text source and measurer are not kept between calls.
		this.textSource = null;
		this.measurer = null;
	}
}
