/*
 * Stands in as a table sheet with no workbook behind it. It reports every cell as blank, has no
 * hidden rows or columns and no freeze panes, and gives every row and column the same fixed height
 * and width. getSheet, getCellDrawer, getCellAt and getRowAt return null, so callers must handle
 * null. The setters and invalidateCache do nothing, so sizes never change.
 */
package com.lanrobex.sdk.view.excel.view;

import com.lanrobex.sdk.view.excel.drawer.CellDrawer;
import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;

/**
 * 一个无用的工作表
 */

public class EmptySheet implements TableSheetInterface {

    /**
     * 默认行高.
     */
    public static final int DEFAULT_ROW_HEIGHT = 150;

    /**
     * 默认列宽.
     */
    public static final int DEFAULT_COLUMN_WIDTH = 500;

    @Override
    public int getAbsoluteMaxNumColumns() {
        // 256 columns and 65536 rows are the grid limits of the binary .xls format that the HSSF
        // classes model.
        return 256;
    }

    @Override
    public int getAbsoluteMaxNumRows() {
        return 65536;
    }

    @Override
    public HSSFSheet getSheet() {
        // There is no backing sheet; callers must check for null before using the result.
        return null;
    }

    @Override
    public boolean isCellBlank(HSSFRow row, int colIndex) {
        return true;
    }

    @Override
    public boolean isCellBlank(int row, int col) {
        return true;
    }

    @Override
    public CellDrawer getCellDrawer(HSSFRow row, int columnIndex, int rowIndex,
            TableThemeInterface theme, UnitsConverter unitsConverter) {
        // No cell ever gets a drawer, so nothing is drawn inside the cells.
        return null;
    }

    @Override
    public CellDrawer getCellDrawer(int row, int column, TableThemeInterface theme,
            UnitsConverter unitConverter) {
        return null;
    }

    /**
     * Nothing is cached, so there is nothing to clear.
     */
    @Override
    public void invalidateCache() {

    }

    @Override
    public boolean isColumnHidden(int colIndex) {
        return false;
    }

    @Override
    public boolean isRowHidden(int rowIndex) {
        return false;
    }

    @Override
    public void setColumnWidth(int colIdx, int width) {

    }

    @Override
    public void setRowHeight(int rowIdx, int height) {

    }

    @Override
    public boolean hasFreez() {
        return false;
    }

    @Override
    public int freezRows() {
        return 0;
    }

    @Override
    public int freezCols() {
        return 0;
    }

    @Override
    public int getRowHeight(int rowIndex, boolean forceHidden) {
        // forceHidden makes no difference because no row is ever hidden.
        return DEFAULT_ROW_HEIGHT;
    }

    @Override
    public int getColumnWidth(int columnIndex, boolean forceHidden) {
        return DEFAULT_COLUMN_WIDTH;
    }

    @Override
    public int getColumnWidth(int columnIndex) {
        return DEFAULT_COLUMN_WIDTH;
    }

    @Override
    public boolean drawGrid() {
        // Returning false turns off grid lines for the empty sheet.
        return false;
    }

    @Override
    public CharSequence getCopyText(Selection selection, TableThemeInterface tableTheme,
            UnitsConverter unitsConverter) {
        // The copy text is empty for any selection.
        return "";
    }

    @Override
    public HSSFCell getCellAt(int row, int col) {
        return null;
    }

    @Override
    public HSSFRow getRowAt(int i) {
        return null;
    }
}
