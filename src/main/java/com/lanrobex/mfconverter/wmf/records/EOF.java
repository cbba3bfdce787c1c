package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.IEOF;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

/**
 * WMF EOF record (function 0): ends the records; it has no body.
 */
public class EOF extends EMFRecord implements IEOF {

	public EOF() {
		super(RecordIdEnum.META_EOF.getVal());
	}
}
