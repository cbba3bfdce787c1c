/*
 * Breaks one paragraph of a text shape into RowBox lines and inserts them under a root box.
 * appendParagraph resets the per-call state and hands off to wrapParagraphAtPosition, which
 * creates rows until the paragraph length is consumed. Each row is filled by wrapRow, which walks
 * the spans and asks fitWords (or fitChars for an over-long first word) how many characters fit.
 * The shared GraphicsContext is set to each span's font before that span is measured. lastListItem
 * survives between calls, so auto-numbered paragraphs continue the numbering of the paragraph
 * before them.
 */
package com.lanrobex.office.powerpoint.wrapper;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.ext.SpecialSpanEnum;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.util.ListUtils;
import com.lanrobex.office.powerpoint.util.TextUtils;
import com.lanrobex.office.powerpoint.view.context.Font;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.context.TextResult;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBox;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBoxIterator;
import com.lanrobex.office.powerpoint.view.screenbox.ListItemInfo;
import com.lanrobex.office.powerpoint.view.screenbox.RowBox;
import com.lanrobex.office.util.ref.BooleanRef;
import com.lanrobex.office.util.ref.FloatRef;
import com.lanrobex.office.util.ref.IntRef;
import com.lanrobex.office.util.ref.TypeRef;

/**
 * 封装paragraph。
 * 
 * 封装paragraph时，实际就是设置Row box参数的过程。
 */
class ParagraphWrapper {

	// 保存上一个段落的ListItemInfo
	private ListItemInfo lastListItem;
	// 折行宽度
	private int wrapWidth;
	// 产生的字体与字高值都会改变，全局状态
	private GraphicsContext gc;
	// 当前处理段落的段落属性
	private ParagraphPropertiesGetter parProps;
	// 字符串属性
	private SpanPropertiesGetter spanProps;
	// 文档
	private ITextShape document;

	/**
	 * Passed to the graphics context whenever span or list properties are applied.
	 */
	private ColorScheme colorScheme;

	/**
	 * Reset to false at the start of every appendParagraph call.
	 */
	public boolean heightMayBeChanged;

	public ParagraphWrapper(GraphicsContext gc) {
		// Starting with no previous item means the first numbered paragraph begins at its own
		// start number.
		this.lastListItem = null;
		this.gc = gc;
	}

	public void appendParagraph(BaseBox root, ColorScheme cs,
			ListPropertiesGetter listPropGetter, ITextShape textShape,
			int rootStart,  int beginningOfPara, int lengthOfPara, int viewWidth) {
		// The getters are rebuilt for each paragraph, and parProps must be initialised at the
		// paragraph start before wrapping, because every row reads its indent, spacing and bullet
		// from it.
		parProps = new ParagraphPropertiesGetter(listPropGetter);
		spanProps = new SpanPropertiesGetter(listPropGetter);
		colorScheme = cs;
		wrapWidth = viewWidth;
		document = textShape;
		heightMayBeChanged = false;
		parProps.init(document, beginningOfPara);
		wrapParagraphAtPosition(root, rootStart, beginningOfPara, lengthOfPara);
		// Clearing the document means the helper methods are only usable while appendParagraph is
		// running.
		document = null;
	}

