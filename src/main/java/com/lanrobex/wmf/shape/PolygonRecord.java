/*
 * Draws the points read by PointsShape as a closed polygon, filled then stroked, and passes the
 * path to addToPath.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.wmf.shape.geometry.PointsShape;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class PolygonRecord extends PointsShape {

	public PolygonRecord() {
		super(3);
	}

	public PolygonRecord(int recordNumber) {
		super(recordNumber);
	}

	@Override
	public final void draw(RenderTarget target) {
		super.draw(target);
		Point[] points = getPoints();
		// A single point is skipped because at least two are needed; close() then adds the edge
		// from the last point back to the first.
		if (points.length > 1) {
			Path path = new Path();
			Path.FillType tempFT = target.getFillType();
			path.setFillType(tempFT);

			path.moveTo(points[0].x, points[0].y);
			for (int i = 1; i < points.length; i++)
				path.lineTo(points[i].x, points[i].y);
			path.close();

			target.fillPath(path, true);
			target.strokePath(path, true);
			addToPath(target, path);
		}
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		super.readPoints(in);
	}

}
