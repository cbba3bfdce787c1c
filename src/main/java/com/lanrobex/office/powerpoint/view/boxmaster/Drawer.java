/*
 * Draws the rows of a text shape onto an Android Canvas, with list bullets, alignment, tabs,
 * justified spaces, span background fills and underlines. draw walks the root's rows top to bottom
 * and hands each to drawRow, which first finds the row's start x from margins, indent, alignment
 * and bullet width, then draws the text piece by piece while collecting underline runs. The two
 * property getters are moved to a text position and then push that position's style into the
 * graphics context's font, which every later measurement and draw reads, so a setSpanPropsInGc
 * call must come before each getTextAdvance. The canvas is only set by draw, so the drawing
 * helpers need draw to run first.
 */
package com.lanrobex.office.powerpoint.view.boxmaster;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.Rectangle;
import com.lanrobex.office.powerpoint.model.shape.ITextShape;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;
import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.ParagraphPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.util.ListUtils;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.context.TextDrawer;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBox;
import com.lanrobex.office.powerpoint.view.screenbox.ListItemInfo;
import com.lanrobex.office.powerpoint.view.screenbox.RowBox;
import com.lanrobex.office.powerpoint.view.screenbox.VerticalLayoutBox;
import com.lanrobex.office.util.ref.BooleanRef;
import com.lanrobex.office.util.ref.TypeRef;

import java.util.ArrayList;
import java.util.List;

public class Drawer<T extends ITextShape> {

	/**
	 * Dash patterns in units of stroke width; drawIntervalsLine multiplies each entry by the
	 * current stroke and handles only patterns of 2, 4 or 6 entries.
	 */
	private static final float[] LINE_INTERVALS_DOT = new float[] { 1, 1 };
	private static final float[] LINE_INTERVALS_DASH = new float[] { 4, 3 };
	private static final float[] LINE_INTERVALS_DOT_DASH = new float[] { 4, 3,
			1, 3 };
	private static final float[] LINE_INTERVALS_DOT_DOT_DASH = new float[] { 4,
			3, 1, 3, 1, 3 };
	private static final float[] LINE_INTERVALS_DASH_LONG = new float[] { 8, 3 };

	/**
	 * Scratch arrays reused across rows for underline colour runs; a row longer than this gets a
	 * new array sized for that row only.
	 */
	private static final int TEMP_ARRAY_SIZE = 256;
	private float[] tempUnderlineOffsetsArray = new float[TEMP_ARRAY_SIZE];
	private int[] tempUnderlineColorsArray = new int[TEMP_ARRAY_SIZE];

	/**
	 * Keeps references only; the canvas is not known until draw, and both property getters share
	 * the same list properties getter.
	 */
	public Drawer(Rectangle viewBounds, GraphicsContext gc, BaseBox root,
			T document, ColorScheme colorScheme, ListPropertiesGetter lpg) {
		graphicsContext = gc;
		this.viewBounds = viewBounds;
		this.root = root;
		this.cs = colorScheme;
		this.document = document;
		this.textDrawer = new TextDrawer(gc.getFont());
		this._paint = new Paint();
		this._symbolsInRow = new SpecialSymbols();
		this._paragraphGetter = new ParagraphPropertiesGetter(lpg);
		this._spanGetter = new SpanPropertiesGetter(lpg);
	}

	/**
	 * After this the held references are gone, so a later draw would throw a NullPointerException
	 * when it reads root.
	 */
	public void onDestroy() {
		this.graphicsContext = null;
		this.document = null;
		this.root = null;
	}

	/**
	 * The shared array is returned uncleared, so callers must track how many entries are valid
	 * themselves (drawRow uses numXOffsets).
	 */
	private final float[] getTempUnderlineOffsetsArray(int size) {
		return (size > tempUnderlineOffsetsArray.length) ? new float[size]
				: tempUnderlineOffsetsArray;
	}

	private final int[] getTempUnderlineColorsArray(int size) {
		return (size > tempUnderlineColorsArray.length) ? new int[size]
				: tempUnderlineColorsArray;
	}

	/**
	 * One space or tab at an absolute text position; index is the tab's order within the row and
	 * is set only for tabs.
	 */
	private static class SpecialSymbol {
		public static final int SPACE = 0;
		public static final int TAB = 1;
		protected int index = 0;
		protected int position = 0;
		protected int type = SPACE;
	};

	/**
	 * Per-row list of spaces and tabs in text order, read through a cursor. clean must run before
	 * each row, and setLoadSpaces and setEmptySpace must run before load, because load reads both.
	 */
	private static class SpecialSymbols {
		private List<SpecialSymbol> symbols = new ArrayList<SpecialSymbol>();
		private boolean loadSpaces;
		private int index;
		private float spaceToAdd;
		private float emptySpace;

		protected SpecialSymbols() {
		}

		protected void clean() {
			symbols.clear();
			this.loadSpaces = false;
			this.index = 0;
			this.spaceToAdd = 0;
			this.emptySpace = 0;
		}

