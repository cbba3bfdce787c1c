/*
 * Builds a block arc, a band between an inner circle of radius adj2 and an outer circle of radius
 * 10800, both centred at (10800, 10800) in a 21600-unit square. adj1 is an angle in 1/65536 degree
 * units and adj2 a radius; both default to ADJ1 and ADJ2 and can be set directly or by name from a
 * map. update() derives start angles, signed sweeps and text bounds from them, getPaths() turns
 * those into an inner arc, a joining line, an outer arc and a close, and getTextRectangle() scales
 * the bounds by w and h. The guide fields read 0.0 until update() runs.
 */
package com.lanrobex.office.powerpoint.geometry.compat;

import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.GeometryCompat;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlockArcCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	/**
	 * 1.179648E07 is 180 times 65536, so the default angle is 180 degrees.
	 */
	public static final double ADJ1 = 1.179648E07;
	public static final double ADJ2 = 5400.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double arcRadius;
	private double startAngleRaw;
	private double endAngleRaw;
	private double startSweepRaw;
	private double endSweepRaw;
	private double textLeft;
	private double textWidth;
	private double textTop;
	private double textHeight;

	public BlockArcCompat() {
	}

	public BlockArcCompat(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * Keys missing from the map keep their defaults.
	 */
	public BlockArcCompat(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath commonPath = null;

		commonPath = new CommonPath();
		commonPath.setWidth(21600);
		commonPath.setHeight(21600);

		// Dividing the negated start angle by -65536 gives adj1 in degrees, and the point is
		// shifted by 10800 on both axes because the arcs are centred in the middle of the square.
		double[] startPoint = computeEllipseAngle(arcRadius, arcRadius, startAngleRaw / -65536.0);
		startPoint[0] += (21600/2);
		startPoint[1] += (21600/2);

		commonPath.addCommand(new MoveToCommand(startPoint[0], startPoint[1]));
		// Angles given to ArcToCommand are degrees times 60000; with the defaults the inner arc
		// starts at 10,800,000 (180 degrees) and sweeps 10,800,000.
		commonPath.addCommand(new ArcToCommand(arcRadius, arcRadius, startAngleRaw / -65536.0 * 60000.0, startSweepRaw / -65536.0 * 60000.0));

		// The outer arc has the fixed radius 10800 and starts at 180 degrees minus the adj1 angle,
		// 0 with the defaults, and sweeps opposite to the inner arc.
		double[] endPoint = computeEllipseAngle(10800, 10800, endAngleRaw / -65536.0);
		endPoint[0] += (21600/2);
		endPoint[1] += (21600/2);

		commonPath.addCommand(new LineToCommand(endPoint[0], endPoint[1]));
		commonPath.addCommand(new ArcToCommand(10800, 10800, endAngleRaw / -65536.0 * 60000.0, endSweepRaw / -65536.0 * 60000.0));
		commonPath.addCommand(new CloseCommand());

		paths.add(commonPath);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (textLeft / 21600 * w), (int) (textTop / 21600 * h), (int) (textWidth / 21600 * w), (int) (textHeight / 21600 * h));
	}

	@Override
	protected void update() {
		// angles are in 1/65536 degree units: 5.89824E06 is 90 degrees, 2.359296E07 is 360 degrees
		arcRadius = adj2;
		double _da1 = adj1;
		startAngleRaw = 0.0 - adj1;
		endAngleRaw = adj1 + 0.0 - 1.179648E07;
		double angleMinus90 = adj1 + 0.0 - 5.89824E06;
		double angleMinus90Doubled = angleMinus90 * 2.0 / 1.0;
		double anglePlus90 = adj1 + 5.89824E06 - 0.0;
		double anglePlus90Doubled = anglePlus90 * 2.0 / 1.0;
		double absAngle = Math.abs(adj1);
		double absAngleMinus90 = absAngle + 0.0 - 5.89824E06;
		// Traced for the default 180 degrees: |adj1| is above 90 degrees, so sweepBase is 2 x 270
		// = 540 degrees, the first positive check takes off 360 to give 180, and the second gives
		// -180, so startSweepRaw is -11796480 and endSweepRaw is +11796480.
		double sweepBase = absAngleMinus90 > 0.0 ? anglePlus90Doubled : angleMinus90Doubled;
		double sweepBaseMinus360 = sweepBase + 0.0 - 2.359296E07;
		double sweepNormalized = sweepBase > 0.0 ? sweepBaseMinus360 : sweepBase;
		double sweepNormalizedMinus360 = sweepNormalized + 0.0 - 2.359296E07;
		startSweepRaw = sweepNormalized > 0.0 ? sweepNormalizedMinus360 : sweepNormalized;
		endSweepRaw = 0.0 - startSweepRaw;
		double center = 10800.0;
		double centerMinusRadius = 10800.0 - adj2;
		double halfRadius = adj2 * 1.0 / 2.0;
		double midRadius = halfRadius + 5400.0 - 0.0;
		double midCosOffset = midRadius * Math.cos(Math.toRadians(adj1 / 65536.0));
		double midSinOffset = midRadius * Math.sin(Math.toRadians(adj1 / 65536.0));
		double midCosX = midCosOffset + 10800.0 - 0.0;
		double midSinY = midSinOffset + 10800.0 - 0.0;
		double midCosXMirrored = 10800.0 - midCosOffset;
		double centerPlusRadius = adj2 + 10800.0 - 0.0;
		double sideX = absAngleMinus90 > 0.0 ? centerMinusRadius : centerPlusRadius;
		double sideEdge = absAngleMinus90 > 0.0 ? 0.0 : 21600.0;
		double outerCos = 10800.0 * Math.cos(Math.toRadians(adj1 / 65536.0));
		double outerSin = 10800.0 * Math.sin(Math.toRadians(adj1 / 65536.0));
		double innerSin = adj2 * Math.sin(Math.toRadians(adj1 / 65536.0));
		double outerCosX = outerCos + 10800.0 - 0.0;
		double outerSinY = outerSin + 10800.0 - 0.0;
		double innerSinY = innerSin + 10800.0 - 0.0;
		double leftIfUpper = angleMinus90 > 0.0 ? 0.0 : outerCosX;
		double leftIfPositive = adj1 > 0.0 ? leftIfUpper : 0.0;
		// With the defaults both anglePlus90 and angleMinus90 are positive, so textLeft and
		// textTop fall to 0 and textWidth is 21600, and the bottom branch picks outerSinY, close
		// to 10800 because sin 180 degrees is near zero.
		textLeft = anglePlus90 > 0.0 ? leftIfPositive : outerCosX;
		textWidth = 21600.0 - textLeft;
		double topIfUpper = angleMinus90 > 0.0 ? 0.0 : innerSinY;
		double topIfPositive = adj1 > 0.0 ? topIfUpper : outerSinY;
		textTop = anglePlus90 > 0.0 ? topIfPositive : 0.0;
		double bottomIfUpper = angleMinus90 > 0.0 ? outerSinY : 21600.0;
		textHeight = anglePlus90 > 0.0 ? bottomIfUpper : innerSinY;
	}
}
