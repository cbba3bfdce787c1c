package com.lanrobex.office.wio.util;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.view.bean.BRect;

public class TablePropertyUtils {

	/**
	 * Returns null when the cell has no 503 property.
	 */
	public static WidthProperty getCellWidth(ITextDocument textDocument,
			int absoluteStartTextOffset, int tableLevelIndex) {
		final ElementProperties props = textDocument.getLevelPropertiesAt(
				absoluteStartTextOffset, tableLevelIndex,
				ElementPropertiesType.cellProperties);
		WidthProperty cellSpacing = (WidthProperty) props
				.getProperty(503);
		return cellSpacing;
	}
	
	/**
	 * 
	 * Calculate width of the cell (in twips)
	 * 
	 * @param cellWidthProperty Value of the WidthProperty for current cell (can be NULL)
	 * @param tableWidthProperty Value of the WidthProperty for current table (can be NULL). Used only when the
	 * cell width is a percentage.
	 * @param viewWidthInTwip Current view width, used to calculate the table width.
	 * @return Width of the current cell, or -1 if it cannot be calculated
	 */
	public static int calculateCellWidth(WidthProperty cellWidthProperty, WidthProperty tableWidthProperty, int viewWidthInTwip) {

		// -1 means the width is unknown and 0 means auto, so callers must tell the two apart.
		int returnCellWidth = -1;

		// how we can get a cell width
		if (cellWidthProperty != null)
			switch (cellWidthProperty.getType()) {
			case 0: // auto
				returnCellWidth = 0;
				break;
			case 1: // percentage (in 50ths of a percent)
				int tableWidth = calculateTableWidth(tableWidthProperty, viewWidthInTwip);
				if (tableWidth >= 0)
					returnCellWidth = (int) (tableWidth * cellWidthProperty.getValue() / 5000);
				break;
			case 2: // twips
				returnCellWidth = (int) cellWidthProperty.getValue();
				break;
			default:
				break;
			}

		return returnCellWidth;
	}

	/**
	 * Calculate width of the table (in twips)
	 * @param widthProperty WidthProperty value used to calculate width of the table 
	 * @param viewWidthInTwip Current view width
	 * @return Width of the current table, or -1 if it cannot be calculated
	 */
	private static int calculateTableWidth(WidthProperty widthProperty, int viewWidthInTwip) {
		int returnTableWidth = -1;

		if (widthProperty != null)
			switch (widthProperty.getType()) {
			case 0: // auto
				returnTableWidth = 0;
				break;
			case 1: // percentage (in 50ths of a percent)
				// Example: 5000 of a 12000-twip view gives the full 12000.
				returnTableWidth = (int) (viewWidthInTwip * widthProperty.getValue() / 5000);
				break;
			case 2: // twips
				returnTableWidth = (int) widthProperty.getValue();
				break;
			// This type exists only for tables. A cell with type 3 falls to the default case and
			// yields -1.
			case 3: // fill the view
				returnTableWidth = viewWidthInTwip;
				break;
			default:
				break;
			}

		return returnTableWidth;
	}

	public static WidthProperty getTableWidth(ITextDocument textDocument,
			int absoluteStartTextOffset, int tableLevelIndex) {
		final ElementProperties props = textDocument.getLevelPropertiesAt(
				absoluteStartTextOffset, tableLevelIndex,
				ElementPropertiesType.tableProperties);
		return (WidthProperty) props
				.getProperty(1000);
	}

	public static void getCellBorders(int startTextOffset, int tableDepth, BRect borders) {
		borders.top = 20;
		borders.left = 20;
		borders.right = 20;
		borders.bottom = 20;
	}

	public static void getCellMargins(int startTextOffset, int tableDepth, BRect margins) {
		margins.top = 40;
		margins.left = 40;
		margins.right = 40;
		margins.bottom = 40;
	}
}