		/**
		 * Appends to the list without clearing it. Example: emptySpace 30 with three spaces found
		 * gives spaceToAdd 10, which drawSymbol adds to each space's advance.
		 */
		public void load(int startPos, int len, ITextShape doc) {
			CharSequence text = doc.getText(startPos, len);
			char ch;
			int tabIndex = 0;
			int spaceCount = 0;
			this.spaceToAdd = 0;
			for (int i = 0; i < text.length(); ++i) {
				ch = text.charAt(i);
				if (loadSpaces && ch == ' ') {
					SpecialSymbol symbol = new SpecialSymbol();
					symbol.position = startPos + i;
					symbol.type = SpecialSymbol.SPACE;
					symbols.add(symbol);
					spaceCount++;
				} else if (ch == '\t') {
					SpecialSymbol symbol = new SpecialSymbol();
					symbol.position = startPos + i;
					symbol.type = SpecialSymbol.TAB;
					symbol.index = tabIndex;
					tabIndex++;
					symbols.add(symbol);
				}
			}
			// The free space is divided evenly among the spaces found in the row; with none it
			// stays 0.
			if (spaceCount > 0)
				spaceToAdd = emptySpace / spaceCount;
		}

		/**
		 * Peeks without advancing; -1 when exhausted, which cannot equal the non-negative offsets
		 * drawRow compares it with.
		 */
		protected int getNextSymbolPosition() {
			if (this.symbols.size() <= this.index) {
				return -1;
			} else {
				SpecialSymbol symbol = this.symbols.get(this.index);
				return symbol.position;
			}
		}

		protected void setLoadSpaces(boolean loadSpaces) {
			this.loadSpaces = loadSpaces;
		}

		protected void restart() {
			this.index = 0;
		}

		/**
		 * Returns the symbol under the cursor and advances, or null when none are left.
		 */
		protected SpecialSymbol next() {
			SpecialSymbol result = null;
			if (this.symbols.size() > this.index) {
				result = this.symbols.get(this.index);
				this.index++;
			}
			return result;
		}

		protected void setEmptySpace(float empty) {
			this.emptySpace = empty;
		}
	};

	/**
	 * Mutable float box so getLeftRowOffset can also return the bullet slot width.
	 */
	private class FloatRef {
		float value;
	}

	protected GraphicsContext graphicsContext;
	/**
	 * Spans whose back colour equals this opaque white get no fill rectangle.
	 */
	protected static final int DEFAULT_BACK_COLOR = 0xffffffff;
	protected static final int DEFAULT_CONTENT_COLOR = 0xff000000;
	protected T document;
	protected BaseBox root;
	protected ColorScheme cs;
	private SpecialSymbols _symbolsInRow;
	protected final static String SPACE_STR = " ";
	protected Rectangle viewBounds;
	/**
	 * Ascent and descent of the largest-font span in the row named by _lastCalculatetRowMaxSpan;
	 * the cache is keyed on RowBox identity.
	 */
	private float _maxSpanAscent;
	private float _maxSpanDescent;
	private RowBox _lastCalculatetRowMaxSpan;
	/**
	 * Added to the x position when tab widths are measured in drawSymbol.
	 */
	private int _startX;
	protected Canvas canvas;
	private Paint _paint;
	private TextDrawer textDrawer;
	private ParagraphPropertiesGetter _paragraphGetter;
	private SpanPropertiesGetter _spanGetter;

	/**
	 * Gives the unit perpendicular (y1-y2, x2-x1) of the segment; axis-aligned segments skip hypot
	 * by taking the sign. Example: (0,0)-(10,0) gives xd 0, yd 10, so res is (0,1), one pixel down
	 * on the canvas; a zero-length segment gives (0,0).
	 */
	private static void calcNormalVector(float x1, float y1, float x2,
			float y2, float[] res) {
		float xd = (y1 - y2);
		float yd = (x2 - x1);
		if (xd == 0)
			yd = Math.signum(yd);
		else if (yd == 0)
			xd = Math.signum(xd);
		else {
			float d = (float) Math.hypot(xd, yd);
			xd /= d;
			yd /= d;
		}
		res[0] = xd;
		res[1] = yd;
	}

	/**
	 * Root's first child must be a VerticalLayoutIterator of RowBoxes; the canvas is stored first
	 * because every helper draws through this.canvas.
	 */
	public void draw(int x, int y, int startTextOffset, Canvas canvas) {

		this.canvas = canvas;
		textDrawer.setCanvas(canvas);
		VerticalLayoutBox.VerticalLayoutIterator childIt = (VerticalLayoutBox.VerticalLayoutIterator) root
				.GetChild(0);
		int height = 0;
		while (childIt.hasNext()) {
			RowBox row = (RowBox) childIt.next();
			// The row is drawn before its height is added, so rows of height 20 and 25 start at y
			// and y+20.
			drawRow(row, x, y + height, startTextOffset + childIt.getTextOffset());
			height += row.Height();
		}
	}
	
