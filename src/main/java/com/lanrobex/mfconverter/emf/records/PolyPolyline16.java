package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * EMF PolyPolyline16 record: PolyPolyline with 16-bit points.
 */
public class PolyPolyline16 extends PolyPolyline {

	public PolyPolyline16() {
		super(90);
	}

	@Override
	protected Point[] readPoints(InputStreamWrapper in, int value) throws IOException {
		return readPointS(in, value);
	}
}
