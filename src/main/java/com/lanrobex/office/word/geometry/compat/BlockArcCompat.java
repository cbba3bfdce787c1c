/*
 * Builds a block arc: a band between two concentric circular arcs centred at (10800, 10800) in a
 * fixed 21600 by 21600 unit space, plus its text box. adj1 is an angle in degrees times 65536, and
 * adj2 is the radius of one arc, the other having radius 10800. update turns them into cached
 * start, end and sweep angles and text bounds, and getPaths and getTextRectangle only read those
 * fields, so update has to run first.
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

public class BlockArcCompat extends GeometryCompat {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	/**
	 * 11796480 is 180 times 65536, so the default angle is 180 degrees.
	 */
	public static final double ADJ1 = 11796480;
	public static final double ADJ2 = 5400;

	private double adj1 = ADJ1, adj2 = ADJ2;

	private double arcRadius;
	private double startAngle;
	private double endAngle;
	private double outerSweep;
	private double innerSweep;
	private double textLeft;
	private double textWidth;
	private double textTopY;
	private double textHeight;

	public BlockArcCompat() {
	}

	public BlockArcCompat(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public BlockArcCompat(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get("adj1");
		if (value != null)
			adj1 = value;
		value = adjs.get("adj2");
		if (value != null)
			adj2 = value;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setWidth(21600);
		path.setHeight(21600);
		// Dividing by -65536 turns the stored values into degrees with the sign flipped, and
		// multiplying by 60000 gives the units passed to the arc command; with the defaults the
		// outer arc starts at 180 degrees and sweeps 180 degrees.
		double[] diff = computeEllipseAngle(arcRadius, arcRadius, startAngle
				/ -65536);
		double startX = diff[0] + 10800;
		double startY = diff[1] + 10800;
		path.addCommand(new MoveToCommand(startX, startY));
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, startAngle
				/ -65536 * 60000, outerSweep / -65536 * 60000));

		double[] diff1 = computeEllipseAngle(10800, 10800, endAngle / -65536);
		double startX1 = diff1[0] + 10800;
		double startY1 = diff1[1] + 10800;
		// The line joins the adj2 arc to the radius-10800 arc, which sweeps the opposite way so
		// the close command seals the band.
		path.addCommand(new LineToCommand(startX1, startY1));
		path.addCommand(new ArcToCommand(10800, 10800, endAngle / -65536 * 60000, innerSweep / -65536 * 60000));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (textLeft / 21600 * w), (int) (textTopY / 21600 * h), (int) (textWidth / 21600 * w),
				(int) (textHeight / 21600 * h));
	}

	@Override
	protected void update() {
		// Guide formulas of the shape; values not used by the path are kept as well.
		arcRadius = adj2;
		double g1 = adj1;
		startAngle = 0 - adj1;
		endAngle = adj1 + 0 - 11796480;
		double g4 = adj1 + 0 - 5898240;
		double g5 = g4 * 2 / 1;
		double g6 = adj1 + 5898240 - 0;
		double g7 = g6 * 2 / 1;
		double g8 = Math.abs(adj1);
		double g9 = g8 + 0 - 5898240;
		// g10 is twice adj1 plus 90 degrees when |adj1| exceeds 90 degrees, else twice adj1 minus
		// 90 degrees; 360 degrees (23592960) is then taken off up to twice while the value stays
		// positive. Defaults: g10 = 540, g12 = 180, outerSweep = -180 degrees.
		double g10 = g9 > 0 ? g7 : g5;
		double g11 = g10 + 0 - 23592960;
		double g12 = g10 > 0 ? g11 : g10;
		double g13 = g12 + 0 - 23592960;
		outerSweep = g12 > 0 ? g13 : g12;
		innerSweep = 0 - outerSweep;
		double g16 = 10800;
		double g17 = 10800 - adj2;
		double g18 = adj2 * 1 / 2;
		double g19 = g18 + 5400 - 0;
		double g20 = g19 * Math.cos(Math.toRadians(adj1 / 65536));
		double g21 = g19 * Math.sin(Math.toRadians(adj1 / 65536));
		double g22 = g20 + 10800 - 0;
		double g23 = g21 + 10800 - 0;
		double g24 = 10800 - g20;
		double g25 = adj2 + 10800 - 0;
		double g26 = g9 > 0 ? g17 : g25;
		double g27 = g9 > 0 ? 0 : 21600;
		double g28 = 10800 * Math.cos(Math.toRadians(adj1 / 65536));
		double g29 = 10800 * Math.sin(Math.toRadians(adj1 / 65536));
		double g30 = adj2 * Math.sin(Math.toRadians(adj1 / 65536));
		double g31 = g28 + 10800 - 0;
		double g32 = g29 + 10800 - 0;
		double g33 = g30 + 10800 - 0;
		double g34 = g4 > 0 ? 0 : g31;
		double g35 = adj1 > 0 ? g34 : 0;
		// The text bounds pick edges by the sign of adj1 and of adj1 plus or minus 90 degrees;
		// with the defaults textLeft and textTopY are 0, textWidth is 21600 and textHeight is
		// about 10800, giving full width and half height.
		textLeft = g6 > 0 ? g35 : g31;
		textWidth = 21600 - textLeft;
		double g38 = g4 > 0 ? 0 : g33;
		double g39 = adj1 > 0 ? g38 : g32;
		textTopY = g6 > 0 ? g39 : 0;
		double g41 = g4 > 0 ? g32 : 21600;
		textHeight = g6 > 0 ? g41 : g33;
	}

}
