/*
 * Builds one closed path for a curved arrow in a 21600-unit square centred at (10800, 10800). It
 * draws an arc of radius adj3, then a second arc of radius 10800 that sweeps the opposite way,
 * then straight lines through the arrowhead points before closing. update turns the three
 * adjustments into angle, sweep, radius and point fields, and getPaths only reads those fields, so
 * it must follow update. adj1 and adj2 act as angles and adj3 as a radius.
 */
package com.lanrobex.office.word.geometry.compat;

import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.GeometryCompat;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircularArrowCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	
	/**
	 * With adj2 = 0 every point field except tipY lands on y = 10800, and adj3 = 5400 is the first
	 * arc's radius.
	 */
	public static final double ADJ1 = -11796480;
	public static final double ADJ2 = 0;
	public static final double ADJ3 = 5400;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	
	/**
	 * Written by update and read by getPaths. Angles and sweeps stay in adjustment units until
	 * getPaths converts them, and points are absolute path coordinates.
	 */
	private double startAngle;
	private double outerSweep;
	private double innerSweep;
	private double outerRadius;
	private double innerStartAngle;
	private double innerStartX;
	private double innerStartY;
	private double outerStartX;
	private double outerStartY;
	private double tipX;
	private double tipY;
	private double midX;
	private double midY;
	private double headX;
	private double headY;

	public CircularArrowCompat() {
		super();
	}
	
	public CircularArrowCompat(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CircularArrowCompat(Map<String, Double> adjs) {
		this();
		Double d = null;
		
		if ((d = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = d;
		}
		if ((d = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = d;
		}
		if ((d = adjs.get(NAME_ADJ3)) != null) {
			this.adj3 = d;
		}
	}

	@Override
	public List<CommonPath> getPaths() {
		final double COORD_SIZE = 21600D;
		
		List<CommonPath> paths = new ArrayList<>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		
		path.setWidth(21600D);
		path.setHeight(21600D);
		
		// Dividing by -0x10000L flips the sign and scales the stored angle. The two results of
		// computeEllipseAngle are offsets, shifted by half of COORD_SIZE onto the centre.
		double a[] = computeEllipseAngle(outerRadius, outerRadius, startAngle / -0x10000L);
		
		double x = a[0] + COORD_SIZE / 2;
		double y = a[1] + COORD_SIZE / 2;
		
		path.addCommand(new MoveToCommand(x, y));
		
		// Arc angles are scaled again by 60000. With the defaults the start is -0.0 and the sweep
		// is 11796480 / -65536 * 60000 = -10800000.
		path.addCommand(new ArcToCommand(outerRadius, outerRadius, startAngle / -0x10000L * 60000, outerSweep / -0x10000L * 60000));

		// The second arc starts on the radius-10800 circle at -adj1, converted the same way; the
		// default adj1 gives 11796480 / -65536 = -180 before scaling.
		a = computeEllipseAngle(10800D, 10800D, innerStartAngle / -0x10000L);
		x = a[0] + COORD_SIZE / 2;
		y = a[1] + COORD_SIZE / 2;
		path.addCommand(new LineToCommand(x, y));
		
		// innerSweep is the negation of outerSweep, so this arc runs the opposite way: 10800000
		// after scaling with the defaults.
		path.addCommand(new ArcToCommand(10800D, 10800D, innerStartAngle / -0x10000L * 60000, innerSweep / -0x10000L * 60000));
		
		// From here the outline passes through mid, outerStart, tip, innerStart and head. With the
		// defaults these are (21600, 10800), (24300, 10800), (18900, 16200), (13500, 10800) and
		// (16200, 10800).
		path.addCommand(new LineToCommand(midX, midY));
		path.addCommand(new LineToCommand(outerStartX, outerStartY));
		
		
		path.addCommand(new LineToCommand(tipX, tipY));

		path.addCommand(new LineToCommand(innerStartX, innerStartY));
		path.addCommand(new LineToCommand(headX, headY));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The box is inset by the same fraction on every side, because the two factors add to 1.
		// For example, w = h = 1000 gives (146, 146, 853, 853).
		return new Rectangle((int)(w * 0.1464351851851852d), (int)(h * 0.1464351851851852d), (int)(w * 0.8535648148148148d), (int)(h * 0.8535648148148148d));
	}

	@Override
	protected void update() {
		double adj2 = this.adj2;
		double adj1 = this.adj1;
		double swAng = adj2 + 0D - adj1;
		double at = 10800D;
		startAngle = 0D - adj2;
		double wrappedSwAng = adj2 + 0D - adj1 + 23592960D - 0D;
		// When the sweep adj2 - adj1 is zero or negative, 23592960 is added to it. adj1 = adj2 = 0
		// gives 23592960, which getPaths scales to -21600000, while the defaults give 11796480
		// directly.
		outerSweep = adj2 + 0D - adj1 > 0D ? adj2 + 0D - adj1 : adj2 + 0D - adj1 + 23592960D - 0D;
		innerSweep = 0D - (adj2 + 0D - adj1 > 0D ? adj2 + 0D - adj1 : adj2 + 0D - adj1 + 23592960D - 0D);
		outerRadius = adj3;

		innerStartAngle = 0D - adj1;
		double innerRadius = adj3 + 0D - 2700D;
		double innerCos = (adj3 + 0D - 2700D) * Math.cos(Math.toRadians(adj2 / 65535D));
		double innerSin = (adj3 + 0D - 2700D) * Math.sin(Math.toRadians(adj2 / 65535D));
		double outerCos = 13500D * Math.cos(Math.toRadians(adj2 / 65535D));
		double outerSin = 13500D * Math.sin(Math.toRadians(adj2 / 65535D));
		
		// The trig terms treat adj2 / 65535 as degrees. innerStart lies at radius adj3 - 2700 and
		// outerStart at the fixed radius 13500, both measured from the centre along that angle.
		innerStartX = (adj3 + 0D - 2700D) * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		innerStartY = (adj3 + 0D - 2700D) * Math.sin(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		outerStartX = 13500D * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		outerStartY = 13500D * Math.sin(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;

		double halfAdj3 = adj3 * 1D / 2D;
		double midRadius = adj3 * 1D / 2D + 5400D - 0D;
		double midCos = (adj3 * 1D / 2D + 5400D - 0D) * Math.cos(Math.toRadians(adj2 / 65535D));
		double midSin = (adj3 * 1D / 2D + 5400D - 0D) * Math.sin(Math.toRadians(adj2 / 65535D));
		double midPointX = (adj3 * 1D / 2D + 5400D - 0D) * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		
		// tip mixes the radius adj3 - 2700 with the radius adj3 / 2 + 5400, both taken along adj2.
		// With the defaults the radii are 2700 and 8100, so tipX = 0 + 18900 - 0 = 18900 and tipY
		// = 0 + 18900 - 2700 = 16200.
		tipX = (adj3 + 0D - 2700D) * Math.sin(Math.toRadians(adj2 / 65535D)) + ((adj3 * 1D / 2D + 5400D - 0D) * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D) - (adj3 * 1D / 2D + 5400D - 0D) * Math
				.sin(Math.toRadians(adj2 / 65535D));
		tipY = (adj3 * 1D / 2D + 5400D - 0D) * Math.sin(Math.toRadians(adj2 / 65535D)) + ((adj3 * 1D / 2D + 5400D - 0D) * Math
				.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D) - (adj3 + 0D - 2700D) * Math.cos(Math.toRadians(adj2 / 65535D));
		
		double rimCos = 10800D * Math.cos(Math.toRadians(adj2 / 65535D));
		double rimSin = 10800D * Math.sin(Math.toRadians(adj2 / 65535D));
		double headCos = adj3 * Math.cos(Math.toRadians(adj2 / 65535D));
		double headSin = adj3 * Math.sin(Math.toRadians(adj2 / 65535D));
		
		// mid uses the fixed radius 10800 and head uses the radius adj3, the same radius as the
		// first arc, both along the adj2 angle.
		midX = 10800D * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		midY = 10800D * Math.sin(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		headX = adj3 * Math.cos(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		headY = adj3 * Math.sin(Math.toRadians(adj2 / 65535D)) + 10800D - 0D;
		
		double endRadius = adj3 * 1D / 2D + 5400D - 0D;
		double endCos = (adj3 * 1D / 2D + 5400D - 0D) * Math.cos(Math.toRadians(adj1 / 65535D));
		double endSin = (adj3 * 1D / 2D + 5400D - 0D) * Math.sin(Math.toRadians(adj1 / 65535D));
		
		double midAngle = (adj1 + adj2) / 2D;
		double wrappedMidAngle = (adj1 + adj2) / 2D + 11796480D - 0D;
		// bisectAngle is the average of adj1 and adj2, plus 11796480 (half the wrap added to
		// outerSweep) when the sweep is not positive. The points below lie along it at radius
		// 10800 and at radius adj3.
		double bisectAngle = adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D : (adj1 + adj2) / 2D + 11796480D - 0D;
		double bisectRimCos = 10800D * Math.cos(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D));
		double bisectRimSin = 10800D * Math.sin(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D));
		double bisectHeadCos = adj3 * Math.cos(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D));
		double bisectHeadSin = adj3 * Math.sin(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D));
		double bisectRimX = 10800D * Math.cos(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D)) + 10800D - 0D;
		double bisectRimY = 10800D * Math.sin(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D)) + 10800D - 0D;
		double bisectHeadX = adj3 * Math.cos(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D)) + 10800D - 0D;
		double bisectHeadY = adj3 * Math.sin(Math.toRadians((adj2 + 0D - adj1 > 0D ? (adj1 + adj2) / 2D
				: (adj1 + adj2) / 2D + 11796480D - 0D) / 65535D)) + 10800D - 0D;

		double endX = (adj3 * 1D / 2D + 5400D - 0D) * Math.cos(Math.toRadians(adj1 / 65535D)) + 10800D - 0D;
		double endY = (adj3 * 1D / 2D + 5400D - 0D) * Math.sin(Math.toRadians(adj1 / 65535D)) + 10800D - 0D;
	}

}
