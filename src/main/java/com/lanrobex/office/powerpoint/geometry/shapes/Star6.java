/*
 * Builds a six-pointed star in a w by h box from adj and hf, given directly or read from a map.
 * update() stores the side tips (x1, x2, y2) and inner vertices (sx1 to sx4, sy1, sy2) in fields
 * that getPaths, getConnectionSites and getTextRectangle only read. It therefore has to run after
 * w and h change and before those calls, or the points read as 0.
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
 * Star with 6 points. Adjustment handle can be moved vertically between 0 and
 * 50000.
 */
public class Star6 extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final String NAME_HF = "hf";

	public static final double ADJ = 28868;
	public static final double HF = 115470;

	private double adj = ADJ;
	private double hf = HF;

	private double yAdj;
	private double x2;
	private double y2;
	private double x1;
	private double sx1;
	private double sy1;
	private double sx4;
	private double sy2;
	private double sx2;
	private double sx3;

	public Star6(double adj, double hf) {
		this();
		this.adj = adj;
		this.hf = hf;
	}

	public Star6() {
	}

	/**
	 * A key that is missing or maps to null keeps its default, ADJ or HF, so an empty map gives
	 * the default star.
	 */
	public Star6(Map<String, Double> adjs) {
		this();
		Double value = null;
		// adj (Adjust)
		value = adjs.get("adj");
		if (value != null) {
			this.adj = value;
		}
		// hf (Horizontal Factor)
		value = adjs.get("hf");
		if (value != null) {
			this.hf = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2d, w / 2d);
		xyah.setRefY(adj);
		xyah.setMinY(0d);
		xyah.setMaxY(50000d);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0d, x2, h / 4d));
		sites.add(new ConnectionSite(0d, x2, y2));
		sites.add(new ConnectionSite(5400000d, w / 2d, h));
		sites.add(new ConnectionSite(10800000d, x1, y2));
		sites.add(new ConnectionSite(10800000d, x1, h / 4d));
		sites.add(new ConnectionSite(16200000d, w / 2d, 0d));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is built from the inner vertices' extremes sx1, sy1, sx4 and sy2, each
		// truncated by the int cast.
		return new Rectangle((int) sx1, (int) sy1, (int) sx4, (int) sy2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Twelve vertices alternate tip and inner vertex, running clockwise from the upper-left
		// tip (x1, h/4) through the top tip (w/2, 0) and closing after the inner vertex (sx1,
		// h/2).
		path.addCommand(new MoveToCommand(x1, h / 4d));
		path.addCommand(new LineToCommand(sx2, sy1));
		path.addCommand(new LineToCommand(w / 2d, 0d));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(x2, h / 4d));
		path.addCommand(new LineToCommand(sx4, h / 2d));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(sx3, sy2));
		path.addCommand(new LineToCommand(w / 2d, h));
		path.addCommand(new LineToCommand(sx2, sy2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(sx1, h / 2d));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * With w = h = 200 and the defaults, swd2 = 115.47 and dx1 = 100, so x1 = 0, x2 = 200 and y2 =
	 * 150. a1 = 28868 then gives iwd2 ≈ 66.67 and ihd2 ≈ 57.74, hence sx1 to sx4 ≈ 33.33, 66.67,
	 * 133.33 and 166.67, with sy1 = 50 and sy2 = 150. When a1 is clamped to 0, every inner vertex
	 * lands on (w/2, h/2).
	 */
	@Override
	public void update() {
		// let a1 = min( max (* a , 0 ), 50000 )
		double a1 = (adj < 0.0 ? 0.0 : (adj > 50000.0 ? 50000.0 : adj));
		// let swd2 = wd2 * hf
		double swd2 = w / 2d * hf / 100000d;
		// Only the x offsets scale with hf; the side tips' y positions stay at h/4 and 3h/4
		// whatever hf is.
		double dx1 = swd2 * Math.cos(Math.toRadians(30));
		// x1 = hc + 0 - swd2*cos(30)
		x1 = w / 2d + 0.0 - dx1;
		// x2 = hc + swd2*cos(30) - 0
		x2 = w / 2d + dx1 - 0.0;
		// y2 = vc + hd4
		y2 = h / 2d + 0.0 - (0.0 - h / 4d);
		// let iwd2 = a1*swd2/50000
		double iwd2 = swd2 * a1 / 50000d;
		// let ihd2 = a1*hd2/50000
		double ihd2 = h / 2d * a1 / 50000d;
		double sdx2 = iwd2 * 1 / 2;
		sx1 = w / 2d + 0.0 - iwd2;
		sx2 = w / 2d + 0.0 - sdx2;
		sx3 = w / 2d + sdx2 - 0.0;
		sx4 = w / 2d + iwd2 - 0.0;
		double sdy1 = ihd2 * Math.sin(Math.toRadians(60));
		sy1 = h / 2d + 0.0 - sdy1;
		sy2 = h / 2d + sdy1 - 0.0;
		yAdj = h / 2d + 0.0 - ihd2;
	}
}