	/**
	 * 返回值为实际拟合的字符个数，lastFitTextWidth为拟合后的空间的长度
	 */
	private final int fitWords(CharSequence spanText, float fitWidth,
			float currentPos, Font font, FloatRef lastFitTextWidth,
			IntRef lastSpacesLength, FloatRef lastSpacesWidth,
			FloatRef lastTabWidth, BooleanRef isFirstWord) {
		//
		// 拟合寻找单词边界，如果结束位置超过fitWidth，剩余部分要在下一行
		// 例 xxxx xxxx x\r\txxx xxxx
		// 首先找到下一个单词的结束位置，然后计算宽度，发现超过了可行的fitWidth
		// 根据是否为行首判断是否要拆分，如果是，则动态减短单词至可拟合单词
		float leftPosition = 0; // 记录拟合到最后位置
		// Alternates words, tabs and trailing runs of spaces or newlines, and returns the count
		// that fit. Trailing spaces are added to lastSpacesLength/Width so the caller can drop
		// them from the visible width. Placing a word or a tab resets both to zero, because those
		// spaces are then no longer trailing.
		int spanLen = spanText.length();
		int charPosition = 0;
		// Written back to isFirstWord only on the normal exit; the fitChars return leaves it
		// untouched.
		boolean firstWord = isFirstWord.value;

		while (charPosition < spanLen) {
			// 拟合前，首先检测是否处于Tab状态
			char currentChar = spanText.charAt(charPosition);
			if (currentChar == '\t') {
				// The tab width depends on the absolute position in the row (currentPos plus what
				// has already been fitted), not on the position within this span.
				float width = parProps.getTabWidth(currentPos + leftPosition,
						gc);
				int wordBreakPos = charPosition + 1;
				if (leftPosition + width <= fitWidth) { // 正常拟合
					leftPosition = leftPosition + width;
					charPosition = wordBreakPos;
					lastSpacesWidth.value = 0;
					lastSpacesLength.value = 0;

				} else {
					// >fitWidth，如果不是行首，则不需要处理直接在此断
					if (firstWord) { // tab宽度已大于拟合段一行宽度，
						// 并且忽略后面的空格
						leftPosition = leftPosition + width;
						// A tab at the start of a row is placed even when it overflows, so the row
						// is not left empty, and the spaces right after it stay on this row.
						charPosition = wordBreakPos;
						lastSpacesWidth.value = 0;
						lastSpacesLength.value = 0;

						// 拟合跳过的空格、空格+\n以及\n
						int spacesEnd = charPosition;
						while (spacesEnd < spanLen) {
							final char c = spanText.charAt(spacesEnd);
							if ((c == ' ') || (c == '\n')) {
								spacesEnd++;
							} else {
								break;
							}
						}
						if (spacesEnd > charPosition) {
							float spacesW = font.getTextAdvance(spanText,
									charPosition, spacesEnd);
							lastSpacesWidth.value += spacesW;
							lastSpacesLength.value += (spacesEnd - charPosition);
							leftPosition = leftPosition + spacesW;
							charPosition = spacesEnd;

						}

						// ~拟合跳过的空格、空格+\n以及\n

					}
					// When the tab is not the first item on the row, it is left unconsumed and
					// starts the next row.
					break;
				}
			} else { // 拟合一个单词
				int wordEndPos = TextUtils.findWordEnd(spanText, charPosition);
				// A result of -1 means no boundary was found, so the rest of the span is treated
				// as one word.
				if (wordEndPos == -1) {
					wordEndPos = spanLen;
				}
				if (wordEndPos > charPosition) { // 真的找到一个单词
					float width = 0.0f;
					// Once leftPosition already exceeds fitWidth, measuring is skipped; with width
					// 0 the test below still fails and the word is not placed.
					if (leftPosition <= fitWidth) {
						width = font.getTextAdvance(spanText, charPosition,
								wordEndPos);
					}
					if (leftPosition + width <= fitWidth) { // 正常拟合
						leftPosition = leftPosition + width;
						charPosition = wordEndPos;
						lastSpacesWidth.value = 0;
						lastSpacesLength.value = 0;
					} else {
						// 行首单词就超过行宽，按字符拆分
						if (firstWord) {
							// fitChars measures from the start of spanText up to wordEndPos, and
							// its count and width are returned directly.
							TextResult result = fitChars(font, spanText,
									wordEndPos, fitWidth);
							lastFitTextWidth.value = result.charSumWidth;
							return result.charCount;
						} else {
							// The word that does not fit is left for the next row.
							break;
						}
					}
				}
			}
			// firstWord stays true when the span ended exactly here, so the first word of the next
			// span on this row can still be split by characters.
			if (charPosition < spanLen) { // 下个单词不再是行首单词
				firstWord = false;
			}
			// 查找位于下个单词之前的空格和'\n'
			int spacesEnd = charPosition;
			// Spaces and newlines after a word stay on this row even past fitWidth, since no width
			// check is made here.
			while (spacesEnd < spanLen) {
				final char c = spanText.charAt(spacesEnd);
				if ((c == ' ') || (c == '\n')) {
					spacesEnd++;
				} else {
					break;
				}
			}
			if (spacesEnd > charPosition) { // 真的找到一个空格
				float spacesW = font.getTextAdvance(spanText, charPosition,
						spacesEnd);
				lastSpacesWidth.value += spacesW;
				lastSpacesLength.value += (spacesEnd - charPosition);
				leftPosition = leftPosition + spacesW;
				charPosition = spacesEnd;
			}
		}
		lastFitTextWidth.value = leftPosition;
		isFirstWord.value = firstWord;
		return charPosition;
	}

