/*
 * Builds a curved arrow that follows an elliptical band around the shape's centre, from five
 * adjustments: band thickness, arrowhead angle, start angle, end angle and arrowhead size.
 * calculateGuides clamps them and turns them into radii, angles and points, all stored in fields.
 * The arrowhead edges are found by intersecting a line through the arrowhead base with the outer
 * and inner ellipses. getPaths and getTextRect only read those fields, so calculateGuides must run
 * first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ArcTo;
import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FiveAdjustArcGeometry extends ShapeGeometry {

	private double adjust1 = 12500; // val 12500
	private double adjust2 = -1142319; // val -1142319
	private double adjust3 = 1142319; // val 1142319
	private double adjust4 = 10800000; // val 10800000
	private double adjust5 = 12500; // val 12500

	private double maxAdjust;
	private double outerRadiusX;
	private double outerRadiusY;
	private double innerRadiusX;
	private double innerRadiusY;
	private double firstPointX;
	private double firstPointY;
	private double rotation1;
	private double rotation2;
	private double startSweep;
	private double ctrlPointX;
	private double ctrlPointY;
	private double pivotX;
	private double pivotY;
	private double secondPointX;
	private double secondPointY;
	private double thirdPointX;
	private double thirdPointY;
	private double tailX;
	private double tailY;
	private double startAngle;
	private double sweepAngle;
	private double angleOffset;
	private double rightPointX;
	private double rightPointY;
	private double secondEndAngle;
	private double secondSweepAngle;
	private double rightTextY;
	private double textLeft;
	private double textRight;
	private double textTop;
	private double textBottom;

	public FiveAdjustArcGeometry() {
	}

	public FiveAdjustArcGeometry(final double adj1, final double adj2, final double adj3, final double adj4,
			final double adj5) {
		this();
		adjust1 = adj1;
		adjust2 = adj2;
		adjust3 = adj3;
		adjust4 = adj4;
		adjust5 = adj5;
	}

	/**
	 * Keys adj1 to adj5 are each optional; a missing key keeps its default, and a value that is
	 * not a Double throws ClassCastException.
	 */
	public FiveAdjustArcGeometry(final Map guideMap) {
		this();
		Double adj1 = (Double) guideMap.get("adj1");
		if (adj1 != null) {
			adjust1 = adj1;
		}
		adj1 = (Double) guideMap.get("adj2");
		if (adj1 != null) {
			adjust2 = adj1;
		}
		adj1 = (Double) guideMap.get("adj3");
		if (adj1 != null) {
			adjust3 = adj1;
		}
		adj1 = (Double) guideMap.get("adj4");
		if (adj1 != null) {
			adjust4 = adj1;
		}
		adj1 = (Double) guideMap.get("adj5");
		if (adj1 != null) {
			adjust5 = adj1;
		}
	}

	@Override
	public final void calculateGuides() {
		// adj5 is clamped to 0..25000, and the band thickness adj1 may reach twice that, so the
		// band is never wider than the whole arrowhead.
		double adj5 = (adjust5 < 0) ? 0 : ((adjust5 > 25000) ? 25000 : adjust5);
		maxAdjust = 2 * adj5 * 1 / 1;

		final double adj1 = (adjust1 < 0) ? 0 : ((adjust1 > maxAdjust) ? maxAdjust : adjust1);

		// 21599999 is one unit below 360° in 60000ths of a degree, so both angles stay below a
		// full turn; adj3 also stays at least 1.
		final double adj3 = (adjust3 < 1) ? 1 : ((adjust3 > ((3600000 * 6) - 1)) ? ((3600000 * 6) - 1) : adjust3);
		final double adj4 = (adjust4 < 0) ? 0 : ((adjust4 > ((3600000 * 6) - 1)) ? ((3600000 * 6) - 1) : adjust4);
		// From here on adj5 holds a length in shape units rather than a proportion.
		final double dr = adj1 * Math.min(width, height) / 100000;
		adj5 = adj5 * Math.min(width, height) / 100000;
		final double drh = dr * 1 / 2;
		// Example for a 1000 by 1000 shape with the defaults: dr and adj5 are 125, so the outer
		// radius is 500 + 62.5 − 125 = 437.5, the inner radius 312.5, and the mid-band radius x3
		// is 375.
		outerRadiusX = 0 + width / 2 + drh - adj5;
		outerRadiusY = 0 + height / 2 + drh - adj5;
		innerRadiusX = 0 + outerRadiusX - dr;
		innerRadiusY = 0 + outerRadiusY - dr;
		final double x3 = 0 + innerRadiusX + drh - 0;
		final double y3 = 0 + innerRadiusY + drh - 0;
		// atan2 of (x3·sinθ, y3·cosθ) gives the ellipse parameter whose point lies in direction θ,
		// so (dx1, dy1) is where the ray at angle adj3 meets the mid-band ellipse; the same trick
		// finds every later point on an ellipse.
		final double dx3 = 0 + x3 * Math.sin(Math.toRadians(adj3 / 60000)) - 0;
		final double dy3 = 0 + y3 * Math.cos(Math.toRadians(adj3 / 60000)) - 0;
		final double x2 = x3 * Math.cos(Math.atan2(dx3, dy3));
		final double y2 = y3 * Math.sin(Math.atan2(dx3, dy3));
		final double dx1 = 0 + width / 2 + x2 - 0;
		final double dy1 = 0 + height / 2 + y2 - 0;
		final double rh = Math.min(innerRadiusX, innerRadiusY);

		// angle at which the arrow's start touches the inner ellipse
		final double x2sq = x2 * x2 / 1;
		final double y2sq = y2 * y2 / 1;
		final double rhsq = rh * rh / 1;
		final double xDiff = 0 + x2sq - rhsq;
		final double ysp = Math.toDegrees(Math.atan2(
				(Math.sqrt(1 - (0 + y2sq - rhsq) * xDiff / x2sq * 1 / y2sq) + 1) / (1 * xDiff / x2 * 1 / y2), 1))
				* 60000;
		// atan2 returns negative angles below the x axis; adding 21600000 folds them into 0..360°.
		final double ang1 = (ysp > 0) ? ysp : (21600000 + ysp - 0);
		double ang2 = ang1 + 0 - adj3;
		ang2 = (ang2 > 0) ? ang2 : (21600000 + ang2 - 0);
		// A difference above 180° is taken the other way round, then the sign is forced negative,
		// so startSweep lies between −180° and 0.
		startSweep = (0 + ang2 - 10800000 > 0) ? (0 + ang2 - 21600000) : ang2;
		startSweep = Math.abs(startSweep) * -1 / 1;
		// Uses the raw adjust2 with its sign dropped and negated, so a positive or negative adj2
		// gives the same result.
		double negAdj2 = 0 + Math.abs(adjust2);
		negAdj2 *= -1;
		negAdj2 *= 1;
		// The arrowhead angle is clamped between startSweep and 0 and added to adj3. With the
		// defaults −1142319 + 1142319 = 0, so when startSweep is below −1142319 the tip points
		// along 0°.
		rotation1 = 0 + ((negAdj2 < startSweep) ? (startSweep) : ((negAdj2 > 0) ? (0) : (negAdj2))) + adj3 - 0;
		final double dx2 = 0 + x3 * Math.sin(Math.toRadians(rotation1 / 60000)) - 0;
		final double dy2 = 0 + y3 * Math.cos(Math.toRadians(rotation1 / 60000)) - 0;
		final double xF = x3 * Math.cos(Math.atan2(dx2, dy2));
		final double yF = y3 * Math.sin(Math.atan2(dx2, dy2));
		// The tip lies on the mid-band ellipse in direction rotation1.
		firstPointX = 0 + width / 2 + xF - 0;
		firstPointY = 0 + height / 2 + yF - 0;
		final double xe = 0 + outerRadiusX * Math.sin(Math.toRadians(adj4 / 60000)) - 0;
		final double ye = 0 + outerRadiusY * Math.cos(Math.toRadians(adj4 / 60000)) - 0;
		final double x0 = 0 + outerRadiusX * Math.cos(Math.atan2(xe, ye)) - 0;
		final double y0 = 0 + outerRadiusY * Math.sin(Math.atan2(xe, ye)) - 0;
		// secondPoint and thirdPoint are the outer and inner ends of the band's tail edge, both in
		// direction adj4.
		secondPointX = 0 + width / 2 + x0 - 0;
		secondPointY = 0 + height / 2 + y0 - 0;
		final double xs = 0 + innerRadiusX * Math.sin(Math.toRadians(adj4 / 60000)) - 0;
		final double ys = 0 + innerRadiusY * Math.cos(Math.toRadians(adj4 / 60000)) - 0;
		final double xg = innerRadiusX * Math.cos(Math.atan2(xs, ys));
		final double yg = innerRadiusY * Math.sin(Math.atan2(xs, ys));
		thirdPointX = 0 + width / 2 + xg - 0;
		thirdPointY = 0 + height / 2 + yg - 0;
		// (xt0, yt0) and (xe0, ye0) sit adj5 either side of (dx1, dy1) along the rotation1
		// direction, marking the arrowhead base; the pairs after them are relative to the centre.
		final double xt0 = adj5 * Math.cos(Math.toRadians(rotation1 / 60000)) + dx1 - 0;
		final double yt0 = dy1 + adj5 * Math.sin(Math.toRadians(rotation1 / 60000)) - 0;
		final double xe0 = 0 + dx1 - adj5 * Math.cos(Math.toRadians(rotation1 / 60000));
		final double ye0 = 0 + dy1 - adj5 * Math.sin(Math.toRadians(rotation1 / 60000));
		final double x4 = xe0 + 0 - width / 2;
		final double y4 = ye0 + 0 - height / 2;
		final double x5 = 0 + xt0 - width / 2;
		final double y5 = 0 + yt0 - height / 2;

		// intersection of the arrow line with the outer ellipse
		final double drOut = Math.min(outerRadiusX, outerRadiusY);
		// Scaling by drOut over each radius maps the outer ellipse onto a circle of radius drOut,
		// so a line–circle intersection can be used and scaled back afterwards.
		final double x6 = x4 * drOut / outerRadiusX;
		final double y6 = y4 * drOut / outerRadiusY;
		final double x7 = x5 * drOut / outerRadiusX;
		final double y7 = y5 * drOut / outerRadiusY;
		final double dxLine = 0 + x7 - x6;
		final double dyLine = 0 + y7 - y6;
		final double dist = Math.sqrt(dxLine * dxLine + dyLine * dyLine + 0);
		final double detLine = x6 * y7 / 1 + 0 - y6 * x7 / 1;
		final double distSq = dist * dist / 1;
		final double discLine = drOut * drOut / 1 * distSq / 1 + 0 - detLine * detLine / 1;
		// A negative discriminant means the line misses the circle; clamping it to 0 yields the
		// point of closest approach instead of NaN from the square root.
		final double roonLine = Math.sqrt(Math.max(discLine, 0));
		// s is the sign of dyLine, with zero counted as positive; it is reused for the inner
		// ellipse.
		final double s = ((-1 * dyLine / 1) > 0) ? -1 : 1;
		final double x_txout = (detLine * dyLine / 1 + s * dxLine / 1 * roonLine / 1) / distSq;
		final double x_txoutOld = (detLine * dyLine / 1 + 0 - s * dxLine / 1 * roonLine / 1) * 1 / distSq;
		final double y_txout = (detLine * dxLine / -1 + Math.abs(dyLine) * roonLine / 1) / distSq;
		final double y_txoutOld = (detLine * dxLine / -1 + 0 - Math.abs(dyLine) * roonLine / 1) * 1 / distSq;
		final double x_sub1new = 0 + x7 - x_txout;
		final double x_sub2new = x7 + 0 - x_txoutOld;
		final double y_sub1new = 0 + y7 - y_txout;
		final double y_sub2new = y7 + 0 - y_txoutOld;
		final double dis1new = Math.sqrt(x_sub1new * x_sub1new + y_sub1new * y_sub1new + 0);
		final double dis2new = Math.sqrt(x_sub2new * x_sub2new + y_sub2new * y_sub2new + 0);
		// Of the two intersections, keeps the one nearer (x7, y7), the xt0 end of the base line.
		final double disBoolean = dis2new + 0 - dis1new;
		final double x_TxOut = (disBoolean > 0) ? (x_txout) : (x_txoutOld);
		final double y_TxOut = (disBoolean > 0) ? (y_txout) : (y_txoutOld);
		final double tailDx = outerRadiusX * x_TxOut / drOut;
		final double tailDy = y_TxOut * outerRadiusY / drOut;
		tailX = 0 + width / 2 + tailDx - 0;
		tailY = 0 + height / 2 + tailDy - 0;

		// intersection of the arrow line with the inner ellipse
		final double x6new = x4 * rh / innerRadiusX;
		final double y6new = y4 * rh / innerRadiusY;
		final double x7new = x5 * rh / innerRadiusX;
		final double y7new = y5 * rh / innerRadiusY;
		final double dxLinenew = 0 + x7new - x6new;
		final double dyLinenew = 0 + y7new - y6new;
		final double distnew = Math.sqrt(dxLinenew * dxLinenew + dyLinenew * dyLinenew + 0);
		final double detLinenew = y7new * x6new / 1 + 0 - x7new * y6new / 1;
		final double distnewSq = distnew * distnew / 1;
		final double dsicLinenew = rh * rh / 1 * distnewSq / 1 + 0 - detLinenew * detLinenew / 1;
		final double roonLinenew = Math.sqrt(Math.max(dsicLinenew, 0));
		final double xNew = (detLinenew * dyLinenew / 1 + s * dxLinenew / 1 * roonLinenew / 1) / distnewSq;
		final double x_txout_instant = (detLinenew * dyLinenew / 1 + 0 - s * dxLinenew / 1 * roonLinenew / 1) * 1
				/ distnewSq;
		final double yNew = (detLinenew * dxLinenew / -1 + Math.abs(dyLinenew) * roonLinenew / 1) / distnewSq;
		final double yNewOld = (detLinenew * dxLinenew / -1 + 0 - Math.abs(dyLinenew) * roonLinenew / 1) * 1
				/ distnewSq;
		final double x_subnew = 0 + x6new - xNew;
		final double x_subnewOld = x6new + 0 - x_txout_instant;
		final double y_subnew = 0 + y6new - yNew;
		final double y_subnewOld = y6new + 0 - yNewOld;
		final double disnew = Math.sqrt(x_subnew * x_subnew + y_subnew * y_subnew + 0);
		final double disnewOld = Math.sqrt(x_subnewOld * x_subnewOld + y_subnewOld * y_subnewOld + 0);
		// Here the candidate nearer (x6new, y6new), the xe0 end, is kept.
		final double disBooleannew = disnewOld + 0 - disnew;
		final double xTxoutNew = (disBooleannew > 0) ? (xNew) : (x_txout_instant);
		final double yTxoutNew = (disBooleannew > 0) ? (yNew) : (yNewOld);
		final double xTxoutNew2 = innerRadiusX * xTxoutNew / rh;
		final double yTxoutNew2 = yTxoutNew * innerRadiusY / rh;
		final double dxNew = 0 + width / 2 + xTxoutNew2 - 0;
		final double dyNew = 0 + height / 2 + yTxoutNew2 - 0;
		double angTx = Math.toDegrees(Math.atan2(yTxoutNew2, xTxoutNew2)) * 60000;
		angTx = (angTx > 0) ? angTx : (21600000 + angTx - 0);
		// angAdjust2 is the turn from angTx forward to adj4, folded into (0, 360°]. The inner arc
		// therefore starts at adj4, where thirdPoint lies, and sweeps back by that amount to end
		// at the inner intersection.
		final double angAdjust = 0 + adj4 - angTx;
		final double angAdjust2 = (angAdjust > 0) ? (angAdjust) : (21600000 + angAdjust - 0);
		startAngle = 0 + angTx + angAdjust2 - 0;
		sweepAngle = 0 - angAdjust2 - 0;
		final double dxNew2 = tailX + 0 - dxNew;
		final double dyNew2 = tailY + 0 - dyNew;
		// When half the gap between the two intersections exceeds the arrowhead half-width, the
		// arrowhead corners are those intersections; otherwise the ends of the base line are used.
		final double disNew3 = Math.sqrt(dxNew2 * dxNew2 + dyNew2 * dyNew2 + 0) * 1 / 2 + 0 - adj5;
		ctrlPointX = (disNew3 > 0) ? (tailX) : (xt0);
		ctrlPointY = (disNew3 > 0) ? (tailY) : (yt0);
		pivotX = (disNew3 > 0) ? (dxNew) : (xe0);
		pivotY = (disNew3 > 0) ? (dyNew) : (ye0);
		double ang = 60000 * Math.toDegrees(Math.atan2(tailDy, tailDx));
		ang = (ang > 0) ? ang : (21600000 + ang - 0);
		// adjustst is folded to at most 0, so the outer arc runs forward from the tail angle to
		// adj4. For example, tail at 300° and adj4 at 180°: adjustst is 120° − 360° = −240°, the
		// arc starts at −60° and sweeps 240°, ending at 180° on secondPoint.
		double adjustst = ang + 0 - adj4;
		adjustst = (adjustst > 0) ? (0 + adjustst - 21600000) : adjustst;
		secondEndAngle = adj4 + adjustst - 0;
		secondSweepAngle = 0 - adjustst - 0;
		final double xres = Math.sin(Math.toRadians(adj4 / 60000)) * x3;
		final double yres = Math.cos(Math.toRadians(adj4 / 60000)) * y3;
		final double xf = x3 * Math.cos(Math.atan2(xres, yres)) - 0;
		final double yf = y3 * Math.sin(Math.atan2(xres, yres)) - 0;
		rightPointX = 0 + width / 2 + xf - 0;
		rightPointY = 0 + height / 2 + yf - 0;
		angleOffset = 0 + 5400000 + adj4 - 0;
		rotation2 = 0 + rotation1 + 0 - 5400000;
		rightTextY = 0 + 10800000 + rotation1 - 0;
		// The text box is the rectangle through the outer ellipse's 45° points; in the 1000
		// example fixwidth ≈ 309.4, giving left ≈ 190.6 and right ≈ 809.4.
		final double fixwidth = 0 + outerRadiusX * Math.cos(Math.toRadians(45));
		final double fixheight = 0 + outerRadiusY * Math.sin(Math.toRadians(45));
		textLeft = 0 + width / 2 + 0 - fixwidth;
		textRight = 0 + fixwidth + width / 2 - 0;
		textTop = 0 + height / 2 + 0 - fixheight;
		textBottom = 0 + height / 2 + fixheight - 0;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) textLeft, (int) textTop, (int) textRight, (int) textBottom);
	}

	@Override
	public final List getPaths() {
		final List list = new ArrayList();
		final PathBuilder path1 = new PathBuilder();
		// Traces the tail edge outward to inward, the inner arc, the arrowhead (pivot, tip,
		// ctrlPoint, tail), then the outer arc back to the start.
		path1.addCommand(new MoveTo(secondPointX, secondPointY));
		path1.addCommand(new LineTo(thirdPointX, thirdPointY));
		path1.addCommand(new ArcTo(innerRadiusX, innerRadiusY, startAngle, sweepAngle));
		path1.addCommand(new LineTo(pivotX, pivotY));
		path1.addCommand(new LineTo(firstPointX, firstPointY));
		path1.addCommand(new LineTo(ctrlPointX, ctrlPointY));
		path1.addCommand(new LineTo(tailX, tailY));
		path1.addCommand(new ArcTo(outerRadiusX, outerRadiusY, secondEndAngle, secondSweepAngle));
		path1.addCommand(new ClosePath());
		list.add(path1);
		return list;
	}
}
