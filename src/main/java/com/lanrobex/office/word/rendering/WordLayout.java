/*
 * Abstract base for a laid-out range of CPs. It keeps the range bounds, nesting level, size and a
 * needs-layout flag under the instance lock, and leaves layout, drawing and hit-testing to
 * subclasses. Its concrete lookups start from the subclass's getRenderBlockForCP or
 * getRenderBlockForVertical. For a table block they find the row and cell containing the CP and
 * hand off to that cell's renderer. normalizeCursor and normalizeSelection use these lookups to
 * move a cursor onto a paragraph, and to snap selections that touch tables to whole rows, whole
 * cells, or a cell's own normalized selection.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Table;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.content.TableRow;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.paragraph.RenderParagraph;
import com.lanrobex.office.word.rendering.paragraph.RenderSpan;
import com.lanrobex.office.word.rendering.table.RenderTable;
import com.lanrobex.office.word.rendering.table.RenderTableCell;
import com.lanrobex.office.word.view.Selection;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WordLayout extends CPRange implements MemorySaver {

	/**
	 * Factory that always returns a WordWebLayout built from the same start, end and nesting
	 * level.
	 */
	public static WordLayout newWebLayout(int start, int end, int nestingLevel) {
		return new WordWebLayout(start, end, nestingLevel);
	}

	public abstract void layout(WordDoc doc, WordImageLoader imgLoader) throws InterruptedException;

	public abstract void layoutIfNeeded(WordDoc doc, WordImageLoader imgLoader) throws InterruptedException;

	/**
	 * False until the first setWidth call and never reset here, so widthSet tells whether a width
	 * was ever assigned, even one clamped to 1.
	 */
	private boolean mWidthSet = false;
	
	private int start;
	private int mEnd;
	private final int mNestingLevel;
	private int mWidth;
	private int mHeight;
	private boolean mNeedsLayout =  false;

	protected WordLayout(int start, int end, int nestingLevel) {
		this.start = start;
		this.mEnd = end;
		this.mNestingLevel = nestingLevel;
	}

	@Override
	public final synchronized int start() {
		return start;
	}

	@Override
	public final synchronized int end() {
		return mEnd;
	}
	
	public final synchronized void setEnd(int end){
		this.mEnd = end;
	}
	
	/**
	 * Shifts both bounds by the same amount, so the length is kept: start 10 and end 20 with cpOff
	 * 5 become 15 and 25.
	 */
	@Override
	public synchronized void offset(int cpOff) {
		start += cpOff;
		mEnd += cpOff;
	}

	public final synchronized int nestingLevel() {
		return mNestingLevel;
	}

	public final synchronized int width() {
		return mWidth;
	}

	/**
	 * Widths below 1 are stored as 1, so setWidth(0) or setWidth(-5) leaves width() at 1, and the
	 * flag is set either way.
	 */
	public final synchronized void setWidth(int width) {
		mWidth = Math.max(1, width);
		mWidthSet = true;
	}
	
	public final synchronized boolean widthSet(){
		return mWidthSet;
	}

	/**
	 * Marks whether the layout needs to be laid out again before it can be used.
	 */
	public final synchronized void setNeedsLayout(boolean needsLayout){
		mNeedsLayout = needsLayout;
	}
	
	public final synchronized boolean needsLayout(){
		return mNeedsLayout;
	}

	public final synchronized int height() {
		return mHeight;
	}

	public final synchronized void setHeight(int height) {
		this.mHeight = height;
	}

	public abstract void draw(Canvas canvas, TextPaint paint, WordDoc doc, WordImageLoader imgLoader);

	public abstract void draw(Canvas canvas, TextPaint paint, WordDoc doc, WordImageLoader imgLoader, int contextLevel,
			CPRange selRange);

	public abstract void reflow(int currentX, int currentY, int availWidth, WordDoc doc, WordImageLoader imgLoader);

	public abstract RenderBlock appendBlock(int bindex, WordDoc doc, WordImageLoader imgLoader)
			throws InterruptedException;

	public abstract void getCursorLine(int cp, Rect outRect, WordDoc doc, WordImageLoader imgLoader);

	/**
	 * A paragraph block is returned as is. For a table block, the row and cell containing cp are
	 * found and that cell's renderer resolves the paragraph. Returns null when no block holds cp
	 * or no cell contains it.
	 */
	public final synchronized RenderParagraph getRenderParagraphForCP(int cp) {
		RenderBlock hitBlock = getRenderBlockForCP(cp);
		if (hitBlock == null) {
			return null;
		}

		RenderParagraph result = null;

		if (!hitBlock.isParagraph()) {
			RenderTable renderTable = hitBlock.asTable();
			Table table = renderTable.table();
			for (TableRow row : table.rows()) {
				if (row.contains(cp)) {
					for (TableCell cell : row.cells()) {
						if (cell.contains(cp)) {
							RenderTableCell renderCell = cell.renderer();
							result = renderCell.getRenderParagraphForCP(cp);
							// This break leaves only the cell loop; the row loop keeps going, so
							// if more than one row contained cp the last match would set result.
							break;
						}
					}
				}
			}
		} else {
			result = hitBlock.asParagraph();
		}
		return result;
	}

	/**
	 * Returns this layout for a paragraph block, or whatever the matching table cell's
	 * getLayoutForCP returns.
	 */
	public final synchronized WordLayout getLayoutForCP(int cp) {
		RenderBlock hitBlock = getRenderBlockForCP(cp);
		if (hitBlock == null) {
			return null;
		}

		if (hitBlock.isParagraph()) {
			return this;
		}

		WordLayout result = null;

		RenderTable renderTable = hitBlock.asTable();
		Table table = renderTable.table();
		for (TableRow row : table.rows()) {
			if (row.contains(cp)) {
				for (TableCell cell : row.cells()) {
					if (cell.contains(cp)) {
						RenderTableCell renderCell = cell.renderer();
						result = renderCell.getLayoutForCP(cp);
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Jumps from each hit block's bottom to the next block and keeps the widest one. It stops past
	 * bottom, when no block is at y, or when the same block comes back twice. Example: top 0,
	 * bottom 80, block A spans 0 to 40 with width 300, and B spans 40 to 90 with width 500; y
	 * becomes 90 and the result is 500.
	 */
	public synchronized int getDesiredWidthForVertical(int top, int bottom) {
		int width = 0;
		int y = top;
		RenderBlock lastRb = null;
		while (y <= bottom) {
			RenderBlock rb = getRenderBlockForVertical(y);
			if (rb == null) {
				break;
			}
			if (rb == lastRb) {
				break;
			}
			y = rb.bottom();
			lastRb = rb;
			width = Math.max(rb.width(), width);
		}
		return width;
	}

	protected abstract RenderBlock getRenderBlockForVertical(int y);
	
	protected abstract RenderBlock getRenderBlockForCP(int cp);

	public abstract void getSelectionRects(CPRange range, List<Rect> rects, WordDoc doc, WordImageLoader imgLoader);

	/**
	 * Clamps startCp into this layout, then steps one CP at a time in the given direction until it
	 * lands in a paragraph, turning back at the layout's edge. With no paragraph either way the
	 * clamped CP is returned.
	 */
	public final synchronized int normalizeCursor(int startCp, boolean goForward) {
		// Out-of-range CPs are first passed through clamp, and the search below starts from that
		// value.
		if (!contains(startCp)) {
			startCp = clamp(startCp);
		}

		final int clampedCp = startCp;
		// Allows one change of direction; a second edge hit ends the search.
		boolean reversed = false;
		RenderParagraph rp = getRenderParagraphForCP(startCp);
		while (rp == null) {
			int nextCp = startCp + (goForward ? 1 : -1);
			if (!contains(nextCp)) {
				if (reversed) {
					return clampedCp;
				}
				reversed = true;
				goForward = !goForward;
				startCp = clampedCp;
				continue;
			}
			startCp = nextCp;
			rp = getRenderParagraphForCP(startCp);
		}
		return startCp;
	}

	/**
	 * An empty selection becomes a cursor moved forward onto a paragraph. Otherwise the selection
	 * is cut to this layout's range and each table block it touches is adjusted in turn.
	 */
	public final synchronized void normalizeSelection(Selection sel) {
		if (sel.isEmpty()) {
			int pos = normalizeCursor(sel.start(), true);
			sel.set(pos, pos);
			return;
		}

		sel.intersect(start(), end());
		List<RenderBlock> hitBlocks = getRenderBlocksForSelection(sel);
		List<RenderTable> hitTables = new ArrayList<RenderTable>();
		Iterator<RenderBlock> itr = hitBlocks.iterator();
		while (itr.hasNext()) {
			RenderBlock block = itr.next();
			if (block.isTable()) {
				hitTables.add(block.asTable());
			}
		}
		hitBlocks.clear();
		if (hitTables.isEmpty()) {
			return;
		}

		Table table;
		for (RenderTable renderTable : hitTables) {
			// A table the selection already spans from start to end needs no change.
			if (sel.containsAll(renderTable.start(), renderTable.end())) {
				continue;
			}
			table = renderTable.table();
			TableRow startRow = null;
			TableRow endRow = null;
			for (TableRow row : table.rows()) {
				if (row.intersects(sel)) {
					if (startRow == null) {
						startRow = row;
					}
					endRow = row;
				}
			}

			int tableStart = table.start();
			int tableEnd = table.end();
			// Reaching past either table edge, or touching two or more rows, snaps the selection
			// to whole rows, from the first through the last hit row.
			boolean beforeOrAfterTable = sel.start() < tableStart || sel.end() > tableEnd;
			boolean hitMultipleRows = startRow != endRow;
			if (beforeOrAfterTable || hitMultipleRows) {
				sel.extend(startRow.start(), endRow.end());
			} else {
				TableCell startCell = null;
				TableCell endCell = null;
				for (TableCell cell : startRow.cells()) {
					if (cell.intersects(sel)) {
						if (startCell == null) {
							startCell = cell;
						}
						endCell = cell;
					}
				}
				// Inside one row, a selection over several cells grows to cover those cells
				// entirely.
				boolean hitMultipleCells = startCell != endCell;
				if (hitMultipleCells) {
					sel.extend(startCell.start(), endCell.end());
				} else {
					RenderTableCell hitRenderCell = startCell.renderer();
					// A single cell is handled by its own renderer on a copy, then sel is extended
					// to the copy's bounds, so nested table rules apply within the cell.
					Selection cellSel = new Selection(sel);
					hitRenderCell.normalizeSelection(cellSel);
					sel.extend(cellSel.start(), cellSel.end());
				}
			}
		}
	}

	public abstract List<RenderBlock> getRenderBlocksForSelection(CPRange sel);

	public abstract RenderSpan getRenderSpanForCp(int cp, WordDoc doc, WordImageLoader imgLoader);

	public abstract int getCPForLocation(int x, int y, WordDoc doc, WordImageLoader imgLoader);

	public abstract void setWordView(WordViewImplBase wordView);

	public abstract WordViewImplBase getWordView();


}
