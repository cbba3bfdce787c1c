/*
 * Reuses the EMF text-color record under the WMF record id, with a read that fills the inherited
 * color field.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetTextColor extends com.lanrobex.mfconverter.emf.records.SetTextColor {

	public SetTextColor() {
		super(RecordIdEnum.META_SETTEXTCOLOR.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		
		// The color, read via readColor, is this record's only payload.
		color = inputStream.readColor();
		
	}

}
