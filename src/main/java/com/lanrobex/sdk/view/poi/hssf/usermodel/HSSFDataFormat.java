package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.hssf.model.InternalWorkbook;

/**
 * The number formats of a workbook.
 */
public class HSSFDataFormat {
	private final org.apache.poi.hssf.usermodel.HSSFDataFormat poi;

	public HSSFDataFormat(InternalWorkbook workbook) {
		poi = workbook.workbook.createDataFormat();
	}

	/** The format string at the index, or null. */
	public String getFormat(short index) {
		return poi.getFormat(index);
	}

	public short getFormat(String format) {
		return poi.getFormat(format);
	}
}
