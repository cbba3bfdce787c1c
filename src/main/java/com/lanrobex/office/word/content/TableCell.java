/*
 * Holds one table cell's layout data. populate reads width, suggested width, grid span, vertical
 * alignment, merge flags and borders from the cell properties. The owning Table later sets
 * indices, grid index, paddings and shading, and its merge pass builds the vertical-merge chain.
 * Border is an immutable style and color pair that draws one line with a dash effect chosen by
 * style. Cells in one vertical merge share a single chain list headed by the first cell.
 */
package com.lanrobex.office.word.content;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.SparseArray;

import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.word.rendering.table.RenderTableCell;

import java.util.ArrayList;
import java.util.List;

public class TableCell extends TableObject {
	public static class Border {
		/**
		 * NIL marks a border that a parent may fill in; NO_BORDER is set but draws nothing.
		 */
		public static final Border NIL = new Border(255, Color.BLACK);
		public static final Border NO_BORDER = new Border(0, Color.TRANSPARENT);
		/**
		 * Keyed by border style. Styles with no entry get null from get, which clears the path
		 * effect and draws a solid line.
		 */
		private static final SparseArray<DashPathEffect> sDashEffects;

		static {
			sDashEffects = new SparseArray<DashPathEffect>();
			sDashEffects.put(6, new DashPathEffect(new float[] { 1, 1 }, 0));
			sDashEffects.put(7, new DashPathEffect(new float[] { 4, 4 }, 0));
			sDashEffects.put(8, new DashPathEffect(new float[] { 7, 2, 2, 2 }, 0));
			sDashEffects.put(9, new DashPathEffect(new float[] { 6, 2, 2, 2, 2, 2 }, 0));
			sDashEffects.put(22, new DashPathEffect(new float[] { 4, 1, }, 0));
		}

		private final int mStyle;
		private final int mColor;

		public Border(int style, int color) {
			mStyle = style;
			mColor = color;
		}

		/**
		 * The previous path effect is put back after drawing, so a shared Paint keeps everything
		 * but the new color.
		 */
		public void draw(Canvas canvas, int startX, int startY, int stopX,
						 int stopY, Paint paint) {
			// Identity check: only the shared instance is skipped, and an equal-valued Border is
			// still drawn in transparent color.
			if (this == NO_BORDER) {
				return;
			}

			paint.setColor(mColor);
			PathEffect pe = paint.getPathEffect();
			paint.setPathEffect(sDashEffects.get(mStyle));// set paint dash style
			canvas.drawLine(startX, startY, stopX, stopY, paint);
			paint.setPathEffect(pe);
		}

		/**
		 * The shared markers map to their own properties; any other border is rebuilt from its
		 * style and color.
		 */
		public BorderProperty toProperty() {
			if (this == NIL) {
				return BorderProperty.NIL_BORDER;
			} else if (this == NO_BORDER) {
				return BorderProperty.NONE_BORDER;
			}

			return BorderProperty.create(mStyle, 4, ColorProperty.create(mColor));
		}

		@Override
		public String toString() {
			if (this == NIL) {
				return "null";
			} else if (this == NO_BORDER) {
				return "none";
			} else {
				return String.format("[%02X,%08X]", mStyle, mColor);
			}
		}

		/**
		 * Compares values, not identity, so any Border with style 255 and black counts as nil.
		 */
		public boolean isNilBorder() {
			if (mStyle == 255 && mColor == Color.BLACK) {
				return true;
			}
			return false;
		}

		public boolean isNoneBorder() {
			if (mStyle == 0 && mColor == Color.TRANSPARENT) {
				return true;
			}

			return false;
		}
	}

	public enum VerticalAlign {
		TOP,
		CENTER,
		BOTTOM
	}

	private TableRow mRow;
	private int mRowIndex;
	private int mCellIndex;
	private int mRawGridWidth;
	private VerticalAlign mVerticalAlign;
	private RenderTableCell mRenderCell = new RenderTableCell(this);
	private int mRawSuggestedWidth;
	private final Rect mRawPaddings = new Rect();

	private int mGridIndex;
	/**
	 * Separates an unset index from column 0, since the field defaults to 0.
	 */
	private boolean mGridIndexSet = false;
	private int mGridSpan;
	private boolean mVMergeFirst;
	private boolean mVMergeContinue;
	private boolean mVMergeLast = false;
	/**
	 * One list shared by every cell of a vertical merge, with the first cell at index 0; null for
	 * cells outside a merge.
	 */
	private List<TableCell> mVMergeChain = null;

	private Border[] mBorders;
	private int mShadePattern;
	private int mShadeForeColor;
	private int mShadeBackColor;

	TableCell(TableRow row, int start, int end, int nestingLevel) {
		super(start, end, nestingLevel);
		mRawGridWidth = 0;
		mRow = row;
	}

