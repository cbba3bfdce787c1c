/*
 * Several polylines read through BasePolyPolyline, which asks readPoints for each figure's points;
 * this class only supplies the 32-bit point reader.
 */
package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BasePolyPolyline;

import java.io.IOException;

/**
 * EMF PolyPolyline record: several polylines, stroked only.
 */
public class PolyPolyline extends BasePolyPolyline {

	public PolyPolyline() {
		super(RecordIdEnum.EMR_POLYPOLYLINE.getVal());
	}

	protected PolyPolyline(int iType) {
		super(iType);
	}

	/**
	 * value is passed straight to readPointL; subclasses override this method to change the point
	 * width.
	 */
	@Override
	protected Point[] readPoints(InputStreamWrapper in, int value) throws IOException {
		return readPointL(in, value);
	}
}
