/*
 * Builds a single closed outline of six teeth, spaced 60 degrees apart around an ellipse centred
 * in the box and joined by elliptical arcs. computeGuides turns two clamped adjustments into tooth
 * height and width. It then computes the base and tip points of the tooth at 330 degrees and the
 * base of the top tooth at 270 degrees, and derives the other teeth by reflecting those across the
 * box's centre lines. getPaths visits the teeth in order of increasing angle, starting at the
 * upper right one. Angles are in 1/60000 degree, and computeGuides must run before getBounds and
 * getPaths.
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
import java.util.Map;

// Gear with six teeth
public class TwoAdjustArcGeometry extends ShapeGeometry {
	private double sideSweepAngle;
	private double lowerTipBY;
	private double lowerTipAY;
	private double arc2StartAngle;
	private double diagonalSweepAngle;
	private double centerTipRightX;
	private double centerTipLeftX;
	private double bottomBaseY;
	private double arc3StartAngle;
	private double lowerLeftTipAX;
	private double lowerLeftTipBX;
	private double lowerLeftBaseBX;
	private double lowerLeftBaseBY;
	private double arc4StartAngle;
	private double upperLeftTipBX;
	private double upperLeftTipAX;
	private double arc5StartAngle;
	private double arc6StartAngle;
	/**
	 * Default adjustments, each in units of 1/100000 of the shorter side: adjust1 sets the tooth
	 * height and adjust2 the tooth width.
	 */
	private double adjust1 = 15000;
	private double adjust2 = 3526;
	private double centerBaseRightX;
	private double topBaseY;
	private double centerBaseLeftX;
	private double tipMidX;
	private double tipMidY;
	private double lowerTipMidY;
	private double bottomTipY;
	private double widthRatio;
	private double topTipY;
	private double leftBaseAX;
	private double upperBaseAY;
	private double rightBaseAX;
	private double lowerBaseAY;
	private double rightTipAX;
	private double upperTipAY;
	private double rightTipBX;
	private double upperTipBY;
	private double upperRightBaseBX;
	private double upperRightBaseBY;
	private double radiusX;
	private double radiusY;
	private double arc1StartAngle;

	public TwoAdjustArcGeometry() {
		// nothing
	}

	public TwoAdjustArcGeometry(double adjust1, double adjust2) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
	}

	@SuppressWarnings("unchecked")
	public TwoAdjustArcGeometry(Map values) {
		this();
		// "adj1" and "adj2" each replace a default only when present; a value that is not a Double
		// throws ClassCastException.
		final Double adj1 = (Double) values.get("adj1"); //$NON-NLS-1$
		if (adj1 != null) {
			adjust1 = adj1;
		}
		final Double adj2 = (Double) values.get("adj2"); //$NON-NLS-1$
		if (adj2 != null) {
			adjust2 = adj2;
		}
	}

	@Override
	public final void computeGuides() {
		// adj
		final double adj1;
		// adj1 is clamped to 0..20000, so a tooth is at most a fifth of the shorter side tall;
		// adj2 is clamped to 0..5358.
		if (adjust1 < 0) {
			adj1 = 0;
		} else if (adjust1 > 20000) {
			adj1 = 20000;
		} else {
			adj1 = adjust1;
		}

		final double adj2;
		if (adjust2 < 0) {
			adj2 = 0;
		} else if (adjust2 > 5358) {
			adj2 = 5358;
		} else {
			adj2 = adjust2;
		}

		// Example for a 100 by 100 box with the defaults: the tooth height is 15 and the tooth
		// width 3.526, so both ellipse radii are 35.
		final double toothHeight = adj1 * Math.min(width, height) / 100000;
		final double toothWidth = Math.min(width, height) * adj2 / 100000;
		final double halfToothHeight = 1.0 * toothHeight / 2;
		final double halfToothWidth = 1.0 * toothWidth / 2;
		radiusY = height / 2 + 0 - toothHeight;
		radiusX = width / 2 + 0 - toothHeight;
		final double minRadius;
		// Takes the smaller radius; when the radii are equal, radiusX is used.
		if (radiusX + 0 - radiusY > 0) {
			minRadius = radiusY;
		} else {
			minRadius = radiusX;
		}

		// Half the angle covered by a tooth
		final double toothAngle = Math.toDegrees(Math.atan2(halfToothHeight + halfToothWidth - 0, minRadius)) * 60000;
		final double firstBaseAngle = 19800000 - toothAngle;
		final double secondBaseAngle = 19800000 + toothAngle - 0;

		// First base point of the upper right tooth
		final double cosFirst = Math.cos(Math.toRadians(firstBaseAngle / 60000));
		// Converts a direction into an ellipse angle by scaling its sine by radiusY and its cosine
		// by radiusX. atan2 returns values in (-180, 180] degrees, so in the example 315.18
		// becomes -44.82.
		final double firstEllipseAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(firstBaseAngle / 60000)) * radiusY, radiusX * cosFirst)) * 60000;
		final double firstDy = radiusY * Math.cos(Math.toRadians(firstEllipseAngle / 60000));
		final double firstDx = radiusX * Math.sin(Math.toRadians(firstEllipseAngle / 60000));
		final double firstDistance = Math.sqrt(firstDy * firstDy + firstDx * firstDx + 0);
		// Polar radius of the ellipse at that angle, which places the point on the ellipse; the
		// example gives base A at about (74.83, 25.34).
		final double firstRadius = radiusX * radiusY / firstDistance;
		final double cosFirstEllipse = Math.cos(Math.toRadians(firstEllipseAngle / 60000));
		final double sinFirstEllipse = Math.sin(Math.toRadians(firstEllipseAngle / 60000));
		rightBaseAX = cosFirstEllipse * firstRadius + width / 2 - 0;
		upperBaseAY = firstRadius * sinFirstEllipse + height / 2 - 0;

		// Second base point of the upper right tooth
		final double cosSecond = Math.cos(Math.toRadians(secondBaseAngle / 60000));
		// The ellipse angle of base B, -15.18 degrees in the example; the arc after the upper
		// right tooth starts here.
		arc1StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(secondBaseAngle / 60000)) * radiusY, radiusX * cosSecond)) * 60000;
		final double secondDy = radiusY * Math.cos(Math.toRadians(arc1StartAngle / 60000));
		final double secondDx = radiusX * Math.sin(Math.toRadians(arc1StartAngle / 60000));
		final double secondDistance = Math.sqrt(secondDy * secondDy + secondDx * secondDx + 0);
		final double secondRadius = radiusX * radiusY / secondDistance;
		final double cosSecondEllipse = Math.cos(Math.toRadians(arc1StartAngle / 60000));
		final double sinSecondEllipse = Math.sin(Math.toRadians(arc1StartAngle / 60000));
		upperRightBaseBX = cosSecondEllipse * secondRadius + width / 2 - 0;
		upperRightBaseBY = secondRadius * sinSecondEllipse + height / 2 - 0;

		// Tooth tips, offset from the base points along the chord direction
		final double chordX = rightBaseAX + 0 - upperRightBaseBX;
		final double chordY = upperBaseAY + 0 - upperRightBaseBY;
		Math.sqrt(chordX * chordX + chordY * chordY + 0);
		// atan2 takes the x difference first, so the sine and cosine of chordAngle are the chord's
		// x and y over its length. Each tip is its base point moved toothWidth along the chord
		// toward the other base and toothHeight perpendicular to it; in the example the
		// perpendicular points up and right, away from the centre.
		final double chordAngle = Math.toDegrees(Math.atan2(chordX, chordY)) * 60000;
		final double widthSin = Math.sin(Math.toRadians(chordAngle / 60000)) * toothWidth;
		final double widthCos = Math.cos(Math.toRadians(chordAngle / 60000)) * toothWidth;
		final double heightSin = Math.sin(Math.toRadians(chordAngle / 60000)) * toothHeight;
		final double heightCos = Math.cos(Math.toRadians(chordAngle / 60000)) * toothHeight;
		upperTipBY = upperRightBaseBY + widthCos - 0 + heightSin - 0;
		rightTipBX = upperRightBaseBX + widthSin - 0 + 0 - heightCos;
		upperTipAY = upperBaseAY + 0 - widthCos + heightSin - 0;
		rightTipAX = rightBaseAX + 0 - widthSin + 0 - heightCos;

		// Top tooth
		final double topAngle = 16200000 + toothAngle - 0;
		final double cosTop = Math.cos(Math.toRadians(topAngle / 60000));
		arc6StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(topAngle / 60000)) * radiusY, radiusX * cosTop)) * 60000;
		final double topDy = radiusY * Math.cos(Math.toRadians(arc6StartAngle / 60000));
		final double topDx = radiusX * Math.sin(Math.toRadians(arc6StartAngle / 60000));
		final double topDistance = Math.sqrt(topDy * topDy + topDx * topDx + 0);
		final double topRadius = radiusX * radiusY / topDistance;
		final double topOffsetX = Math.cos(Math.toRadians(arc6StartAngle / 60000)) * topRadius;
		final double sinTop = Math.sin(Math.toRadians(arc6StartAngle / 60000));
		centerBaseRightX = width / 2 + topOffsetX - 0;
		topBaseY = topRadius * sinTop + height / 2 - 0;
		centerBaseLeftX = width / 2 + 0 - topOffsetX;
		centerTipRightX = centerBaseRightX + 0 - toothWidth;
		centerTipLeftX = toothWidth + centerBaseLeftX - 0;
		topTipY = topBaseY + 0 - toothHeight;
		// Sweep of the gap from the top tooth's right base to the upper right tooth's first base;
		// in the example -44.82 minus -75.18 gives 30.36 degrees, which is 60 less twice
		// toothAngle.
		diagonalSweepAngle = 0 + firstEllipseAngle - arc6StartAngle;

		// Lower right tooth
		final double sweepEndAngle = 1800000 - toothAngle;
		final double lowerRightAngle = 1800000 + toothAngle - 0;
		final double cosSweepEnd = Math.cos(Math.toRadians(sweepEndAngle / 60000));
		final double sweepEndDegrees = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(sweepEndAngle / 60000)) * radiusY, radiusX * cosSweepEnd));
		// The lower teeth reuse the upper y values as height minus y, which holds because the
		// ellipse is centred at height/2; the left teeth likewise use width minus x.
		lowerLeftBaseBY = height + 0 - upperRightBaseBY;
		final double cosLowerRight = Math.cos(Math.toRadians(lowerRightAngle / 60000));
		arc2StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(lowerRightAngle / 60000)) * radiusY, radiusX * cosLowerRight)) * 60000;
		lowerBaseAY = height + 0 - upperBaseAY;
		lowerTipAY = height + 0 - upperTipAY;
		lowerTipBY = height + 0 - upperTipBY;
		// Sweep from arc1StartAngle to 30 degrees minus toothAngle; in the example 15.18 minus
		// -15.18 gives 30.36, the same as the diagonal sweep because the radii are equal.
		sideSweepAngle = sweepEndDegrees * 60000 + 0 - arc1StartAngle;

		// Bottom tooth
		final double bottomAngle = 5400000 + toothAngle - 0;
		final double cosBottom = Math.cos(Math.toRadians(bottomAngle / 60000));
		arc3StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(bottomAngle / 60000)) * radiusY, radiusX * cosBottom)) * 60000;
		bottomBaseY = height + 0 - topBaseY;
		bottomTipY = height + 0 - topTipY;

		// Lower left tooth
		final double lowerLeftAngle = 9000000 + toothAngle - 0;
		final double cosLowerLeft = Math.cos(Math.toRadians(lowerLeftAngle / 60000));
		arc4StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(lowerLeftAngle / 60000)) * radiusY, radiusX * cosLowerLeft)) * 60000;
		// This base reflects base B through the centre point, since both of its coordinates are
		// subtracted from the box size.
		lowerLeftBaseBX = width + 0 - upperRightBaseBX;
		lowerLeftTipBX = width + 0 - rightTipBX;
		lowerLeftTipAX = width + 0 - rightTipAX;

		// Upper left tooth
		final double upperLeftAngle = toothAngle + 12600000 - 0;
		final double cosUpperLeft = Math.cos(Math.toRadians(upperLeftAngle / 60000));
		arc5StartAngle = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(upperLeftAngle / 60000)) * radiusY, radiusX * cosUpperLeft)) * 60000;
		leftBaseAX = width + 0 - rightBaseAX;
		upperLeftTipAX = width + 0 - rightTipAX;
		upperLeftTipBX = width + 0 - rightTipBX;

		tipMidX = (rightTipAX + rightTipBX) / 2;
		tipMidY = (upperTipAY + upperTipBY) / 2;
		lowerTipMidY = height + 0 - tipMidY;
		widthRatio = (width + 0) / tipMidX;
	}

	@Override
	public final Rect2 getBounds() {
		Rect2 r;
		// Bounds span the first base points on the left and right, about (25, 25, 74, 74) after
		// int truncation in the example.
		r = new Rect2((int) leftBaseAX, (int) upperBaseAY, (int) rightBaseAX, (int) lowerBaseAY);
		return r;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List getPaths() {
		PathBuilder path;
		final List result = new ArrayList();

		// Path with Stroke
		path = new PathBuilder();
		// upper right tooth
		path.add(new MoveTo(rightBaseAX, upperBaseAY));
		path.add(new LineTo(rightTipAX, upperTipAY));
		path.add(new LineTo(rightTipBX, upperTipBY));
		path.add(new LineTo(upperRightBaseBX, upperRightBaseBY));
		// Each arc starts at the ellipse angle of the base point just reached. Side sweeps cover
		// the gaps across 0 and 180 degrees, and diagonal sweeps cover the other four.
		path.add(new ArcTo(
				radiusX,        // width
				radiusY,        // height
				arc1StartAngle, // Start Angle
				sideSweepAngle)); // Sweep Angle
		// lower right tooth
		path.add(new LineTo(rightTipBX, lowerTipBY));
		path.add(new LineTo(rightTipAX, lowerTipAY));
		path.add(new LineTo(rightBaseAX, lowerBaseAY));
		path.add(new ArcTo(
				radiusX,
				radiusY,
				arc2StartAngle,
				diagonalSweepAngle));
		// bottom tooth
		path.add(new LineTo(centerTipRightX, bottomTipY));
		path.add(new LineTo(centerTipLeftX, bottomTipY));
		path.add(new LineTo(centerBaseLeftX, bottomBaseY));
		path.add(new ArcTo(
				radiusX,
				radiusY,
				arc3StartAngle,
				diagonalSweepAngle));
		// lower left tooth
		path.add(new LineTo(lowerLeftTipAX, lowerTipAY));
		path.add(new LineTo(lowerLeftTipBX, lowerTipBY));
		path.add(new LineTo(lowerLeftBaseBX, lowerLeftBaseBY));
		path.add(new ArcTo(
				radiusX,
				radiusY,
				arc4StartAngle,
				sideSweepAngle));
		// upper left tooth
		path.add(new LineTo(upperLeftTipBX, upperTipBY));
		path.add(new LineTo(upperLeftTipAX, upperTipAY));
		path.add(new LineTo(leftBaseAX, upperBaseAY));
		path.add(new ArcTo(
				radiusX,
				radiusY,
				arc5StartAngle,
				diagonalSweepAngle));
		// top tooth
		path.add(new LineTo(centerTipLeftX, topTipY));
		path.add(new LineTo(centerTipRightX, topTipY));
		path.add(new LineTo(centerBaseRightX, topBaseY));
		path.add(new ArcTo(
				radiusX,
				radiusY,
				arc6StartAngle,
				diagonalSweepAngle));
		// arc6 sweeps the gap that ends at the upper right tooth's first base, where the path
		// began.
		path.add(new ClosePath());

		result.add(path);

		return result;
	}
}
