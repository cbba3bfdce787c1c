/*
 * Parses an arc as a bounding rectangle plus two points. It draws the arc stroked only, never
 * filled, using start and sweep angles that computeAngles derives from that geometry.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.wmf.shape.geometry.ArcBase;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class ArcRecord extends ArcBase {
	public ArcRecord() {
		super(45, null, null, null);
	}

	protected ArcRecord(byte unused) {
		super(2071, null, null, null);
	}

	@Override
	public final void draw(RenderTarget target) {
		float[] angles = computeAngles(target);
		Path p = new Path();
		// addArc starts a new contour, so the arc is not joined to any earlier point.
		p.addArc(bounds, angles[0], angles[1]);
		target.strokePathDefault(p);
	}

	@Override
	public void parseRecord(StreamReader in, int recordSize) {
		setGeometry(new RectF(in.readRectInt()), in.readCurrentPoint(),
				in.readCurrentPoint());
	}
}
