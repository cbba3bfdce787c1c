/*
 * Builds a curved arrow whose head points up, with its tip at (x6, 0). The shaft arcs use radii wR
 * and h. The adjustments are fractions of min(w, h) times 100000 and stay raw until update()
 * clamps them and caches the x-coordinates and angles. Paths, handles and sites read only those
 * cached fields, so update() must follow any size change and come before those calls.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedUpArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 25000.00;
	public static final double ADJ2 = 50000.00;
	public static final double ADJ3 = 25000.00;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;


	/**
	 * These fields are written only by update(). The angle fields are in 60000ths of a degree, so
	 * 5400000 is 90 degrees.
	 */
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

	public CurvedUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedUpArrow() {
	}

	public CurvedUpArrow(Map<String, Double> adjs) {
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
	 * The adj1 and adj2 handles move on the X axis and the adj3 handle on the Y axis. Their upper
	 * bounds come from the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x7, x7);
			xyah.setRefX(adj1);
			xyah.setMinX(0);
			xyah.setMaxX(a2);
			handles.add(xyah);
		}
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x4, x4);
			xyah.setRefX(adj2);
			xyah.setMinX(0);
			xyah.setMaxX(maxAdj2);
			handles.add(xyah);
		}
		{
			XYAdjustHandle xyah = new XYAdjustHandle(w, w);
			xyah.setRefY(adj3);
			xyah.setMinY(0);
			xyah.setMaxY(maxAdj3);
			handles.add(xyah);
		}

		return handles;
	}

	/**
	 * The first argument of each site steps through 16200000, 5400000 and 0, the same angle units
	 * as the arcs. The site at (x6, 0) is the tip.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(16200000, x6, 0));
		sites.add(new ConnectionSite(16200000, x4, y1));
		sites.add(new ConnectionSite(16200000, q12, 0));
		sites.add(new ConnectionSite(5400000, ix, h));
		sites.add(new ConnectionSite(0, x8, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// top arrow
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		{
			path.addCommand(new MoveToCommand(x6, 0));
			path.addCommand(new LineToCommand(x8, y1));
			path.addCommand(new LineToCommand(x7, y1));
			path.addCommand(new ArcToCommand(wR, h, stAng3, swAng3));
			path.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
			path.addCommand(new LineToCommand(x4, y1));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		{
			// The band runs from the bottom at (wR, h) through a quarter arc to (th, 0), and back
			// by a negative quarter sweep.
			path.addCommand(new MoveToCommand(wR, h));
			path.addCommand(new ArcToCommand(wR, h, 5400000, 5400000));
			path.addCommand(new LineToCommand(th, 0));
			path.addCommand(new ArcToCommand(wR, h, 10800000, -5400000));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		{
			// The outline starts at (ix, iy) on the inner arc and is never closed.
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
		}
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// With w = 100, h = 200 and the defaults: maxAdj2 = 50000 * 100 / 100 = 50000, so aw is at
		// most w / 2. If w or h is 0, the result is Infinity or NaN.
		maxAdj2 = 50000.00 * w / Math.min(w, h);
		double a2;
		a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;

		double a1;
		// a1 is clamped to [0, 100000] on its own, not against a2.
		a1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;

		double th = Math.min(w, h) * a1 / 100000;
		double aw = Math.min(w, h) * a2 / 100000;
		// max adj3 is dependant on adj 1 and 2
		double q1 = (th + aw) / 4;
		double wR = w / 2 + 0 - q1;
		double q7 = wR * 2;
		double q8 = q7 * q7 / 1;
		double q9 = th * th / 1;
		double q10 = q8 + 0 - q9;
		double q11 = Math.sqrt(q10);
		// In the example wR = 31.25 and q11 is about 57.28, so idy = 57.28 * 200 / 62.5, about
		// 183.3, and maxAdj3 is about 183300. This value is NaN when th > 2 * wR.
		double idy = q11 * h / q7;
		double maxAdj3 = 100000.00 * idy / Math.min(w, h);

		double a3;
		a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;

		// variables for adjust handles
		double ah = Math.min(w, h) * a3 / 100000;
		double x3 = wR + th + 0;
		double q2 = h * h / 1;
		double q3 = ah * ah / 1;
		double q4 = q2 + 0 - q3;
		double q5 = Math.sqrt(q4);
		// dx is the horizontal offset on the wR by h ellipse at height ah. With ah = 25, dx is
		// about 31.0, giving x4 = 49.75, x6 = 75, x7 = 87.25 and x8 = 99.75.
		double dx = q5 * wR / h;
		double x5 = wR + dx + 0;
		double x7 = x3 + dx + 0;
		double q6 = aw + 0 - th;
		double dh = q6 * 1 / 2;
		double x4 = x5 + 0 - dh;
		double x8 = x7 + dh - 0;
		double x6 = w + 0 - aw * 1 / 2;
		double y1 = 0 + ah + 0;
		// atan2(31.0, 25) is about 51.1 degrees, so swAng is about 3067000 and stAng3 = 5400000 -
		// swAng, about 2333000.
		double swAng = 60000 * Math.toDegrees(Math.atan2(dx, ah));
		double mswAng = 0 + 0 - swAng;
		double iy = 0 + idy + 0;
		double ix = (wR + x3) / 2;
		double q12 = th * 1 / 2;
		double dang2 = 60000 * Math.toDegrees(Math.atan2(q12, idy));
		double swAng2 = dang2 + 0 - swAng;
		double mswAng2 = 0 + 0 - swAng2;
		// With dang2 about 234000, swAng2 is about -2833000, swAng3 about 3301000 and stAng2 about
		// 5166000.
		double stAng3 = 5400000 - swAng;
		double swAng3 = swAng + dang2 + 0;
		double stAng2 = 5400000 - dang2;

		this.th = th;
		this.wR = wR;
		this.q12 = q12;
		this.maxAdj2 = maxAdj2;
		this.a2 = a2;
		this.x6 = x6;
		this.x8 = x8;
		this.y1 = y1;
		this.x7 = x7;
		this.x4 = x4;

		this.iy = iy;
		this.ix = ix;

		this.maxAdj3 = maxAdj3;

		this.swAng = swAng;
		this.swAng2 = swAng2;
		this.stAng2 = stAng2;
		this.stAng3 = stAng3;
		this.swAng3 = swAng3;
	}
}