	/**
	 * Simpler row layout: the paragraph's indent measurer gives the first-row or other-row start
	 * and the bullet position, then spans are drawn one after another with no tabs, justification,
	 * back colour or underline.
	 */
	private void drawRowNew(final RowBox row, int x, int y, int rowTextStartOffset) {
		initParagraphStyleSpanProps(rowTextStartOffset);
		ParagraphPropertiesGetter.ParagraphIndentMeasurer indentMeasurer = new ParagraphPropertiesGetter.ParagraphIndentMeasurer(this._paragraphGetter);
		this._paragraphGetter.isRightToLeft();
		boolean isFirstRowInParagraph = this._paragraphGetter.isParagraphStart(rowTextStartOffset);
		// drawing bullets
		float drawStart = x;

		if (isFirstRowInParagraph) {
			ListItemInfo bullet = row.getListItemInfo();
			if (bullet != null) {
				_paragraphGetter.setListSpanPropsInGc(graphicsContext, cs);
				float bulletWidth = ListUtils.getListItemTextWidth(bullet, graphicsContext, _paragraphGetter);
				indentMeasurer.setTextBulletWidth(graphicsContext.getEMUSInPixel(bulletWidth));
				drawStart += indentMeasurer.getFirstRowStart(graphicsContext);
				
				String text = ListUtils.getListItemText(bullet, _paragraphGetter);
				float baseline = y + row.getBaseLineOffset();
				float bulletX = x + indentMeasurer.getTextBulletStart(graphicsContext);
				
				this.textDrawer.DrawText(text, bulletX, baseline);
			} else {
				drawStart += indentMeasurer.getFirstRowStart(graphicsContext);
			}
		} else {
			drawStart += indentMeasurer.getOtherRowStart(graphicsContext);
		}
	
		
		//// span division stage
		int endTextPos = rowTextStartOffset + row.Length();
		int textToDraw;
		for (int i = rowTextStartOffset; i < endTextPos; i += textToDraw) {

			// get text span
			this._spanGetter.init(this.document, this._paragraphGetter, i);
			// The span end is inclusive, hence +1: i 10 with end 14 gives 5 characters.
			int spanLength = this._spanGetter.getSpanEnd() - i + 1;

			// do not draw past the end of the row
			if (i + spanLength > endTextPos) {
				textToDraw = endTextPos - i;
			} else {
				textToDraw = spanLength;
			}
			
			// Each span's measured advance moves the pen for the next span.
			drawStart += drawSpanNew(row, i, textToDraw, drawStart, y);
		}
		
	}
	
	/**
	 * Span style is put into the graphics context before measuring, since the font it measures
	 * with carries that style.
	 */
	private float drawSpanNew(RowBox row, int spanStartOffset, int spanLength, float drawX, float drawY) {
		CharSequence spanText = getSpanText(spanStartOffset, spanLength);
		this._spanGetter.setSpanPropsInGc(this.graphicsContext, this.cs);
		float textWidth = this.graphicsContext.getFont().getTextAdvance(spanText);
		
		this.textDrawer.drawText(spanText, 0, spanText.length(), drawX, drawY + row.getBaseLineOffset());
		return textWidth;
	}

	/**
	 * A space is the font's space advance plus the row's justification share, so with advance 5
	 * and spaceToAdd 10 it takes 15. A tab gets its width from the paragraph's tab stops and draws
	 * no glyph, only back colour and strike. In right-to-left paragraphs the tab is placed to the
	 * left of x and isLeftToRight is set false so the caller moves the pen left.
	 */
	private float drawSymbol(SpecialSymbol symbol, RowBox rowBox,
			int startTextOffsetOfBox, float startXOffset, float startYOffset,
			int textOffsetStart, BooleanRef isLeftToRight, float leftSpace) {
		boolean isRightToLeft = this._paragraphGetter.isRightToLeft();
		float actualStartYOffset = startYOffset + rowBox.getBaseLineOffset();
		isLeftToRight.value = true;
		this._spanGetter.setSpanPropsInGc(this.graphicsContext, this.cs);
		float width = 0;
		if (symbol.type == SpecialSymbol.SPACE) {

			width = this.graphicsContext.getFont().getTextAdvance(SPACE_STR)
					+ this._symbolsInRow.spaceToAdd;
			// Back colour before the glyph so the glyph is painted over it.
			drawSpanBackColor(rowBox, startTextOffsetOfBox, startXOffset,
					actualStartYOffset, width);
			drawSpanStrike(startXOffset, actualStartYOffset, width);
			this.textDrawer.drawText(SPACE_STR, 0, SPACE_STR.length(), startXOffset, actualStartYOffset);
		} else if (symbol.type == SpecialSymbol.TAB) {
			initParagraphStyleSpanProps(startTextOffsetOfBox);
			width = getRowMargin(startTextOffsetOfBox);
			// Tab width depends on the x position in the text area, including the row margin, so
			// tabs snap to stops measured from the paragraph edge.
			width = this._paragraphGetter.getTabWidth(startXOffset + this._startX - leftSpace + width, this.graphicsContext);

			if (isRightToLeft) {
				startXOffset -= width;
				isLeftToRight.value = false;
			}
			drawSpanBackColor(rowBox, startTextOffsetOfBox, startXOffset,
					actualStartYOffset, width);
			drawSpanStrike(startXOffset, actualStartYOffset, width);
		}
		return width;
	}

	/**
	 * Symbols draw their strike separately so a tab's gap also carries the strikethrough line
	 * across its width.
	 */
	private void drawSpanStrike(float startXOffset, float actualStartYOffset,
			float width) {
		if (this.graphicsContext.getFont().getStriked() != SpanStyle.StrikeThroughType.None) {
			textDrawer.DrawStrikeOnly(startXOffset, actualStartYOffset, width);
		}
	}

