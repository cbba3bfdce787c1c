/*
 * Holds the bounding rectangle and the start and end points shared by arc-like records, and turns
 * the two points into a start angle and a sweep. setGeometry replaces all three values at once,
 * and computeAngles reads the target's background mode to decide the point order.
 */
package com.lanrobex.wmf.shape.geometry;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.render.RenderTarget;
import com.lanrobex.metafile.emf.RecordParser;

/**
 * Base for arc-like records.
 */
public abstract class ArcBase extends RecordParser {
	protected Point startPoint;

	protected Point endPoint;
	protected RectF bounds;
	
	protected ArcBase(final int functionId, final RectF bounds,final Point endPoint, final Point startPoint) {
		super(functionId);
		this.bounds = bounds;
		this.endPoint = endPoint;
		this.startPoint = startPoint;
	}
	
	public final void setGeometry(RectF bounds, Point endPoint, Point startPoint) {
		this.bounds = bounds;
		this.endPoint = endPoint;
		this.startPoint = startPoint;
	}

	/**
	 * Returns {start, sweep} in radians, with atan2 taken about the origin. Example: start (1,0)
	 * and end (0,1) in any mode but 2 give angles 0 and pi/2, so the result is {pi, pi/2}.
	 */
	protected final float[] computeAngles(final RenderTarget target) {
		float startAngle;
		float endAngle;
		if (target.getBackgroundMode() != 2) {
			startAngle = (float) Math.atan2(startPoint.y, startPoint.x);
			endAngle = (float) Math.atan2(endPoint.y, endPoint.x);
		} else {
			// mode 2 swaps start and end
			startAngle = (float) Math.atan2(endPoint.y, endPoint.x);
			endAngle = (float) Math.atan2(startPoint.y, startPoint.x);
		}
		
		return new float[] {
				(float) (Math.PI + startAngle),
				endAngle - startAngle
		};
	}
}
