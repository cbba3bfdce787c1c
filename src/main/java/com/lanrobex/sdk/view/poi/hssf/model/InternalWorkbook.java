package com.lanrobex.sdk.view.poi.hssf.model;

/**
 * The low level workbook (records), which POI's HSSF keeps; the data formats read it.
 */
public class InternalWorkbook {
	public final org.apache.poi.hssf.model.InternalWorkbook poi;
	/** The POI workbook it belongs to. */
	public final org.apache.poi.hssf.usermodel.HSSFWorkbook workbook;

	public InternalWorkbook(org.apache.poi.hssf.model.InternalWorkbook records, org.apache.poi.hssf.usermodel.HSSFWorkbook workbook) {
		poi = records;
		this.workbook = workbook;
	}
}
