/*
 * Computes and draws a curved arrow with its head tip on the top edge at (x6, 0), using the same
 * scheme as the side arrows with w and h exchanged and a horizontal radius wR. update() must run
 * after w and h are set and before getPaths, getAdjustHandles or getConnectionSites, which only
 * read its fields. Adjusts are in 100000ths of min(w, h) and angles are degrees times 60000.
 * getPaths yields a fill-only body, a DarkenLess-filled band ending at (th, 0) and an unfilled
 * stroked outline.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedUpArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 25000;
	public static final double ADJ2 = 50000;
	public static final double ADJ3 = 25000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	/**
	 * Values are stored raw; update() clamps copies before use.
	 */
	public CurvedUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedUpArrow() {
	}

	/**
	 * A missing or null key keeps its default.
	 */
	public CurvedUpArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			adj3 = value;
	}

	// Calculated values
	private double x7;
	private double y1;
	private double a2;
	private double x4;
	private double maxAdj2;
	private double maxAdj3;
	private double x6;
	private double q12;
	private double ix;
	private double x8;
	private double wR;
	private double stAng3;
	private double swAng3;
	private double stAng2;
	private double swAng2;
	private double th;
	private double iy;
	private double swAng;

	/**
	 * Handle limits, a2, maxAdj2 and maxAdj3, are those computed by the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(x7, x7);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(a2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x4, x4);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		return handles;
	}

	/**
	 * 5400000 three times is 270 degrees.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// 270 / x6 / 0
		sites.add(new ConnectionSite(5400000 + 5400000 + 5400000, x6, 0));
		// 270 / x4 / y1
		sites.add(new ConnectionSite(5400000 + 5400000 + 5400000, x4, y1));
		// 270 / q12 / 0
		sites.add(new ConnectionSite(5400000 + 5400000 + 5400000, q12, 0));
		// 90 / ix / h
		sites.add(new ConnectionSite(5400000, ix, h));
		// 0 / x8 / y1
		sites.add(new ConnectionSite(0, x8, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts drop fractions of w and h.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// Body: tip (x6, 0) to (x8, y1), in to (x7, y1), two arcs, then to the other corner (x4,
		// y1).
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x6, 0));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new LineToCommand(x7, y1));
		path.addCommand(new ArcToCommand(wR, h, stAng3, swAng3));
		path.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Band from (wR, h) up to (th, 0) and back by two quarter arcs.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(wR, h));
		path.addCommand(new ArcToCommand(wR, h, 5400000, 5400000));
		path.addCommand(new LineToCommand(th, 0));
		path.addCommand(new ArcToCommand(wR, h, 10800000, -5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Outline starting at (ix, iy); it traces the body and then the band, left open.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(ix, iy));
		path.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x6, 0));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new LineToCommand(x7, y1));
		path.addCommand(new ArcToCommand(wR, h, stAng3, swAng));
		path.addCommand(new LineToCommand(wR, h));
		path.addCommand(new ArcToCommand(wR, h, 5400000, 5400000));
		path.addCommand(new LineToCommand(th, 0));
		path.addCommand(new ArcToCommand(wR, h, 10800000, -5400000));
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {

		// Handle values
		maxAdj2 = 50000 * w / Math.min(w, h);
		// With w = 200 and h = 100, maxAdj2 = 100000, so aw is at most w/2 and the default adj2 of
		// 50000 is kept.
		a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		// a1 is clamped to 0..100000, with no link to a2.
		double a1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;
		th = Math.min(w, h) * a1 / 100000;
		double aw = Math.min(w, h) * a2 / 100000;
		double q1 = (th + aw) / 4;
		// Example: th = 25, aw = 50, q1 = 18.75, q7 = 162.5, q11 ≈ 160.57.
		double q7 = (w / 2 + 0 - q1) * 2;
		double q8 = q7 * q7;
		double q9 = th * th;
		double q10 = (0 + (q8 - q9)) / 1;
		double q11 = Math.sqrt(q10);
		// idy ≈ 98.81, so maxAdj3 ≈ 98810 and ah = 25 for the default adj3.
		double idy = h * q11 / q7;
		maxAdj3 = 100000 * idy / Math.min(w, h);
		double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
		double ah = Math.min(w, h) * a3 / 100000;
		// wR = 81.25 in the example.
		wR = (w / 2 + 0 - q1) / 1;

		// Adjustable values
		double x3 = 0 + wR + th - 0;
		double q2 = (h * h);
		double q3 = (ah * ah);
		double q4 = (0 + (q2 - q3)) / 1;
		double q5 = Math.sqrt(q4);
		// dx ≈ 81.25 * 96.82 / 100 ≈ 78.67, so x5 ≈ 159.92 and x7 ≈ 184.92.
		double dx = (wR * q5 / h);
		double x5 = 0 + wR + dx - 0;
		x7 = 0 + x3 + dx - 0;
		// With q6 = 12.5, the head corners are at x4 ≈ 147.42 and x8 ≈ 197.42.
		double q6 = (0 + aw - th) * 1 / 2;
		x4 = 0 + x5 - q6;
		x8 = 0 + x7 + q6;
		double aw2 = (aw * 1 / 2);
		// The tip x6 = 175 sits half a head width in from the right edge.
		x6 = 0 + w - aw2;
		y1 = 0 + ah - 0;
		// atan2(78.67, 25) gives swAng ≈ 4342000 and stAng3 ≈ 1058000.
		swAng = 60000 * Math.toDegrees(Math.atan2(dx, ah));
		double mswAng = 0 - swAng;
		iy = 0 + idy - 0;
		ix = (0 + wR + x3) / 2;
		q12 = (th * 1 / 2);
		// dang2 ≈ 432600 gives swAng2 ≈ -3909600 and stAng2 ≈ 4967400.
		double dang2 = (60000 * Math.toDegrees(Math.atan2(q12, idy)));
		swAng2 = 0 + dang2 - swAng;
		double mswAng2 = 0 - swAng2;
		stAng3 = 5400000 - swAng;
		swAng3 = swAng + dang2 - 0;
		stAng2 = 5400000 - dang2;
	}
}
