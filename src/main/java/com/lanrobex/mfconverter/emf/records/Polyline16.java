/*
 * A Polyline whose points are read with readS, the 16-bit form; the open, stroke-only drawing is
 * unchanged.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF Polyline16 record: Polyline with 16-bit points.
 */
public class Polyline16 extends Polyline {

	public Polyline16() {
		super(RecordIdEnum.EMR_POLYLINE16.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readS(in, len);
	}
}
