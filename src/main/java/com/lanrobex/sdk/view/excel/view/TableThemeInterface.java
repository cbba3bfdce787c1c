/*
 * Supplies the colours, default font and paint setups that the table uses for its cell grid,
 * headings, empty cells, selection layer and freeze lines. The get methods return values directly,
 * while each set method takes a Paint to set up; the column-heading and selected column-heading
 * setters also take the bounds of the heading.
 */
package com.lanrobex.sdk.view.excel.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Colours and paints of the table: grid, headings, selection and freeze lines.
 */
public interface TableThemeInterface {
	int getCellBordersColor();

	Typeface getDefaultFont();

	int getDefaultFontHeightInPixels();

	int getDefaultFontHeightInPoints();

	int getHeadingBordersColor();

	int getHeadingCellsBackColor();

	int getHeadingCellsTextColor();

	void setCellBorderStyle(Paint style);

	void setColumnHeadingBackground(Paint style, Rect bounds);

	void setEmptyCellFillStyle(Paint style);

	void setFreezeLineColor(Paint style);

	void setHeadingBorderStyle(Paint style);

	void setHeadingTextStyle(Paint style);

	void setRowHeadingBackground(Paint style);

	void setSelectedCellLayerBorderStyle(Paint style);

	void setSelectedCellLayerStyle(Paint style);

	void setSelectedColumnHeadingBackground(Paint style, Rect bounds);

	void setSelectedHeadingBorderStyle(Paint style);

	void setSelectedRowHeadingBackground(Paint style);
}
