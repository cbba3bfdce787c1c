package com.lanrobex.sdk.view.excel.view;

import com.lanrobex.sdk.view.excel.drawer.CellDrawer;
import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;

public interface TableSheetInterface {
	public boolean drawGrid();

	/**
	 * Returns the greatest column count over the rows of the sheet, plus one.
	 * 
	 * @return The greatest column count within the sheet, plus one.
	 */
	public int getAbsoluteMaxNumColumns();

	/**
	 * Last row index plus one. Rows inside this range may have no record.
	 */
	public int getAbsoluteMaxNumRows();

	/**
	 * Get the real cell according to row and column index.
	 * 
	 * @param iViewRow
	 *            Row Index.
	 * @param iViewCol
	 *            Column Index
	 * @return Cell at certain row and column.
	 */
	public HSSFCell getCellAt(int iViewRow, int iViewCol);

	/**
	 * Find and reuse the drawer of the exact cell. If nothing found, create one
	 * according to the type of the cell.
	 * 
	 * @param iViewRow
	 *            Row index.
	 * @param iViewCol
	 *            Column index.
	 * @param theme
	 *            theme
	 * @return CellDrawer can be used directly for drawing.
	 */
	public CellDrawer getCellDrawer(int iViewRow, int iViewCol,
			TableThemeInterface theme, UnitsConverter uc);

	/**
	 * Find and reuse the drawer of the exact cell if user has already entered
	 * the exist row. If nothing found, create one according to the type of the
	 * cell.
	 * 
	 * @param iViewRow
	 *            Row index.
	 * @param iViewCol
	 *            Column index.
	 * @param theme
	 *            theme
	 * @return CellDrawer can be used directly for drawing.
	 */

	public CellDrawer getCellDrawer(HSSFRow row, int iViewRow, int iViewCol,
			TableThemeInterface theme, UnitsConverter uc);

	public int getColumnWidth(int columnIndex, boolean bCheckIsHidden);

	public int getColumnWidth(int iCol);

	/**
	 * Return the selection text with a specific layout. The content must be
	 * formatted so that user can paste on a spreadsheet app.
	 * 
	 * @param selection
	 *            Selected area.
	 * @param theme
	 *            Theme used to create the cell drawers.
	 * @param uc
	 *            Units converter used to create the cell drawers.
	 * @return The result text.
	 */
	public CharSequence getCopyText(Selection selection, TableThemeInterface theme,
			UnitsConverter uc);

	/**
	 * Returns null for a row with no record.
	 */
	public HSSFRow getRowAt(int iViewRow);
	
	/**
	 * A missing row reports the sheet default height. With bCheckIsHidden set, a zero-height row
	 * reports 0.
	 */
	public int getRowHeight(int iViewRow, boolean bCheckIsHidden);

	public HSSFSheet getSheet();

	/**
	 * True only for a freeze pane. A plain split returns false.
	 */
	public boolean hasFreez();

	/**
	 * Drops every cached drawer. Later lookups rebuild them with the theme and converter passed at
	 * that time.
	 */
	public void invalidateCache();

	/**
	 * True when the row or cell is missing or the cell type is blank.
	 */
	boolean isCellBlank(int row, int column);

	boolean isCellBlank(HSSFRow row, int column);
	
	boolean isColumnHidden(int iCol);

	public boolean isRowHidden(int iRow);

    public void setColumnWidth(int columnIndex, int width);

	/**
	 * Creates the row when it does not exist. The height is in twips and must fit in a short.
	 */
	public void setRowHeight(int iRow, int iHeightInTwips);
	
	/**
	 * Returns the number of columns that are frozen in place when scrolling
	 * horizontally
	 * 
	 * @return the number of columns that are frozen in place
	 */
	public int freezCols();
	
	/**
	 * Returns the number of rows that are frozen in place when scrolling vertically.
	 * 
	 * @return the number of rows that are frozen in place
	 */
	public int freezRows();
}
