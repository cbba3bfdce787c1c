/*
 * Builds a U-turn arrow outline from five adjust values. The values are in hundred-thousandths and
 * are scaled to the shape's width w and height h. update() clamps them in a chain, where each
 * limit depends on the values before it, and stores the resulting coordinates in fields. getPaths,
 * getAdjustHandles and getConnectionSites only read those fields, so update() must run after any
 * size or adjust change and before they are called. Otherwise they see zeros or stale numbers. A
 * single closed path traces the outer bend, the arrowhead and the inner bend.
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

public class UturnArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";

	public static final double ADJ1 = 25000;
	public static final double ADJ2 = 25000;
	public static final double ADJ3 = 25000;
	public static final double ADJ4 = 43750;
	public static final double ADJ5 = 75000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;

	/**
	 * Stores the raw values without clamping. Out-of-range values are kept as given, and only
	 * update() limits them when drawing.
	 */
	public UturnArrow(double adj1, double adj2, double adj3, double adj4,
			double adj5) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
	}

	public UturnArrow() {
	}

	/**
	 * A key that is missing from adjs or mapped to null leaves that default in place.
	 */
	public UturnArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			adj5 = value.doubleValue();
		}
	}

	/**
	 * Each handle sits at a point from the last update() and moves one raw adjust value along one
	 * axis. Its bounds maxAdj1, maxAdj3, maxAdj4 and minAdj5 were derived in update(), so one
	 * handle's range changes as the other adjust values change.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(this.th, this.th);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(this.x6, this.x6);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(25000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(this.x6, this.x6);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		xyah = new XYAdjustHandle(this.bd, this.bd);
		xyah.setRefX(adj4);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj4);
		handles.add(xyah);
		xyah = new XYAdjustHandle(this.w, this.w);
		xyah.setRefY(adj5);
		xyah.setMinY(minAdj5);
		xyah.setMaxY(100000);
		handles.add(xyah);
		return handles;
	}

	/**
	 * Each site pairs an angle value with a point from update(). The points are the head's two
	 * base corners (x6 and w at y4), the tip (x8,y5), the top at cx, and the foot of the left leg
	 * at th2.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5400000, x6, y4));
		sites.add(new ConnectionSite(5400000, x8, y5));
		sites.add(new ConnectionSite(0, w, y4));
		sites.add(new ConnectionSite(16200000, cx, 0));
		sites.add(new ConnectionSite(5400000, th2, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the whole shape, truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(0, bd));
		path.addCommand(new ArcToCommand(bd, bd, 10800000, 5400000));
		path.addCommand(new LineToCommand(x4, 0));
		path.addCommand(new ArcToCommand(bd, bd, 16200000, 5400000));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x8, y5));
		path.addCommand(new LineToCommand(x6, y4));
		// From x7 the inner edge rises to height x3 and turns through two corners of radius bd2.
		// bd2 is zero when bd is no larger than th, which leaves sharp inner corners. The path
		// ends at (th,h), so the left leg is th wide.
		path.addCommand(new LineToCommand(x7, y4));
		path.addCommand(new LineToCommand(x7, x3));
		path.addCommand(new ArcToCommand(bd2, bd2, 0, -5400000));
		path.addCommand(new LineToCommand(x3, th));
		path.addCommand(new ArcToCommand(bd2, bd2, 16200000, -5400000));
		path.addCommand(new LineToCommand(th, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	private double th;
	private double maxAdj1;
	private double x6;
	private double y4;
	private double maxAdj3;
	private double bd;
	private double maxAdj4;
	private double y5;
	private double minAdj5;
	private double x8;
	private double cx;
	private double th2;
	private double x4;
	private double x9;
	private double x7;
	private double x3;
	private double bd2;

	@Override
	public void update() {
		// adj2 sets the head half-width aw2 and is clamped to 0..25000. Twice its value becomes
		// maxAdj1, so the shaft thickness never exceeds the head width.
		double a2;
		if (adj2 < 0) {
			a2 = 0;
		} else if (adj2 > 25000) {
			a2 = 25000;
		} else {
			a2 = adj2;
		}
		double aw = a2 * (2 * 1.0 / 1);
		double a1;
		maxAdj1 = aw;
		if (adj1 < 0) {
			a1 = 0;
		} else if (adj1 > maxAdj1) {
			a1 = maxAdj1;
		} else {
			a1 = adj1;
		}
		// maxAdj3 is what remains of h after the thickness, re-expressed relative to min(w,h).
		// Example with w=200, h=100 and defaults: a1=25000, q2=25000, q6=0.75, q7=75,
		// maxAdj3=75000.
		double q2 = a1 * (Math.min(w, h) / h);
		double q3 = 100000 - q2;
		double q6 = q3 / 100000;
		double q7 = q6 * h;
		double q8 = q7 / Math.min(w, h);
		maxAdj3 = q8 * 100000;
		double a3;
		if (adj3 < 0) {
			a3 = 0;
		} else if (adj3 > maxAdj3) {
			a3 = maxAdj3;
		} else {
			a3 = adj3;
		}
		// minAdj5 keeps the tip low enough for the thickness and head length above it. In the
		// example, a1+a3=50000 gives minAdj5=50000, so the default adj5 of 75000 stands.
		double q1 = a3 + a1;
		double q4 = q1 + 0;
		double q5 = q4 - 0;
		minAdj5 = q5 * (Math.min(w, h) / h);
		double a5;
		if (adj5 < minAdj5) {
			a5 = minAdj5;
		} else if (adj5 > 100000) {
			a5 = 100000;
		} else {
			a5 = adj5;
		}
		// Example continued: th=25, aw2=25, th2=12.5, dh2=12.5, y5=75, y4=50, x9=187.5.
		th = a1 * Math.min(w, h) / 100000;
		double aw2 = a2 * Math.min(w, h) / 100000;
		th2 = th * (1.0 / 2);
		double dh2 = aw2 + 0 - th2;
		y5 = a5 * h / 100000;
		double ah = a3 * Math.min(w, h) / 100000;
		y4 = y5 + 0 - ah;
		x9 = w + 0 - dh2;
		// The bend radius is limited to half the span left of x9 and to the head base height y4.
		// bs=min(93.75,50)=50 gives maxAdj4=50000, so adj4 43750 gives bd=43.75 and bd2=18.75.
		double bw = x9 * (1.0 / 2);
		double bs = Math.min(bw, y4);
		maxAdj4 = bs * 100000 / Math.min(w, h);
		double a4;
		if (adj4 < 0) {
			a4 = 0;
		} else if (adj4 > maxAdj4) {
			a4 = maxAdj4;
		} else {
			a4 = adj4;
		}
		bd = Math.min(w, h) * a4 / 100000;
		double bd3 = bd + 0 - th;
		bd2 = Math.max(bd3, 0);
		x3 = th + bd2 - 0;
		// Example: x8=175, x6=150, x7=162.5, x4=143.75, cx=93.75.
		x8 = w + 0 - aw2;
		x6 = x8 + 0 - aw2;
		x7 = x6 + dh2 - 0;
		x4 = x9 + 0 - bd;
		double x5 = x7 + 0 - bd2;
		cx = (th + x7) / 2;
	}

}