	/**
	 * Left margin, plus the first-line indent only when the row starts its paragraph, converted to
	 * pixels and rounded by adding 0.5 and truncating: 12.4 gives 12 and 12.6 gives 13.
	 */
	private int getRowMargin(int startTextOffsetOfBox) {
		initParagraphStyleSpanProps(startTextOffsetOfBox);
		int paragraphBegin = this._paragraphGetter.getParagraphBegin();
		int leftMargin = this._paragraphGetter.getLeftMargin();
		if (paragraphBegin == startTextOffsetOfBox) {
			leftMargin += _paragraphGetter.getFirstLineIndent();
		}
		return (int) (0.5 + this.graphicsContext
				.getPixelInEMUSExtract(leftMargin));
	}

	/**
	 * Measures with the span's own font, fills the back colour under that width, then draws the
	 * text on top and returns the advance.
	 */
	private float drawSpan(RowBox rowBox, int startTextOffsetOfBox, float startXOffset,
			int startYOffset, int textOffsetForDraw, int drawingLength) {
		float actualStartYOffset = startYOffset + rowBox.getBaseLineOffset();
		CharSequence text = getSpanText(textOffsetForDraw, drawingLength);
		this._spanGetter.setSpanPropsInGc(this.graphicsContext, this.cs);
		float textWidth = this.graphicsContext.getFont().getTextAdvance(text);
		drawSpanBackColor(rowBox, startTextOffsetOfBox, startXOffset,
				actualStartYOffset, textWidth);
		this.textDrawer.drawText(text, 0, text.length(), startXOffset, actualStartYOffset);
		return textWidth;
	}

	/**
	 * The fill uses the tallest span's ascent and descent so neighbouring spans of different sizes
	 * share one top and bottom; the ±0.5 before truncation pushes both edges outward.
	 */
	private void drawSpanBackColor(RowBox rowBox, int startTextOffsetOfBox,
			float startXOffset, float actualStartYOffset, float textWidth) {
		int backColor = this._spanGetter.getBackColor();
		if (backColor != DEFAULT_BACK_COLOR) {
			calculateMaxSpanInRow(rowBox, startTextOffsetOfBox);
			Rect brect = new Rect();
			brect.left = (int) (startXOffset);
			brect.top = (int) (actualStartYOffset - this._maxSpanAscent - 0.5f);
			brect.right = (int) (startXOffset + textWidth);
			brect.bottom = (int) (0.5f + (actualStartYOffset
					+ this._maxSpanDescent));
			fillRect(brect, backColor);
		}
	}

	/**
	 * Uses a fresh Paint with no flags (no anti-aliasing) so the shared _paint's underline stroke
	 * state is untouched.
	 */
	private void fillRect(Rect rect, int backColor) {
		Paint paint = new Paint();
		paint.setFlags(0);
		paint.setShader(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backColor);
		canvas.drawRect(rect, paint);
	}

	/**
	 * Walks the row span by span and keeps the first span with the largest font size (ties keep
	 * the earlier one: sizes 12, 18, 18 pick the first 18), reads its ascent and descent, then
	 * moves the span getter back to its saved position and reapplies that style so the caller's
	 * current span is unchanged. The do-while looks at least one span even for an empty row.
	 */
	private void calculateMaxSpanInRow(RowBox rowBox, int startTextOffsetOfBox) {
		if (_lastCalculatetRowMaxSpan != rowBox) {
			final int textOffsetStartBackup = this._spanGetter.getPosition();
			final int boxLength = startTextOffsetOfBox + rowBox.Length();
			int fontsize = -1;
			int len, fontsizeTmp;
			int textOffsetStart = startTextOffsetOfBox;
			do {
				this._spanGetter.init(this.document, this._paragraphGetter,
						startTextOffsetOfBox);
				len = 1 + (this._spanGetter.getSpanEnd() - startTextOffsetOfBox);
				fontsizeTmp = this._spanGetter.getFontSize();
				if (fontsizeTmp > fontsize) {
					fontsize = fontsizeTmp;
					textOffsetStart = startTextOffsetOfBox;
				}
				startTextOffsetOfBox += len;
			} while (startTextOffsetOfBox < boxLength);

			this._spanGetter.init(this.document, this._paragraphGetter,
					textOffsetStart);
			this._spanGetter.setSpanPropsInGc(this.graphicsContext, this.cs);

			this._maxSpanAscent = this.graphicsContext.getFont().getTextAscent();
			this._maxSpanDescent = this.graphicsContext.getFont().getTextDescent();
			
			this._spanGetter.init(this.document, this._paragraphGetter,
					textOffsetStartBackup);
			this._spanGetter.setSpanPropsInGc(this.graphicsContext, this.cs);
			this._lastCalculatetRowMaxSpan = rowBox;
		}
	}

