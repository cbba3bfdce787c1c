/*
 * Reuses the EMF select-object record under the WMF record id, and its read takes a single 16-bit
 * word.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SelectObject extends com.lanrobex.mfconverter.emf.records.SelectObject {
	
	public SelectObject() {
		super(RecordIdEnum.META_SELECTOBJECT.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// The 16-bit index is stored in the inherited index field.
		super.index = inputStream.readWord();
	}

}
