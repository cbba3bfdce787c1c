package com.lanrobex.sdk.view.poi.hssf.record;

/**
 * Allows a record to be treated as storing a value for a given
 * cell. Various Records and Record like things (eg MULBLANK and
 * ArrayRecord) store a value for a given cell in a sheet, and
 * need to be coped with accordingly
 */
public interface CellValueRecordInterface {
	/**
	 * Rows are int but columns only short.
	 */
	abstract int getRow();
	abstract short getColumn();
	abstract void setRow(int row);
	abstract void setColumn(short col);
	abstract void setXFIndex(short xf);
	abstract short getXFIndex();
	
	/**
	 * Declared here so any cell value record can be copied through this interface.
	 */
	public abstract Object clone();
}
