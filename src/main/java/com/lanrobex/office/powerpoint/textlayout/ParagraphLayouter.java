/*
 * Breaks one paragraph into lines and appends a LineMetrics for each line to the container through
 * a LayoutCursor. layout reads the paragraph properties once at startIndex and derives the left
 * offsets and usable widths of the first and later lines. It then fills each line run by run from
 * the span cursor, word-wrapping with measured widths and tracking trailing spaces, ascent and
 * descent, before adding the line's spacing. previousBullet survives between calls, so list
 * numbering only continues when one instance lays out consecutive paragraphs in order. measurer
 * and textSource are set on each call and cleared at the end.
 */
package com.lanrobex.office.powerpoint.textlayout;

import com.lanrobex.office.powerpoint.text.ParagraphProperties;
import com.lanrobex.office.powerpoint.layout.BulletFormatter;
import com.lanrobex.office.powerpoint.properties.BulletType;
import com.lanrobex.office.powerpoint.properties.EnumIntProperty;
import com.lanrobex.office.powerpoint.properties.NoneProperty;
import com.lanrobex.office.powerpoint.tablestyle.LevelStyleChain;
import com.lanrobex.office.powerpoint.tablestyle.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.tablestyle.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.text.element.TextAccessor;
import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.powerpoint.view.layout2.Bullet;
import com.lanrobex.office.powerpoint.view.layout2.LayoutCursor;
import com.lanrobex.office.powerpoint.view.layout2.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout2.LineMetrics;

final class ParagraphLayouter {
	ViewContext measurer;
	TextAccessor textSource;
	
	int startIndex;
	int width;
	int count;

	private ParagraphPropertiesGetter paragraphCursor;
	private SpanPropertiesGetter runCursor;
	private ParagraphProperties paragraphContext;

	/**
	 * Usable width of the lines after the first. The first line uses lineWidth instead, which also
	 * deducts paddingBottom and the bullet offset.
	 */
	float firstLineWidth;
	float lineWidth;

	/**
	 * True while the current line has no break point after a space or tab yet. A word that
	 * overflows in that state is split by characters instead of being moved to the next line.
	 */
	private boolean wrapAllowed;
	/**
	 * Number of spaces and newlines at the end of the current line; trailingSpaceWidth holds their
	 * width, which is left out of the reported text width.
	 */
	private int trailingSpaceCount;
	private float trailingSpaceWidth;
	/**
	 * Width consumed in the run just processed, set at each exit of the wrap block.
	 */
	private float captureidth;

	private int baseline;
	private int lineHeight;
	private int bottomSpacing;

	private int topInset;
	private int bottomInset;
	private int paddingBottom;

	public boolean finished;
	private int spacingMode;
	private float spacingValue;
	private int bulletSpacingMode;
	private float spaceBeforeValue;
	private int afterSpacingMode;
	private float spaceAfterValue;
	/**
	 * Last bullet laid out. Its levels seed the numbering of the next numbered paragraph, and a
	 * paragraph with no bullet resets it to null.
	 */
	private Bullet previousBullet = null;

