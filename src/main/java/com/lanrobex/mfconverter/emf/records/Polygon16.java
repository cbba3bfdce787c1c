/*
 * A Polygon whose points are read with readS, the 16-bit form; closing and fill-and-outline
 * drawing are unchanged.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF Polygon16 record: Polygon with 16-bit points.
 */
public class Polygon16 extends Polygon {

	public Polygon16() {
		super(RecordIdEnum.EMR_POLYGON16.getVal());
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readS(in, len);
	}
}
