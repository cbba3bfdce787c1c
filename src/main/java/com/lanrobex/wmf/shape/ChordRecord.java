/*
 * Draws a chord: the arc between the angles computeAngles derives from the bounding rectangle and
 * two points, closed by a straight segment, then filled and stroked.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.wmf.shape.geometry.ArcBase;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public class ChordRecord extends ArcBase {
	public ChordRecord() {
		super(46, null, null, null);
	}

	protected ChordRecord(byte unused) {
		super(2096, null, null, null);
	}

	public ChordRecord(RectF pRectangle, Point pStart, Point pStop) {
		super(46, pRectangle, pStart, pStop);
	}

	@Override
	public final void draw(RenderTarget target) {
		float[] angles = computeAngles(target);
		Path p = new Path();
		p.addArc(bounds, angles[0], angles[1]);
		// close() joins the arc's end back to its start with a straight line, which turns the open
		// arc into the chord segment that gets filled.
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
