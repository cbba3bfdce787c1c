/*
 * Holds a palette-entries record tagged with the META_SETPALENTRIES id, whose read builds a
 * Palette directly from the stream.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.Palette;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class SetPalEntries extends EMFRecord {
	/**
	 * Null after the no-argument constructor until read runs. A palette passed to the other
	 * constructor is replaced by read.
	 */
	private Palette palette;

	public SetPalEntries() {
		super(RecordIdEnum.META_SETPALENTRIES.getVal());
	}

	public SetPalEntries(Palette palette) {
		this();
		this.palette = palette;
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Palette parses its own contents, so it decides how many bytes are consumed.
		palette = new Palette(inputStream);
	}

}
