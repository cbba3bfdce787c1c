/*
 * Reads a polyline record: a 16-bit point count, then that many points via readPointS, stored in
 * the parent's fields.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class Polyline extends com.lanrobex.mfconverter.emf.records.Polyline {

	public Polyline() {
		super(RecordIdEnum.META_POLYLINE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		super.numberOfPoints = inputStream.readWord();
		// Uses the count just read, so these two lines must stay in this order.
		super.points = inputStream.readPointS(super.numberOfPoints);
	}

}