	/**
	 * Order matters: symbols are cleared, the paragraph getter is moved to the row,
	 * getLeftRowOffset may turn on space loading and set the free space, the bullet is drawn, and
	 * only then are symbols loaded.
	 */
	private void drawRow(RowBox row, int x, int y, int textOffset) {
		this._symbolsInRow.clean();
		initParagraphStyleSpanProps(textOffset);
		ParagraphPropertiesGetter.ParagraphIndentMeasurer indentMeasurer = new ParagraphPropertiesGetter.ParagraphIndentMeasurer(this._paragraphGetter);
		boolean rtol = this._paragraphGetter.isRightToLeft();
		FloatRef listWrapWidth = new FloatRef();
		float offsetX = getLeftRowOffset(row, textOffset, this._symbolsInRow, listWrapWidth, indentMeasurer);

		float drawX = x + offsetX;
		// Characters beyond getLengthWithoutSpaces are not drawn, underlined or loaded as symbols.
		final int endDraw = textOffset + row.getLengthWithoutSpaces();
		// The bullet sits in the slot just before where the text starts: to its left, or to its
		// right in right-to-left paragraphs.
		if (rtol) {
			drawListItem(drawX + listWrapWidth.value, y, row, textOffset);
		} else {
			drawListItem(drawX - listWrapWidth.value, y, row, textOffset);
		}

		this._symbolsInRow.load(textOffset, endDraw - textOffset, this.document);
		SpanStyle.UnderlineType underlineType = SpanStyle.UnderlineType.NONE;
		int underlineOffset = 0;
		float underlineHeight = 0;
		int underlineSymbolsCount = 0;
		// One colour entry is added per drawn piece at most, and pieces are at least one character
		// here, so the character count bounds the array use.
		int[] underlineColors = getTempUnderlineColorsArray(endDraw
				- textOffset);
		float[] underlineXOffsets = getTempUnderlineOffsetsArray(endDraw
				- textOffset);
		int numXOffsets = 0;
		int offset = textOffset;
		int spanLength = 0;
		int charsToDraw = 0;
		float spanWidth = 0;
		this._spanGetter.init(this.document, this._paragraphGetter, offset);
		// Out value from drawSymbol telling whether the pen moves right or left.
		BooleanRef addXRef = TypeRef.of(false);
		// Stays false when a symbol split a span, so the rest of that span reuses the remaining
		// spanLength without asking the getter again.
		boolean getNextSpan = true;
		int symbolPos = this._symbolsInRow.getNextSymbolPosition();
		while (offset < endDraw) {
			if (getNextSpan) {
				this._spanGetter.init(this.document, this._paragraphGetter,
						offset);
				spanLength = this._spanGetter.getSpanEnd() - offset + 1;
			}
			// draw span
			boolean addX = true;
			// Example: offset 10, spanLength 8, endDraw 20 and next symbol at 13 draw 3
			// characters, keep the span and leave spanLength 5 for after the symbol.
			if (symbolPos != offset) {
				charsToDraw = spanLength;
				if (offset + charsToDraw > endDraw) {
					charsToDraw = endDraw - offset;
				}
				if ((symbolPos < (offset + charsToDraw) && symbolPos > offset)) {
					charsToDraw = symbolPos - offset;
					getNextSpan = false;
				}
				spanWidth = drawSpan(row, textOffset, drawX, y, offset,
						charsToDraw);
			} else {
				// A symbol always takes one character; next advances the cursor and the peek is
				// refreshed for the following test.
				charsToDraw = 1;
				spanWidth = drawSymbol(this._symbolsInRow.next(), row,
						textOffset, drawX, y, offset, addXRef, x + offsetX);
				addX = addXRef.value;
				symbolPos = this._symbolsInRow.getNextSymbolPosition();
			}

			// -- underlines
			SpanStyle.UnderlineType nextUnderlineType = this._spanGetter
					.getUnderlineType();
			final int baseline = this._spanGetter.getBaseline();
			final int underlineColor = this._spanGetter
					.getUnderlineColor(this.cs);
			// A pending run is flushed when the underline type changes or the span's baseline
			// value is positive; drawX is still the start of the current piece, so the run ends
			// where this piece begins.
			if (underlineType != SpanStyle.UnderlineType.NONE
					&& (underlineType != nextUnderlineType || baseline > 0)) {
				drawUnderline(drawX, underlineType, y + underlineOffset,
						underlineHeight / underlineSymbolsCount,
						underlineColors, underlineXOffsets, numXOffsets);
				underlineType = SpanStyle.UnderlineType.NONE;
			}
			// A new type starts fresh accumulators for y, thickness and colour segments.
			if (nextUnderlineType != underlineType) {
				underlineType = nextUnderlineType;
				underlineHeight = 0;
				underlineSymbolsCount = 0;
				underlineOffset = 0;
				numXOffsets = 0;
			}
			// The run's y is the lowest of baseline offset plus half descent over its pieces, and
			// its thickness is descent/4 averaged per character: 4 characters at descent 8 and 2
			// at descent 12 give (8+6)/6 ≈ 2.33.
			if (underlineType != SpanStyle.UnderlineType.NONE) {
				final float descent = this.graphicsContext.getFont()
						.getTextDescent();
				final int underlineY = (int) (row.getBaseLineOffset() + descent / 2);
				if (underlineOffset < underlineY)
					underlineOffset = underlineY;
				underlineHeight += descent / 4 * charsToDraw;
				underlineSymbolsCount += charsToDraw;
				// A colour segment starts only when the colour differs from the previous one, and
				// it ends at the next segment's start or at the run's end.
				if (numXOffsets == 0
						|| underlineColors[numXOffsets - 1] != underlineColor) {
					underlineColors[numXOffsets] = underlineColor;
					underlineXOffsets[numXOffsets] = drawX;
					numXOffsets++;
				}
			}

			// -- calculate next x position
			if (addX) {
				drawX += spanWidth;
			} else {
				drawX -= spanWidth;
			}
			offset += charsToDraw;
			// Zero or less means the span is used up, so the next pass asks the getter for the
			// span at the new offset.
			spanLength -= charsToDraw;

			if (spanLength <= 0) {
				getNextSpan = true;
			}
		}

		// draw final underline
		if (underlineType != SpanStyle.UnderlineType.NONE) {
			drawUnderline(drawX, underlineType, y + underlineOffset,
					underlineHeight / underlineSymbolsCount, underlineColors,
					underlineXOffsets, numXOffsets);
		}
	}

