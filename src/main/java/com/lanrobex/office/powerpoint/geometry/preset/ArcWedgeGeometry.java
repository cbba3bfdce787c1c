/*
 * Builds one closed outline: an ellipse inset from the box by the tooth thickness, carrying nine
 * trapezoidal teeth centred every 40 degrees from 270 to 230. The two adjustments are stored raw
 * and clamped only in computeGuides, which must run after the inherited width and height are set
 * and before getPaths or getBounds. Those two methods only read the fields it fills. The teeth at
 * 310, 350, 30 and 70 degrees and the one at 270 are computed directly. The teeth at 110, 150, 190
 * and 230 reuse the y values of their partners and reflect the x values as width minus x. Angles
 * are in 60000ths of a degree.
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

public class ArcWedgeGeometry extends ShapeGeometry {

	/**
	 * Clamped to 0..20000 in computeGuides; thickness is this share, in 100000ths, of min(width,
	 * height), so the default gives one tenth.
	 */
	private double adjustment1 = 10000.0;
	/**
	 * Clamped to 0..2679 and scaled like adjustment1; on a 1000 by 1000 box the default gives a
	 * toothHeight of 17.63.
	 */
	private double adjustment2 = 1763.0;

	private double edgeY;

	private double exitX;
	private double pointUX;

	private double arcAX;
	private double arcAY;

	/**
	 * Base points of the 310 degree tooth on the ellipse; the 230 degree tooth reuses startY and
	 * the reflected x values.
	 */
	private double startX;
	private double startY;
	private double arcCX;
	private double arcCY;
	private double endX;
	private double endY;
	/**
	 * Ellipse radii shared by every ArcTo: half the box minus thickness.
	 */
	private double radiusX;
	private double radiusY;
	/**
	 * angleG is where the arc after the 310 degree tooth starts, and angleH is its sweep; the 190
	 * degree tooth's arc reuses that sweep by symmetry.
	 */
	private double angleG;
	private double angleH;

	private double pointIX;
	private double pointIY;
	private double pointKX;
	private double pointKY;
	private double pointMX;
	private double pointMY;
	private double angleO;
	private double angleP;

	private double pointQX;
	private double pointQY;
	private double pointSX;
	private double pointSY;
	private double angleV;
	private double angleW;

	private double pointXX;
	private double pointYY;
	private double pointZX;
	private double pointZY;
	private double pointABX;
	private double pointACY;
	private double angleAD;
	private double angleAE;

	private double pointAFX;
	private double pointAGX;
	private double pointAHX;
	private double pointAIY;
	private double angleAJ;

	private double pointAKX;
	private double pointALY;
	private double pointAMX;
	private double pointANY;
	private double angleAO;

	private double pointAPY;
	private double pointAQX;
	private double pointARX;
	private double pointASY;
	private double angleAT;

	private double pointAUX;
	private double pointAVY;
	private double pointAWX;

	private double pointAZX;
	private double pointAAX;

	/**
	 * End point of the 270 degree tooth on the ellipse, where the closing ArcTo begins.
	 */
	private double innerArcX;
	private double innerArcY;
	private double angleAB;
	/**
	 * x of the 270 degree tooth's start point; its y equals innerArcY, because the ellipse is
	 * symmetric about its vertical axis.
	 */
	private double mirrorArcX;
	private double angleAX;
	private double angleAY;
	private double offsetW;
	private double ratioN;
	private double ratioL;
	private double ratioJ;
	private double ratioH;
	private double midNX; // mid X between pointXX and pointZX
	private double midNY; // mid Y between pointYY and pointZY
	private double midLX; // mid X between pointQX and pointSX
	private double midRY; // mid Y between pointQY and pointSY
	private double midJX; // mid X between pointIX and pointKX
	private double midKY; // mid Y between pointIY and pointKY
	private double midLeftX; // mid X between arcAX and arcCX
	private double midLeftY; // mid Y between arcAY and arcCY

	public ArcWedgeGeometry() {
	}

	/**
	 * Values are kept as given; out-of-range values are clamped later, in computeGuides.
	 */
	public ArcWedgeGeometry(double avalue, double bvalue) {
		this();
		adjustment1 = avalue;
		adjustment2 = bvalue;
	}

	/**
	 * A missing key keeps the default; a value that is not a Double throws ClassCastException at
	 * the cast, and a null map throws NullPointerException.
	 */
	public ArcWedgeGeometry(Map adjustmentsMap) {
		this();
		Object tmp = (Double) adjustmentsMap.get("adj1");
		if (tmp != null) {
			adjustment1 = (Double) tmp;
		}
		tmp = (Double) adjustmentsMap.get("adj2");
		if (tmp != null) {
			adjustment2 = (Double) tmp;
		}
	}

	@Override
	public final void computeGuides() {
		double adj1Value, adj2Value, thickness, toothHeight;
		if (adjustment1 < 0.0) {
			adj1Value = 0.0;
		} else if (adjustment1 > 20000.0) {
			adj1Value = 20000.0;
		} else {
			adj1Value = adjustment1;
		}

		if (adjustment2 < 0.0) {
			adj2Value = 0.0;
		} else if (adjustment2 > 2679.0) {
			adj2Value = 2679.0;
		} else {
			adj2Value = adjustment2;
		}

		// Example: a 1000 by 1000 box with the defaults gives a thickness of 100, a toothHeight of
		// 17.63, and radii of 400 each.
		thickness = adj1Value * Math.min(width, height) / 100000.0;
		toothHeight = Math.min(width, height) * adj2Value / 100000.0;
		double halfThickness = 1.0 * thickness / 2.0;
		double halfToothHeight = 1.0 * toothHeight / 2.0;
		radiusY = height / 2.0 + 0.0 - thickness;
		radiusX = width / 2.0 + 0.0 - thickness;
		double minRadius;
		// On a tie (a circle) radiusX is chosen, which is the same value.
		if (radiusX + 0.0 - radiusY > 0.0) {
			minRadius = radiusY;
		} else {
			minRadius = radiusX;
		}

		// half of the angle covered by one tooth, in 60000ths of a degree
		double toothAngle = Math.toDegrees(Math.atan2(halfThickness + halfToothHeight - 0.0, minRadius)) * 60000.0;

		// tooth centred at 310 degrees
		double startAngle1 = 18600000.0 - toothAngle;
		// With halfThickness 50, halfToothHeight 8.815 and minRadius 400, toothAngle is
		// atan2(58.815, 400), about 8.36 degrees or about 501800, so this tooth spans about 301.6
		// to 318.4 degrees.
		double endAngle1 = 18600000.0 + toothAngle - 0.0;
		// atan2(ry sin a, rx cos a) is the polar angle of the ellipse point with parameter a; on a
		// circle it equals a.
		double ellipseAngle1 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle1 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle1 / 60000.0)))) * 60000.0;
		double cosPart1 = radiusY * Math.cos(Math.toRadians(ellipseAngle1 / 60000.0));
		double sinPart1 = radiusX * Math.sin(Math.toRadians(ellipseAngle1 / 60000.0));
		// Polar radius of the ellipse at that angle, so startX/startY land on the parametric point
		// (cx + rx cos a, cy + ry sin a); on a circle radius1 is just radiusX.
		double radius1 = radiusX * radiusY / Math.sqrt(cosPart1 * cosPart1 + sinPart1 * sinPart1 + 0.0);
		startX = width / 2.0 + Math.cos(Math.toRadians(ellipseAngle1 / 60000.0)) * radius1 - 0.0;
		startY = Math.sin(Math.toRadians(ellipseAngle1 / 60000.0)) * radius1 + height / 2.0 - 0.0;
		angleG = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle1 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle1 / 60000.0)))) * 60000.0;
		double cosPartG = radiusY * Math.cos(Math.toRadians(angleG / 60000.0));
		double sinPartG = radiusX * Math.sin(Math.toRadians(angleG / 60000.0));
		double radiusG = radiusX * radiusY / Math.sqrt(cosPartG * cosPartG + sinPartG * sinPartG + 0.0);
		endX = Math.cos(Math.toRadians(angleG / 60000.0)) * radiusG + width / 2.0 - 0.0;
		endY = radiusG * Math.sin(Math.toRadians(angleG / 60000.0)) + height / 2.0 - 0.0;
		double dx1 = startX + 0.0 - endX;
		double dy1 = startY + 0.0 - endY;
		// distance between the tooth base points (result unused)
		Math.sqrt(dx1 * dx1 + dy1 * dy1 + 0.0);
		// The arguments are swapped, so sin(direction) is dx/len and cos(direction) is dy/len: the
		// unit chord vector pointing from end to start. When both adjustments are 0 the chord has
		// zero length, atan2(0,0) is 0, and both offsets vanish because thickness and toothHeight
		// are 0.
		double direction1 = Math.toDegrees(Math.atan2(dx1, dy1)) * 60000.0;
		double toothSin1 = Math.sin(Math.toRadians(direction1 / 60000.0)) * toothHeight;
		double toothCos1 = Math.cos(Math.toRadians(direction1 / 60000.0)) * toothHeight;
		double thickSin1 = Math.sin(Math.toRadians(direction1 / 60000.0)) * thickness;
		double thickCos1 = Math.cos(Math.toRadians(direction1 / 60000.0)) * thickness;
		// Outer corners: arcC = end + toothHeight·u + thickness·(−uy, ux) and arcA = start −
		// toothHeight·u + thickness·(−uy, ux). Both are pushed thickness along the chord's
		// perpendicular and pulled toothHeight toward each other, which makes the tooth a
		// trapezoid.
		arcCY = endY + toothCos1 - 0.0 + thickSin1 - 0.0;
		arcCX = endX + toothSin1 - 0.0 + 0.0 - thickCos1;
		arcAY = startY + 0.0 - toothCos1 + thickSin1 - 0.0;
		arcAX = startX + 0.0 - toothSin1 + 0.0 - thickCos1;

		// tooth centred at 350 degrees
		double startAngle2 = 2.10E7 - toothAngle;
		double endAngle2 = 2.10E7 + toothAngle - 0.0;
		double ellipseAngle2 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle2 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle2 / 60000.0)))) * 60000.0;
		double cosPart2 = radiusY * Math.cos(Math.toRadians(ellipseAngle2 / 60000.0));
		double sinPart2 = radiusX * Math.sin(Math.toRadians(ellipseAngle2 / 60000.0));
		double radius2 = radiusX * radiusY / Math.sqrt(cosPart2 * cosPart2 + sinPart2 * sinPart2 + 0.0);
		double baseX2 = Math.cos(Math.toRadians(ellipseAngle2 / 60000.0)) * radius2 + width / 2.0 - 0.0;
		// This tooth's start point: the y is stored here, while the x stays local in baseX2 until
		// it is reflected for the 190 degree tooth.
		pointASY = radius2 * Math.sin(Math.toRadians(ellipseAngle2 / 60000.0)) + height / 2.0 - 0.0;
		angleO = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle2 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle2 / 60000.0)))) * 60000.0;
		double cosPartO = radiusY * Math.cos(Math.toRadians(angleO / 60000.0));
		double sinPartO = radiusX * Math.sin(Math.toRadians(angleO / 60000.0));
		double radiusO = radiusX * radiusY / Math.sqrt(cosPartO * cosPartO + sinPartO * sinPartO + 0.0);
		pointMX = Math.cos(Math.toRadians(angleO / 60000.0)) * radiusO + width / 2.0 - 0.0;
		pointMY = radiusO * Math.sin(Math.toRadians(angleO / 60000.0)) + height / 2.0 - 0.0;
		double dx2 = 0.0 + baseX2 - pointMX;
		double dy2 = pointASY + 0.0 - pointMY;
		// distance between the tooth base points (result unused)
		Math.sqrt(dx2 * dx2 + dy2 * dy2 + 0.0);
		double direction2 = Math.toDegrees(Math.atan2(dx2, dy2)) * 60000.0;
		double toothSin2 = Math.sin(Math.toRadians(direction2 / 60000.0)) * toothHeight;
		double toothCos2 = Math.cos(Math.toRadians(direction2 / 60000.0)) * toothHeight;
		double thickSin2 = Math.sin(Math.toRadians(direction2 / 60000.0)) * thickness;
		double thickCos2 = Math.cos(Math.toRadians(direction2 / 60000.0)) * thickness;
		pointKY = pointMY + toothCos2 - 0.0 + thickSin2 - 0.0;
		pointKX = pointMX + toothSin2 - 0.0 + 0.0 - thickCos2;
		pointIY = pointASY + 0.0 - toothCos2 + thickSin2 - 0.0;
		pointIX = 0.0 + baseX2 - toothSin2 + 0.0 - thickCos2;
		// Sweep from the end of the 310 degree tooth to the start of the next: on a circle, −18.4
		// − (−41.6) = 23.3 degrees. Both atan2 results fall on the negative side, so the
		// difference stays positive.
		angleH = ellipseAngle2 + 0.0 - angleG;

		// tooth centred at 30 degrees
		double startAngle3 = 1800000.0 - toothAngle;
		double endAngle3 = 1800000.0 + toothAngle - 0.0;
		double ellipseAngle3 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle3 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle3 / 60000.0)))) * 60000.0;
		double cosPart3 = radiusY * Math.cos(Math.toRadians(ellipseAngle3 / 60000.0));
		double sinPart3 = radiusX * Math.sin(Math.toRadians(ellipseAngle3 / 60000.0));
		double radius3 = radiusX * radiusY / Math.sqrt(cosPart3 * cosPart3 + sinPart3 * sinPart3 + 0.0);
		double baseX3 = Math.cos(Math.toRadians(ellipseAngle3 / 60000.0)) * radius3 + width / 2.0 - 0.0;
		pointANY = radius3 * Math.sin(Math.toRadians(ellipseAngle3 / 60000.0)) + height / 2.0 - 0.0;
		angleV = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle3 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle3 / 60000.0)))) * 60000.0;
		double cosPartV = radiusY * Math.cos(Math.toRadians(angleV / 60000.0));
		double sinPartV = radiusX * Math.sin(Math.toRadians(angleV / 60000.0));
		double radiusV = radiusX * radiusY / Math.sqrt(cosPartV * cosPartV + sinPartV * sinPartV + 0.0);
		pointUX = Math.cos(Math.toRadians(angleV / 60000.0)) * radiusV + width / 2.0 - 0.0;
		// Despite its name, exitX is the y of the 30 degree tooth's end point; getBounds and
		// getPaths use it as a y value.
		exitX = radiusV * Math.sin(Math.toRadians(angleV / 60000.0)) + height / 2.0 - 0.0;
		double dx3 = 0.0 + baseX3 - pointUX;
		double dy3 = pointANY + 0.0 - exitX;
		// distance between the tooth base points (result unused)
		Math.sqrt(dx3 * dx3 + dy3 * dy3 + 0.0);
		double direction3 = Math.toDegrees(Math.atan2(dx3, dy3)) * 60000.0;
		double toothSin3 = Math.sin(Math.toRadians(direction3 / 60000.0)) * toothHeight;
		double toothCos3 = Math.cos(Math.toRadians(direction3 / 60000.0)) * toothHeight;
		double thickSin3 = Math.sin(Math.toRadians(direction3 / 60000.0)) * thickness;
		double thickCos3 = Math.cos(Math.toRadians(direction3 / 60000.0)) * thickness;
		pointSY = exitX + toothCos3 - 0.0 + thickSin3 - 0.0;
		pointSX = pointUX + toothSin3 - 0.0 + 0.0 - thickCos3;
		pointQY = pointANY + 0.0 - toothCos3 + thickSin3 - 0.0;
		pointQX = 0.0 + baseX3 - toothSin3 + 0.0 - thickCos3;
		// Gap across zero degrees: atan2 returns about −1.6 degrees for the 358.4 degree end, so
		// 21.6 − (−1.6) = 23.3 degrees.
		angleP = ellipseAngle3 + 0.0 - angleO;

		// tooth centred at 70 degrees
		double startAngle4 = 4200000.0 - toothAngle;
		double endAngle4 = 4200000.0 + toothAngle - 0.0;
		double ellipseAngle4 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle4 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle4 / 60000.0)))) * 60000.0;
		double cosPart4 = radiusY * Math.cos(Math.toRadians(ellipseAngle4 / 60000.0));
		double sinPart4 = radiusX * Math.sin(Math.toRadians(ellipseAngle4 / 60000.0));
		double radius4 = radiusX * radiusY / Math.sqrt(cosPart4 * cosPart4 + sinPart4 * sinPart4 + 0.0);
		double baseX4 = Math.cos(Math.toRadians(ellipseAngle4 / 60000.0)) * radius4 + width / 2.0 - 0.0;
		pointAIY = radius4 * Math.sin(Math.toRadians(ellipseAngle4 / 60000.0)) + height / 2.0 - 0.0;
		angleAD = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle4 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle4 / 60000.0)))) * 60000.0;
		double cosPartAD = radiusY * Math.cos(Math.toRadians(angleAD / 60000.0));
		double sinPartAD = radiusX * Math.sin(Math.toRadians(angleAD / 60000.0));
		double radiusAD = radiusX * radiusY / Math.sqrt(cosPartAD * cosPartAD + sinPartAD * sinPartAD + 0.0);
		pointABX = Math.cos(Math.toRadians(angleAD / 60000.0)) * radiusAD + width / 2.0 - 0.0;
		pointACY = radiusAD * Math.sin(Math.toRadians(angleAD / 60000.0)) + height / 2.0 - 0.0;
		double dx4 = 0.0 + baseX4 - pointABX;
		double dy4 = pointAIY + 0.0 - pointACY;
		// distance between the tooth base points (result unused)
		Math.sqrt(dx4 * dx4 + dy4 * dy4 + 0.0);
		double direction4 = Math.toDegrees(Math.atan2(dx4, dy4)) * 60000.0;
		double toothSin4 = Math.sin(Math.toRadians(direction4 / 60000.0)) * toothHeight;
		double toothCos4 = Math.cos(Math.toRadians(direction4 / 60000.0)) * toothHeight;
		double thickSin4 = Math.sin(Math.toRadians(direction4 / 60000.0)) * thickness;
		double thickCos4 = Math.cos(Math.toRadians(direction4 / 60000.0)) * thickness;
		pointZY = pointACY + toothCos4 - 0.0 + thickSin4 - 0.0;
		pointZX = pointABX + toothSin4 - 0.0 + 0.0 - thickCos4;
		pointYY = pointAIY + 0.0 - toothCos4 + thickSin4 - 0.0;
		pointXX = 0.0 + baseX4 - toothSin4 + 0.0 - thickCos4;
		// Sweep from 38.4 to 61.6 degrees, about 23.3 on a circle; the 110 degree tooth's arc
		// reuses it.
		angleW = ellipseAngle4 + 0.0 - angleV;

		// tooth centred at 110 degrees, mirrors the 70 degree tooth
		double startAngle5 = 6600000.0 - toothAngle;
		double endAngle5 = 6600000.0 + toothAngle - 0.0;
		// Kept in degrees and scaled by 60000 only where angleAE is formed.
		double startDegrees5 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle5 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle5 / 60000.0))));
		angleAJ = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle5 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle5 / 60000.0)))) * 60000.0;
		// Reflecting x as width minus x and keeping y maps angle a to 180 − a. The 70 degree
		// tooth's start point at 61.6 degrees becomes this tooth's end point at 118.4, so getPaths
		// visits the mirrored corners in reverse order.
		pointAHX = width + 0.0 - baseX4;
		pointAGX = width + 0.0 - pointXX;
		pointAFX = width + 0.0 - pointZX;
		// Sweep from 78.4 to 101.6 degrees, about 23.3 on a circle.
		angleAE = startDegrees5 * 60000.0 + 0.0 - angleAD;

		// tooth centred at 150 degrees, mirrors the 30 degree tooth
		double endAngle6 = 9000000.0 + toothAngle - 0.0;
		angleAO = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle6 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle6 / 60000.0)))) * 60000.0;
		pointAMX = width + 0.0 - baseX3;
		pointALY = width + 0.0 - pointQX;
		pointAKX = width + 0.0 - pointSX;

		// tooth centred at 190 degrees, mirrors the 350 degree tooth
		double endAngle7 = 11400000.0 + toothAngle - 0.0;
		angleAT = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle7 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle7 / 60000.0)))) * 60000.0;
		pointARX = width + 0.0 - baseX2;
		pointAQX = width + 0.0 - pointIX;
		pointAPY = width + 0.0 - pointKX;

		// tooth centred at 230 degrees, mirrors the 310 degree tooth
		double endAngle8 = 1.38E7 + toothAngle - 0.0;
		angleAX = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle8 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle8 / 60000.0)))) * 60000.0;
		// Reflection of endX; getBounds uses it as the other x edge.
		offsetW = width + 0.0 - endX;
		pointAWX = width + 0.0 - startX;
		pointAVY = width + 0.0 - arcAX;
		pointAUX = width + 0.0 - arcCX;

		// tooth centred at 270 degrees
		double startAngle9 = 1.62E7 - toothAngle;
		double endAngle9 = toothAngle + 1.62E7 - 0.0;
		// End of the 270 degree tooth at about 278.4 degrees; atan2 returns about −81.6 degrees.
		angleAB = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(endAngle9 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(endAngle9 / 60000.0)))) * 60000.0;
		double cosPartAB = radiusY * Math.cos(Math.toRadians(angleAB / 60000.0));
		double sinPartAB = radiusX * Math.sin(Math.toRadians(angleAB / 60000.0));
		double radiusAB = radiusX * radiusY / Math.sqrt(cosPartAB * cosPartAB + sinPartAB * sinPartAB + 0.0);
		double innerOffsetX = Math.cos(Math.toRadians(angleAB / 60000.0)) * radiusAB;
		innerArcX = width / 2.0 + innerOffsetX - 0.0;
		innerArcY = radiusAB * Math.sin(Math.toRadians(angleAB / 60000.0)) + height / 2.0 - 0.0;
		double startDegrees9 = Math.toDegrees(Math.atan2(
				Math.sin(Math.toRadians(startAngle9 / 60000.0)) * radiusY,
				radiusX * Math.cos(Math.toRadians(startAngle9 / 60000.0))));
		mirrorArcX = width / 2.0 + 0.0 - innerOffsetX;
		// The chord of this tooth is horizontal, so no direction is needed. The corners move
		// inward by toothHeight, and up by thickness through edgeY.
		pointAAX = innerArcX + 0.0 - toothHeight;
		pointAZX = toothHeight + mirrorArcX - 0.0;
		edgeY = innerArcY + 0.0 - thickness;
		// Sweep from the 230 degree tooth's end at −121.6 degrees to this tooth's start at −98.4,
		// about 23.3 on a circle.
		angleAY = startDegrees9 * 60000.0 + 0.0 - angleAX;

		// Midpoints of the outer edges of the four directly computed teeth.
		midLeftX = (arcAX + arcCX) / 2.0;
		midLeftY = (arcAY + arcCY) / 2.0;
		midJX = (pointIX + pointKX) / 2.0;
		midKY = (pointIY + pointKY) / 2.0;
		midLX = (pointQX + pointSX) / 2.0;
		midRY = (pointQY + pointSY) / 2.0;
		midNX = (pointXX + pointZX) / 2.0;
		midNY = (pointYY + pointZY) / 2.0;
		// Double division: a midpoint x of 0 yields Infinity or NaN instead of throwing.
		ratioN = (width + 0.0) / midNX;
		ratioL = (width + 0.0) / midLX;
		ratioJ = (width + 0.0) / midJX;
		ratioH = (width + 0.0) / midLeftX;
	}

	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		PathBuilder path = new PathBuilder();
		path.add(new MoveTo(startX, startY));
		path.add(new LineTo(arcAX, arcAY));
		path.add(new LineTo(arcCX, arcCY));
		path.add(new LineTo(endX, endY));
		// The current point lies on the ellipse at angleG; the sweep angleH carries it to the 350
		// degree tooth's start point, which is the point the next LineTo leaves from.
		path.add(new ArcTo(radiusX, radiusY, angleG, angleH));
		path.add(new LineTo(pointIX, pointIY));
		path.add(new LineTo(pointKX, pointKY));
		path.add(new LineTo(pointMX, pointMY));
		path.add(new ArcTo(radiusX, radiusY, angleO, angleP));
		path.add(new LineTo(pointQX, pointQY));
		path.add(new LineTo(pointSX, pointSY));
		path.add(new LineTo(pointUX, exitX));
		path.add(new ArcTo(radiusX, radiusY, angleV, angleW));
		path.add(new LineTo(pointXX, pointYY));
		path.add(new LineTo(pointZX, pointZY));
		path.add(new LineTo(pointABX, pointACY));
		path.add(new ArcTo(radiusX, radiusY, angleAD, angleAE));
		// Mirrored corners come in reverse order: the reflection of Z, then of X, then of the base
		// point.
		path.add(new LineTo(pointAFX, pointZY));
		path.add(new LineTo(pointAGX, pointYY));
		path.add(new LineTo(pointAHX, pointAIY));
		path.add(new ArcTo(radiusX, radiusY, angleAJ, angleW));
		path.add(new LineTo(pointAKX, pointSY));
		path.add(new LineTo(pointALY, pointQY));
		path.add(new LineTo(pointAMX, pointANY));
		path.add(new ArcTo(radiusX, radiusY, angleAO, angleP));
		path.add(new LineTo(pointAPY, pointKY));
		path.add(new LineTo(pointAQX, pointIY));
		path.add(new LineTo(pointARX, pointASY));
		path.add(new ArcTo(radiusX, radiusY, angleAT, angleH));
		path.add(new LineTo(pointAUX, arcCY));
		path.add(new LineTo(pointAVY, arcAY));
		path.add(new LineTo(pointAWX, startY));
		// No explicit point follows: the sweep angleAY lands on the 270 degree tooth's start at
		// (mirrorArcX, innerArcY).
		path.add(new ArcTo(radiusX, radiusY, angleAX, angleAY));
		path.add(new LineTo(pointAZX, edgeY));
		path.add(new LineTo(pointAAX, edgeY));
		path.add(new LineTo(innerArcX, innerArcY));
		// Sweeps from about 278.4 to 301.6 degrees, which returns to startX/startY before
		// ClosePath.
		path.add(new ArcTo(radiusX, radiusY, angleAB, angleAY));
		path.add(new ClosePath());
		paths.add(path);
		return paths;
	}

	@Override
	public final Rect2 getBounds() {
		// The edges are the 310 degree tooth's end point and its reflection, plus the y of the 30
		// degree tooth's end. Each is truncated toward zero by the int cast, and all stay 0 until
		// computeGuides runs.
		return new Rect2((int) offsetW, (int) endY, (int) endX, (int) exitX);
	}
}
