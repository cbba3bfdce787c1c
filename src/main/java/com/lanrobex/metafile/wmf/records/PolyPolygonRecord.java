/*
 * Reads a set of polygons into the pointCounts and polygons fields inherited from Record8.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Point;

import com.lanrobex.wmf.records.ops.Record8;
import com.lanrobex.io.reader.DataReader;

public final class PolyPolygonRecord extends Record8
{

	public PolyPolygonRecord()
	{
		super((byte) 0);
	}

	@Override
	public void readBody(DataReader in, int bodySize)
	{
		int numberOfPolygons = in.readWord();
		int[] recArray = new int[numberOfPolygons];
		Point[][] pointss = new Point[numberOfPolygons][];

		// all point counts come before the points
		for (int i = 0; i < numberOfPolygons; ++i) {

			recArray[i] = in.readWord();
			pointss[i] = new Point[recArray[i]];
		}

		// Points follow in polygon order, so counts of 3 and 4 mean three points and then four.
		for (int i = 0; i < numberOfPolygons; ++i) {

			pointss[i] = in.readShortPoints(recArray[i]);
		}

		pointCounts = recArray;
		polygons = pointss;

	}

}
