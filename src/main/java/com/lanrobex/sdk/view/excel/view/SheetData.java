package com.lanrobex.sdk.view.excel.view;

import com.lanrobex.sdk.view.excel.drawer.CellDrawer;
import com.lanrobex.sdk.view.excel.drawer.RichTextCellDrawer;
import com.lanrobex.sdk.view.excel.drawer.StyledCellDrawer;
import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDateUtil;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.util.PaneInformation;
import org.apache.poi.ss.formula.eval.ErrorEval;
import com.lanrobex.sdk.view.poi.ss.usermodel.Cell;
import com.lanrobex.sdk.view.poi.ss.usermodel.Row;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class SheetData implements TableSheetInterface {

	public static final char END_ROW_CHAR = '\n';
	public static final char END_CELL_CHAR = '\t';
	private HSSFSheet sheet;
	private HSSFDataFormatter dataFormatter;
	/**
	 * One shared key is reused for every cache lookup so a hit allocates nothing. It must never be
	 * stored in the map itself, because the next lookup rewrites its fields.
	 */
	private CellPosition pos = new SheetData.CellPosition(0,0); 
	private Map<CellPosition, CellDrawer> cellDrawers;

	public SheetData(HSSFSheet there) {
		sheet = there;
		dataFormatter = new HSSFDataFormatter();
		cellDrawers = new Hashtable<SheetData.CellPosition, CellDrawer>();
		sheet.fixSheetSize();
	}

	private void appendCellValue(StringBuilder finalStr, HSSFCell cell, int rowIndex, int colIndex, 
			TableThemeInterface theme, UnitsConverter uc){
		CellDrawer cd = getCellDrawer(rowIndex, colIndex, theme, uc);
		CharSequence cellVal = cd.getText();
		if (cellVal != null) {
			finalStr.append(cellVal);
		}
	}

	private void endCell(StringBuilder strMaker, int moreCell) {
		for (int i = 0; i < moreCell; i++)
			strMaker.append(END_CELL_CHAR);
	}

	private void endRow(StringBuilder strMaker, int moreRow) {
		for (int i = 0; i < moreRow; i++)
			strMaker.append(END_ROW_CHAR);
	}

	protected CellDrawer createCellDrawer(HSSFCell cell,TableThemeInterface theme, 
			UnitsConverter uc) {
		CellDrawer cd = null;
		int rowIndex = cell.getRowIndex();
		HSSFRow row = sheet.getRow(rowIndex);
		HSSFCellStyle rowStyle = null;
		if (row != null) rowStyle = row.getRowStyle();
		//CellType; formulas are drawn by their cached result
		int cType = cell.getCellType();
		if (cType == HSSFCell.CELL_TYPE_FORMULA) {
			cType = cell.getCachedFormulaResultType();
		}
		switch (cType) {
		case HSSFCell.CELL_TYPE_BLANK:
			// A blank cell without a style gets no drawer and null is returned.
			if (cell.getCellStyle() != null) {
				StyledCellDrawer styledCd = new StyledCellDrawer();
				cd = styledCd;
				styledCd.setStyle(cell, cell.getCellStyle(), rowStyle,
						sheet.getWorkbook().getCustomPalette(), sheet);
			} 
			break;
		case HSSFCell.CELL_TYPE_BOOLEAN:
			RichTextCellDrawer richTextCd = new RichTextCellDrawer();
			cd = richTextCd;
			String booleanValue = "FALSE";
			richTextCd.setStyle(cell, cell.getCellStyle(), rowStyle,
					sheet.getWorkbook().getCustomPalette(), sheet);
			
			if (cell.getBooleanCellValue ()) {
				booleanValue = "TRUE"; 
			}else
				booleanValue = "FALSE";			
			richTextCd.setText(booleanValue, sheet.getWorkbook(), uc);
			break;

		case HSSFCell.CELL_TYPE_NUMERIC:
			String cellValue;
			// Date-formatted numbers are rendered as dates. All other numbers use the cell's
			// number format.
			if (HSSFDateUtil.isCellDateFormatted(cell)) {
				cellValue = dataFormatter.getFormattedDateString(cell);
			} else {
				cellValue = dataFormatter.getFormattedNumberString(cell);
			}
			richTextCd = new RichTextCellDrawer();
			cd = richTextCd;
			richTextCd.setStyle(cell, cell.getCellStyle(),row.getRowStyle(),
					sheet.getWorkbook().getCustomPalette(), sheet);
			richTextCd.setText(cellValue, sheet.getWorkbook(), uc);
			break;
		case HSSFCell.CELL_TYPE_STRING:
			richTextCd = new RichTextCellDrawer();
			cd = richTextCd;
			richTextCd.setStyle(cell, cell.getCellStyle(),rowStyle,
					sheet.getWorkbook().getCustomPalette(), sheet);
			richTextCd.setRichText(cell.getRichStringCellValue(), sheet.getWorkbook(), uc);
			break;
		case HSSFCell.CELL_TYPE_ERROR:
			richTextCd = new RichTextCellDrawer();
			cd = richTextCd;
			richTextCd.setStyle(cell, cell.getCellStyle(),rowStyle,
					sheet.getWorkbook().getCustomPalette(), sheet);
			// The error code is shown as its spreadsheet text, such as #DIV/0!.
			String text = ErrorEval.getText(cell.getErrorCellValue());
			richTextCd.setText(text, sheet.getWorkbook(), uc);
			break;
		}
		return cd;
	}

	/**
	 * Drawer for an empty slot in an existing row. It carries only the row style and is null when
	 * the row has none.
	 */
	protected CellDrawer createCellDrawer(HSSFRow row, TableThemeInterface theme, 
			UnitsConverter uc) {
		StyledCellDrawer scd=null;
		HSSFCellStyle rowStyle = null;
		if (row != null) rowStyle = row.getRowStyle();
		if (rowStyle != null) {
			scd = new StyledCellDrawer();
			scd.setStyle(null, null, rowStyle,
					sheet.getWorkbook().getCustomPalette(), sheet);
		}
		return scd;
	}

	/**
	 * Check if a sheet draws grid or not.
	 * @return True if the sheet draws grid, false for otherwise.
	 */
	@Override
	public boolean drawGrid() {
		// The grid is drawn for any attached sheet.
		if(sheet==null) return false;
		return true;
	}

	/**
	 * Returns the greatest column count over the rows of the sheet, plus one.
	 * Only rows up to index 1000 are scanned.
	 * @return The greatest column count within the sheet, plus one.
	 */
	@Override
	public int getAbsoluteMaxNumColumns() {
		int maxNumCol = 0;

		for (int r = sheet.getFirstRowNum(); r <= sheet.getLastRowNum(); r++) {
			if (r > 1000)
				return maxNumCol + 1;
			HSSFRow row = sheet.getRow(r);
			if (row == null)
				continue;
			// getLastCellNum is one past the last cell index, so it is a count. Cells in columns 0
			// to 4 give 5, and the method then returns 6.
			int nc = row.getLastCellNum();
			if (nc > maxNumCol)
				maxNumCol = nc;
		}
		return maxNumCol + 1;
	}

	@Override
	public int getAbsoluteMaxNumRows() {
		return sheet.getLastRowNum() + 1;
	}

	/**
	 * Get the real cell according to row and column index.
	 * @param iViewRow Row Index.
	 * @param iViewCol Column Index
	 * @return Cell at certain row and column.
	 */
	@Override
	public HSSFCell getCellAt(int iViewRow, int iViewCol) {
		HSSFCell cell = null;
		if (sheet.getRow(iViewRow) != null) {
			cell = sheet.getRow(iViewRow).getCell(iViewCol);
		}
		return cell;
	}

	/**
	 * Find and reuse the drawer of the exact cell. If nothing found, create one
	 * according to the type of the cell.
	 * @param iViewRow Row index.
	 * @param iViewCol Column index.
	 * @param theme theme
	 * @return CellDrawer can be used directly for drawing.
	 */
	@Override
	public CellDrawer getCellDrawer(int iViewRow, int iViewCol, 
			TableThemeInterface theme,
			UnitsConverter uc) {
		CellDrawer cd = null;
		pos.colIdx = iViewCol;
		pos.rowIdx = iViewRow;
		// A cached drawer is returned as it is, whatever theme or converter is passed now. Call
		// invalidateCache to have drawers rebuilt.
		if (cellDrawers.containsKey(pos)) {
			cd = cellDrawers.get(pos);
		} else {
			HSSFRow row = sheet.getRow(iViewRow);
			if (row != null) {
				HSSFCell c = row.getCell(iViewCol);
				if (c != null) {
					cd = createCellDrawer(c, theme, uc);
				} else {
					cd = createCellDrawer(row, theme, uc);
				}
				// A fresh key is stored here rather than pos, since pos changes on every call.
				if (cd != null) {
					cellDrawers.put(new CellPosition(iViewRow, iViewCol), cd);
				}
			}
		}
		return cd;
	}

	/**
	 * Find and reuse the drawer of the exact cell if user has already entered
	 * the exist row. If nothing found, create one according to the type of the
	 * cell.
	 * @param iViewRow Row index.
	 * @param iViewCol Column index.
	 * @param theme theme
	 * @return CellDrawer can be used directly for drawing.
	 */

	@Override
	public CellDrawer getCellDrawer(HSSFRow row, int iViewRow, int iViewCol, TableThemeInterface theme,
			UnitsConverter uc) {
		CellDrawer cd = null;
		pos.colIdx = iViewCol;
		pos.rowIdx = iViewRow;
		if (cellDrawers.containsKey(pos)) {
			cd = cellDrawers.get(pos);
		} else {
			// Zero-height rows and hidden columns get no drawer and nothing is cached for them, so
			// they are checked again on every call.
			if (row != null && !row.getZeroHeight()) {
				HSSFCell c = row.getCell(iViewCol);
				if (c != null && !sheet.isColumnHidden(iViewCol)) {
					cd = createCellDrawer(c, theme, uc);
					cellDrawers.put(new CellPosition(iViewRow, iViewCol), cd);
				}
			}
		}
		return cd;
	}

	@Override
	public int getColumnWidth(int columnIndex, boolean bCheckIsHidden) {
		return sheet.getColumnWidth(columnIndex, bCheckIsHidden);
	}

	@Override
	public int getColumnWidth(int iCol) {
		return sheet.getColumnWidth(iCol);
	}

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
	@Override
	public CharSequence getCopyText(Selection selection, TableThemeInterface theme,
			UnitsConverter uc) {
		StringBuilder text = new StringBuilder();
		int top = selection.top;
		int bottom = selection.bottom;
		int left = selection.left;
		int right = selection.right;
		Iterator<Row> rowIt = sheet.iterator();
		// Rows arrive in ascending order, and each kept row is preceded by one newline per row
		// step since the previous one. For example, with top=2 and rows 2 and 5 present, row 2
		// gets no newline and row 5 gets three, leaving two empty lines for the missing rows.
		int lastRowNum = top;
		while(rowIt.hasNext()) {
			HSSFRow hssfRow = (HSSFRow) rowIt.next();
			int rowNum = hssfRow.getRowNum();
			if (rowNum > bottom || rowNum < top) {
				continue;
			}else {
				endRow(text, rowNum - lastRowNum);
				lastRowNum = rowNum;
			}
			// Cells work the same way with tabs. With left=1 and cells at columns 1 and 3, the
			// output is value1, two tabs, value3. Missing cells add nothing but their separators.
			int lastColNum = left;
			Iterator<Cell> cellIt = hssfRow.cellIterator();
			while(cellIt.hasNext()) {
				HSSFCell cell = (HSSFCell) cellIt.next();
				int colNum = cell.getColumnIndex();
				if (colNum > right || colNum < left) {
					continue;
				}else {
					endCell(text, colNum - lastColNum);
					// Text comes from the cell drawer, so the copied value matches the displayed
					// formatting rather than the raw value.
					appendCellValue(text, cell, rowNum, colNum, theme, uc);
					lastColNum = colNum;
				}
			}
		}
		//Insert a \n to end the table
		endRow(text, 1);
		return text;
	}

	@Override
	public HSSFRow getRowAt(int iViewRow) {
		return sheet.getRow(iViewRow);
	}
	
	@Override
	public int getRowHeight(int iViewRow, boolean bCheckIsHidden) {
		HSSFRow row = sheet.getRow(iViewRow);
		if (row == null){
			// A row with no record reports the sheet default height. A zero-height row reports 0
			// only when bCheckIsHidden is set.
			return sheet.getDefaultRowHeight();
		}
		else if (bCheckIsHidden){
			if (row.getZeroHeight()) return 0;
		}
		return row.getHeight();
	}

	@Override
	public HSSFSheet getSheet() {
		return sheet;
	}

	@Override
	public boolean hasFreez() {
		PaneInformation paneInfo = sheet.getPaneInformation();
		if (paneInfo != null && paneInfo.isFreezePane()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateCache() {
		cellDrawers.clear();
	}
	
	@Override
	public boolean isCellBlank(int row, int column) {
		HSSFRow r = sheet.getRow(row);
		if (r != null) {
			HSSFCell c = r.getCell(column);
			if (c != null) {
				// A missing row or cell counts as blank. Only the blank type counts, so a formula
				// cell is never blank.
				if (c.getCellType() != Cell.CELL_TYPE_BLANK) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isCellBlank(HSSFRow row, int column) {
		if (row != null) {
			HSSFCell c = row.getCell(column);
			if (c != null) {
				if (c.getCellType() != Cell.CELL_TYPE_BLANK) {
					return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean isColumnHidden(int iCol) {
		return sheet.isColumnHidden(iCol);
	}

	@Override
	public boolean isRowHidden(int iRow) {
		return sheet.isRowHidden(iRow);
	}

	@Override
	public void setColumnWidth(int columnIndex, int width) {
		sheet.setColumnWidth(columnIndex, width);
	}

	@Override
	public void setRowHeight(int iRow, int iHeightInTwips) {
		HSSFRow row = sheet.getRow(iRow);
		if (row == null) {
			// The row is created if missing so the height is kept. The height is in twips and is
			// narrowed to a short.
			row = sheet.createRow(iRow);
		}
		row.setHeight((short)iHeightInTwips);
	}
	
	/**
	 * Key for the drawer cache, equal when row and column match. The fields are public and
	 * mutable, so a key must not be changed after it is put in a map.
	 */
	public static class CellPosition{
		public int rowIdx;
		public int colIdx;
		public CellPosition(int row, int col){
			rowIdx = row;
			colIdx = col;
		}
		
		
		@Override
		public boolean equals(Object cellPostion) {
			if (cellPostion != null && cellPostion instanceof CellPosition 
					&& ((CellPosition)cellPostion).rowIdx == this.rowIdx
					&& ((CellPosition)cellPostion).colIdx == this.colIdx
					) 
				return true;
			return false;
			
		}
		
		@Override
		public int hashCode() {
			return rowIdx << 8 + colIdx;
		}
	}

	@Override
	public int freezCols() {
		int iRet = 0;
		PaneInformation paneInfo = sheet.getPaneInformation();
		if (paneInfo != null && paneInfo.isFreezePane()) {
			// Both split positions count frozen columns and rows. Without a freeze pane the result
			// is 0.
			iRet = paneInfo.getVerticalSplitPosition();
		}
		return iRet;
	}

	@Override
	public int freezRows() {
		int iRet = 0;
		PaneInformation paneInfo = sheet.getPaneInformation();
		if (paneInfo != null && paneInfo.isFreezePane()) {
			iRet = paneInfo.getHorizontalSplitPosition();
		}
		return iRet;
	}
}
