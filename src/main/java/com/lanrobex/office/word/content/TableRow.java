/*
 * Models one table row. populate reads the row's minimum height and splits [start, end) into
 * cells, each starting where the previous one ended. Each TableCell then reads its own properties.
 * The owning Table calls populate, then reads cells() to set indices, grid positions and borders.
 */
package com.lanrobex.office.word.content;

import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.word.rendering.table.RenderTableRow;
import com.lanrobex.office.word.util.AUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TableRow extends TableObject {
	private Table mTable;
	/**
	 * Cells in document order; cells() hands out a read-only view of this list.
	 */
	private final List<TableCell> mCells = new ArrayList<TableCell>();
	private int mRawMinHeight = 0;
	private RenderTableRow mRenderRow = new RenderTableRow(this);

	TableRow(Table table, int start, int end, int nestingLevel) {
		super(start, end, nestingLevel);
		mTable = table;
	}

	void populate(WordDoc doc) {
		int start = start();
		int end = end();
		int nestingLevel = nestingLevel();

		TableRowProperties rowProps = doc.rowProps(start, nestingLevel);
		mRawMinHeight = rowProps.minHeight();

		// A cell length of zero would leave cellStart unchanged and keep the loop from advancing.
		for (int cellStart = start; cellStart < end;) {
			int cellLen = doc.tableCellLength(cellStart, nestingLevel);
			int cellEnd = cellStart + cellLen;
			TableCell cell = new TableCell(this, cellStart, cellEnd, nestingLevel);
			cell.populate(doc);
			addCell(cell);
			cellStart = cellEnd;
		}
	}

	public Table table() {
		return mTable;
	}

	public TableCell firstCell() {
		return AUtils.first(mCells);
	}

	public TableCell lastCell() {
		return AUtils.last(mCells);
	}

	public List<TableCell> cells() {
		return Collections.unmodifiableList(mCells);
	}

	private void addCell(TableCell cell) {
		mCells.add(cell);
	}

	public int rawMinHeight() {
		return mRawMinHeight;
	}

	public RenderTableRow renderer() {
		return mRenderRow;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(String.format("  TableRow[cp:[%4d,%4d), lv:%1d] {", start(), end(), nestingLevel()));
		for (TableCell cell : mCells) {
			result.append(cell).append(" | ");
		}
		result.append("}");
		return result.toString();
	}
}
