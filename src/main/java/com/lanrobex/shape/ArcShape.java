package com.lanrobex.shape;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Base for arc shaped records.
 */
public abstract class ArcShape extends MetaRecord {
	// Geometry.
	protected RectF bounds;
	protected Point endPoint;
	protected Point startPoint;

	/**
	 * Instantiates a new arc shape.
	 *
	 * @param baseId the base id
	 * @param bounds the bounds
	 * @param end the end
	 * @param start the start
	 */
	protected ArcShape(int baseId, RectF bounds, Point end, Point start) {
		super(baseId);
		this.bounds = bounds;
		this.endPoint = end;
		this.startPoint = start;
	}

	/**
	 * Compute angles.
	 * 
	 * @return returns a list with two elements, the start angle and the sweep
	 *         angle
	 *
	 * @param renderer the renderer
	 */
	protected final float[] computeAngles(Renderer renderer){
        float startSemanticAngle;
        float endSemanticAngle;

        // Mode 2 swaps the start and end points.
        if (renderer.getMode() != 2){
            startSemanticAngle = (float)Math.atan2(startPoint.y, startPoint.x);
            endSemanticAngle = (float)Math.atan2(endPoint.y, endPoint.x);
        } else {
            startSemanticAngle = (float)Math.atan2(endPoint.y, endPoint.x);
            endSemanticAngle = (float)Math.atan2(startPoint.y, startPoint.x);
        }
        // atan2 gives radians in [-π, π], and adding π moves the start into [0, 2π]. For example,
        // a start point (0, 1) gives π/2 + π ≈ 4.71.
        float realStartAngle = (float)(startSemanticAngle + Math.PI);
        // The sweep is wrapped so it lies in [0, 2π). Start (1, 0) and end (0,
        // 1) give a sweep of π/2.
        float realSweetAngle = (endSemanticAngle - startSemanticAngle);
        if (realSweetAngle < 0) {
            realSweetAngle += (float)(2 * Math.PI);
        }
        return new float[]{realStartAngle, realSweetAngle};
	}
	
	/**
	 * Sets the geometry.
	 *
	 * @param bounds the bounds
	 * @param end the end
	 * @param start the start
	 */
	public final void setGeometry(RectF bounds, Point end, Point start){
		this.bounds = bounds;
		this.endPoint = end;
		this.startPoint = start;
	}
}
