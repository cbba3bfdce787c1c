/*
 * Renders one table cell. layout builds a WordLayout for the cell's character range, with a width
 * equal to the cell width minus the horizontal paddings and the paragraph end-mark width, and
 * records a client height equal to the content height plus the vertical paddings. The row renderer
 * sets left and width before layout, and sets height afterwards. Content is placed in the cell by
 * one translation: the left padding horizontally, and the top padding plus an offset for vertical
 * alignment. Drawing, cursor lookup, hit testing and selection all use this same translation, so
 * they agree with each other. draw paints the shading and the content, while borders come from a
 * separate drawBorders pass.
 */
package com.lanrobex.office.word.rendering.table;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.AbstractRenderObject;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.view.Selection;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.List;

public class RenderTableCell extends AbstractRenderObject {

	private final boolean DEBUG_LAYOUT = false;

	private final boolean DEBUG_DRAW = false;

	private final TableCell mCell;
	/**
	 * Null until layout runs, and stays null for cells continuing a vertical merge.
	 */
	private WordLayout mLayout;
	/**
	 * Pixel paddings, filled from the cell's raw paddings during layout.
	 */
	private Rect mPaddings = new Rect();
	/**
	 * Height the content needs: the layout height plus the top and bottom paddings.
	 */
	private int mClientHeight;
	private boolean mWidthSet = false;

	/**
	 * Horizontal offset of this cell within its row, set by the row's layout.
	 */
	private int mLeft;

	public RenderTableCell(TableCell cell) {
		this.mCell = cell;
	}

	public WordLayout wordLayout() {
		return mLayout;
	}

	public TableCell tableCell() {
		return mCell;
	}

	void getCursorLine(int cp, Rect line, WordDoc wordDoc, WordImageLoader imgLoader) {
		if (!this.contains(cp)) {
			return;
		}

		mLayout.getCursorLine(cp, line, wordDoc, imgLoader);
		// Converts from layout coordinates to cell coordinates.
		line.offset(computeLayoutHorizontalTranslation(), computeLayoutVerticalTranslation());
	}

	void addSelectionRect(CPRange sel, List<Rect> rects, WordDoc wordDoc, WordImageLoader imgLoader) {
		if (!this.intersects(sel)) {
			return;
		}

		// When the whole cell is selected, a single rectangle covers the cell instead of one
		// rectangle per line.
		if (sel.containsAll(start(), end())) {
			rects.add(new Rect(0, 0, width(), height()));
			return;
		}

		mLayout.getSelectionRects(sel, rects, wordDoc, imgLoader);

		// Shifts every rectangle in the list; the row passes an emptied list, so only this cell's
		// rectangles are moved.
		for (Rect r : rects) {
			r.offset(computeLayoutHorizontalTranslation(), computeLayoutVerticalTranslation());
		}
	}

	public WordLayout getLayoutForCP(int cp) {
		return this.mLayout;
	}

	public RenderParagraph getRenderParagraphForCP(int cp) {
		if (mLayout == null) {
			return null;
		} else {
			return mLayout.getRenderParagraphForCP(cp);
		}
	}

	public void normalizeSelection(Selection sel) {
		this.mLayout.normalizeSelection(sel);
	}

	@Override
	public int start() {
		return mCell.start();
	}

	@Override
	public int end() {
		return mCell.end();
	}

	@Override
	public void offset(int delta) {
		mCell.offset(delta);
		if (this.mLayout != null) {
			this.mLayout.offset(delta);
		}
	}

	int getCPForLocation(int x, int y, WordDoc wordDoc, WordImageLoader imgLoader) {
		// The inverse of the drawing translation, turning cell coordinates into layout
		// coordinates.
		x -= computeLayoutHorizontalTranslation();
		y -= computeLayoutVerticalTranslation();

		int cp = mLayout.getCPForLocation(x, y, wordDoc, imgLoader);
		return cp;
	}

	public void setLeft(int left) {
		this.mLeft = left;
	}

	public int left() {
		return this.mLeft;
	}

	int clientHeight() {
		return this.mClientHeight;
	}

	Rect paddings() {
		return this.mPaddings;
	}

