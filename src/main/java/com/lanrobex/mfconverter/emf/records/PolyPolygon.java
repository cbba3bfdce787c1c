package com.lanrobex.mfconverter.emf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BasePolyPolyline;

import java.io.IOException;

/**
 * EMF PolyPolygon record: several closed figures filled as one path under the fill mode.
 */
public class PolyPolygon extends BasePolyPolyline {

	public PolyPolygon() {
		super(RecordIdEnum.EMR_POLYPOLYGON.getVal());
	}

	protected PolyPolygon(int iType) {
		super(iType);
	}

	@Override
	protected boolean isPolygon() {
		return true;
	}

	@Override
	protected Point[] readPoints(InputStreamWrapper in, int value) throws IOException {
		return readPointL(in, value);
	}
}
