/*
 * Parses a set of polygons: a polygon count, one point count per polygon, then all points, stored
 * together in the inherited counts and points fields.
 */
package com.lanrobex.wmf.format.records;

import android.graphics.Point;

import com.lanrobex.wmf.shape.PolyBaseRecord;
import com.lanrobex.stream.StreamReader;

public final class PolyPolygonRecord extends PolyBaseRecord {
	public PolyPolygonRecord() {
		super((byte) 0);
	}

	@Override
	public final void parseRecord(final StreamReader in, int size) {
		// number of polygons
		int numPolys = in.readCount();
		// Each count is capped by size before allocation, so a corrupt count throws instead of
		// allocating a huge array.
		if (numPolys < 0 || numPolys > size) {
			throw new IllegalArgumentException("invalid polygon count: " + numPolys);
		}
		int counts[] = new int[numPolys];
		Point points[][] = new Point[numPolys][];

		// number of points for each polygon
		for (int i = 0; i < numPolys; i++) {
			counts[i] = in.readCount();
			if (counts[i] < 0 || counts[i] > size) {
				throw new IllegalArgumentException("invalid point count: " + counts[i]);
			}
			points[i] = new Point[counts[i]];
		}

		// array of points
		for (int i = 0; i < numPolys; i++) {
			// Example: two polygons with counts 3 and 4 read three, then four short points after
			// both counts.
			points[i] = in.readShortPointArray(counts[i]);
		}
		// Fields are assigned only after every read succeeds, so a throw leaves earlier values in
		// place.
		this.counts = counts;
		this.points = points;
	}
}