	private final TextResult fitChars(Font font, CharSequence text,
			int textLen, float fitWidth) {
		// Adds characters one at a time while the running width stays within fitWidth, and always
		// keeps at least one. Example: widths 8, 8, 8 with fitWidth 20 give count 2 and width 16;
		// with fitWidth 5 they give count 1 and width 8.
		int charPosition = 0;
		float charSumWidth = 0;
		while (charPosition < textLen) {
			float charWidth = font
					.getTextAdvance(text, charPosition, charPosition + 1);
			if (charSumWidth + charWidth <= fitWidth) {
				charSumWidth += charWidth;
				charPosition++;
			} else {
				// 至少放下一个字符
				if (charPosition == 0) {
					charSumWidth += charWidth;
					charPosition++;
				}
				break;
			}
		}
		return new TextResult(charPosition, charSumWidth);
	}

	private void wrapParagraphAtPosition(final BaseBox root,
			 final int rootStart, final int startOfParagraph,
			int lengthOfPara) {
		// Children of root are addressed by offset from rootStart, so the iterator starts at this
		// paragraph's position and the new rows are inserted there in order.
		BaseBoxIterator rowIt = root.GetChild(startOfParagraph - rootStart);
		// 处理段落中第一个RowBox
		boolean firstRow = true;

		// 计算段落中行距参数
		int startTextPos = startOfParagraph;
		SpacingMeasurer spacingMeasurer = new SpacingMeasurer(parProps);
		ParagraphPropertiesGetter.ParagraphIndentMeasurer indentMeasurer = new ParagraphPropertiesGetter.ParagraphIndentMeasurer(
				parProps);
		int wrapedLen = 0;
		// Each pass builds one row; wrapedLen and startTextPos then advance by that row's length.
		while (wrapedLen < lengthOfPara) {
			// 设置行盒子的基本信息，
			RowBox row = new RowBox();

			// 获得当前字符位置的span属性
			spanProps.init(document, parProps, startTextPos);

			// 段落第一行时判断是否需要添加列表项
			boolean shouldAppendListItem = false;
			if (firstRow) {
				// 处理编号和条目符号，注意每个列表的真正起始位置为startOfParagraph
				if (lengthOfPara > 1) { // 有内容才会有列表开始
					shouldAppendListItem = true;
				} else {
					SpecialSpanEnum special = spanProps.getSpecialSpanType();
					if (special != SpecialSpanEnum.EmptyText) {
						shouldAppendListItem = true;
					}
				}
			}
			if (shouldAppendListItem) {
				// 获得列表项的正确处理参数，也设置全局状态的处理参数（字体相关）
				parProps.setListSpanPropsInGc(gc, colorScheme);
				// A paragraph without a bullet sets this to null, so a later numbered paragraph
				// restarts at its start number.
				lastListItem = appendListInfo();
				if (lastListItem != null) {
					row.setListItemInfo(lastListItem);
					float listItemWrapWidth = ListUtils.getListItemTextWidth(
							lastListItem, gc, parProps);
					// The bullet width, converted to pixels, is handed to the indent measurer so
					// it is counted in the first row's start and width.
					indentMeasurer.setTextBulletWidth(gc
							.getEMUSInPixel(listItemWrapWidth));
				}
			} else {
				// Rows without a list item clear the bullet width so it does not carry over to
				// later rows.
				indentMeasurer.setTextBulletWidth(null);
			}

			// 折行并进行行参数信息计算
			wrapRow(row, firstRow, startOfParagraph + lengthOfPara,
					startTextPos, spacingMeasurer, indentMeasurer);

			// 更新下一行位置和折行信息
			int wrapedRowLen = row.Length();
			rowIt.add(row);
			// The previous/next pair puts the cursor back just after the new row, so the next row
			// is inserted after it.
			rowIt.previous();
			rowIt.next();
			rowIt.notifyExtendChanged(row.Width(), 0);
			wrapedLen += wrapedRowLen;
			startTextPos += wrapedRowLen;

			firstRow = false;
		}
	}