	void populate(WordDoc doc) {
		int start = start();
		int nestingLevel = nestingLevel();
		CellProperties cellProps = doc.cellProps(start, nestingLevel);

		mRawGridWidth = cellProps.gridWidth();
		mRawSuggestedWidth = cellProps.suggestedWidth();
		mGridSpan = cellProps.gridSpan();
		int valign = cellProps.verticalAlign();
		// Alignment 0 is top, 1 is center, and any other value is bottom.
		mVerticalAlign = valign == 0 ? VerticalAlign.TOP : valign == 1 ? VerticalAlign.CENTER : VerticalAlign.BOTTOM;

		// A cell with both flags counts as a first cell in the merge pass, because
		// verticalMergeFirst is checked first.
		boolean vMergeStart = cellProps.vMergeStart();
		if (vMergeStart) {
			markVerticalMergeFirst();
		}

		boolean vMergeContinue = cellProps.vMergeContinue();
		if (vMergeContinue) {
			markVerticalMergeContinue();
		}
		mBorders = cellProps.getBorders();
	}

	public RenderTableCell renderer() {
		return mRenderCell;
	}

	void setRowIndex(int rowIndex) {
		mRowIndex = rowIndex;
	}

	void setCellIndex(int cellIndex) {
		mCellIndex = cellIndex;
	}

	public int rowIndex() {
		return mRowIndex;
	}

	public int cellIndex() {
		return mCellIndex;
	}

	public VerticalAlign verticalAlign() {
		return mVerticalAlign;
	}

	/**
	 * Copies the values, so the caller may reuse its Rect.
	 */
	void setRawPaddings(Rect paddings) {
		mRawPaddings.set(paddings);
	}

	void setShadePattern(int shade) {
		mShadePattern = shade;
	}

	void setShadeForeColor(int c) {
		mShadeForeColor = c;
	}

	void setShadeBackColor(int c) {
		mShadeBackColor = c;
	}

	/**
	 * Returns the cell's own Rect, so changes made by the caller change the cell.
	 */
	public Rect rawPaddings() {
		return mRawPaddings;
	}

	public Border[] borders() {
		return mBorders;
	}

	public int shadePattern() {
		return mShadePattern;
	}

	public int shadeForeColor() {
		return mShadeForeColor;
	}

	public int shadeBackColor() {
		return mShadeBackColor;
	}

	public TableRow row() {
		return mRow;
	}

	public int rawGridWidth() {
		return mRawGridWidth;
	}

	public void setGridIndex(int gridIndex) {
		this.mGridIndex = gridIndex;
		mGridIndexSet = true;
	}

	/**
	 * Throws until setGridIndex has run; the Table sets it only when it accepts or builds a grid.
	 */
	public int gridIndex() {
		if (!mGridIndexSet) {
			throw new IllegalStateException("grid index must be set before using");
		}
		return mGridIndex;
	}

	public void setGridSpan(int gridSpan) {
		this.mGridSpan = gridSpan;
	}

	public int gridSpan() {
		return mGridSpan;
	}

	public boolean verticalMerge() {
		if (mVMergeFirst || mVMergeContinue) {
			return true;
		} else {
			return false;
		}
	}

	public boolean verticalMergeFirst() {
		return mVMergeFirst;
	}

	public boolean verticalMergeLast() {
		return mVMergeLast;
	}

	public boolean verticalMergeContinue() {
		return mVMergeContinue;
	}

	/**
	 * Only works on a first cell, whose chain was made by markVerticalMergeFirst. The continue
	 * cell gets the same list, not a copy.
	 */
	public void appendVerticalMergeContinueCell(TableCell continueCell) {
		mVMergeChain.add(continueCell);
		continueCell.setVerticalMergeChain(mVMergeChain);
	}

	/**
	 * Clears this cell's flags and its chain reference; other cells holding the same list keep it.
	 */
	public void disableVerticalMerge() {
		mVMergeFirst = false;
		mVMergeContinue = false;
		mVMergeLast = false;
		mVMergeChain = null;
	}

	void setVerticalMergeChain(List<TableCell> chain) {
		mVMergeChain = chain;
	}

	public List<TableCell> verticalMergeChain() {
		return mVMergeChain;
	}

	/**
	 * Starts a new chain with this cell at its head.
	 */
	void markVerticalMergeFirst() {
		mVMergeFirst = true;
		mVMergeChain = new ArrayList<TableCell>();
		mVMergeChain.add(this);
	}

	void markVerticalMergeContinue() {
		mVMergeContinue = true;
	}

	public void markVerticalMergeLast() {
		mVMergeLast = true;
	}

	@Override
	public String toString() {
		// Debug form: grid index, span, then V for a first cell or an up arrow for a continue
		// cell, then the suggested width.
		return String.format("%2d + %2d %s, %4d", mGridIndex, mGridSpan, mVMergeFirst ? "V" : mVMergeContinue ? "\u2191" : " ", mRawSuggestedWidth);
	}
}
