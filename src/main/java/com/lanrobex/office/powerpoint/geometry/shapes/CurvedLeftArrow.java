/*
 * Builds a curved arrow whose head touches the left edge, from three adjustments measured in
 * hundred-thousandths of min(w, h). The constructors only store the adjustments, and fall back to
 * ADJ1..ADJ3 when one is not given. update() clamps them against w and h and caches the
 * coordinates and angles in fields. getPaths, getAdjustHandles and getConnectionSites only read
 * those fields, so update() must run after the size is set and before them, or they see zeros or
 * stale values.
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

public class CurvedLeftArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	/**
	 * 25000 makes the shaft thickness th a quarter of the shorter side, and 50000 makes the head
	 * width aw half of it; ADJ3 sets the head length ah the same way.
	 */
	public static final double ADJ1 = 25000.00;
	public static final double ADJ2 = 50000.00;
	public static final double ADJ3 = 25000.00;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	private double x1;
	private double y5;
	private double a2;
	private double y4;
	private double maxAdj2;
	private double maxAdj3;
	private double q12;
	private double y6;
	private double y8;
	private double iy;
	private double hR;
	private double swAng;
	private double swAng2;
	private double stAng3;
	private double swAng3;
	private double y3;

	public CurvedLeftArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedLeftArrow() {
	}

	/**
	 * A key missing from the map keeps its default, and a null map throws NullPointerException on
	 * the first get.
	 */
	public CurvedLeftArrow(Map<String, Double> adjs) {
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
	 * Limits come from the last update(): adj1 is held in [0, a2], so the shaft can be no thicker
	 * than the clamped head width, while adj2 runs to maxAdj2 and adj3 to maxAdj3.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
			xyah.setRefY(adj1);
			xyah.setMinY(0);
			xyah.setMaxY(a2);
			handles.add(xyah);
		}
		{
			XYAdjustHandle xyah = new XYAdjustHandle(w, w);
			xyah.setRefY(adj2);
			xyah.setMinY(0);
			xyah.setMaxY(maxAdj2);
			handles.add(xyah);
		}
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
			xyah.setRefX(adj3);
			xyah.setMinX(0);
			xyah.setMaxX(maxAdj3);
			handles.add(xyah);
		}
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(10800000, 0, q12));
		sites.add(new ConnectionSite(10800000, x1, y4));
		sites.add(new ConnectionSite(10800000, 0, y6));
		sites.add(new ConnectionSite(5400000, x1, y8));
		sites.add(new ConnectionSite(0, w, iy));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		// All arcs use w and hR as radii, with angles in 60000ths of a degree (5400000 is 90
		// degrees); the fill, the DarkenLess band and the stroked outline are separate paths.
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		{
			path.addCommand(new MoveToCommand(0, y6));
			path.addCommand(new LineToCommand(x1, y4));
			path.addCommand(new LineToCommand(x1, y5));
			path.addCommand(new ArcToCommand(w, hR, swAng, swAng2));
			path.addCommand(new ArcToCommand(w, hR, stAng3, swAng3));
			path.addCommand(new LineToCommand(x1, y8));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		{
			path.addCommand(new MoveToCommand(w, y3));
			path.addCommand(new ArcToCommand(w, hR, 0, -5400000));
			path.addCommand(new LineToCommand(0, 0));
			path.addCommand(new ArcToCommand(w, hR, 16200000, 5400000));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		{
			// The outline is left open after its final ArcTo, and it covers only the first of the
			// body's two arcs.
			path.addCommand(new MoveToCommand(w, y3));
			path.addCommand(new ArcToCommand(w, hR, 0, -5400000));
			path.addCommand(new LineToCommand(0, 0));
			path.addCommand(new ArcToCommand(w, hR, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, y3));
			path.addCommand(new ArcToCommand(w, hR, 0, swAng));
			path.addCommand(new LineToCommand(x1, y8));
			path.addCommand(new LineToCommand(0, y6));
			path.addCommand(new LineToCommand(x1, y4));
			path.addCommand(new LineToCommand(x1, y5));
			path.addCommand(new ArcToCommand(w, hR, swAng, swAng2));
		}
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// If w or h is 0 this divides by zero and gives Infinity or NaN. For w = 100, h = 200:
		// maxAdj2 = 50000 * 200 / 100 = 100000, so a2 = 50000 and a1 = 25000. Because a2 is at
		// most maxAdj2, aw never exceeds h / 2.
		maxAdj2 = 50000.00 * h / Math.min(w, h);
		double a2;
		a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;

		double a1;
		a1 = adj1 < 0 ? 0 : adj1 > a2 ? a2 : adj1;

		double th = Math.min(w, h) * a1 / 100000;
		double aw = Math.min(w, h) * a2 / 100000;
		// max adj3 is dependant on adj 1 and 2
		double q1 = (th + aw) / 4;
		double hR = h / 2 + 0 - q1;
		double q7 = hR * 2;
		double q8 = q7 * q7 / 1;
		double q9 = th * th / 1;
		double q10 = q8 + 0 - q9;
		// If th is greater than 2 * hR, the square root is NaN and spreads to everything after it.
		// In the example hR = 81.25, q11 is about 160.57, idx is about 98.81 and maxAdj3 is about
		// 98810.
		double q11 = Math.sqrt(q10);
		double idx = q11 * w / q7;
		double maxAdj3 = 100000.00 * idx / Math.min(w, h);

		double a3;
		a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;

		// variables for adjust handles
		double ah = Math.min(w, h) * a3 / 100000;
		double y3 = hR + th - 0;
		double q2 = w * w / 1;
		double q3 = ah * ah / 1;
		double q4 = q2 + 0 - q3;
		double q5 = Math.sqrt(q4);
		// This is y = hR * sqrt(1 - ah^2 / w^2) on the w by hR ellipse. Since ah <= idx <= w, q4
		// stays non-negative. With ah = 25, dy is about 78.67 and y5 is about 159.92.
		double dy = q5 * hR / w;
		double y5 = hR + dy - 0;
		double y7 = y3 + dy - 0;
		double q6 = aw + 0 - th;
		double dh = q6 * 1 / 2;
		double y4 = y5 + 0 - dh;
		double y8 = y7 + dh - 0;
		double y6 = h + 0 - aw * 1 / 2;
		double x1 = 0 + ah - 0;
		// atan2(78.67, 25) is about 72.37 degrees, so swAng is about 4342000.
		double swAng = 60000 * Math.toDegrees(Math.atan2(dy, ah));
		double mswAng = 0 - swAng;
		double ix = 0 + idx - 0;
		double iy = (hR + y3) / 2;
		double q12 = th * 1 / 2;
		double dang2 = 60000 * Math.toDegrees(Math.atan2(q12,
				idx));
		double swAng2 = dang2 + 0 - swAng;
		double swAng3 = swAng + dang2 - 0;
		double stAng3 = 0 - dang2;

		this.hR = hR;
		this.q12 = q12;
		this.a2 = a2;
		this.maxAdj2 = maxAdj2;
		this.y3 = y3;
		this.y6 = y6;
		this.y5 = y5;
		this.y4 = y4;
		this.y8 = y8;

		this.maxAdj3 = maxAdj3;

		this.x1 = x1;
		this.iy = iy;
		this.stAng3 = stAng3;
		this.swAng = swAng;
		this.swAng2 = swAng2;
		this.swAng3 = swAng3;
	}

}