	private final void wrapRow(RowBox rowBox, boolean isFirstRowInParagraph,
			int paragraphEndPos, int startTextPos,
			SpacingMeasurer spacingMeasurer, ParagraphPropertiesGetter.ParagraphIndentMeasurer indentMeasurer) {
		// Fits spans from startTextPos up to paragraphEndPos into one row, then sets the row's
		// length, widths, height and baseline from the fitted text and the paragraph spacing.
		int numSymbolsInRow = 0;

		float indent = 0; // 初步拟合时每个span计算顺序都需要加上indent
		float rowWrapWidth = 0; // 初始宽度
		// The first row of a paragraph uses the first-line indent; later rows use the other-row
		// values.
		if (isFirstRowInParagraph) {
			rowWrapWidth = indentMeasurer.getFirstRowWidth(wrapWidth, gc);
			indent = indentMeasurer.getFirstRowStart(gc);
		} else {
			rowWrapWidth = indentMeasurer.getOtherRowWidth(wrapWidth, gc);
			indent = indentMeasurer.getOtherRowStart(gc);
		}

		// 统计排版参数
		IntRef lastSpacesLength = TypeRef.of(0); // 空格个数
		FloatRef lastSpacesWidth = TypeRef.of(0.0f); // 空格宽
		FloatRef lastTabLength = TypeRef.of(0.0f); // tab宽

		// 行首是否拟合到的第一个单词
		BooleanRef isFirstWord = TypeRef.of(true);

		// 当前排版位置,注意与此段首位置距离
		float x = 0;

		// 此row的内部统计参数
		float rowAscent = 0;
		float rowDescent = 0;

		// 逐个span拟合
		while (startTextPos < paragraphEndPos) {

			// 获得段落属性和字符属性
			spanProps.init(document, parProps, startTextPos);
			// getSpanEnd is inclusive, hence the +1, and the result is clipped to the paragraph
			// end. Example: a span end of 19 from start 10 gives 10, clipped to 5 if the paragraph
			// ends at 15.
			int spanLen = spanProps.getSpanEnd() - startTextPos + 1;
			if (spanLen > paragraphEndPos - startTextPos) {
				spanLen = paragraphEndPos - startTextPos;
			}

			// 设置span属性用于计算字体度量信息
			spanProps.setSpanPropsInGc(gc, colorScheme);
			Font font = gc.getFont();

			// 检测是否为换行
			SpecialSpanEnum special = spanProps.getSpecialSpanType();
			// A line break counts as one character and ends the row; a row with nothing else takes
			// its height from the break's font.
			if (special == SpecialSpanEnum.Br) {
				numSymbolsInRow++;
				if ((rowAscent == 0) && (rowDescent == 0)) {
					rowAscent = font.getTextAscentNormal();
					rowDescent = font.getTextDescentNormal();
				}
				break; // 遇到换行就结束了
			} else {
				CharSequence spanText = document.getText(startTextPos, spanLen);
				FloatRef lastFitTextWidth = new FloatRef();
				// Only the width left in the row is offered, while x + indent gives the absolute
				// position used for tab stops.
				int numSymbols = fitWords(spanText, rowWrapWidth - x, x
						+ indent, font, lastFitTextWidth, lastSpacesLength,
						lastSpacesWidth, lastTabLength, isFirstWord);
				numSymbolsInRow += numSymbols;
				x += lastFitTextWidth.value;
				// Only spans that placed characters raise the row's ascent and descent.
				if (numSymbols > 0) {
					rowAscent = Math.max(font.getTextAscentNormal(), rowAscent);
					rowDescent = Math.max(font.getTextDescentNormal(),
							rowDescent);
				}

				// A partial fit means the row is full; startTextPos is not advanced, so this row
				// does not count as the paragraph's last.
				if (numSymbols < spanLen) { // 没拟合完,则说明到行尾
					break;
				}
			}

			startTextPos += spanLen; // 拟合下一串字符
		}

		// 设置行状态，坐标系以段起点为(0,0)点，绘制位置由父Box决定
		float rowHeight = rowAscent + rowDescent;
		float rowBaseOffset = rowAscent;

		// 行参数的校正，统一计算此row的行高、行baseline偏移量，根据行间距类型
		float descent = rowHeight - rowBaseOffset;
		float measuredLineSpacing = spacingMeasurer.measureLineSpacing(rowHeight, gc);
		// The baseline is scaled by the same ratio as the height. Example: ascent 12, descent 4,
		// height 16 at 120% gives 19.2, and the baseline becomes 19.2 - 19.2/16*4 = 14.4.
		rowBaseOffset = measuredLineSpacing - measuredLineSpacing / rowHeight
				* descent;
		rowHeight = measuredLineSpacing;
		// Space before and after is computed from the line-spaced height, not from a height that
		// already includes other added space.
		float orinHeight = rowHeight;
		if (isFirstRowInParagraph) {
			float measuredBeforeSpacing = spacingMeasurer.measureBeforeSpacing(
					orinHeight, gc);
			// Space before is added to the baseline too, so the text moves down below the gap.
			rowBaseOffset += measuredBeforeSpacing;
			rowHeight += measuredBeforeSpacing;
		}
		// Space after goes only to the row whose text reaches the paragraph end.
		if (startTextPos == paragraphEndPos) {
			float measuredAfterSpacing = spacingMeasurer.measureAfterSpacing(
					orinHeight, gc);
			rowHeight += measuredAfterSpacing;
		}

		rowBox.setLength(numSymbolsInRow);
		// The length without spaces excludes only the trailing run that was counted last.
		rowBox.setLengthWithoutSpaces(numSymbolsInRow - lastSpacesLength.value);
		rowBox.setHeight((int) rowHeight);
		// Width without trailing spaces, rounded up like the full width: x 100.4 with 6 of
		// trailing spaces gives 95, and with none 101, the full width.
		rowBox.setWidth((int) (x - lastSpacesWidth.value + 1.0));
		rowBox.setWidthWithLastSpaces((int) (x + 1.0));
		// The float values are truncated to int here.
		rowBox.setBaseLineOffset((int) rowBaseOffset);
	}

