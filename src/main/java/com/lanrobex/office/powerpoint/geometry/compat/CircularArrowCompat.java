/*
 * Builds a thick circular-arc arrow as one closed path in a 21600 by 21600 space centred on
 * (10800, 10800). adj1 and adj2 are angles that the code divides by 65536 (or 65535) to get
 * degrees, adj3 is the radius of one arc, and the other arc has a fixed radius of 10800. update()
 * derives the start angles, sweeps and arrowhead points that getPaths() reads, so it must run
 * first. The path traces one arc, steps to the other arc and traces it the opposite way, then
 * draws the arrowhead and closes.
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

public class CircularArrowCompat extends GeometryCompat {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	/**
	 * -11796480 / 65536 = -180, so the defaults describe an arc from -180 to 0 degrees with radius
	 * 5400.
	 */
	public static final double ADJ1 = -11796480;

	public static final double ADJ2 = 0;

	public static final double ADJ3 = 5400;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	public CircularArrowCompat() {
	}

	public CircularArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CircularArrowCompat(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// Circular Arrow.
		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// arcStartAngle is -adj2, so dividing by -65536 gives adj2 in degrees. The offsets
		// returned by computeEllipseAngle are shifted by the centre 10800 to form the start point.
		double[] diff = computeEllipseAngle(outerRadius, outerRadius, arcStartAngle / -65536.0);
		double startX = diff[0] + 10800;
		double startY = diff[1] + 10800;
		path.addCommand(new MoveToCommand(startX, startY));
		// Each angle is converted to degrees, sign-flipped and multiplied by 60000. With the
		// defaults the start is 0 and the sweep is 11796480 / -65536 * 60000 = -10800000, while
		// the second arc gets start -10800000 and sweep +10800000.
		path.addCommand(new ArcToCommand(outerRadius, outerRadius, arcStartAngle / -65536.0 * 60000.0, outerArcSweep
				/ -65536.0 * 60000.0));
		diff = computeEllipseAngle(10800, 10800, innerArcStartAngle / -65536.0);
		startX = diff[0] + 10800;
		startY = diff[1] + 10800;
		path.addCommand(new LineToCommand(startX, startY));
		path.addCommand(new ArcToCommand(10800, 10800, innerArcStartAngle / -65536.0 * 60000.0, innerArcSweep / -65536.0
				* 60000.0));
		path.addCommand(new LineToCommand(centerTopX, centerTopY));
		path.addCommand(new LineToCommand(upperInnerX, upperInnerY));
		path.addCommand(new LineToCommand(tipLeftX, tipLeftY));
		path.addCommand(new LineToCommand(lowerInnerX, lowerInnerY));
		path.addCommand(new LineToCommand(tipRightX, tipRightY));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each pair of factors adds up to 1, so the text box is inset by the same fraction on
		// every side, whatever the adjustments are.
		return new Rectangle((int) (0.14643518518518518d * w), (int) (0.14643518518518518d * h),
				(int) (0.85356481481481482d * w), (int) (0.85356481481481482d * h));
	}

	private double arcStartAngle;

	private double outerArcSweep;

	private double innerArcSweep;

	private double outerRadius;

	private double innerArcStartAngle;

	private double lowerInnerX;

	private double lowerInnerY;

	private double upperInnerX;

	private double upperInnerY;

	private double tipLeftX;

	private double tipLeftY;

	private double centerTopX;

	private double centerTopY;

	private double tipRightX;

	private double tipRightY;

	@Override
	protected void update() {
		double endAngle = adj2;
		double startAngle = adj1;
		double sweepAngle = adj2 + 0 - adj1;
		double refR = 10800;
		arcStartAngle = 0 - adj2;
		// When adj2 - adj1 is not positive, 23592960 (360 degrees in these units) is added. For
		// example, adj1 = 0 and adj2 = -5898240 give 17694720, which is 270 degrees, so any
		// difference above -360 degrees yields a positive sweep.
		double wrappedSweep = adj2 + 0 - adj1 + 23592960 - 0;
		outerArcSweep = sweepAngle > 0 ? sweepAngle : wrappedSweep;
		innerArcSweep = 0 - outerArcSweep;
		outerRadius = adj3;
		innerArcStartAngle = 0 - adj1;
		// The arrowhead points lie on rays at adj2 / 65535 degrees from the centre: radius adj3 -
		// 2700 for lowerInner, 13500 for upperInner, 10800 for centerTop and adj3 for tipRight.
		// The defaults put them at x = 13500, 24300, 21600 and 16200, all with y = 10800.
		double innerRadius = adj3 + 0 - 2700;
		double innerX = innerRadius * Math.cos(Math.toRadians(adj2 / 65535.0));
		double innerY = innerRadius * Math.sin(Math.toRadians(adj2 / 65535.0));
		double outerX = 13500 * Math.cos(Math.toRadians(adj2 / 65535.0));
		double outerY = 13500 * Math.sin(Math.toRadians(adj2 / 65535.0));
		lowerInnerX = innerX + 10800 - 0;
		lowerInnerY = innerY + 10800 - 0;
		upperInnerX = outerX + 10800 - 0;
		upperInnerY = outerY + 10800 - 0;
		double halfThickness = adj3 * 1 / 2;
		double midRadius = halfThickness + 5400 - 0;
		double midX = midRadius * Math.cos(Math.toRadians(adj2 / 65535.0));
		double midY = midRadius * Math.sin(Math.toRadians(adj2 / 65535.0));
		double midPointX = midX + 10800 - 0;
		// tipLeft mixes the ray at radius adj3 / 2 + 5400 with the lowerInner offsets. With the
		// defaults, midPointX = 18900, innerX = 2700 and innerY = midY = 0, which gives (18900,
		// 16200).
		tipLeftX = innerY + midPointX - midY;
		tipLeftY = midY + midPointX - innerX;
		double baseX = refR * Math.cos(Math.toRadians(adj2 / 65535.0));
		double baseY = refR * Math.sin(Math.toRadians(adj2 / 65535.0));
		double edgeX = adj3 * Math.cos(Math.toRadians(adj2 / 65535.0));
		double edgeY = adj3 * Math.sin(Math.toRadians(adj2 / 65535.0));
		centerTopX = baseX + 10800 - 0;
		centerTopY = baseY + 10800 - 0;
		tipRightX = edgeX + 10800 - 0;
		tipRightY = edgeY + 10800 - 0;
		double startMidRadius = halfThickness + 5400 - 0;
		double startMidX = startMidRadius * Math.cos(Math.toRadians(adj1 / 65535.0));
		double startMidY = startMidRadius * Math.sin(Math.toRadians(adj1 / 65535.0));
		double midAngle = (adj1 + adj2) / 2;
		double wrappedMidAngle = midAngle + 11796480 - 0;
		double handleAngle = sweepAngle > 0 ? midAngle : wrappedMidAngle;
		double handleBaseX = refR * Math.cos(Math.toRadians(handleAngle / 65535.0));
		double handleBaseY = refR * Math.sin(Math.toRadians(handleAngle / 65535.0));
		double handleEdgeX = adj3 * Math.cos(Math.toRadians(handleAngle / 65535.0));
		double handleEdgeY = adj3 * Math.sin(Math.toRadians(handleAngle / 65535.0));
		double handleBasePointX = handleBaseX + 10800 - 0;
		double handleBasePointY = handleBaseY + 10800 - 0;
		double handleEdgePointX = handleEdgeX + 10800 - 0;
		double handleEdgePointY = handleEdgeY + 10800 - 0;
		double startMidPointX = startMidX + 10800 - 0;
		double startMidPointY = startMidY + 10800 - 0;
	}

}