	/**
	 * Draws nothing for rows without list info; it leaves the bullet's style in the graphics
	 * context until the next setSpanPropsInGc.
	 */
	private void drawListItem(float x, float y, RowBox rowBox, int textOffset) {

		ListItemInfo listInfo = rowBox.getListItemInfo();
		if (listInfo != null) {
			String text = ListUtils.getListItemText(listInfo, this._paragraphGetter);
			float baseline = y + rowBox.getBaseLineOffset();
			this._paragraphGetter.setListSpanPropsInGc(this.graphicsContext,
					this.cs);
			this.textDrawer.DrawText(text, x, baseline);
		}

	}

	/**
	 * Moves the paragraph getter to the paragraph holding this offset; margins, tabs and direction
	 * are read from whichever paragraph it was moved to last.
	 */
	private void initParagraphStyleSpanProps(int startTextOffsetOfBox) {
		this._paragraphGetter.init(this.document, startTextOffsetOfBox);
	}

	/**
	 * Direction and alignment are read before the init below, so the caller must already have
	 * moved the paragraph getter to rowStart. Example: width 400, left margin 20 px, right margin
	 * 10 px gives rightOffset 370; a centred 200 px row adds 85 for a start of 105, a
	 * right-aligned one adds 170 and ends at 390. Justified rows keep the left start and hand the
	 * free space to the symbol list instead.
	 */
	private float getLeftRowOffset(RowBox row, int rowStart,
			SpecialSymbols symbols, FloatRef listWrapWidth, ParagraphPropertiesGetter.ParagraphIndentMeasurer indentMeasurer) {	
		boolean rtol = this._paragraphGetter.isRightToLeft();
		ParagraphStyle.Alignment align = this._paragraphGetter.getAlignment();
		initParagraphStyleSpanProps(rowStart);
		int leftOffset = this._paragraphGetter.getLeftMargin();

		// first row in paragraph
		if (this._paragraphGetter.isParagraphStart(rowStart)) {
			leftOffset += this._paragraphGetter.getFirstLineIndent();
			ListItemInfo listItemInfo = row.getListItemInfo();
			if (listItemInfo != null) {
				listWrapWidth.value = ListUtils.getListItemTextWidth(listItemInfo,
						this.graphicsContext, _paragraphGetter);
				// The bullet slot is at least as wide as the negative first-line indent, so with a
				// hanging indent the text after the bullet starts no left of the left margin.
				listWrapWidth.value = Math.max(listWrapWidth.value, this.graphicsContext.getPixelInEMUSExtract(-this._paragraphGetter.getFirstLineIndent()));

			}
		}
		float offsetX = this.graphicsContext.getPixelInEMUSExtract(leftOffset);
		float width = this.viewBounds.getWidth();

		float rightOffset = width - offsetX
				- this.graphicsContext
						.getPixelInEMUSExtract(this._paragraphGetter
								.getRightMargin());
		if (rtol) {
			offsetX = rightOffset - offsetX;
		}
		float add = 0;
		switch (align) {
		case Center:
			add = (rightOffset - row.Width() - listWrapWidth.value) / 2;
			break;
		case Right:
			add = rightOffset - row.Width() - listWrapWidth.value;
			break;
		case Justified:
		case JustifiedLow:
			symbols.setLoadSpaces(true);
			symbols.setEmptySpace(rightOffset - row.Width()
					- listWrapWidth.value);
			break;
		default:
			break;
		}
		if (listWrapWidth != null)
			listWrapWidth.value = listWrapWidth.value;
		// The bullet slot is added after the alignment shift, so text always starts after the
		// bullet.
		add += listWrapWidth.value;
		if (rtol) {
			offsetX -= add;
		} else {
			offsetX += add;
		}

		return offsetX;
	}

	/**
	 * Colour and stroke width live on the shared _paint that every underline routine draws with.
	 */
	private void setColor(int color) {
		_paint.setColor(color);
	}

	private void setStrokeWidth(float sw) {
		_paint.setStrokeWidth(sw);
	}

	private CharSequence getSpanText(int offset, int length) {
		return this.document.getText(offset, length);
	}

	/**
	 * Forces stroke style on the shared paint; the line and dash routines rely on this.
	 */
	private void drawLine(float startX, float startY, float stopX, float stopY) {
		_paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(startX, startY, stopX, stopY, _paint);
	}

	/**
	 * Draws at 1.5 times the stroke rounded up, 2 giving 3, and then restores the width.
	 */
	private void drawThickLine(float x1, float y1, float x2, float y2) {
		final float strokeWidth = _paint.getStrokeWidth();
		_paint.setStrokeWidth((float) Math.ceil(1.5f * strokeWidth));
		drawLine(x1, y1, x2, y2);
		_paint.setStrokeWidth(strokeWidth);
	}

