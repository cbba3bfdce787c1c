package com.lanrobex.mfconverter.emf.records.base;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.shapes.ArcShape;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.emf.EMFRecord;

public abstract class BaseArc extends EMFRecord {
	protected RectF bounds;
	protected Point start;
	protected Point end;
	protected ArcShape arc;

	protected BaseArc(int iType, RectF bounds, Point start, Point end) {
		super(iType);
		this.bounds = bounds;
		this.start = start;
		this.end = end;
	}

	public void set(RectF bounds, Point start, Point end) {
		this.bounds = bounds;
		this.start = start;
		this.end = end;
	}

	protected float[] getAngles(PlaybackDevice playback) {
		// Angles in degrees, measured from the centre of the bounds to each point.
		float startAngle = (float) Math.toDegrees(Math.atan2(start.y - bounds.centerY(), start.x - bounds.centerX()));
		float endAngle = (float) Math.toDegrees(Math.atan2(end.y - bounds.centerY(), end.x - bounds.centerX()));
		// Returns {start, sweep}. Direction 2 runs clockwise (a positive canvas sweep), any other
		// counter-clockwise; equal points give a full turn.
		float sweep = playback.getArcDirection() != 2 ? -((startAngle - endAngle + 360) % 360) : (endAngle - startAngle + 360) % 360;
		if (sweep == 0) {
			sweep = playback.getArcDirection() != 2 ? -360 : 360;
		}
		return new float[]{ startAngle, sweep };
	}
}
