/*
 * Builds a left curly brace whose point sits on the left edge at height y3 and whose ends reach
 * the right edge at the top and bottom. Of the two adjust values, one sets the arc height and one
 * the point's height. update() clamps the point height first, because the arc-height bound depends
 * on it. It then derives the y stops and the text insets that the paths, text rectangle, handles
 * and connection sites read.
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

/**
 * A left brace
 */
public class LeftBrace extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 8333.0;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000.0;

	/** 弧的高度 [0, maxAdj1]. */
	private double adj1 = ADJ1;
	/** 尖端的y坐标. [0, 100000] */
	private double adj2 = ADJ2;

	/**
	 * Upper bound for adj1, recomputed by update() from the clamped adj2. The handle range stays 0
	 * until update() has run.
	 */
	private double maxAdj1;

	private double y1, y3, y4;
	private double il, it, ib;

	public LeftBrace(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public LeftBrace() {

	}

	public LeftBrace(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(this.maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(this.adj2);
		xyah.setMinY(0.0);
		xyah.setMaxY(100000.0);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5.4E06, w, 0));
		sites.add(new ConnectionSite(1.08E07, 0, y3));
		sites.add(new ConnectionSite(1.62E07, w, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) w, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Both paths carry the same commands. This one is closed and filled, with stroke and
		// extrusion turned off. The next has no fill and no CloseCommand, so fill and outline are
		// produced by separate paths.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// The pen starts at the bottom-right corner, climbs the middle line at w / 2 to y4, passes
		// around the point, and continues up from y1 to the top.
		path.addCommand(new MoveToCommand(w, h));
		path.addCommand(new ArcToCommand(w / 2, y1, 5.4E06,
				5.4E06));
		path.addCommand(new LineToCommand(w / 2, y4));
		path.addCommand(new ArcToCommand(w / 2, y1, 0, -5.4E06));
		path.addCommand(new ArcToCommand(w / 2, y1, 5.4E06,
				-5.4E06));
		path.addCommand(new LineToCommand(w / 2, y1));
		path.addCommand(new ArcToCommand(w / 2, y1, 1.08E07,
				5.4E06));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(w, h));
		path.addCommand(new ArcToCommand(w / 2, y1, 5.4E06,
				5.4E06));
		path.addCommand(new LineToCommand(w / 2, y4));
		path.addCommand(new ArcToCommand(w / 2, y1, 0, -5.4E06));
		path.addCommand(new ArcToCommand(w / 2, y1, 5.4E06,
				-5.4E06));
		path.addCommand(new LineToCommand(w / 2, y1));
		path.addCommand(new ArcToCommand(w / 2, y1, 1.08E07,
				5.4E06));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		double a2 = adj2 < 0 ? 0 : (adj2 > 100000.0 ? 100000.0 : adj2);
		// q2 is the smaller share of the height above or below the point, and maxAdj1 uses half of
		// it. That makes 2 * dy1 <= h * q2 / 100000, which is at most both y3 and h - y3, so the
		// arcs on either side of the point fit.
		double q1 = 100000.0 - a2;
		double q2 = Math.min(q1, a2);
		double q3 = q2 * 1.0 / 2.0;

		this.maxAdj1 = q3 * h / Math.min(w, h);
		double a1 = adj1 < 0 ? 0 : (adj1 > this.maxAdj1 ? this.maxAdj1 : adj1);

		// With w = 50, h = 200 and the default adjusts, q3 = 25000 and maxAdj1 = 100000. That
		// gives y1 ≈ 4.17, y3 = 100, y4 ≈ 104.17, il ≈ 32.32, it ≈ 1.22 and ib ≈ 198.78.
		double dy1 = Math.min(w, h) * a1 / 100000;
		y1 = dy1;
		double dy2 = h * a2 / 100000;
		y3 = dy2;
		y4 = dy1 + dy2 - 0;

		// Every arc command is built from w / 2 and y1, and scaling these by cos and sin of 45
		// degrees gives the insets il, it and ib that pull the text rectangle in from the curved
		// ends.
		double dx1 = w / 2 * Math.cos(Math.toRadians(45));
		double dy = y1 * Math.sin(Math.toRadians(45));

		il = w + 0 - dx1;
		it = y1 + 0 - dy;
		ib = h + dy - y1;
	}
}
