package com.lanrobex.sdk.view.poi.hssf.eventusermodel;

import com.lanrobex.sdk.view.poi.hssf.record.Record;

/**
 * Receives the records of a workbook stream one by one.
 */
public interface HSSFListener {
	void processRecord(Record record);
}