	/**
	 * Returns null for NoneBullet and a ListItemInfo otherwise; for auto-numbered bullets, indexs
	 * holds one counter per level from 0 to listLevel, based on lastListItem.
	 */
	private ListItemInfo appendListInfo() {
		TextBulletProperty textBullet = parProps.getTextBullet();
		ListItemInfo listItemInfoL = null;
		if (TextBulletProperty.NoneBullet.class.isInstance(textBullet)) {
		} else {
			listItemInfoL = new ListItemInfo();
			int listLevel = parProps.getListLevel();
			if (textBullet instanceof TextBulletProperty.AutoNumberBullet) {
				int startNum = ((TextBulletProperty.AutoNumberBullet) textBullet).getStartNumber();
				int[] indexsL = new int[listLevel + 1];
				if (lastListItem != null) {
					if (lastListItem.indexs != null) {
						int newIndex = -1;
						// Example: a previous [3] with the current item at level 1 and start 1
						// gives [3,1]. A previous [3,2] at level 0 gives [4]. Math.max keeps a
						// larger start number, so a previous [3] with start 10 gives [10].
						if (listLevel > lastListItem.indexs.length - 1) {
							// 当前项目层比上一项更深：复制上层编号，本层从起始编号开始
							System.arraycopy(lastListItem.indexs, 0, indexsL,
									0, lastListItem.indexs.length);
							indexsL[listLevel] = startNum;

						} else {
							// 当前项目层不深于上一项：沿用上层编号，本层编号递增
							System.arraycopy(lastListItem.indexs, 0, indexsL,
									0, listLevel);
							newIndex = lastListItem.indexs[listLevel] + 1;
							indexsL[listLevel] = Math.max(startNum, newIndex);
						}
					} else {
						// When the previous item had no numbers, this level starts fresh and the
						// higher levels stay 0.
						indexsL[listLevel] = startNum;
					}
				} else {
					indexsL[listLevel] = startNum;
				}
				listItemInfoL.indexs = indexsL;
			}
		}
		return listItemInfoL;
	}

	/**
	 * Copies the paragraph's spacing settings once, when a paragraph starts wrapping, and reuses
	 * them for every row.
	 */
	private static class SpacingMeasurer {
		private int lineSpacingType;
		private int spaceBeforeType;
		private int spaceAfterType;
		private int lineSpacing;
		private int spaceBefore;
		private int spaceAfter;

		public SpacingMeasurer(ParagraphPropertiesGetter ppg) {
			this.lineSpacingType = ppg.getLineSpacingType();
			this.lineSpacing = ppg.getLineSpacing();

			this.spaceBeforeType = ppg.getSpaceBeforeType();
			this.spaceBefore = ppg.getSpaceBefore();

			this.spaceAfterType = ppg.getSpaceAfterType();
			this.spaceAfter = ppg.getSpaceAfter();
		}

		public float measureLineSpacing(float currentRowHeight,
				GraphicsContext graphicsContext) {
			return measure(currentRowHeight, lineSpacingType, lineSpacing,
					graphicsContext);
		}

		public float measureBeforeSpacing(float currentRowHeight,
				GraphicsContext graphicsContext) {
			return measure(currentRowHeight, spaceBeforeType, spaceBefore,
					graphicsContext);
		}

		public float measureAfterSpacing(float currentRowHeight,
				GraphicsContext graphicsContext) {
			return measure(currentRowHeight, spaceAfterType, spaceAfter,
					graphicsContext);
		}

		private float measure(float currentRowHeight, int type, int spacing,
				GraphicsContext graphicsContext) {
			// Type 3 replaces the height with a fixed value converted by getPixelInPoint; any
			// other type scales the given height, so a spacing of 150000 turns 16 into 24.
			if (type == 3) {
				// 以点为单位的固定间距
				currentRowHeight = graphicsContext.getPixelInPoint(spacing);
			} else {
				// 按比例的间距，100000为100%
				currentRowHeight *= ((float) spacing) / 100000.0f;
			}
			return currentRowHeight;
		}

	}
}
