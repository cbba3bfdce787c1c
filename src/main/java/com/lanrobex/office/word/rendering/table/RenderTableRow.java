/*
 * Lays out and draws one table row. layout asks the table renderer for each cell's width from the
 * pixel grid, places the cells left to right, lays each one out, and takes the row height from the
 * tallest cell. Vertically merged cells are handled so the merged content's height is spread
 * across the rows of the chain. setHeight enforces the row's minimum height and gives every cell
 * the same height. draw and drawBorders walk the cells, translating the canvas by each cell width.
 * top is assigned by the table's layout before this row is laid out.
 */
package com.lanrobex.office.word.rendering.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.content.TableRow;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.AbstractRenderObject;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.VerticalObject;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RenderTableRow extends AbstractRenderObject implements VerticalObject {
	private final TableRow mRow;
	private int mTop;

	public RenderTableRow(TableRow row) {
		this.mRow = row;
	}

	/**
	 * Gathers rectangles from cells that meet the selection and skips continuation cells; the
	 * working list is cleared after each cell, so each cell's rectangles get only that cell's left
	 * offset.
	 */
	void addSelectionRect(CPRange sel, List<Rect> rects, WordDoc wordDoc, WordImageLoader imgLoader) {
		if (!this.intersects(sel)) {
			return;
		}
		List<TableCell> hitCells = new ArrayList<TableCell>();
		for (TableCell cell : mRow.cells()) {
			if (cell.intersects(sel)) {
				hitCells.add(cell);
			}
		}

		List<Rect> subRects = new ArrayList<Rect>();
		for (TableCell cell : hitCells) {
			if (cell.verticalMergeContinue()) {
				continue;
			}
			RenderTableCell renderCell = cell.renderer();
			if (cell.intersects(sel)) {
				renderCell.addSelectionRect(sel, subRects, wordDoc, imgLoader);
			} else {
				subRects.add(new Rect(0, 0, renderCell.width(), renderCell.height()));
			}
			if (!subRects.isEmpty()) {
				for (Rect r : subRects) {
					r.offset(renderCell.left(), 0);
				}
				rects.addAll(subRects);
				subRects.clear();
			}
		}
	}

	@Override
	public int start() {
		return mRow.start();
	}

	@Override
	public int end() {
		return mRow.end();
	}

	@Override
	public void offset(int delta) {
		mRow.offset(delta);

		for (TableCell cell : mRow.cells()) {
			cell.renderer().offset(delta);
		}
	}

	void setTop(int top) {
		mTop = top;
	}

	@Override
	public int top() {
		return mTop;
	}

	@Override
	public int bottom() {
		return top() + height();
	}

	@Override
	public void setHeight(int height) {
		// The requested height is raised to the row minimum; for example, a 30 px minimum turns a
		// request of 20 into 30. Every cell then gets this same height.
		int minH = UnitUtils.rowHeightToPixels(mRow.rawMinHeight());
		height = Math.max(minH, height);
		super.setHeight(height);
		for (TableCell cell : mRow.cells()) {
			RenderTableCell renderCell = cell.renderer();
			renderCell.setHeight(height);
		}
	}

	@Override
	public void draw(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
		for (TableCell cell : mRow.cells()) {
			RenderTableCell renderCell = cell.renderer();
			renderCell.draw(canvas, paint, wordDoc, imgLoader);

			// The translations add up, so the canvas is left shifted by the row width; the caller
			// must restore it.
			canvas.translate(renderCell.width(), 0);
		}
	}

	void drawBorders(Canvas canvas, Paint paint) {
		for (TableCell cell : mRow.cells()) {
			RenderTableCell renderCell = cell.renderer();
			renderCell.drawBorders(canvas, paint);

			canvas.translate(renderCell.width(), 0);
		}
	}

	@Override
	public void layout(WordDoc wordDoc, WordImageLoader imgLoader) {
		int rowWidth = 0;
		int rowHeight = 0;

		List<TableCell> verticalMergeLastCells = new ArrayList<TableCell>();

		for (TableCell cell : mRow.cells()) {
			RenderTableCell renderCell = cell.renderer();
			RenderTable renderTable = mRow.table().renderer();
			int cellWidth = renderTable.computeGridWidth(cell.gridIndex(), cell.gridSpan());

			renderCell.setLeft(rowWidth);
			renderCell.setWidth(cellWidth);
			renderCell.layout(wordDoc, imgLoader);

			rowWidth += renderCell.width();
			// The first and middle cells of a merge chain add width but not height, so tall merged
			// content does not stretch the first row.
			if (cell.verticalMerge() && !cell.verticalMergeLast()) {
				continue;
			}

			int cellHeight = renderCell.clientHeight();
			// The last cell of a chain contributes the first cell's client height minus the
			// heights of the rows above it, clamped at 0; for example, 100 minus rows of 30 and 40
			// gives 30.
			if (cell.verticalMergeLast()) {
				verticalMergeLastCells.add(cell);

				List<TableCell> chain = cell.verticalMergeChain();
				int size = chain.size();
				int sumH = 0;

				// handle: make the last cell's actual clientHeight = fullHeight
				// - sumHeightExceptForLast
				for (int i = 0; i < size - 1; ++i) {
					TableCell aboveCell = chain.get(i);
					TableRow aboveRow = aboveCell.row();

					sumH += aboveRow.renderer().height();
				}

				TableCell first = AUtils.first(chain);
				cellHeight = first.renderer().clientHeight() - sumH;

				cellHeight = Math.max(0, cellHeight);
			}
			rowHeight = Math.max(cellHeight, rowHeight);
		}

		setWidth(rowWidth);
		setHeight(rowHeight);

		// for vertical Merge last cell, fullHeight = sum(heightOfCells)
		for (TableCell vMergeLastCell : verticalMergeLastCells) {
			List<TableCell> chain = vMergeLastCell.verticalMergeChain();

			int sumH = 0;
			for (TableCell cell : chain) {
				sumH += cell.renderer().height();
			}

			TableCell first = AUtils.first(chain);
			first.renderer().setHeight(sumH);
		}
	}

}
