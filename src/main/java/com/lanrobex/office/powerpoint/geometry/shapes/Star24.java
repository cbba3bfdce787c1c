/*
 * Builds a 24-point star that fills a w-by-h box, with one adjust value setting how deep the
 * notches between the points go. The constructors only store that value. update() clamps it, then
 * works out the outer tips, the inner notch vertices, the text box and the handle position, and
 * stores them in fields. getPaths(), getAdjustHandles() and getTextRectangle() read those fields,
 * so update() must run after any change to adj, w or h. Until it runs, every computed coordinate
 * stays at 0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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

/**
 * 24 点星形
 */
public class Star24 extends Geometry {

	/**
	 * Key that the map constructor looks up for the notch depth.
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Default notch depth. update() clamps adj to 0..50000 and scales the inner radius by
	 * adj/50000, so 37500 gives 75% of the half-width and half-height.
	 */
	public static final double ADJ = 37500;
	private double adj = ADJ;

	/**
	 * The value is not clamped here. update() clamps its own copy of it.
	 */
	public Star24(final double adj) {
		this();
		this.adj = adj;
	}

	public Star24() {
	}

	/**
	 * A missing key or a null entry keeps the default 37500. A null map throws when get() is
	 * called.
	 */
	public Star24(final Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	/**
	 * Returns one handle that slides vertically at x = w/2. Its Y position yAdj comes from
	 * update(). The reference value is the raw adj, and its range matches the clamp in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);
		return handles;
	}

	/**
	 * Four sites, at the top, left, bottom and right midpoints of the box.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.0, w / 2, 0.0));
		sites.add(new ConnectionSite(10800000.0, 0.0, h / 2));
		sites.add(new ConnectionSite(5400000.0, w / 2, h));
		sites.add(new ConnectionSite(0.0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The (int) casts truncate the fractional bounds that update() computed.
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	/**
	 * Vertices filled by update(). The sx/sy pairs are the 24 inner notch vertices on the ellipse
	 * scaled by adj. The x/y pairs are the 20 outer tips that are not on the axes.
	 */
	private double sx1;
	private double sy6;
	private double x1;
	private double y5;
	private double sx2;
	private double sy5;
	private double x2;
	private double y4;
	private double sx3;
	private double sy4;
	private double x3;
	private double y3;
	private double sx4;
	private double sy3;
	private double x4;
	private double y2;
	private double sx5;
	private double sy2;
	private double x5;
	private double y1;
	private double sx6;
	private double sy1;
	private double sx7;
	private double x6;
	private double sx8;
	private double x7;
	private double sx9;
	private double x8;
	private double sx10;
	private double x9;
	private double sx11;
	private double x10;
	private double sx12;
	private double sy7;
	private double y6;
	private double sy8;
	private double y7;
	private double sy9;
	private double y8;
	private double sy10;
	private double y9;
	private double sy11;
	private double y10;
	private double sy12;

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Starts at the left tip and runs clockwise, alternating inner notch and outer tip,
		// through the top (w/2, 0), right (w, h/2) and bottom (w/2, h) tips. That makes 48
		// vertices and 24 points.
		path.addCommand(new MoveToCommand(0.0, h / 2));
		path.addCommand(new LineToCommand(sx1, sy6));
		path.addCommand(new LineToCommand(x1, y5));
		path.addCommand(new LineToCommand(sx2, sy5));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(sx3, sy4));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(sx4, sy3));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new LineToCommand(sx6, sy1));
		path.addCommand(new LineToCommand(w / 2, 0.0));
		path.addCommand(new LineToCommand(sx7, sy1));
		path.addCommand(new LineToCommand(x6, y1));
		path.addCommand(new LineToCommand(sx8, sy2));
		path.addCommand(new LineToCommand(x7, y2));
		path.addCommand(new LineToCommand(sx9, sy3));
		path.addCommand(new LineToCommand(x8, y3));
		path.addCommand(new LineToCommand(sx10, sy4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(sx11, sy5));
		path.addCommand(new LineToCommand(x10, y5));
		path.addCommand(new LineToCommand(sx12, sy6));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(sx12, sy7));
		path.addCommand(new LineToCommand(x10, y6));
		path.addCommand(new LineToCommand(sx11, sy8));
		path.addCommand(new LineToCommand(x9, y7));
		path.addCommand(new LineToCommand(sx10, sy9));
		path.addCommand(new LineToCommand(x8, y8));
		path.addCommand(new LineToCommand(sx9, sy10));
		path.addCommand(new LineToCommand(x7, y9));
		path.addCommand(new LineToCommand(sx8, sy11));
		path.addCommand(new LineToCommand(x6, y10));
		path.addCommand(new LineToCommand(sx7, sy12));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(sx6, sy12));
		path.addCommand(new LineToCommand(x5, y10));
		path.addCommand(new LineToCommand(sx5, sy11));
		path.addCommand(new LineToCommand(x4, y9));
		path.addCommand(new LineToCommand(sx4, sy10));
		path.addCommand(new LineToCommand(x3, y8));
		path.addCommand(new LineToCommand(sx3, sy9));
		path.addCommand(new LineToCommand(x2, y7));
		path.addCommand(new LineToCommand(sx2, sy8));
		path.addCommand(new LineToCommand(x1, y6));
		path.addCommand(new LineToCommand(sx1, sy7));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		// Clamps a local copy so the stored adj keeps the value the caller gave.
		double adjusted = adj;
		if (adjusted < 0) {
			adjusted = 0;
		} else if (adjusted > 50000) {
			adjusted = 50000;
		}
		// dx and dy are offsets from the centre for tips at 15° steps, placed on the ellipse with
		// radii w/2 and h/2. w/4 is w/2·cos 60°, so with w = 200, dx1 ≈ 96.59 and x1 ≈ 3.41.
		double dx1 = w / 2 * Math.cos(Math.toRadians(15));
		double dx2 = w / 2 * Math.cos(Math.toRadians(30));
		double dx3 = w / 2 * Math.cos(Math.toRadians(45));
		double dx4 = w / 4;
		double dx5 = w / 2 * Math.cos(Math.toRadians(75));

		double dy1 = h / 2 * Math.sin(Math.toRadians(75));
		double dy2 = h / 2 * Math.sin(Math.toRadians(60));
		double dy3 = h / 2 * Math.sin(Math.toRadians(45));
		double dy4 = h / 4;
		double dy5 = h / 2 * Math.sin(Math.toRadians(15));

		// The first five x values sit left of centre and x6..x10 mirror them to the right. The y
		// values follow the same pattern from top to bottom.
		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + 0 - dx2;
		x3 = w / 2 + 0 - dx3;
		x4 = w / 2 + 0 - dx4;
		x5 = w / 2 + 0 - dx5;
		x6 = w / 2 + dx5 - 0;
		x7 = w / 2 + dx4 - 0;
		x8 = w / 2 + dx3 - 0;
		x9 = w / 2 + dx2 - 0;
		x10 = w / 2 + dx1 - 0;

		y1 = h / 2 + 0 - dy1;
		y2 = h / 2 + 0 - dy2;
		y3 = h / 2 + 0 - dy3;
		y4 = h / 2 + 0 - dy4;
		y5 = h / 2 + 0 - dy5;
		y6 = h / 2 + dy5 - 0;
		y7 = h / 2 + dy4 - 0;
		y8 = h / 2 + dy3 - 0;
		y9 = h / 2 + dy2 - 0;
		y10 = h / 2 + dy1 - 0;

		// Half-axes of the inner ellipse. With w = 200 and adj = 37500, iwd2 = 75.
		double iwd2 = w / 2 * adjusted / 50000;
		double ihd2 = h / 2 * adjusted / 50000;

		// Fixed fractions of the inner half-axes. With iwd2 = 75, sdx1 ≈ 74.36 and sx1 ≈ 25.64.
		double sdx1 = iwd2 * 99144 / 100000;
		double sdx2 = iwd2 * 92388 / 100000;
		double sdx3 = iwd2 * 79335 / 100000;
		double sdx4 = iwd2 * 60876 / 100000;
		double sdx5 = iwd2 * 38268 / 100000;
		double sdx6 = iwd2 * 13053 / 100000;

		double sdy1 = ihd2 * 99144 / 100000;
		double sdy2 = ihd2 * 92388 / 100000;
		double sdy3 = ihd2 * 79335 / 100000;
		double sdy4 = ihd2 * 60876 / 100000;
		double sdy5 = ihd2 * 38268 / 100000;
		double sdy6 = ihd2 * 13053 / 100000;

		sx1 = w / 2 + 0 - sdx1;
		sx2 = w / 2 + 0 - sdx2;
		sx3 = w / 2 + 0 - sdx3;
		sx4 = w / 2 + 0 - sdx4;
		sx5 = w / 2 + 0 - sdx5;
		sx6 = w / 2 + 0 - sdx6;
		sx7 = w / 2 + sdx6 - 0;
		sx8 = w / 2 + sdx5 - 0;
		sx9 = w / 2 + sdx4 - 0;
		sx10 = w / 2 + sdx3 - 0;
		sx11 = w / 2 + sdx2 - 0;
		sx12 = w / 2 + sdx1 - 0;

		sy1 = h / 2 + 0 - sdy1;
		sy2 = h / 2 + 0 - sdy2;
		sy3 = h / 2 + 0 - sdy3;
		sy4 = h / 2 + 0 - sdy4;
		sy5 = h / 2 + 0 - sdy5;
		sy6 = h / 2 + 0 - sdy6;
		sy7 = h / 2 + sdy6 - 0;
		sy8 = h / 2 + sdy5 - 0;
		sy9 = h / 2 + sdy4 - 0;
		sy10 = h / 2 + sdy3 - 0;
		sy11 = h / 2 + sdy2 - 0;
		sy12 = h / 2 + sdy1 - 0;

		// The text box is the rectangle inscribed in the inner ellipse at 45°. With w = 200 and
		// adj = 37500, idx ≈ 53.03, which puts il ≈ 46.97 and ir ≈ 153.03.
		double idx = iwd2 * Math.cos(Math.toRadians(45));
		double idy = ihd2 * Math.sin(Math.toRadians(45));

		il = w / 2 + 0 - idx;
		it = h / 2 + 0 - idy;
		ir = w / 2 + idx - 0;
		ib = h / 2 + idy - 0;

		// The handle sits at the top of the inner ellipse. adj = 50000 puts it at 0, and adj = 0
		// puts it at the centre, h/2.
		yAdj = h / 2 + 0 - ihd2;
	}

	/**
	 * Text-box bounds and the handle Y position, written by update().
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;
	private double yAdj;
}
