/*
 * Reads the 16-bit entry count of a palette-resize record and keeps it in numberOfEntries.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class ResizePalette extends EMFRecord {
	private int numberOfEntries;

	public ResizePalette() {
		super(RecordIdEnum.META_RESIZEPALETTE.getVal());
	}

	public ResizePalette(int numberOfEntries) {
		this();
		this.numberOfEntries = numberOfEntries;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		numberOfEntries = inputStream.readWord();
	}

}