	private void drawDoubleLine(float x1, float y1, float x2, float y2) {
		float originalStroke = _paint.getStrokeWidth();
		float lineWidth = originalStroke * 0.6666667f;
		if (lineWidth < 1)
			lineWidth = 1;
		float[] tempArray = new float[6];
		calcNormalVector(x1, y1, x2, y2, tempArray);
		tempArray[0] *= lineWidth;
		tempArray[1] *= lineWidth;
		_paint.setStrokeWidth(lineWidth);
		drawLine(tempArray[0] + x1, tempArray[1] + y1, tempArray[0] + x2,
				tempArray[1] + y2);
		drawLine(x1 - tempArray[0], y1 - tempArray[1], x2 - tempArray[0], y2
				- tempArray[1]);
		_paint.setStrokeWidth(originalStroke);
	}

	/**
	 * Builds a wave from one cubic segment repeated along the line, with amplitude 1.8 times the
	 * stroke and half-period 1.5 times that. The segment count is rounded and the half-period
	 * stretched so the wave ends at the line's end: stroke 2 over 100 px gives amplitude 3.6,
	 * half-period 5.4, round(9.26) is 9 segments, and half-period becomes 100/18 ≈ 5.56. Returns
	 * null for a zero-length line.
	 */
	private Path constructWave(float x1, float y1, float x2, float y2,
			float strokeWidth) {
		float xd = x2 - x1;
		float yd = y2 - y1;
		float lineLength;
		if (xd == 0) {
			if (yd == 0)
				return null;
			lineLength = Math.abs(yd);
		} else {
			if (yd != 0) {
				lineLength = (float) Math.hypot(xd, yd);
			} else {
				lineLength = Math.abs(xd);
			}
		}

		float controlPointsVDistance = strokeWidth * 1.8f;
		float controlPointsHDistance = controlPointsVDistance * 1.5f;
		int numSegments = Math.round(lineLength / (2 * controlPointsHDistance));
		if (numSegments == 0)
			numSegments = 1;
		controlPointsHDistance = lineLength / (numSegments * 2.0f);

		float[] tempArray = new float[6];
		tempArray[0] = controlPointsHDistance;
		tempArray[1] = controlPointsVDistance;
		tempArray[2] = controlPointsHDistance;
		tempArray[3] = -controlPointsVDistance;
		tempArray[4] = controlPointsHDistance + controlPointsHDistance;
		tempArray[5] = 0;

		// Control points are built for a horizontal line; slanted lines rotate them by the line's
		// sine and cosine, and vertical lines swap x and y.
		if (xd != 0) {
			if (yd != 0) {
				Matrix matrix = new Matrix();
				matrix.setSinCos(yd / lineLength, xd / lineLength);
				matrix.mapPoints(tempArray);
			}
		} else {
			float tmp = tempArray[0];
			tempArray[0] = tempArray[1];
			tempArray[1] = tmp;
			tmp = tempArray[2];
			tempArray[2] = tempArray[3];
			tempArray[3] = tmp;
			tmp = tempArray[4];
			tempArray[4] = tempArray[5];
			tempArray[5] = tmp;
		}

		Path waveSegment = new Path();
		waveSegment.cubicTo(tempArray[0], tempArray[1], tempArray[2],
				tempArray[3], tempArray[4], tempArray[5]);
		Path completeWave = new Path();
		float offsetX = x1;
		float offsetY = y1;
		// Each copy starts at the previous copy's end point, which is the segment's last control
		// point.
		do {
			completeWave.addPath(waveSegment, offsetX, offsetY);
			offsetX += tempArray[4];
			offsetY += tempArray[5];
		} while (--numSegments > 0);
		return completeWave;
	}

	/**
	 * The wave's shape uses a stroke of at least 1 even when the paint's stroke is thinner.
	 */
	private void drawWave(float x1, float y1, float x2, float y2) {
		float strokeWidth = _paint.getStrokeWidth();
		if (strokeWidth < 1)
			strokeWidth = 1;
		Path wave = constructWave(x1, y1, x2, y2, strokeWidth);
		if (wave != null) {
			_paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(wave, _paint);
		}
	}

	/**
	 * Two half-stroke waves placed one half-width either side of the line; the second offset of
	 * minus two moves the path from the positive side to the negative side.
	 */
	private void drawDoubleWave(float x1, float y1, float x2, float y2) {
		float originalStroke = _paint.getStrokeWidth();
		float halfWidth = originalStroke / 2;
		if (halfWidth < 1)
			halfWidth = 1;
		Path wave = constructWave(x1, y1, x2, y2, halfWidth);
		if (wave != null) {
			float[] tempArray = new float[6];
			calcNormalVector(x1, y1, x2, y2, tempArray);
			tempArray[0] *= halfWidth;
			tempArray[1] *= halfWidth;
			_paint.setStyle(Paint.Style.STROKE);
			_paint.setStrokeWidth(halfWidth);
			wave.offset(tempArray[0], tempArray[1]);
			canvas.drawPath(wave, _paint);
			wave.offset(-2.0f * tempArray[0], -2.0f * tempArray[1]);
			canvas.drawPath(wave, _paint);
			_paint.setStrokeWidth(originalStroke);
		}
	}

