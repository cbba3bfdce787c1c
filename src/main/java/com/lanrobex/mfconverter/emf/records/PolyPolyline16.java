/*
 * A PolyPolyline that reads each figure's points with readPointS, the 16-bit reader; everything
 * else, including stroking, is inherited unchanged.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolyPolyline16 record: PolyPolyline with 16-bit points.
 */
public class PolyPolyline16 extends PolyPolyline {

	public PolyPolyline16() {
		super(RecordIdEnum.EMR_POLYPOLYLINE16.getVal());
	}

	@Override
	protected Point[] readPoints(InputStreamWrapper in, int value) throws IOException {
		return readPointS(in, value);
	}
}
