/*
 * Draws a pie wedge: an arc from the angles computeAngles derives from the bounding rectangle and
 * two points, joined to the rectangle's centre and closed, then filled and stroked.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.wmf.shape.geometry.ArcBase;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class PieRecord extends ArcBase {
	public PieRecord() {
		super(47, null, null, null);
	}

	protected PieRecord(byte unused) {
		super(2074, null, null, null);
	}

	public PieRecord(RectF pRectangle, Point pStart, Point pStop) {
		super(47, pRectangle, pStart, pStop);
	}

	@Override
	public final void draw(RenderTarget target) {
		float[] angles = computeAngles(target);
		Path p = new Path();
		p.arcTo(bounds, angles[0], angles[1]);
		// Example: bounds (0,0)-(100,50) give centre (50,25); the line to it and close() make the
		// two radii of the wedge.
		p.lineTo(bounds.centerX(), bounds.centerY());
		p.close();

		target.fillPathDefault(p);
		target.strokePathDefault(p);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		setGeometry(new RectF(in.readRectInt()), in.readCurrentPoint(),
				in.readCurrentPoint());
	}
}