	/**
	 * Shaped with half the stroke (1 when the stroke is under 2) but drawn at 1.5 times the
	 * stroke, then the width is restored.
	 */
	private void drawThickWave(float x1, float y1, float x2, float y2) {
		float strokeWidth = _paint.getStrokeWidth();
		float waveWidth = (strokeWidth >= 2f) ? (strokeWidth / 2f) : 1f;
		Path wave = constructWave(x1, y1, x2, y2, waveWidth);
		if (wave != null) {
			_paint.setStyle(Paint.Style.STROKE);
			_paint.setStrokeWidth(strokeWidth * 1.5f);
			canvas.drawPath(wave, _paint);
			_paint.setStrokeWidth(strokeWidth);
		}
	}

	/**
	 * The table is indexed by pattern length, so only 2, 4 or 6 entries have a buffer. Each
	 * interval is multiplied by the stroke and rounded up: dashes {4,3} at stroke 2 become {8,6}.
	 * The old path effect is put back so later lines draw solid.
	 */
	private void drawIntervalsLine(float x1, float y1, float x2, float y2,
			float[] intervals) {
		float[][] scaledIntervals = new float[][] { null, null, new float[2],
				null, new float[4], null, new float[6] };
		float[] scaled = scaledIntervals[intervals.length];

		float strokeWidth = _paint.getStrokeWidth();
		int i = scaled.length;
		do {
			--i;
			scaled[i] = (float) Math.ceil(intervals[i] * strokeWidth);
		} while (i > 0);

		PathEffect oldEffect = _paint.getPathEffect();
		_paint.setPathEffect(new DashPathEffect(scaled, 0));
		drawLine(x1, y1, x2, y2);
		_paint.setPathEffect(oldEffect);
	}

	/**
	 * The stroke is widened before scaling, so dash lengths grow too: dashes {4,3} at stroke 2 use
	 * stroke 3 and become {12,9}.
	 */
	private void drawIntervalsThickLine(float x1, float y1, float x2, float y2,
			float[] intervals) {
		float strokeWidth = _paint.getStrokeWidth();
		_paint.setStrokeWidth((float) Math.ceil(strokeWidth * 1.5f));
		drawIntervalsLine(x1, y1, x2, y2, intervals);
		_paint.setStrokeWidth(strokeWidth);
	}

	/**
	 * The whole run uses one thickness; segment i runs from offsets[i] to offsets[i+1], and the
	 * last to endX, and numOffsets 0 draws nothing.
	 */
	private void drawUnderline(float endX, SpanStyle.UnderlineType type, final int y,
			final float height, final int[] colors, final float[] offsets,
			final int numOffsets) {
		setStrokeWidth(height);
		for (int i = 0; i < numOffsets; ++i) {
			setColor(colors[i]);
			float ex = endX;
			if (i < numOffsets - 1)
				ex = offsets[i + 1];
			drawUnderline(offsets[i], y, ex, y, type);
		}
	}

	/**
	 * Maps each underline style to its drawing routine; NONE draws nothing and any other style
	 * falls back to a plain solid line.
	 */
	private void drawUnderline(float x1, float y1, float x2, float y2,
			SpanStyle.UnderlineType style) {
		switch (style) {
		case NONE:
			break;
		case DOUBLE:
			drawDoubleLine(x1, y1, x2, y2);
			break;
		case THICK:
			drawThickLine(x1, y1, x2, y2);
			break;
		case DOTTED:
			drawIntervalsLine(x1, y1, x2, y2, LINE_INTERVALS_DOT);
			break;
		case DASHED:
			drawIntervalsLine(x1, y1, x2, y2, LINE_INTERVALS_DASH);
			break;
		case DOT_DASH:
			drawIntervalsLine(x1, y1, x2, y2, LINE_INTERVALS_DOT_DASH);
			break;
		case DOT_DOT_DASH:
			drawIntervalsLine(x1, y1, x2, y2, LINE_INTERVALS_DOT_DOT_DASH);
			break;
		case DASHED_LONG:
			drawIntervalsLine(x1, y1, x2, y2, LINE_INTERVALS_DASH_LONG);
			break;
		case WAVE:
			drawWave(x1, y1, x2, y2);
			break;
		case WAVE_DOUBLE:
			drawDoubleWave(x1, y1, x2, y2);
			break;
		case WAVE_THICK:
			drawThickWave(x1, y1, x2, y2);
			break;
		case DOT_DOT_DASH_THICK:
			drawIntervalsThickLine(x1, y1, x2, y2, LINE_INTERVALS_DOT_DOT_DASH);
			break;
		case DOT_DASH_THICK:
			drawIntervalsThickLine(x1, y1, x2, y2, LINE_INTERVALS_DOT_DASH);
			break;
		case DASHED_THICK:
			drawIntervalsThickLine(x1, y1, x2, y2, LINE_INTERVALS_DASH);
			break;
		case DASHED_LONG_THICK:
			drawIntervalsThickLine(x1, y1, x2, y2, LINE_INTERVALS_DASH_LONG);
			break;
		case DOTTED_THICK:
			drawIntervalsThickLine(x1, y1, x2, y2, LINE_INTERVALS_DOT);
			break;
		default:
			drawLine(x1, y1, x2, y2);
			break;
		}
	}

}
