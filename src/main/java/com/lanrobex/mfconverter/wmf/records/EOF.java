package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.IEOF;
import com.lanrobex.mfconverter.emf.EMFRecord;

/**
 * WMF EOF record (function 0): ends the records; it has no body.
 */
public class EOF extends EMFRecord implements IEOF {

	public EOF() {
		super(0);
	}
}
