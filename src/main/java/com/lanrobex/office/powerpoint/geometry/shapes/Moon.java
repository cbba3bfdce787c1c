/*
 * Draws a crescent as one closed outline made of an outer half-ellipse through the left edge and
 * an inner elliptical arc back. adj, clamped to 0..87500, sets the thickness g0 at the crescent's
 * middle as a share of the shorter side. update() stores the inner arc's radii and angles, the
 * handle anchor and the text bounds in fields. getPaths, getAdjustHandles, getConnectionSites and
 * getTextRectangle read those fields, so update() must run after w and h are set and before them.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Moon extends Geometry {

	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 50000.0;

	private double adj = 50000.0;
	private double g0w;
	private double g12w;
	private double g15h;
	private double g16h;
	private double g18w;
	private double dy1;
	private double stAng1;
	private double swAng1;

	public Moon(double adj) {
		this();
		this.adj = adj;
	}

	public Moon() {
		super();
	}

	public Moon(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj");
		if (value != null) {
			adj = value;
		}
	}

	/**
	 * The handle sits on the crescent's inner edge at (g0w, h/2) and moves in x within the same
	 * 0..87500 limits update() applies.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(this.g0w, this.h / 2.0);
		xyah.setRefX(this.adj);
		xyah.setMinX(0.0);
		xyah.setMaxX(87500.0);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.0, this.w, 0.0));
		sites.add(new ConnectionSite(10800000.0, 0.0, this.h / 2.0));
		sites.add(new ConnectionSite(5400000.0, this.w, this.h));
		sites.add(new ConnectionSite(0.0, this.g0w, this.h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) this.g12w, (int) this.g15h,
				(int) this.g0w, (int) this.g16h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The path starts at the bottom-right corner. The first arc has radii w and h/2, starting
		// at 90° and sweeping 180° (in 60000ths of a degree). The second follows the inner curve
		// with the radii and angles from update().
		path.addCommand(new MoveToCommand(this.w, this.h));
		path.addCommand(new ArcToCommand(this.w,
				this.h / 2.0, 5400000.0, 10800000.0));
		path.addCommand(new ArcToCommand(this.g18w,
				this.dy1, this.stAng1, this.swAng1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a = this.adj < 0.0 ? 0.0 : this.adj > 87500.0 ? 87500.0
				: this.adj;
		// The 87500 cap keeps g1 at least 12500/100000 of the shorter side, so the divisions by g1
		// stay finite for a non-empty box. For w = h = 100 and adj = 50000: g0 = g0w = 50 and g1 =
		// 50.
		double g0 = Math.min(this.w, this.h) * a / 100000.0;
		this.g0w = g0 * this.w / Math.min(this.w, this.h);
		double g1 = Math.min(this.w, this.h) + 0.0 - g0;
		double g2 = g0 * g0 / g1;
		// Continuing the example: g2 = 50, g3 = 200, g5 = 350, g6 = 300, g7 = 175, g8 = 125 and
		// dy1 = 62.5, the inner arc's vertical radius.
		double g3 = Math.min(this.w, this.h) * Math.min(this.w,
				this.h) / g1;
		double g4 = g3 * 2.0 / 1.0;
		double g5 = g4 + 0.0 - g2;
		double g6 = g5 + 0.0 - g0;
		double g6w = g6 * this.w / Math.min(this.w, this.h);
		double g7 = g5 * 1.0 / 2.0;
		double g8 = g7 + 0.0 - g0;
		this.dy1 = g8 * (this.h / 2.0) / Math.min(this.w, this.h);
		double g10h = this.h / 2.0 + 0.0 - this.dy1;
		double g11h = this.h / 2.0 + this.dy1 - 0.0;
		// g12w is the text area's left edge. dy4, half its height, comes from sqrt(min² − g13²),
		// which stays real because g13 never exceeds the shorter side. In the example g12 ≈ 14.65,
		// dy4 ≈ 26.05, g15h ≈ 23.95 and g16h ≈ 76.05.
		double g12 = g0 * 9598.0 / 32768.0;
		this.g12w = g12 * this.w / Math.min(this.w, this.h);
		double g13 = Math.min(this.w, this.h) + 0.0 - g12;
		double q1 = Math.min(this.w,
				this.h) * Math.min(this.w, this.h) / 1.0;
		double q2 = g13 * g13 / 1.0;
		double q3 = q1 + 0.0 - q2;
		double q4 = Math.sqrt(q3);
		double dy4 = q4 * (this.h / 2.0) / Math.min(this.w, this.h);
		this.g15h = this.h / 2.0 + 0.0 - dy4;
		this.g16h = this.h / 2.0 + dy4 - 0.0;
		double g17w = g6w + 0.0 - this.g0w;
		// Inner arc horizontal radius; in the example g17w = 250 and g18w = 125.
		this.g18w = g17w * 1.0 / 2.0;
		double dx2p = this.g0w + this.g18w - this.w;
		double dx2 = dx2p * -1.0 / 1.0;
		double dy2 = this.h / 2.0 * -1.0 / 1.0;
		// Start and end angles come from atan2 in 60000ths of a degree, and the end is moved down
		// a full turn so the sweep is negative. In the example dx2 = −75, stAng1 ≈ −146.31° and
		// swAng1 ≈ −67.38°.
		this.stAng1 = 60000.0 * Math.toDegrees(Math.atan2(dy2, dx2));
		double enAngp1 = 60000.0 * Math.toDegrees(Math.atan2(this.h / 2.0, dx2));
		double enAng1 = enAngp1 + 0.0 - 21600000.0;
		this.swAng1 = enAng1 + 0.0 - this.stAng1;
	}

}
