/*
 * Builds one path from two elliptical arcs joined into a closed outline, plus an inner elliptical
 * loop, inside a width by height box. computeGuides derives every point, radius and angle from
 * width and height and stores them in fields, and getPaths reads those fields, so computeGuides
 * must run after the size is set and before getPaths. Angles are in units of 1/60000 degree (they
 * are divided by 60000 before conversion to radians), so 10800000 is 180 degrees.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;

import java.util.ArrayList;
import java.util.List;

public class ArcPairGeometry extends ShapeGeometry {
	private double x8;
	private double y8;
	private double startAngle;
	private double sweepAngle;
	private double x11;
	private double y11;
	private double wr;
	private double hr;
	private double lowerStartAngle;
	private double lowerSweepAngle;
	private double x15;
	private double holeRadiusX;
	private double holeRadiusY;
	
	@Override
	public final void computeGuides() {
		// The ring thickness is a twentieth of the shorter side; for a 200 by 100 box it is 5,
		// giving hole radii of 95 and 20.
		final double thickness = Math.min(width, height) * 1.0 / 20;
		holeRadiusX = width / 2 + 0 - thickness;
		holeRadiusY = height / 4 + 0 - thickness;

		// 8 degrees converted to an angle on the top ellipse
		final double halfWidth = width / 2;
		final double cos8 = Math.cos(Math.toRadians(8.0));
		// Maps an 8 degree direction onto the top ellipse, whose radii are width/2 and height/4;
		// for a square box this is atan(0.5 * tan 8°), about 4.02 degrees or 241200 units. The
		// start and both sweeps below are built from this value around 180 degrees.
		lowerStartAngle = Math.toDegrees(Math.atan2(height / 4 * Math.sin(Math.toRadians(8.0)), halfWidth * cos8)) * 60000;
		final double doubleAngle = lowerStartAngle * 2 / 1;
		startAngle = 10800000 - lowerStartAngle;  // Start Angle
		sweepAngle = 10800000 + doubleAngle - 0;
		lowerSweepAngle = 10800000 - doubleAngle;

		// Inner Bounding Rect
		wr = width / 2 * 1 / 4;
		hr = height / 4 * 1 / 4;

		// Start point on the top ellipse
		final double startDy = height / 4 * Math.cos(Math.toRadians(startAngle / 60000));
		final double startDx = width / 2 * Math.sin(Math.toRadians(startAngle / 60000));
		final double startDistance = Math.sqrt(startDy * startDy + startDx * startDx + 0);
		// Polar radius of the top ellipse at startAngle, a*b over the root of (b cos)^2 + (a
		// sin)^2; scaling cos and sin by it puts x8, y8 on the ellipse centred at (width/2,
		// height/4).
		final double startRadius = width / 2 * (height / 4) / startDistance;
		final double cosStart = Math.cos(Math.toRadians(startAngle / 60000));
		final double sinStart = Math.sin(Math.toRadians(startAngle / 60000));
		x8 = cosStart * startRadius + width / 2 - 0;
		y8 = startRadius * sinStart + height / 4 - 0;

		// Point on the small bottom ellipse
		final double endDy = hr * Math.cos(Math.toRadians(lowerStartAngle / 60000));
		final double endDx = wr * Math.sin(Math.toRadians(lowerStartAngle / 60000));
		final double endDistance = Math.sqrt(endDy * endDy + endDx * endDx + 0);
		final double endRadius = wr * hr / endDistance;
		final double cosEnd = Math.cos(Math.toRadians(lowerStartAngle / 60000));
		final double sinEnd = Math.sin(Math.toRadians(lowerStartAngle / 60000));
		// The same polar-radius step for the small ellipse with radii width/8 and height/16,
		// centred at width/2 and hr above the bottom edge.
		x11 = cosEnd * endRadius + width / 2 - 0;
		y11 = endRadius * sinEnd + (height + 0 - hr) - 0;

		// x15 equals the thickness, which is the left end of the hole ellipse where its arc starts
		// at 180 degrees.
		x15 = width / 2 + 0 - holeRadiusX;
	}

	@Override
	public final Rect2 getBounds() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List getPaths() {
		final PathBuilder path;

		final List result = new ArrayList();

		path = new PathBuilder();
		path.add(new MoveTo(x8, y8));
		path.add(new ArcTo(
				width / 2,
				height / 4,
				startAngle,
				sweepAngle));
		path.add(new LineTo(x11, y11));
		path.add(new ArcTo(
				wr,
				hr,
				lowerStartAngle,
				lowerSweepAngle));		
		path.add(new ClosePath());
		// The hole is a second subpath in the same builder, drawn as a full turn with a negative
		// sweep, opposite in sign to the outer arcs.
		path.add(new MoveTo(x15, height / 4));
		path.add(new ArcTo(
				holeRadiusX, 
				holeRadiusY,
				10800000,
				-21600000));
		path.add(new ClosePath());
		result.add(path);

		return result;
	}
}
