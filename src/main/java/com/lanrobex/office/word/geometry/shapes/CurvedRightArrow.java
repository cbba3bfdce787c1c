/*
 * Computes and draws a curved arrow whose head tip lies on the right edge at (w, y6), mirroring
 * the left variant with x1 = w - ah. update() must run after w and h are set and before getPaths,
 * getAdjustHandles or getConnectionSites, since those only read the fields it fills. Adjusts are
 * in 100000ths of min(w, h) and angles are degrees times 60000. getPaths builds a fill-only body,
 * a DarkenLess-filled band starting at (w, th) and an unfilled stroked outline.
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

public class CurvedRightArrow extends Geometry {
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
	 * The values are kept unclamped; update() clamps copies, while the handles show the raw
	 * numbers.
	 */
	public CurvedRightArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedRightArrow() {
	}

	/**
	 * Absent or null entries leave the defaults 25000, 50000 and 25000 in place.
	 */
	public CurvedRightArrow(Map<String, Double> adjs) {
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
	private double x1;
	private double y5;
	private double a2;
	private double y4;
	private double maxAdj2;
	private double maxAdj3;
	private double iy;
	private double y8;
	private double y6;
	private double q12;
	private double hR;
	private double mswAng;
	private double y7;
	private double stAng;
	private double swAng;
	/**
	 * Kept as a field because the shaded band path starts at (w, th).
	 */
	private double th;
	private double swAng2;
	private double stAng3;
	private double swAng3;

	/**
	 * Each handle's upper limit is the clamp bound computed by the last update(), so it is stale
	 * until update() runs again.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(a2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj3);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj3);
		handles.add(xyah);
		return handles;
	}

	/**
	 * 5400000 + 5400000 is 180 degrees; the last site's angle sums to 0.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// 180 / 0 / iy
		sites.add(new ConnectionSite(5400000 + 5400000, 0, iy));
		// 90 / x1 / y8
		sites.add(new ConnectionSite(5400000, x1, y8));
		// 0 / w / y6
		sites.add(new ConnectionSite(0, w, y6));
		// 0 / x1 / y4
		sites.add(new ConnectionSite(0, x1, y4));
		// 0 / w / q12
		sites.add(new ConnectionSite(5400000 - 5400000, w, q12));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Fractional sizes are truncated by the int casts.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// Body: from (0, hR) along an arc of negative sweep mswAng, then around the head from (x1,
		// y4) to the tip (w, y6) and (x1, y8), back along the arc from y7.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, hR));
		path.addCommand(new ArcToCommand(w, hR, 5400000 + 5400000, mswAng));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(w, y6));
		path.addCommand(new LineToCommand(x1, y8));
		path.addCommand(new LineToCommand(x1, y7));
		path.addCommand(new ArcToCommand(w, hR, stAng, swAng));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Shaded band from (w, th) formed by two arcs of swAng2 and swAng3.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(w, th));
		path.addCommand(new ArcToCommand(w, hR, 16200000, swAng2));
		path.addCommand(new ArcToCommand(w, hR, stAng3, swAng3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Outline repeats the body, then traces the band without closing.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, hR));
		path.addCommand(new ArcToCommand(w, hR, 5400000 + 5400000, mswAng));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(w, y6));
		path.addCommand(new LineToCommand(x1, y8));
		path.addCommand(new LineToCommand(x1, y7));
		path.addCommand(new ArcToCommand(w, hR, stAng, swAng));
		path.addCommand(new LineToCommand(0, hR));
		path.addCommand(new ArcToCommand(w, hR, 5400000 + 5400000, 5400000));
		path.addCommand(new LineToCommand(w, th));
		path.addCommand(new ArcToCommand(w, hR, 16200000, swAng2));
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {

		// Handle values
		maxAdj2 = 50000 * h / Math.min(w, h);
		// With w = 100 and h = 200, maxAdj2 = 50000 * 200 / 100 = 100000, which caps aw at h/2.
		a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		double a1 = adj1 < 0 ? 0 : adj1 > a2 ? a2 : adj1;
		// a1 is clamped to 0..a2, so th <= aw; the defaults give th = 25 and aw = 50.
		th = Math.min(w, h) * a1 / 100000;
		double aw = Math.min(w, h) * a2 / 100000;
		double q1 = (th + aw) / 4;
		// As th <= aw <= h/2, q7 >= h/2 >= th and the square root below gets a non-negative value;
		// here q1 = 18.75 and q7 = 162.5.
		double q7 = (h / 2 + 0 - q1) * 2;
		double q8 = q7 * q7;
		double q9 = th * th;
		double q10 = (0 + (q8 - q9)) / 1;
		double q11 = Math.sqrt(q10);
		// idx ≈ 98.81 in the example and never exceeds w because q11 <= q7.
		double idx = w * q11 / q7;
		maxAdj3 = 100000 * idx / Math.min(w, h);
		double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
		double ah = Math.min(w, h) * a3 / 100000;
		// a3 <= maxAdj3 keeps ah <= w; here ah = 25 and hR = 81.25.
		hR = (h / 2 + 0 - q1) / 1;

		// Adjustable values
		double y3 = ((0 + hR + th) - 0);
		double q2 = (w * w);
		double q3 = (ah * ah);
		double q4 = (0 + (q2 - q3)) / 1;
		double q5 = Math.sqrt(q4);
		// dy ≈ 81.25 * 96.82 / 100 ≈ 78.67.
		double dy = (hR * q5 / w);
		y5 = (0 + hR + dy) - 0;
		y7 = ((y3 + dy) - 0);
		// Head corners sit q6 = 12.5 beyond the shaft edges: y4 ≈ 147.42 and y8 ≈ 197.42.
		double q6 = (0 + aw - th) * 1 / 2;
		y4 = (0 + y5) - q6;
		y8 = ((0 + y7) + q6);
		double aw3 = (aw * 1 / 2);
		y6 = (0 + h) - aw3;
		// The head is measured from the right edge, so x1 = 75 in the example.
		double x2 = (w + 0) - ah;
		x1 = 0 + x2;
		swAng = (60000 * Math.toDegrees(Math.atan2(dy, ah)));
		// Mirrors the arc: swAng ≈ 4342000 gives stAng ≈ 6458000.
		stAng = 10800000 - swAng;
		mswAng = 0 - swAng;
		double ix = ((w + 0) - idx);
		iy = (0 + hR + y3) / 2;
		q12 = (th * 1 / 2);
		// dang2 = atan2(12.5, 98.81) ≈ 7.2 degrees ≈ 432600, giving swAng2 ≈ -4967400, swAng3 ≈
		// 5832600 and stAng3 ≈ 10367400.
		double dang2 = 60000 * Math.toDegrees(Math.atan2(q12, idx));
		swAng2 = 0 + dang2 - 5400000;
		swAng3 = 5400000 + dang2 - 0;
		stAng3 = 10800000 - dang2;
	}
}
