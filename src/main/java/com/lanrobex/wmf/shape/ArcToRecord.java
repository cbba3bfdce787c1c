/*
 * Parses the same rectangle-and-two-points layout as a plain arc and strokes the arc, but builds
 * it with Path.arcTo instead of addArc.
 */
package com.lanrobex.wmf.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.wmf.shape.geometry.ArcBase;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

public final class ArcToRecord extends ArcBase {
	public ArcToRecord() {
		super(55, null, null, null);
	}

	@Override
	public final void draw(RenderTarget target) {
		float[] angles = computeAngles(target);
		Path p = new Path();
		p.arcTo(bounds, angles[0], angles[1]);
		target.strokePathDefault(p);
	}

	@Override
	public final void parseRecord(StreamReader in, int recordSize) {
		setGeometry(new RectF(in.readRectInt()), in.readCurrentPoint(),
				in.readCurrentPoint());
	}
}
