/*
 * Builds a ribbon-like outline from quadratic curves and straight lines, sized by the width w and
 * height h inherited from Geometry and by three adjust values. update() clamps the adjust values
 * and stores the derived coordinates in private fields. getAdjustHandles, getConnectionSites,
 * getTextRectangle and getPaths read those fields, so update() must run after w, h or an adjust
 * value changes and before any of them, or they see zeros or stale values. getPaths returns three
 * paths: two with stroking turned off, and a third with fill set to None.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EllipseRibbon2 extends Geometry {
	
	/**
	 * Keys looked up by the Map constructor.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	/**
	 * Defaults kept when a constructor supplies no value; update() clamps them like any other
	 * value.
	 */
	public static final double ADJ1 = 25000.0;
	public static final double ADJ2 = 50000.0;
	public static final double ADJ3 = 12500.0;

	/**
	 * Raw adjust values, stored unclamped; update() derives clamped copies a1, a2 and a3 from
	 * them.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	

	/**
	 * Set only by update() and 0.0 until it first runs; minAdj3 and a1 also serve as the third
	 * handle's limits.
	 */
	private double rh;
	private double x2;
	private double dy1;
	private double minAdj3;
	private double a1;
	private double y2;
	private double x6;
	private double y6;
	private double x5;
	private double cx1;
	private double cy1;
	private double x3;
	private double y1;
	private double y3;
	private double cy3;
	private double x4;
	private double cx2;
	private double q1;
	private double cx5;
	private double cy4;
	private double y5;
	private double cy6;
	private double cx4;
	private double y7;
	private double cy7;
	
	/**
	 * Stores the three values as given, with no range checks.
	 */
	public EllipseRibbon2(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}
	
	public EllipseRibbon2() {

	}
	
	/**
	 * A key that is absent or mapped to null keeps its default; a null map throws
	 * NullPointerException at the first get.
	 */
	public EllipseRibbon2(Map<String, Double> adjs) {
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

	/**
	 * Builds a new list on each call. The handles carry the raw adjust values, while their limits
	 * match the clamps in update(): 0 to 100000 for adj1, 25000 to 75000 for adj2, and minAdj3 to
	 * a1 for adj3, taken from the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2.0, w / 2.0);
		xyah.setRefY(adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(100000.0);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(25000.0);
		xyah.setMaxX(75000.0);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(adj3);
		xyah.setMinY(minAdj3);
		xyah.setMaxY(a1);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// Sites sit at the top centre, on the y2 line at w/8 and at x6, and at (w/2, rh); each of
		// the four has a different first argument.
		sites.add(new ConnectionSite(16200000.0, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.0, w / 8.0, y2));
		sites.add(new ConnectionSite(5400000.0, w / 2.0, rh));
		sites.add(new ConnectionSite(0.0, x6, y2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts drop the fractional part of each coordinate.
		return new Rectangle((int) x2, (int) y6, (int) x5, (int) rh);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// First path: the full outline, filled, with stroking off.
		path = new CommonPath();

		path.setExtrusionOk(false);
		path.setStroke(false);
		
		// 00
		path.addCommand(new MoveToCommand(0.0, h));

		// 01
		path.addCommand(new QuadBezToCommand(cx1, cy1, x3, y1));

		// 02
		path.addCommand(new LineToCommand(x2, y3));

		// 03
		path.addCommand(new QuadBezToCommand(w / 2.0, cy3, x5, y3));

		// 04
		path.addCommand(new LineToCommand(x4, y1));

		// 05
		path.addCommand(new QuadBezToCommand(cx2, cy1, w, h));
		
		// 06
		path.addCommand(new LineToCommand(x6, y2));
		
		// 07
		path.addCommand(new LineToCommand(w, q1));
		
		// 08
		path.addCommand(new QuadBezToCommand(cx5, cy4, x5, y5));
		
		// 09
		path.addCommand(new LineToCommand(x5, y6));
		
		// 10
		path.addCommand(new QuadBezToCommand(w / 2.0, cy6, x2, y6));
		
		// 11
		path.addCommand(new LineToCommand(x2, y5));
		
		// 12
		path.addCommand(new QuadBezToCommand(cx4, cy4, 0.0, q1));
		
		// 13
		path.addCommand(new LineToCommand(w / 8.0, y2));
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		
		// Second path: the region between the x3 and x4 verticals, running from y7 to y1, topped
		// by the same curve through (w/2, cy3) as the first path and closed by a return curve
		// through (w/2, cy7).
		path = new CommonPath();

		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		
		// 00
		path.addCommand(new MoveToCommand(x3, y7));
		
		// 01
		path.addCommand(new LineToCommand(x3, y1));
		
		// 02
		path.addCommand(new LineToCommand(x2, y3));
		
		// 03
		path.addCommand(new QuadBezToCommand(w / 2.0, cy3, x5, y3));
		
		// 04
		path.addCommand(new LineToCommand(x4, y1));
		
		// 05
		path.addCommand(new LineToCommand(x4, y7));
		
		// 06
		path.addCommand(new QuadBezToCommand(w / 2.0, cy7, x3, y7));
		
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		
		// Third path: fill None; its first subpath walks the first path's outline in reverse,
		// reusing each curve with the same control point, so it traces the same edges.
		path = new CommonPath();

		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		
		// 00
		path.addCommand(new MoveToCommand(0.0, h));

		// 01
		path.addCommand(new LineToCommand(w / 8.0, y2));
		
		// 02
		path.addCommand(new LineToCommand(0.0, q1));

		// 03
		path.addCommand(new QuadBezToCommand(cx4, cy4, x2, y5));

		// 04
		path.addCommand(new LineToCommand(x2, y6));

		// 05
		path.addCommand(new QuadBezToCommand(w / 2.0, cy6, x5, y6));
		
		// 06
		path.addCommand(new LineToCommand(x5, y5));
		
		// 07
		path.addCommand(new QuadBezToCommand(cx5, cy4, w, q1));
		
		// 08
		path.addCommand(new LineToCommand(x6, y2));
		
		// 09
		path.addCommand(new LineToCommand(w, h));
		
		// 10
		path.addCommand(new QuadBezToCommand(cx2, cy1, x4, y1));
		
		// 11
		path.addCommand(new LineToCommand(x5, y3));
		
		// 12
		path.addCommand(new QuadBezToCommand(w / 2.0, cy3, x2, y3));
		
		// 13
		path.addCommand(new LineToCommand(x3, y1));
		
		// 14
		path.addCommand(new QuadBezToCommand(cx1, cy1, 0.0, h));
		
		path.addCommand(new CloseCommand());
		
		// 00
		path.addCommand(new MoveToCommand(x2, y3));
		
		// 01
		path.addCommand(new LineToCommand(x2, y5));
		
		// 02
		path.addCommand(new MoveToCommand(x5, y5));
		
		// 03
		path.addCommand(new LineToCommand(x5, y3));
		
		// 04
		path.addCommand(new MoveToCommand(x3, y7));
		
		// 05
		path.addCommand(new LineToCommand(x3, y1));
		
		// 06
		path.addCommand(new MoveToCommand(x4, y1));
		
		// 07
		path.addCommand(new LineToCommand(x4, y7));
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// a1 is clamped to [0, 100000], a2 to [25000, 75000], and a3 to [minAdj3, a1], with
		// minAdj3 = max(0, 1.5·a1 − 50000). That bound never exceeds a1 while a1 ≤ 100000. With
		// the defaults, q12 = 25000 − 37500 = −12500, so minAdj3 = 0 and a3 stays 12500.
		a1 = adj1 < 0.0 ? 0.0
				: adj1 > 100000.0 ? 100000.0
						: adj1;
		
		double a2 = adj2 < 25000.0 ? 25000.0
				: adj2 > 75000.0 ? 75000.0
						: adj2;
		
		double q10 = 100000.0 - a1;
		double q11 = q10 * 1.0 / 2.0;
		double q12 = a1 + 0.0 - q11;
		minAdj3 = Math.max(0.0, q12);
		
		double a3 = adj3 < minAdj3 ? minAdj3
				: adj3 > a1 ? a1
						: adj3;
		
		// x positions are mirrored about w/2. For example, with w = 800 and a2 = 50000, dx2 = 200,
		// so x2 = 200, x3 = 300, x4 = 500, x5 = 600 and x6 = 700.
		double dx2 = w * a2 / 200000.0;	
		x2 = w / 2.0 + 0.0 - dx2;
		
		x3 = x2 + w / 8.0 - 0.0;
		
		x4 = w + 0.0 - x3;

		x5 = w + 0.0 - x2;
		
		x6 = w + 0.0 - w / 8.0;
		
		// Points on the lower curve follow y = h − f1·x·(1 − x/w). With h = 400 and a3 = 12500:
		// dy1 = 50, f1 = 0.25, u1 = 46.875, so y1 = 353.125; cx1 = 150 gives cy1 = 362.5. A w of 0
		// makes these divisions yield NaN or infinity.
		dy1 = h * a3 / 100000.0;
		
		double f1 = 4.0 * dy1 / w;
		double q2 = x3 + 0.0 - x3 * x3 / w;
		double u1 = f1 * q2 / 1.0;
		y1 = h + 0.0 - u1;
		
		cx1 = x3 * 1.0 / 2.0;
		double cu1 = f1 * cx1 / 1.0;
		cy1 = h + 0.0 - cu1;
		
		cx2 = w + 0.0 - cx1;
		
		// Continuing the example: q1 = 100 and dy3 = 50. At x2 = 200, q5 = 37.5, so u3 = 87.5 and
		// y3 = 312.5. cu3 = 50 + 50 − 87.5 + 50 + 50 = 112.5, so cy3 = 287.5.
		q1 = h * a1 / 100000.0;
		double dy3 = q1 + 0.0 - dy1;
		
		double q3 = x2 * x2 / w;
		double q4 = x2 + 0.0 - q3;
		double q5 = f1 * q4 / 1.0;
		double u3 = q5 + dy3 - 0.0;
		y3 = h + 0.0 - u3;
		
		double cu3 = dy1 + dy3 - u3 + dy1 - 0.0 + dy3 - 0.0;
		cy3 = h + 0.0 - cu3;
		
		// rh = 300 here. y5, y6, cy4 and cy6 are lower-curve values raised by rh: y5 = 400 − 337.5
		// = 62.5, y6 = 12.5, cy4 = 75 and cy6 = −12.5.
		rh = h + 0.0 - q1;
		
		// u2 = (43.75 + 300) / 2 = 171.875 in the example, so y2 = 228.125, shared by the w/8 and
		// x6 points and their connection sites.
		double u2 = (dy1 * 14.0 / 16.0 + rh) / 2.0;
		y2 = h + 0.0 - u2;
		
		double u5 = q5 + rh - 0.0;
		y5 = h + 0.0 - u5;
		
		double u6 = u3 + rh - 0.0;
		y6 = h + 0.0 - u6;
		
		cx4 = x2 * 1.0 / 2.0;
		double cu4 = f1 * cx4 / 1.0 + rh - 0.0;
		cy4 = h + 0.0 - cu4;
		
		cx5 = w + 0.0 - cx4;
		
		double cu6 = cu3 + rh - 0.0;
		cy6 = h + 0.0 - cu6;
		
		// In the example, y7 = 400 − 96.875 = 303.125 and cy7 = 400 − 103.125 = 296.875; only the
		// second and third paths use them.
		double u7 = u1 + dy3 - 0.0;
		y7 = h + 0.0 - u7;
		
		double cu7 = q1 + q1 - u7;
		cy7 = h + 0.0 - cu7;
		
	}

}