	public final void layout(LayoutNode container, ParagraphProperties paragraphContext, LevelStyleChain textStyles, TextAccessor span, int spanBaseOffset, int startIndex,
			int count, int width, ViewContext measurer) {
		this.paragraphCursor = new ParagraphPropertiesGetter(textStyles);
		this.runCursor = new SpanPropertiesGetter(textStyles);
		this.paragraphContext = paragraphContext;
		this.startIndex = startIndex;
		this.width = width;
		this.measurer = measurer;
		this.textSource = span;
		this.finished = false;
		this.count = count;
		// Paragraph properties are read once at the paragraph start and hold for all of its lines.
		paragraphCursor.readProperties(span, startIndex);
		// The container indexes its cursor relative to spanBaseOffset, the start of the text it
		// covers.
		LayoutCursor childCursor = container.cursorAt(startIndex - spanBaseOffset);

		// Mode 1 stores a proportion, the raw value divided by 100000, so 150000 gives 1.5 times
		// the text height. Any other mode is a fixed amount converted to pixels.
		spacingMode = paragraphCursor.getSpaceBeforeValue();
		int val = paragraphCursor.getSpaceBeforeUnit();
		if (spacingMode == 1) {
			spacingValue = val / 100000.0f;
		} else {
			spacingValue = measurer.spacingToPixels(val);
		}

		topInset = paragraphCursor.getLeftMargin();
		bottomInset = paragraphCursor.getFirstLine();
		paddingBottom = paragraphCursor.getHangingIndent();
		// The first line is set at topInset plus paddingBottom and gets lineWidth; later lines
		// start at topInset and get firstLineWidth.
		lineWidth = width - measurer.toPixels(topInset + bottomInset + paddingBottom);
		firstLineWidth = width - measurer.toPixels(topInset + bottomInset);
		// Keeps both widths at least the pixel size of 16 units when the box itself is wider. It
		// first drops bottomInset from both widths, then shifts topInset and paddingBottom so that
		// each clamped width still ends at the right edge.
		float adaptedWidth = measurer.toPixels(16);
		if (adaptedWidth < width) {
			if (firstLineWidth < adaptedWidth || lineWidth < adaptedWidth) {
				if (bottomInset > 0) {
					firstLineWidth = width - measurer.toPixels(topInset);
					lineWidth = width - measurer.toPixels(topInset + paddingBottom);
				}
			}

			if (firstLineWidth < adaptedWidth) {
				firstLineWidth = adaptedWidth;
				// Moves the left offset so that width minus the offset equals the minimum.
				topInset = measurer.toUnits(width - adaptedWidth);
				if (paddingBottom > 0) {
					lineWidth = width - measurer.toPixels(topInset + paddingBottom);
				}
			}

			if (lineWidth < adaptedWidth) {
				lineWidth = adaptedWidth;
				// paddingBottom is chosen so that the first line's offset plus lineWidth again
				// ends at width.
				paddingBottom = measurer.toUnits(width - adaptedWidth) - topInset;
			}
		}

		int lineStartIndex = startIndex;
		int totalLength = 0;
		boolean firstLine = true;
		// Each pass builds one line, and the loop ends once the lines cover count characters.
		while (totalLength < count) {

			LineMetrics lm = new LineMetrics();

			runCursor.readProperties(span, paragraphCursor, lineStartIndex);

			// Only the first line of a paragraph longer than one character gets a bullet; shorter
			// paragraphs leave previousBullet unchanged.
			if (firstLine && this.count > 1) {
				BulletType bulletType = paragraphCursor.getTabStopList();
				Bullet b = null;
				if (!(bulletType instanceof NoneProperty)) {
					b = new Bullet();
					int level = paragraphCursor.getLevel();
					if (bulletType instanceof EnumIntProperty) {
						EnumIntProperty p = (EnumIntProperty) bulletType;
						int labelIndex = p.getIndex();
						// numbering holds one counter per level up to this one. At a level the
						// previous bullet reached, the parent counters are copied and this level
						// continues from the previous count unless the start index is higher, so
						// previous [2, 5] at level 0 with start 1 gives [3]. At a deeper level all
						// previous counters are copied and this level begins at the start index,
						// so previous [2] at level 1 with start 1 gives [2, 1]; skipped levels
						// stay 0.
						int[] numbering = new int[level + 1];

						if (previousBullet != null) {
							// After a character bullet there is no count to continue.
							if (previousBullet.levels == null) {
								numbering[level] = labelIndex;
							} else {
								if (level <= previousBullet.levels.length - 1) {
									System.arraycopy(previousBullet.levels, 0, numbering, 0, level);
									numbering[level] = Math.max(labelIndex, previousBullet.levels[level] + 1);
								} else {
									System.arraycopy(previousBullet.levels, 0, numbering, 0, previousBullet.levels.length);
									numbering[level] = labelIndex;
								}
							}
						} else {
							numbering[level] = labelIndex;
						}
						b.levels = numbering;
					}
				}
				previousBullet = b;
				if (previousBullet != null) {
					lm.setListItemInfo(previousBullet);
					// The bullet offset narrows the first line and moves its text start right by
					// the same amount.
					float tabCorr = BulletFormatter.computeBulletOffset(previousBullet, measurer, paragraphCursor);
					lineWidth -= tabCorr;
					paddingBottom += tabCorr;
				}
			}

			float availableWidth;
			float initialOffset;
			if (firstLine) {
				availableWidth = lineWidth;
				initialOffset = measurer.toPixels(topInset + paddingBottom);
			} else {
				availableWidth = firstLineWidth;
				initialOffset = measurer.toPixels(topInset);
			}

			int lineSpacesLength = 0;

			trailingSpaceCount = 0;
			trailingSpaceWidth = 0;
			wrapAllowed = true;
			float remainingWidth = 0;
			// Lines never run past the paragraph end, even when a run continues into the next
			// paragraph.
			int xWrapEnd = this.startIndex + this.count;

			float lineAscent = 0;
			float lineDescent = 0;

			int runStartIndex = lineStartIndex;
			while (runStartIndex < xWrapEnd) {

				runCursor.readProperties(span, paragraphCursor, runStartIndex);
				// getEndOffset is inclusive, so one is added to get an exclusive end, and the run
				// is then clipped to the paragraph end.
				int runEndIndex = runCursor.getEndOffset() + 1;
				int runLength = runEndIndex - runStartIndex;
				if (runLength > xWrapEnd - runStartIndex) {
					runLength = xWrapEnd - runStartIndex;
				}
				// The run's style is applied before any of its text is measured.
				runCursor.applyStyle(measurer, paragraphContext);
				CharSequence xWrapSource = span.getText(runStartIndex, runLength);

				// Room left on the line for this run; lineWidth_scaled counts what this run has
				// used so far.
				float wRemainingWidthScaled = availableWidth - remainingWidth;
				int xWrapLength = xWrapSource.length();
				int xWrapOffs = 0;
				boolean savedAllowWrap = wrapAllowed;
				float lineWidth_scaled = 0;

				wordWrap: {
					while (xWrapOffs < xWrapLength) {
						char ch = xWrapSource.charAt(xWrapOffs);
						if (ch == '\t') {
							// Tab stops are absolute, so the position adds the line's start offset
							// and the widths of earlier runs.
							float tabLocation = remainingWidth + initialOffset + lineWidth_scaled;
							float tab = paragraphCursor.getTabOffset(tabLocation, measurer);
							int tabOffset = xWrapOffs + 1;
							// The tab fits, so it is kept along with any spaces or newlines after
							// it, and those spaces become the line's trailing spaces.
							if (lineWidth_scaled + tab <= wRemainingWidthScaled) {

								lineWidth_scaled += tab;
								trailingSpaceWidth = 0;
								trailingSpaceCount = 0;
								savedAllowWrap = savedAllowWrap && tabOffset >= xWrapLength;

								xWrapOffs = tabOffset;

								while (tabOffset < xWrapLength) {
									ch = xWrapSource.charAt(tabOffset);
									if (ch != ' ') {
										if (ch != '\n') {
											break;
										}
									}
									++tabOffset;
								}

								if (tabOffset > xWrapOffs) {
									float tabWidth = measurer.getTextMeasurer().measureText(xWrapSource, xWrapOffs, tabOffset);
									trailingSpaceCount += tabOffset - xWrapOffs;
									trailingSpaceWidth += tabWidth;
									lineWidth_scaled += tabWidth;

									xWrapOffs = tabOffset;
								}
								continue;
							} else if (savedAllowWrap) {
								trailingSpaceWidth = 0;
								trailingSpaceCount = 0;

								lineWidth_scaled = lineWidth_scaled + tab;
								xWrapOffs = tabOffset;

								while (tabOffset < xWrapLength) {
									ch = xWrapSource.charAt(tabOffset);
									if (ch != ' ') {
										if (ch != '\n') {
											if (tabOffset > xWrapOffs) {
												float tabWidth = measurer.getTextMeasurer().measureText(xWrapSource, xWrapOffs, tabOffset);
												trailingSpaceWidth += tabWidth;
												trailingSpaceCount += tabOffset - xWrapOffs;
												lineWidth_scaled += tabWidth;
												xWrapOffs = tabOffset;
											} else {
												tabOffset = xWrapOffs;
											}
											captureidth = lineWidth_scaled;
											wrapAllowed = savedAllowWrap;
											break wordWrap;
										}
									}
									++tabOffset;
								}
								continue;
							}
							// The tab overflows after a break point, so the line ends before the
							// tab, which starts the next line.
							captureidth = lineWidth_scaled;
							wrapAllowed = savedAllowWrap;
							break wordWrap;
						}

						int nextWordEnd;
						float remainingLineWidth;

						// Finds the end of the word at xWrapOffs: the next space, tab or newline,
						// or the run end.
						int wwWordEndD = xWrapSource.length();
						int wwWordEndS = xWrapOffs;

						while (wwWordEndS < wwWordEndD) {
							ch = xWrapSource.charAt(wwWordEndS);
							if (ch == ' ' || ch == '\t' || ch == '\n') {
								break;
							}
							++wwWordEndS;
						}
						int wwWordEnd = wwWordEndS < wwWordEndD ? wwWordEndS : -1;
						int wwWordEndD2 = xWrapSource.length();
						if (wwWordEnd == -1) {
							wwWordEnd = wwWordEndD2;
						}
						nextWordEnd = wwWordEnd;
						// xWrapOffs sits on a space or newline. These characters are consumed as
						// trailing spaces and count toward the width; a newline does not end the
						// line here.
						if (nextWordEnd <= xWrapOffs) {

							savedAllowWrap = savedAllowWrap && xWrapOffs >= xWrapLength;

							int spacesEnd = xWrapOffs;
							for (; spacesEnd < xWrapLength; ++spacesEnd) {

								char ch2 = xWrapSource.charAt(spacesEnd);
								if (ch2 != ' ') {
									if (ch2 != '\n') {
										break;
									}
								}
							}
							if (spacesEnd > xWrapOffs) {

								float spaceWidth = measurer.getTextMeasurer().measureText(xWrapSource, xWrapOffs, spacesEnd);
								trailingSpaceCount += spacesEnd - xWrapOffs;
								trailingSpaceWidth += spaceWidth;
								lineWidth_scaled += spaceWidth;

								xWrapOffs = spacesEnd;
							}
							continue;
						}

						// Once this run has filled the room, the word is not measured and counts
						// as 0 wide.
						if (lineWidth_scaled < wRemainingWidthScaled) {
							remainingLineWidth = measurer.getTextMeasurer().measureText(xWrapSource, xWrapOffs, nextWordEnd);
						} else {
							remainingLineWidth = 0.0f;
						}
						// The word fits, so it clears the trailing spaces and the spaces after it
						// become the new trailing spaces. A word that ends inside the run leaves a
						// break point, so wrapAllowed turns false.
						if (lineWidth_scaled + remainingLineWidth <= wRemainingWidthScaled) {

							lineWidth_scaled += remainingLineWidth;
							trailingSpaceWidth = 0;
							trailingSpaceCount = 0;
							savedAllowWrap = savedAllowWrap && (nextWordEnd >= xWrapLength);

							int spaces_end = nextWordEnd;
							for (; spaces_end < xWrapLength; ++spaces_end) {

								char ch2 = xWrapSource.charAt(spaces_end);
								if (ch2 != ' ') {
									if (ch2 != '\n') {
										break;
									}
								}
							}
							xWrapOffs = nextWordEnd;

							if (spaces_end > nextWordEnd) {

								float spaceWidth = measurer.getTextMeasurer().measureText(xWrapSource, nextWordEnd, spaces_end);
								trailingSpaceCount += spaces_end - nextWordEnd;
								trailingSpaceWidth += spaceWidth;
								lineWidth_scaled += spaceWidth;

								xWrapOffs = spaces_end;
							}
						} else {
							if (savedAllowWrap) {
								// the word does not fit: keep as many characters from the run start as fit
								float wwWordWidth = 0.0f;
								float wwCharWidth;
								int charIndex = 0;
								for (; charIndex < nextWordEnd; ++charIndex) {

									// At least one character is always kept, so a line narrower
									// than one character still advances.
									wwCharWidth = measurer.getTextMeasurer().measureText(xWrapSource, charIndex, charIndex + 1);
									if (wwWordWidth + wwCharWidth > wRemainingWidthScaled && charIndex > 0) {
										break;
									}
									wwWordWidth += wwCharWidth;
								}
								xWrapOffs = charIndex;
								captureidth = wwWordWidth;
								break wordWrap;
							}
							// Otherwise the whole word moves to the next line.
							break;
						}
					}
					// Reached when the run ends or when a word moves to the next line.
					captureidth = lineWidth_scaled;
					wrapAllowed = savedAllowWrap;
				}

				int consumedLength = xWrapOffs;
				lineSpacesLength += consumedLength;
				// remainingWidth accumulates the width of the whole line so far, trailing spaces
				// included.
				remainingWidth += captureidth;
				// Only runs that add text raise the line's ascent and descent.
				if (consumedLength > 0) {
					lineAscent = Math.max(measurer.getTextMeasurer().getAscent(), lineAscent);
					lineDescent = Math.max(measurer.getTextMeasurer().getDescent(), lineDescent);
				}
				// A run cut short ends the line, and its remainder starts the next one.
				if (consumedLength < runLength) {
					break;
				}
				runStartIndex += runLength;

			}

			// involvedWidth is ascent plus descent, and involvement is the descent. Proportional
			// spacing scales that height, and below 1.0 it raises the baseline to keep the descent
			// at the bottom: ascent 15, descent 5 and 0.8 give height 16 and baseline 11. Fixed
			// spacing takes the larger of the value and the text height with the baseline at
			// height minus descent, so a 30 pixel value gives height 30 and baseline 25.
			float involvedWidth = lineAscent + lineDescent;
			float involvement = involvedWidth - lineAscent;
			float rawHeight;
			float rawBaseline = lineAscent;
			if (spacingMode == 1) {
				rawHeight = involvedWidth * spacingValue;
				if (spacingValue < 1.0f) {
					rawBaseline = rawHeight - involvement;
				}
			} else {
				rawHeight = Math.max(spacingValue, involvedWidth);
				rawBaseline = rawHeight - involvement;
			}

			// The first line also gets the getSpaceAfter pair, proportional to this line's height
			// in mode 1. It is added to the baseline too, so the extra room sits above the text.
			if (firstLine) {
				int val2;
				bulletSpacingMode = paragraphCursor.getSpaceAfterValue();
				val2 = paragraphCursor.getSpaceAfterUnit();
				if (bulletSpacingMode == 1) {
					spaceBeforeValue = val2 / 100000.0f;
				} else {
					spaceBeforeValue = measurer.spacingToPixels(val2);
				}
				float spaceAfter;
				if (bulletSpacingMode == 1) {
					spaceAfter = rawHeight * spaceBeforeValue;
				} else {
					spaceAfter = spaceBeforeValue;
				}
				rawHeight += spaceAfter;
				rawBaseline += spaceAfter;
			}

			// The line that reaches the paragraph end adds the getLineSpacing pair below the text,
			// scaled by the height computed so far in mode 1.
			if (runStartIndex == xWrapEnd) {
				afterSpacingMode = paragraphCursor.getLineSpacingValue();
				int val3 = paragraphCursor.getLineSpacingUnit();
				if (afterSpacingMode == 1) {
					spaceAfterValue = val3 / 100000.0f;
				} else {
					spaceAfterValue = measurer.spacingToPixels(val3);
				}
				float spaceAfter;
				if (afterSpacingMode == 1) {
					spaceAfter = rawHeight * spaceAfterValue;
				} else {
					spaceAfter = spaceAfterValue;
				}
				rawHeight += spaceAfter;
			}

			// Values are padded before truncation to int: 1 pixel on widths, 2 on the height and
			// 1.5 on the baseline.
			baseline = (int) (remainingWidth + 1.0);
			lineHeight = (int) (rawHeight + 2.0);
			bottomSpacing = (int) (rawBaseline + 1.5);

			lm.setLength(lineSpacesLength);
			// Length and width are reported both with and without the trailing spaces.
			lm.setLengthWithoutSpaces(lineSpacesLength - trailingSpaceCount);

			lm.setHeight(lineHeight);
			int wSecond = (int) (remainingWidth - trailingSpaceWidth + 1.0);
			lm.setWidth(wSecond);
			lm.setWidthLastSpaces(baseline);
			lm.setBaselineOffset(bottomSpacing);

			childCursor.add(lm);
			childCursor.previous();
			childCursor.next();
			childCursor.updateWidth(wSecond);

			// The next line starts right after the characters this one took.
			lineStartIndex += lineSpacesLength;
			totalLength += lineSpacesLength;
			firstLine = false;
		}

		// Drops the per-call references once the paragraph is done.
		this.textSource = null;
		this.measurer = null;
	}
}
