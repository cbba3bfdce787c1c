package com.lanrobex.sdk.view.poi.ss.usermodel;

/**
 * A cell of a row, with the cell type constants.
 */
public interface Cell {
	int CELL_TYPE_NUMERIC = 0;
	int CELL_TYPE_STRING = 1;
	int CELL_TYPE_FORMULA = 2;
	int CELL_TYPE_BLANK = 3;
	int CELL_TYPE_BOOLEAN = 4;
	int CELL_TYPE_ERROR = 5;

	int getCellType();

	int getColumnIndex();

	int getRowIndex();
}