	@Override
	public void draw(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
		width();

		height();
		if (mLayout != null) {
			// Anti-aliasing is off for the background fills and back on for the text content.
			paint.setAntiAlias(false);
			drawBackground(canvas, paint);
			paint.setAntiAlias(true);
			canvas.save();
			Rect paddings = paddings();
			canvas.translate(computeLayoutHorizontalTranslation(), computeLayoutVerticalTranslation());
			drawContents(canvas, paint, wordDoc, imgLoader);
			boolean drawLayoutBounds = false;
			if (drawLayoutBounds) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(0);
				paint.setColor(Color.RED);
				canvas.drawRect(0, 0, mLayout.width(), mLayout.height(), paint);
			}
			canvas.restore();
		}
	}

	private void drawBackground(Canvas canvas, TextPaint paint) {
		// When a global color is in use, all shading is skipped.
		if (paint.useGlobalColor) {
			return;
		}

		int w = width();
		int h = height();

		// 1. background color
		int backColor = mCell.shadeBackColor();
		paint.setColor(backColor);

		canvas.drawRect(0, 0, w, h, paint);

		// 2. pattern
		int shade = mCell.shadePattern();
		// A pattern of zero or less means only the background color is filled.
		if (shade <= 0) {
			return;
		}
		// alpha of the fore color, indexed by shade pattern
		float alphaMap[] = { 0.00f,
				1.00f, 0.05f, 0.10f, 0.20f, 0.25f, 0.30f, 0.40f, 0.50f, 0.60f, 0.70f, 0.75f, 0.80f, 0.90f, 0.30f, 0.30f,
				0.30f, 0.30f, 0.30f, 0.75f, 0.15f, 0.15f, 0.15f, 0.15f, 0.40f, 0.15f, 0.00f, 0.00f, 0.00f,
				0.00f,
				0.00f, 0.00f, 0.00f, 0.00f, 0.00f, 0.25f, 0.75f,
				0.125f, 0.15f, 0.175f, 0.225f, 0.275f, 0.325f, 0.35f, 0.375f, 0.425f, 0.45f, 0.475f, 0.525f, 0.55f,
				0.575f, 0.625f, 0.65f, 0.675f,
				0.725f, 0.775f, 0.825f, 0.85f, 0.875f, 0.925f, 0.95f, 0.975f };
		if (shade >= alphaMap.length) {
			return;
		}
		int foreColor = mCell.shadeForeColor();
		paint.setColor(foreColor);
		// The fraction is scaled to 0–255 and truncated, so 0.5 gives 127.
		paint.setAlpha((int) (alphaMap[shade] * 255));
		canvas.drawRect(0, 0, w, h, paint);

	}

	private int computeLayoutHorizontalTranslation() {
		return paddings().left;
	}

	/**
	 * For example, height 100, top and bottom paddings 5, and a layout of 40 give an inner height
	 * of 90: CENTER yields 5 + 45 / 2 = 27, BOTTOM yields 55, and any other alignment yields 5.
	 */
	private int computeLayoutVerticalTranslation() {
		Rect paddings = paddings();
		int ty = paddings.top;

		int layoutH = mLayout.height();
		int innerH = height() - paddings.top - paddings.bottom;

		TableCell.VerticalAlign valign = mCell.verticalAlign();
		if (valign == TableCell.VerticalAlign.CENTER) {
			ty += (innerH - layoutH) / 2;
		} else if (valign == TableCell.VerticalAlign.BOTTOM) {
			ty = ty + (innerH - layoutH);
		}

		return ty;
	}

	private void drawContents(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
		width();
		height();

		canvas.save();

		mLayout.draw(canvas, paint, wordDoc, imgLoader, mCell.nestingLevel(), mCell);

		canvas.restore();
	}

	/**
	 * In a vertical merge, the first cell omits its bottom edge, continuation cells omit top and
	 * bottom, and the last cell draws its bottom, so the chain appears as one box; a stroke width
	 * of 0 draws a hairline on Android.
	 */
	void drawBorders(Canvas canvas, Paint paint) {
		int w = width();
		int h = height();

		mCell.borders();

		boolean drawLeft = true;
		boolean drawRight = true;
		boolean drawTop = true;
		boolean drawBottom = true;
		if (mCell.verticalMergeFirst()) {
			drawBottom = false;
		} else if (mCell.verticalMergeContinue()) {
			drawTop = drawBottom = false;
		}

		if (mCell.verticalMergeLast()) {
			drawBottom = true;
		}

		paint.setStrokeWidth(0);

		// draw borders
		if (drawLeft) {
			TableCell.Border.NIL.draw(canvas, 0, 0, 0, h, paint);
		}
		if (drawTop) {
			TableCell.Border.NIL.draw(canvas, 0, 0, w, 0, paint);
		}
		if (drawRight) {
			TableCell.Border.NIL.draw(canvas, w, 0, w, h, paint);
		}
		if (drawBottom) {
			TableCell.Border.NIL.draw(canvas, 0, h, w, h, paint);
		}
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		mWidthSet = true;
	}

	@Override
	public void layout(WordDoc wordDoc, WordImageLoader imgLoader) {
		if (!mWidthSet) {
			throw new IllegalStateException("Width must be set via setWidth(float width) before layout().");
		}
		// Cells continuing a vertical merge build no layout here, so mLayout and mClientHeight
		// keep their earlier values and draw paints nothing for them.
		int cellWidth = width();

		/**
		 * 2. build a temporary WordLayout for current cell
		 */

		if (!mCell.verticalMergeContinue()) {
			mLayout = WordLayout.newWebLayout(mCell.start(), mCell.end(), mCell.nestingLevel());

			// The paragraph end mark's width is reserved from the inner width.
			int endMarkWidth = imgLoader.getParagraphEndMark().getIntrinsicWidth();

			/**
			 * 3. compute paddings and inner part size
			 */
			Rect rawPaddings = mCell.rawPaddings();

			UnitUtils.cellPaddingsToPixels(rawPaddings, mPaddings);

			Rect paddings = paddings();
			// For example, a width of 200, left and right paddings of 10, and an end mark of 8
			// leave 172 for the text.
			int innerWidth = cellWidth - paddings.left - paddings.right - endMarkWidth;

			/**
			 * 4. layout the temporary WordLayout
			 */
			mLayout.setWidth(innerWidth);
			try {
				mLayout.layout(wordDoc, imgLoader);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the method returns, leaving mClientHeight
				// unchanged.
				Thread.currentThread().interrupt();
				return;
			}

			mClientHeight = mLayout.height() + paddings.top + paddings.bottom;

		}

	}

}
