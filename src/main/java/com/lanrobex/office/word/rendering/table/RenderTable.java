/*
 * Lays out a table as one block made of a single TableLine. layout first builds a pixel column
 * grid, either from the table's stored grid or by splitting the width given through setWidth
 * evenly. It then lays out each row stacked top to bottom, summing row heights and taking the
 * widest row as the block width. Rows call computeGridWidth during their own layout, so the grid
 * must exist before any row is laid out. Hit testing, cursor, selection and drawing are all
 * delegated to the TableLine list, and finish lays that line out and derives the block height from
 * it.
 */
package com.lanrobex.office.word.rendering.table;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Table;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.content.TableRow;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.Line;
import com.lanrobex.office.word.rendering.RenderBlock;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.VerticalObject;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RenderTable extends RenderBlock {

	private static final boolean DEBUG_LAYOUT = false;

	private Table mTable;
	/**
	 * Set by setWidth; layout needs it when the table has no stored grid, because column widths
	 * are then derived from width().
	 */
	private boolean mWidthSet = false;
	/**
	 * Pixel width of each grid column, indexed by grid index; null until layout builds it, and
	 * computeGridWidth throws before then.
	 */
	private List<Integer> mPixelGrid;
	/**
	 * Sum of all row heights from the most recent layout.
	 */
	private int mContentHeight;

	/**
	 * Holds at most one line, enforced by addLine.
	 */
	private final List<TableLine> mTableLines = new ArrayList<TableLine>();

	public RenderTable(Table table) {
		this.mTable = table;
	}

	@Override
	public void saveMemory() {
		// Forwards to every cell's WordLayout; a cell continuing a vertical merge never builds
		// one, so its layout may be null and is skipped.
		for (TableRow row : mTable.rows()) {
			for (TableCell cell : row.cells()) {
				RenderTableCell renderCell = cell.renderer();
				WordLayout wordLayout = renderCell.wordLayout();
				if (wordLayout != null) {
					wordLayout.saveMemory();
				}
			}
		}
	}

	@Override
	public void lazyLayoutForMemorySaving(WordDoc wordDoc, WordImageLoader imgLoader) {

	}

	public void reset() {
		mTableLines.clear();
	}

	@Override
	public int start() {
		return mTable.start();
	}

	@Override
	public int end() {
		return mTable.end();
	}

	@Override
	public void offset(int delta) {
		// Shifts the character positions of the table model and of every row renderer, which in
		// turn shifts its cells, so all ranges stay in step.
		mTable.offset(delta);

		for (TableRow row : mTable.rows()) {
			row.renderer().offset(delta);
		}
	}

	public Table table() {
		return mTable;
	}

	@Override
	public int getCPForLocation(int x, int y, WordDoc wordDoc, WordImageLoader imgLoader) {
		// The y coordinate is made relative to the found line before delegating, since the line
		// works in its own coordinates.
		int tlIndex = VerticalObject.Finder.getObjectForVertical(y, mTableLines);
		TableLine tl = mTableLines.get(tlIndex);
		y -= tl.top();
		int cp = tl.getCPForLocation(x, y, wordDoc, imgLoader);
		return cp;
	}

	@Override
	public void getCursorLine(int cp, Rect line, WordDoc wordDoc, WordImageLoader imgLoader) {
		for (TableLine tl : mTableLines) {
			if (tl.contains(cp)) {
				tl.getCursorLine(cp, line, wordDoc, imgLoader);
				// The line reports the cursor relative to itself; shifting by its top moves the
				// rectangle into this block's space.
				line.offset(0, tl.top());
			}
		}
	}

	@Override
	public void addSelectionRect(CPRange sel, List<Rect> rects, WordDoc wordDoc, WordImageLoader imgLoader) {
		for (TableLine tl : mTableLines) {
			if (tl.intersects(sel)) {
				List<Rect> subRects = new ArrayList<Rect>();
				tl.addSelectionRect(sel, subRects, wordDoc, imgLoader);

				for (Rect r : subRects) {
					// Each sub-rectangle is shifted by both the block top and the line top before
					// being added to the caller's list.
					r.offset(0, top() + tl.top());
				}
				rects.addAll(subRects);
			}
		}
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		mWidthSet = true;
	}

	public void addLine(TableLine line) {
		if (mTableLines.size() > 0) {
			throw new IllegalArgumentException("must be only one line for each table in current version");
		}
		mTableLines.add(line);
	}

	public void finish() {
		TableLine onlyLine = AUtils.first(mTableLines);
		onlyLine.layout(mTable);
		setHeight(onlyLine.top() + onlyLine.height());
	}

	@Override
	public List<Line> lines() {
		List<Line> result = new ArrayList<Line>();
		result.addAll(mTableLines);
		// A copy wrapped read-only, so callers cannot alter mTableLines.
		return Collections.unmodifiableList(result);
	}

	@Override
	public void draw(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
		for (TableLine tableLine : mTableLines) {
			// save/restore undoes any translation the line applies while drawing.
			canvas.save();
			tableLine.draw(canvas, paint, wordDoc, imgLoader);
			canvas.restore();
		}
	}

	@Override
	public void layout(WordDoc wordDoc, WordImageLoader imgLoader) {
		// Without a stored grid, column widths come from width(), so setWidth must have been
		// called first.
		if (!(mTable.hasGrid() || mWidthSet)) {
			throw new IllegalStateException("Width must be set via setWidth(float width) before layout().");
		}
		/**
		 * 1. build pixel grid
		 */
		if (mTable.hasGrid()) {
			buildPixelGridFromRawGrid();
		} else {
			buildPixelGridForTableWidth();
		}

		/**
		 * 2. layout rows
		 */
		int width = 0;
		// Each row's top is the running height, so rows stack; for example, rows of 20 and 30 px
		// get tops 0 and 20 and a content height of 50.
		mContentHeight = 0;

		Table table = mTable;
		for (TableRow row : table.rows()) {
			RenderTableRow renderRow = row.renderer();
			renderRow.setTop(mContentHeight);
			renderRow.layout(wordDoc, imgLoader);

			width = Math.max(renderRow.width(), width);

			int actualRowHeight = renderRow.height();

			mContentHeight += actualRowHeight;
		}

		// The widest row replaces any earlier width and also sets mWidthSet.
		setWidth(width);
	}

	public int contentHeight() {
		return mContentHeight;
	}

	/**
	 * Sums gridSpan columns starting at gridIndex and skips columns past the end; for example,
	 * grid [100, 50, 80] with index 1 and span 3 gives 50 + 80 = 130.
	 */
	public int computeGridWidth(int gridIndex, int gridSpan) {
		if (mPixelGrid == null) {
			throw new NullPointerException("grid not initialized");
		}
		int size = mPixelGrid.size();
		int cellWidth = 0;
		for (int i = 0; i < gridSpan; ++i) {
			if (gridIndex + i < size) {
				cellWidth += mPixelGrid.get(gridIndex + i);
			}
		}

		return cellWidth;
	}

	private void buildPixelGridFromRawGrid() {
		if (!mTable.hasGrid()) {
			throw new IllegalStateException("no table grid information");
		}
		List<Integer> rawGrid = mTable.rawGrid();
		mPixelGrid = toPixelGrid(rawGrid);
	}

	/**
	 * Converts each raw value with UnitUtils.cellWidthToPixels, keeping the order.
	 */
	private static List<Integer> toPixelGrid(List<Integer> rawGrid) {
		int size = rawGrid.size();
		List<Integer> pxGrid = new ArrayList<Integer>(size);
		for (int i = 0; i < size; ++i) {
			int twips = rawGrid.get(i);
			int px = UnitUtils.cellWidthToPixels(twips);
			pxGrid.add(px);
		}

		return pxGrid;
	}

	private void buildPixelGridForTableWidth() {
		int width = width();
		int gridCount = 0;
		for (TableRow row : mTable.rows()) {
			// Each cell's grid index is the running sum of the spans before it in its row; the
			// column count is the largest total over all rows.
			int gridIndex = 0;
			for (TableCell cell : row.cells()) {
				cell.setGridIndex(gridIndex);

				gridIndex += cell.gridSpan();
			}

			gridCount = Math.max(gridIndex, gridCount);
		}

		// The equal share is truncated; the first column takes the remainder, so width 100 over 3
		// columns gives 33 each, a sum of 99, and a first column of 34.
		int gridWidthEach = (int) (1.0f * width / gridCount);
		List<Integer> grid = AUtils.createAndFill(gridCount, gridWidthEach);

		int sumWidth = AUtils.sum(grid);
		if (sumWidth != width) {
			int delta = width - sumWidth; // may be positive or negative
			grid.set(0, gridWidthEach + delta);
		}

		this.mPixelGrid = grid;

		// Runs after the grid indexes are assigned; the stored-grid path does not call it.
		mTable.normalizeVerticalMerges();
	}

	@Override
	public int spacingAfter() {
		// Reads from the first line and setSpacingAfter writes to the last; with a single line,
		// both are the same object.
		return AUtils.first(mTableLines).marginBottom();
	}

	@Override
	public void setSpacingAfter(int spacingAfter) {
		AUtils.last(mTableLines).setMarginBottom(spacingAfter);
	}

	@Override
	public RenderSpan getRenderSpanForCP(int cp, WordDoc wordDoc, WordImageLoader imgLoader) {
		for (TableLine tl : mTableLines) {
			if (tl.contains(cp)) {
				// The cell is found through the table model by cp, and the span is then looked up
				// in that cell's own WordLayout; null is returned when no line or cell contains
				// cp.
				TableCell cell = mTable.findCellByCP(cp);
				if (cell == null) {
					return null;
				}
				RenderTableCell renderCell = cell.renderer();
				WordLayout layout = renderCell.wordLayout();
				return layout.getRenderSpanForCp(cp, wordDoc, imgLoader);
			}
		}
		return null;
	}

}
