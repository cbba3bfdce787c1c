/*
 * Outlines an L made of a top strip of height y1 and a left strip of width x1, with both strip
 * ends cut along the diagonal from (w, 0) to (0, h). update() clamps adj2 and sets x1 first,
 * because the limit on adj1 depends on x1. It then sets y1 and the two diagonal points. The
 * getters only read these fields, so update() must run first.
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

public class HalfFrame extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	/**
	 * Defaults are in 100000ths of the shorter side.
	 */
	public static final double ADJ1 = 33333d;
	public static final double ADJ2 = 33333d;

	// 形状参数
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public HalfFrame(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public HalfFrame() {
	}

	/**
	 * Keys that are missing or mapped to null keep the defaults.
	 */
	public HalfFrame(Map<String, Double> adjs) {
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

	/**
	 * The limits come from the last update(); maxAdj1 shrinks as adj2 grows.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(0, y1);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x1, 0);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		return handles;
	}

	/**
	 * Sites sit at the midpoints of the two diagonal end edges, then of the left and top edges.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, cx2, cy2));
		sites.add(new ConnectionSite(5400000, cx1, cy1));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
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

		path = new CommonPath();
		// moveTo: 0, 0
		path.addCommand(new MoveToCommand(0, 0));
		// lineTo: w, 0
		path.addCommand(new LineToCommand(w, 0));
		// lineTo: x2, y1
		path.addCommand(new LineToCommand(x2, y1));
		// lineTo: x1, y1
		path.addCommand(new LineToCommand(x1, y1));
		// lineTo: x1, y2
		path.addCommand(new LineToCommand(x1, y2));
		// lineTo: 0, h
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());

		paths.add(path);
		return paths;
	}

	// 中间变量
	private double maxAdj1;
	private double maxAdj2;
	private double x1;
	private double y1;
	private double x2;
	private double y2;

	private double cx1;
	private double cy1;
	private double cx2;
	private double cy2;

	@Override
	public void update() {
		// Lets x1 reach w. With w = 200, h = 100 and the defaults, maxAdj2 = 200000 and x1 =
		// 33.33.
		maxAdj2 = 100000 * w / Math.min(w, h);
		double a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		x1 = Math.min(w, h) * a2 / 100000.0;
		// g2 is the y where the diagonal meets x = x1 (83.33 here). Capping y1 there keeps the
		// inner corner (x1, y1) from passing the lower end point (x1, y2).
		double g1 = h * x1 / w;
		double g2 = h + 0 - g1;
		maxAdj1 = 100000 * g2 / Math.min(w, h);
		double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		y1 = Math.min(w, h) * a1 / 100000.0;

		// Gives x2 = 133.33 and y2 = 83.33, so (x2, y1) and (x1, y2) both satisfy x/w + y/h = 1
		// and lie on the diagonal.
		double dx2 = y1 * w / h;
		x2 = w + 0 - dx2;
		double dy2 = x1 * h / w;
		y2 = h + 0 - dy2;

		// Connection points midway along each slanted end edge.
		cx1 = x1 * 1 / 2.0;
		cy1 = (y2 + h) / 2;

		cx2 = (x2 + w) / 2;
		cy2 = y1 * 1 / 2.0;
	}
}
