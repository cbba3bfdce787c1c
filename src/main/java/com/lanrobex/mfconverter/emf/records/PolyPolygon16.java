/*
 * A PolyPolygon that reads each figure's points with readPointS, the 16-bit reader; the figures
 * are still closed and filled because isPolygon stays true.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolyPolygon16 record: PolyPolygon with 16-bit points.
 */
public class PolyPolygon16 extends PolyPolygon {

	public PolyPolygon16() {
		super(RecordIdEnum.EMR_POLYPOLYGON16.getVal());
	}

	@Override
	protected Point[] readPoints(InputStreamWrapper in, int value) throws IOException {
		return readPointS(in, value);
	}
}
