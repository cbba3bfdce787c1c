/*
 * Reads a mapping-mode record, turning the 16-bit value into a MapModeEnum in the parent's mapMode
 * field.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.MapModeEnum;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetMapMode extends com.lanrobex.mfconverter.emf.records.SetMapMode {

	public SetMapMode() {
		super(RecordIdEnum.META_SETMAPMODE.getVal());
	}
	
	public SetMapMode(int Val) {
		this();
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// findByVal maps the raw word. What it yields for an unlisted value depends on
		// MapModeEnum.
		super.mapMode = MapModeEnum.findByVal(inputStream.readWord());
	}

}
