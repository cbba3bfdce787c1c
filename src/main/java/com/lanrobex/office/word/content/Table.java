/*
 * Builds a table model from a WordDoc range. populate walks the range row by row and lets each
 * TableRow and TableCell read its own properties, then settles a column grid and links vertically
 * merged cells. It then resolves each cell's paddings, shading and borders from cell, row, table
 * and table-style properties. The grid is the table's tblGrid when its column count equals the
 * widest row's total span, or is built from cell raw widths when there is no tblGrid; otherwise
 * rawGrid() stays null. Grid indices must be set before normalizeVerticalMerges runs, because
 * gridIndex() throws until then.
 */
package com.lanrobex.office.word.content;

import android.graphics.Rect;

import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.TableStyle;
import com.lanrobex.office.word.content.TableCell.Border;
import com.lanrobex.office.word.rendering.table.RenderTable;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.util.MUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Table extends TableObject {
	/**
	 * Rows in document order; only populate fills this list, through addRow.
	 */
	private final List<TableRow> mRows = new ArrayList<TableRow>();
	private final RenderTable mRenderTable = new RenderTable(this);
	/**
	 * Width of each grid column, one entry per column; null until populate accepts or builds a
	 * grid, and left null if it does neither.
	 */
	private List<Integer> mRawGrid = null;

	Table(int start, int end, int nestingLevel) {
		super(start, end, nestingLevel);
	}

	/**
	 * Must run once after construction. Each row starts where the previous one ended, so the rows
	 * cover [start, end) with no gaps, and a row length of zero would keep the loop from
	 * advancing.
	 */
	void populate(WordDoc doc) {
		int start = start();
		int end = end();
		int nestingLevel = nestingLevel();
		// Widest row counted in grid columns; rows with spans 1+2 and 1+1+1 both give 3.
		int tblGridSpan = 0;
		// Set when any cell has a positive raw grid width; only consulted when the table has no
		// tblGrid.
		boolean hasCellRawGridWidth = false;
		int currentRowIndex = 0;
		for (int rowStart = start; rowStart < end;) {
			// populate rows
			int rowLen = doc.tableRowLength(rowStart, nestingLevel);
			int rowEnd = rowStart + rowLen;
			TableRow row = new TableRow(this, rowStart, rowEnd, nestingLevel);
			row.populate(doc);
			addRow(row);
			// populate cells
			int currentCellIndex = 0;
			int rowGridSpan = 0;
			for (TableCell cell : row.cells()) {
				rowGridSpan += cell.gridSpan();
				if (cell.rawGridWidth() > 0) {
					hasCellRawGridWidth = true;
				}
				// These indices count positions in the lists, not grid columns, so a cell spanning
				// two columns still moves the cell index on by one.
				cell.setRowIndex(currentRowIndex);
				cell.setCellIndex(currentCellIndex);
				currentCellIndex++;
			}
			tblGridSpan = Math.max(rowGridSpan, tblGridSpan);
			rowStart = rowEnd;
			currentRowIndex++;
		}
		// build raw grid
		TableProperties tblProps = doc.tableProps(start, nestingLevel);
		if (tblProps.hasGrid()) {
			mRawGrid = tblProps.rawGrid();
			// tblGrid is kept only when its column count equals tblGridSpan. Each cell's grid
			// index is then the sum of the spans before it in its row, so spans 1 and 2 give
			// indices 0 and 1.
			if (mRawGrid.size() == tblGridSpan) {
				// tblGrid matches real table grid
				// use the specified grid
				for (TableRow row : mRows) {
					int currentGridIndex = 0;
					for (TableCell cell : row.cells()) {
						cell.setGridIndex(currentGridIndex);
						currentGridIndex += cell.gridSpan();
					}
				}
				// Runs only after every cell has a grid index, which cellInSameGrid reads. When
				// the grid is dropped below, no grid indices are set and this step is skipped.
				normalizeVerticalMerges();
			} else {
				// if it doesn't match, drop the specified grid
				mRawGrid = null;
			}
		} else if (hasCellRawGridWidth) {
			// The builder sets grid indices and spans itself and also links the vertical merges.
			mRawGrid = buildRawGridFromCellRawGridWidth();
		}

		// populate paddings
		Rect tblCellPaddings = new Rect();
		// -1 is passed for sides the table does not give, and replaceIfAbsent fills those sides
		// from Rect(108, 0, 108, 0).
		tblProps.getCellPaddings(tblCellPaddings, -1);
		MUtils.replaceIfAbsent(tblCellPaddings, -1, new Rect(108, 0, 108, 0));

		// One Rect is reused for every cell; setRawPaddings copies it with Rect.set, so each cell
		// keeps its own values.
		Rect rawCellPaddings = new Rect();
		// populate shading
		int tblShadePattern = tblProps.shadePattern(-1);
		int tblShadeForeColor = tblProps.shadeForeColor();
		int tblShadeBackColor = tblProps.shadeBackColor();

		// populate border
		Border[] tblBorders = tblProps.getBorders();
		// Must run before the row loop, because the loop copies these borders down to rows and
		// cells.
		updateTblBorders(tblProps, doc, tblBorders, tblCellPaddings);

		int rowIndex = 0;
		int rowCnt = mRows.size();
		// populate cells
		for (TableRow row : mRows) {
			List<TableCell> cellList = row.cells();
			TableRowProperties rowProperties = doc.rowProps(row.start(), row.nestingLevel());
			// populate border
			Border[] rowBorders = rowProperties.getBorders();
			// Nil row slots take the resolved table borders before the set is passed to
			// updateBorders.
			updateRowBorders(rowBorders, tblBorders);
			rowProperties.updateBorders(rowBorders);
			int colIndex = 0;
			int cellCnt = cellList.size();
			for (TableCell cell : cellList) {
				CellProperties cellProps = doc.cellProps(cell.start(), cell.nestingLevel());
				// set paddings
				cellProps.getPaddings(rawCellPaddings, -1);
				// Cell sides given as -1 fall back to the table paddings resolved above.
				MUtils.replaceIfAbsent(rawCellPaddings, -1, tblCellPaddings);
				cell.setRawPaddings(rawCellPaddings);
				cellProps.updatePaddings(rawCellPaddings);
				// set shading
				int shadePattern = cellProps.shadePattern(-1);
				// A cell's own pattern wins. It inherits only when it has none and the table has
				// one, and then takes the table's colors too, so pattern and colors come from one
				// source.
				if (shadePattern == -1 && tblShadePattern != -1) { // inherit from tbl properties
					cell.setShadePattern(tblShadePattern);
					cell.setShadeForeColor(tblShadeForeColor);
					cell.setShadeBackColor(tblShadeBackColor);
				} else {
					cell.setShadePattern(shadePattern);
					cell.setShadeForeColor(cellProps.shadeForeColor());
					cell.setShadeBackColor(cellProps.shadeBackColor());
				}
				// set border
				Border[] cellBorders = cell.borders();
				// Row borders are offered with every flag true. Table borders follow with flags
				// true only at the first column, first row, last column and last row. In a 3x3
				// table the middle cell has every flag false, so only row borders reach it; the
				// top-left cell has its first two flags true.
				MUtils.applyParentBordersToCells(true, true, true, true, rowBorders, cellBorders);
				MUtils.applyParentBordersToCells(colIndex == 0, rowIndex == 0, colIndex == cellCnt - 1, rowIndex == rowCnt - 1, tblBorders, cellBorders);
				cellProps.updateBorders(cellBorders);
				colIndex++;
			}
			rowIndex++;
		}
	}

	/**
	 * Each of the six slots that is nil takes the table border at the same index; slots the row
	 * sets are kept.
	 */
	private void updateRowBorders(Border[] rowBorders, Border[] tblBorders) {
		if (rowBorders[0].isNilBorder()) {
			rowBorders[0] = tblBorders[0];
		}
		if (rowBorders[1].isNilBorder()) {
			rowBorders[1] = tblBorders[1];
		}
		if (rowBorders[2].isNilBorder()) {
			rowBorders[2] = tblBorders[2];
		}
		if (rowBorders[3].isNilBorder()) {
			rowBorders[3] = tblBorders[3];
		}
		if (rowBorders[4].isNilBorder()) {
			rowBorders[4] = tblBorders[4];
		}
		if (rowBorders[5].isNilBorder()) {
			rowBorders[5] = tblBorders[5];
		}
	}

	/**
	 * Reads the style id from int property 0, where -1 means no style. It fills nil slots of
	 * tblBorders from the whole-table format of a TableStyle, trying its table, then row, then
	 * cell properties. Each step fills only slots that are still nil, so the first source that
	 * gives a non-nil border wins. Nothing changes if the id does not name a TableStyle.
	 */
	private void updateTblBorders(TableProperties tblProps, WordDoc doc, Border[] tblBorders, Rect tblCellPaddings) {
		//update style
		int tblStyleId = tblProps.getIntProperty(0, -1);
		TableStyle.TableFormat fmt = null;
		Border[] borders = null;
		TableStyle tableStyle = null;
		if (tblStyleId != -1) {
            Style style = doc.wordDocument().getStyles().getStyle(tblStyleId);
            // Styles of other kinds are ignored and leave tableStyle null.
            if (style instanceof TableStyle) {
                tableStyle = (TableStyle)doc.wordDocument().getStyles().getStyle(tblStyleId);
            }
			if (tableStyle != null) {
				fmt = tableStyle.getWholeTableFormat();
				Rect cellPaddings = new Rect();
				if (fmt.getTableProps() != null) {
					borders = ((TableProperties)fmt.getTableProps()).getBorders();
					if (tblBorders[0].isNilBorder()) {
						tblBorders[0] = borders[0];
					}
					if (tblBorders[1].isNilBorder()) {
						tblBorders[1] = borders[1];
					}
					if (tblBorders[2].isNilBorder()) {
						tblBorders[2] = borders[2];
					}
					if (tblBorders[3].isNilBorder()) {
						tblBorders[3] = borders[3];
					}
					if (tblBorders[4].isNilBorder()) {
						tblBorders[4] = borders[4];
					}
					if (tblBorders[5].isNilBorder()) {
						tblBorders[5] = borders[5];
					}
					((TableProperties)fmt.getTableProps()).getCellPaddings(cellPaddings, -1);
					MUtils.replaceIfAbsent(tblCellPaddings, -1, cellPaddings);
				}
				if (fmt.getRowProps() != null) {
					borders = ((TableRowProperties)fmt.getRowProps()).getBorders();
					if (tblBorders[0].isNilBorder()) {
						tblBorders[0] = borders[0];
					}
					if (tblBorders[1].isNilBorder()) {
						tblBorders[1] = borders[1];
					}
					if (tblBorders[2].isNilBorder()) {
						tblBorders[2] = borders[2];
					}
					if (tblBorders[3].isNilBorder()) {
						tblBorders[3] = borders[3];
					}
					if (tblBorders[4].isNilBorder()) {
						tblBorders[4] = borders[4];
					}
					if (tblBorders[5].isNilBorder()) {
						tblBorders[5] = borders[5];
					}
				}
				if (fmt.getCellProps() != null) {
					borders = ((CellProperties)fmt.getCellProps()).getBorders();
					if (tblBorders[0].isNilBorder()) {
						tblBorders[0] = borders[0];
					}
					if (tblBorders[1].isNilBorder()) {
						tblBorders[1] = borders[1];
					}
					if (tblBorders[2].isNilBorder()) {
						tblBorders[2] = borders[2];
					}
					if (tblBorders[3].isNilBorder()) {
						tblBorders[3] = borders[3];
					}
					if (tblBorders[4].isNilBorder()) {
						tblBorders[4] = borders[4];
					}
					if (tblBorders[5].isNilBorder()) {
						tblBorders[5] = borders[5];
					}
				}
			}
		}
	}

	/**
	 * Linear scan. A row that contains cp but has no cell containing it lets the search go on to
	 * later rows. Returns null when no cell matches.
	 */
	public TableCell findCellByCP(int cp) {
		for (TableRow row : mRows) {
			if (row.contains(cp)) {
				for (TableCell cell : row.cells()) {
					if (cell.contains(cp)) {
						return cell;
					}
				}
			}
		}

		return null;
	}

	/**
	 * True once populate has accepted tblGrid or built a grid from cell widths.
	 */
	public boolean hasGrid() {
		if (mRawGrid != null) {
			return true;
		} else {
			return false;
		}
	}

	public List<Integer> rawGrid() {
		return mRawGrid;
	}

	/**
	 * Read-only view backed by the live row list.
	 */
	public List<TableRow> rows() {
		return Collections.unmodifiableList(mRows);
	}

	public RenderTable renderer() {
		return mRenderTable;
	}

	/**
	 * Links each continue cell to the nearest earlier first cell with the same grid index and
	 * span; the first cells are searched newest first, so a restart in the same column takes over.
	 * Example: a column with first, continue, first, continue in rows 0 to 3 gives two chains of
	 * two. Every merged cell needs a grid index, since gridIndex() throws otherwise.
	 */
	public void normalizeVerticalMerges() {
		List<TableCell> verticalMergeFirstCells = new ArrayList<TableCell>();
		for (TableRow row : mRows) {
			for (TableCell cell : row.cells()) {
				if (!cell.verticalMerge()) {
					continue;
				}
				if (cell.verticalMergeFirst()) {
					verticalMergeFirstCells.add(cell);
				} else {
					// if a cell is set with vMerge continue, but can not link
					// to a 'vMerge' cell. Clean_up this invalid flag.
					boolean mergingCellFound = false;
					for (int i = verticalMergeFirstCells.size() - 1; i >= 0; i--) {
						TableCell vMergeFirstCell = verticalMergeFirstCells.get(i);
						if (cellInSameGrid(vMergeFirstCell, cell)) {
							mergingCellFound = true;
							vMergeFirstCell.appendVerticalMergeContinueCell(cell);
							break;
						}
					}

					if (!mergingCellFound) {
						cell.disableVerticalMerge();
					}
				}
			}
		}

		// A chain of one means no continue cell was linked, so the merge is dropped; otherwise the
		// chain's last cell is marked as the end.
		for (TableCell vMergeFirstCell : verticalMergeFirstCells) {
			List<TableCell> chain = vMergeFirstCell.verticalMergeChain();
			if (chain.size() == 1) {
				vMergeFirstCell.disableVerticalMerge();
			} else {
				TableCell last = AUtils.last(chain);
				last.markVerticalMergeLast();
			}
		}
	}

	/**
	 * Column edges are the union of every row's running totals of cell widths, sorted, and the
	 * column widths are the gaps between edges. Example: rows with widths 100,200 and 150,150 give
	 * edges 0,100,150,300 and the grid 100,50,150. The spans set below replace those read from the
	 * cell properties.
	 */
	private List<Integer> buildRawGridFromCellRawGridWidth() {
		List<Integer> rawBoundaries = new ArrayList<Integer>();
		rawBoundaries.add(0);
		for (TableRow row : mRows) {
			int boundary = 0;
			for (TableCell cell : row.cells()) {
				int rawColWidth = cell.rawGridWidth();
				boundary += rawColWidth;
				// Skips repeats, so shared edges and zero-width cells add no zero-width columns.
				if (!rawBoundaries.contains(boundary)) {
					rawBoundaries.add(boundary);
				}
			}
		}
		Collections.sort(rawBoundaries);

		List<Integer> rawGrid = new ArrayList<Integer>();
		for (int i = 0; i < rawBoundaries.size() - 1; i++) {
			rawGrid.add(rawBoundaries.get(i + 1) - rawBoundaries.get(i));
		}
		for (TableRow row : mRows) {
			int currentGridIndex = 0;
			for (TableCell cell : row.cells()) {
				cell.setGridIndex(currentGridIndex);
				int gridSpan = 1;
				int rawGridWidth = cell.rawGridWidth();
				// A cell that fits its first column, or starts past the last column, keeps span 1.
				// A wider cell adds columns until their sum reaches its width: 200 at index 1
				// takes 50+150 for span 2. A cell wider than all remaining columns spans to the
				// end.
				if (currentGridIndex < rawGrid.size() && rawGridWidth > rawGrid.get(currentGridIndex)) {
					int w = rawGrid.get(currentGridIndex);
					for (int i = currentGridIndex + 1; i < rawGrid.size(); i++) {
						gridSpan++;
						w += rawGrid.get(i);
						if (w >= rawGridWidth) {
							break;
						}
					}
				}

				cell.setGridSpan(gridSpan);
				currentGridIndex += gridSpan;
			}
		}

		// Every cell has a grid index at this point, as normalizeVerticalMerges requires.
		normalizeVerticalMerges();
		return rawGrid;
	}

	/**
	 * Cells line up only when they start in the same grid column and span the same number of
	 * columns.
	 */
	private static boolean cellInSameGrid(TableCell cell1, TableCell cell2) {
		if (cell1.gridIndex() == cell2.gridIndex() && cell1.gridSpan() == cell2.gridSpan()) {
			return true;
		} else {
			return false;
		}
	}

	private void addRow(TableRow row) {
		mRows.add(row);
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(String.format("Table[cp:[%d,%d), lv:%d]\n{\n", start(), end(), nestingLevel()));
		for (TableRow row : mRows) {
			result.append(row).append("\n");
		}
		result.append("}");
		return result.toString();
	}
}
