/*
 * Builds a twelve-pointed star inside the w by h box as one closed path of twenty-four points that
 * alternates outer tips with inner corners. update() clamps adj to 0..50000 and places the tips at
 * 30-degree steps around the box centre and the inner corners at the 15-degree steps between them,
 * with the inner corners scaled by adj. The other methods only read those fields, so update() must
 * run first. The twelve tips also serve as the connection sites.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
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

public class Star12 extends Geometry {
	/**
	 * 常量值 adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * adj 默认值是 37500
	 */
	public static final double ADJ = 37500d;
	/**
	 * After clamping, adj is the inner reach as a share of 50000 of the half-width and
	 * half-height. 0 collapses the inner corners onto the centre, and 50000 pushes them out to the
	 * tips' distance.
	 */
	private double adj = 37500d;
	private double yAdj;
	private double x4;
	private double y3;
	private double x3;
	private double y4;
	private double x1;
	private double y1;
	private double sx2;
	private double sy2;
	private double sx5;
	private double sy5;
	private double sx1;
	private double sy3;
	private double sx3;
	private double sy1;
	private double sx4;
	private double sx6;
	private double sy4;
	private double sy6;

	public Star12(double adj) {
		this();
		this.adj = adj;
	}

	public Star12() {
		super();
	}

	/**
	 * A missing key keeps the default, and a null map throws NullPointerException.
	 */
	public Star12(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		// The single vertical handle sits at (w/2, w/2) and uses the same 0..50000 range that
		// update() clamps adj to.
		xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, x4, h / 4));
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(0, x4, y3));
		sites.add(new ConnectionSite(5400000, x3, y4));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, w / 4, y4));
		sites.add(new ConnectionSite(10800000, x1, y3));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(10800000, x1, h / 4));
		sites.add(new ConnectionSite(16200000, w / 4, y1));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(16200000, x3, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Spans the inner corners (sx2, sy2) to (sx5, sy5), truncated to int.
		return new Rectangle((int) sx2, (int) sy2, (int) sx5, (int) sy5);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;;
		path = new CommonPath();
		// The path starts at the left tip (0, h/2) and passes the top tip (w/2, 0). It then
		// reaches the right tip (w, h/2) and the bottom tip (w/2, h) before closing back at the
		// left.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(sx1, sy3));
		path.addCommand(new LineToCommand(x1, h / 4));
		path.addCommand(new LineToCommand(sx2, sy2));
		path.addCommand(new LineToCommand(w / 4, y1));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x4, h / 4));
		path.addCommand(new LineToCommand(sx6, sy3));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(sx6, sy4));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(sx5, sy5));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(sx4, sy6));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(sx3, sy6));
		path.addCommand(new LineToCommand(w / 4, y4));
		path.addCommand(new LineToCommand(sx2, sy5));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx1, sy4));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a, dx1, dy1, iwd2, ihd2, sdx1, sdx2, sdx3, sdy1, sdy2, sdy3;
		a = (adj < 0) ? 0 : (adj > 50000) ? 50000 : adj;
		// dx1 and dy1 use equal factors, since cos 30 equals sin 60. So tips at h/4 and 3h/4 pair
		// with x1 and x4, and tips at w/4 and 3w/4 pair with y1 and y4. For example, with w=h=200,
		// dx1≈86.60, so x1=y1≈13.40, x4=y4≈186.60 and x3=y3=150.
		dx1 = w / 2 * Math.cos(Math.toRadians(30));
		dy1 = (h / 2) * Math.sin(Math.toRadians(60));
		x1 = (w / 2 + 0) - dx1;
		x3 = w * (double)(3) / 4;
		x4 = (w / 2 + dx1) - 0;
		y1 = (h / 2 + 0) - dy1;
		y3 = h * (double)(3) / 4;
		y4 = (h / 2 + dy1) - 0;
		// Continuing the example with the default adj 37500, iwd2=ihd2=75 and sdx2=sdy2≈53.03. So
		// sx2=sy2≈46.97 and sx5=sy5≈153.03, the corners that getTextRectangle uses.
		iwd2 = (w / 2) * a / 50000;
		ihd2 = (h / 2) * a / 50000;
		sdx1 = iwd2 * Math.cos(Math.toRadians(15));
		sdx2 = iwd2 * Math.cos(Math.toRadians(45));
		sdx3 = iwd2 * Math.cos(Math.toRadians(75));
		sdy1 = ihd2 * Math.sin(Math.toRadians(75));
		sdy2 = ihd2 * Math.sin(Math.toRadians(45));
		sdy3 = ihd2 * Math.sin(Math.toRadians(15));
		// The indices run outward from the vertical axis. sx1 and sx6 use the 15-degree cosine and
		// lie farthest from centre, and sy1 and sy6 use the 75-degree sine and lie farthest from
		// the middle row.
		sx1 = (w / 2 + 0) - sdx1;
		sx2 = (w / 2 + 0) - sdx2;
		sx3 = (w / 2 + 0) - sdx3;
		sx4 = (w / 2 + sdx3) - 0;
		sx5 = (w / 2 + sdx2) - 0;
		sx6 = (w / 2 + sdx1) - 0;
		sy1 = (h / 2 + 0) - sdy1;
		sy2 = (h / 2 + 0) - sdy2;
		sy3 = (h / 2 + 0) - sdy3;
		sy4 = (h / 2 + sdy3) - 0;
		sy5 = (h / 2 + sdy2) - 0;
		sy6 = (h / 2 + sdy1) - 0;
		yAdj = (h / 2 + 0) - ihd2;
	}

}
