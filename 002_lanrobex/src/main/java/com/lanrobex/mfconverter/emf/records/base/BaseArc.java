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
		float f1, f2;

		// arc direction 2 keeps start and end in their given order
		if (playback.getArcDirection() != 2) {
			// Angles are in radians, measured from the origin to each point.
			f1 = (float) Math.atan2(end.y, end.x);
			f2 = (float) Math.atan2(start.y, start.x);
		} else {
			f1 = (float) Math.atan2(start.y, start.x);
			f2 = (float) Math.atan2(end.y, end.x);
		}
		// Returns {start, sweep}. Example: with end (1,0), start (0,1) and direction not 2, f1 = 0
		// and f2 = PI/2, giving {PI, PI/2}.
		return new float[]{ (float) (Math.PI + f1), f2 - f1 };
	}
}
