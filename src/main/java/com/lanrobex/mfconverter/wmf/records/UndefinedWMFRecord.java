package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.UndefinedRecord;
import com.lanrobex.mfconverter.emf.EMFRecord;

/**
 * A WMF record that is not played; the input stream skips its body.
 */
public class UndefinedWMFRecord extends EMFRecord implements UndefinedRecord {

	public UndefinedWMFRecord(int recordId) {
		super(recordId);
	}
}
