/*
 * Reads a WMF poly-polygon record into the count and point arrays of its parent. The record stores
 * every per-polygon point count first, then all the points, so read walks it in two passes.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Point;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class PolyPolygon extends com.lanrobex.mfconverter.emf.records.PolyPolygon {

	public PolyPolygon() {
		super(RecordIdEnum.META_POLYPOLYGON.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// With 0 polygons, both arrays are empty and no further data is read.
		int numberOfPolygons = inputStream.readWord();
		
		int[] numberOfPolylines = new int[numberOfPolygons];
		Point[][] points = new Point[numberOfPolygons][];
		// All counts must be read before any points, because the counts precede the point data.
		// For example, counts 3 and 4 are followed by 3 points and then 4 points.
		for (int i = 0; i < numberOfPolygons; i++) {
			numberOfPolylines[i] = inputStream.readWord();
			points[i] = new Point[numberOfPolylines[i]];
		}
		for (int i = 0; i < numberOfPolygons; i++) {
			points[i] = inputStream.readPointS(numberOfPolylines[i]);
		}
		
		super.numberOfPolylines = numberOfPolylines;
		super.points = points;
	}

}
