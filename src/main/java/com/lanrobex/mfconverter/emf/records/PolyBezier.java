package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF PolyBezier record: a start point, then three points (two controls and an end) per curve.
 */
public class PolyBezier extends Polyline {

	public PolyBezier() {
		super(RecordIdEnum.EMR_POLYBEZIER.getVal());
	}

	protected PolyBezier(int iType) {
		super(iType);
	}

	@Override
	protected void appendTo(Path path, int first) {
		for (int i = first; i + 2 < points.length; i += 3) {
			path.cubicTo(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y,
					points[i + 2].x, points[i + 2].y);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		readL(in, len);
	}
}
