/*
 * Draws the points read by PointsShape as one open polyline in the target's fill type, strokes it,
 * and passes it to addToPath; unlike a polygon it is never closed or filled.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.wmf.shape.geometry.PointsShape;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class PolyPathRecord extends PointsShape {

	public PolyPathRecord() {
		super(4);
	}

	public PolyPathRecord(int RecordType) {
		super(RecordType);
	}

	@Override
	public final void draw(RenderTarget target) {
		super.draw(target);
		Point[] pp = getPoints();
		int size = getCount();
		if (pp != null && pp.length > 0) {
			Path path = new Path();
			Path.FillType tempFT = target.getFillType();
			path.setFillType(tempFT);
			for (int i = 0; i < size; i++) {
				Point p = pp[i];
				// Index 0 starts the contour with moveTo; each later point adds a straight
				// segment, so points (0,0), (10,0), (10,10) give two segments.
				if (i <= 0) {
					path.moveTo(p.x, p.y);
				} else {
					path.lineTo(p.x, p.y);
				}
			}

			target.strokePath(path, true);

			addToPath(target, path);
		}
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		super.readPoints(in);
	}

}
