/*
 * Presents a POI row through the view's Row interface and returns view cells for its POI cells.
 * Each POI cell gets one wrapper, kept in the workbook's wrapper map. Repeated getCell calls and
 * iteration therefore return the same HSSFCell with any state it holds, such as a comment or an
 * unparsed formula.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.ss.usermodel.Cell;
import com.lanrobex.sdk.view.poi.ss.usermodel.Row;

import java.util.Iterator;

/**
 * A row over POI's HSSF row.
 */
public class HSSFRow implements Row {
	final org.apache.poi.hssf.usermodel.HSSFRow poi;
	private final HSSFSheet sheet;

	HSSFRow(HSSFSheet sheet, org.apache.poi.hssf.usermodel.HSSFRow row) {
		this.sheet = sheet;
		this.poi = row;
	}

	/**
	 * Null from POI (no cell at that column) stays null. Otherwise the workbook-wide map is
	 * checked first, and a wrapper is created and registered only on a miss.
	 */
	HSSFCell wrap(org.apache.poi.hssf.usermodel.HSSFCell c) {
		if (c == null)
			return null;
		HSSFWorkbook wb = sheet.getWorkbook();
		HSSFCell cell = wb.wrapper(c);
		if (cell == null) {
			cell = new HSSFCell(sheet, c);
			wb.putWrapper(c, cell);
		}
		return cell;
	}

	public HSSFSheet getSheet() {
		return sheet;
	}

	public HSSFCell getCell(int column) {
		return wrap(poi.getCell(column));
	}

	public HSSFCell createCell(int column) {
		return wrap(poi.createCell(column));
	}

	public HSSFCell createCell(int column, int type) {
		return wrap(poi.createCell(column, type));
	}

	public Iterator<Cell> cellIterator() {
		// Walks POI's cells in POI's order and wraps each one only when next is called.
		final Iterator<org.apache.poi.ss.usermodel.Cell> it = poi.cellIterator();
		return new Iterator<Cell>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Cell next() {
				return wrap((org.apache.poi.hssf.usermodel.HSSFCell) it.next());
			}

			// Cells cannot be deleted through this iterator.
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	public short getFirstCellNum() {
		return poi.getFirstCellNum();
	}

	/**
	 * One past the last used column, or -1 for a row with no cells, as POI reports it.
	 */
	public short getLastCellNum() {
		return poi.getLastCellNum();
	}

	public int getRowNum() {
		return poi.getRowNum();
	}

	/**
	 * In twentieths of a point.
	 */
	public short getHeight() {
		return poi.getHeight();
	}

	public float getHeightInPoints() {
		return poi.getHeightInPoints();
	}

	public void setHeight(short height) {
		poi.setHeight(height);
	}

	public void setHeightInPoints(float height) {
		poi.setHeightInPoints(height);
	}

	/**
	 * True marks the row as hidden; HSSFSheet.isRowHidden reads this flag.
	 */
	public boolean getZeroHeight() {
		return poi.getZeroHeight();
	}

	public void setZeroHeight(boolean zero) {
		poi.setZeroHeight(zero);
	}

	/**
	 * True when the row carries its own style, which getRowStyle returns.
	 */
	public boolean isFormatted() {
		return poi.isFormatted();
	}

	public HSSFCellStyle getRowStyle() {
		return sheet.getWorkbook().styleOf(poi.getRowStyle());
	}

	public void setRowStyle(HSSFCellStyle style) {
		poi.setRowStyle(style.poi);
	}
}
