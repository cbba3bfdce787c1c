/*
 * Draws a plus sign as one closed twelve-point outline. Its arms span 73490/100000 of the width
 * and of the height, and both bars share a thickness set by adj1 against the shorter side.
 * update() clamps adj1 and stores the eight edge coordinates. getPaths, getConnectionSites and
 * getTextRectangle only read them, so update() must run after w and h are set and before those
 * calls.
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

public class MathPlus extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 23520.0;

	private double adj1 = 23520.0;
	private double y2;
	private double x4;
	private double y4;
	private double x1;
	private double y1;
	private double y3;
	private double x2;
	private double x3;

	public MathPlus(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public MathPlus() {
		super();
	}

	public MathPlus(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
	}

	/**
	 * A handle at the origin drives adj1 in y within 0..73490, the same limits update() applies.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(73490.0);
		handles.add(xyah);
		return handles;
	}

	/**
	 * Sites sit at the tips of the right, bottom, left and top arms, with angles in 60000ths of a
	 * degree.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0.0, this.x4, this.h / 2.0));
		sites.add(new ConnectionSite(5400000.0, this.w / 2.0, this.y4));
		sites.add(new ConnectionSite(10800000.0, this.x1, this.h / 2.0));
		sites.add(new ConnectionSite(16200000.0, this.w / 2.0, this.y1));
		return sites;
	}

	/**
	 * The text area is the horizontal bar: x1 to x4 across, y2 to y3 down.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) this.x1, (int) this.y2, (int) this.x4,
				(int) this.y3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.x1, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.y1));
		path.addCommand(new LineToCommand(this.x3, this.y1));
		path.addCommand(new LineToCommand(this.x3, this.y2));
		path.addCommand(new LineToCommand(this.x4, this.y2));
		path.addCommand(new LineToCommand(this.x4, this.y3));
		path.addCommand(new LineToCommand(this.x3, this.y3));
		path.addCommand(new LineToCommand(this.x3, this.y4));
		path.addCommand(new LineToCommand(this.x2, this.y4));
		path.addCommand(new LineToCommand(this.x2, this.y3));
		path.addCommand(new LineToCommand(this.x1, this.y3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a1 = this.adj1 < 0.0 ? 0.0
				: this.adj1 > 73490.0 ? 73490.0 : this.adj1;
		double dx1 = this.w * 73490.0 / 200000.0;
		double dy1 = this.h * 73490.0 / 200000.0;
		// The half bar thickness comes from the shorter side and serves both bars, so they match
		// even when w differs from h. For w = 200, h = 100 and a1 = 23520: dx1 = 73.49, dy1 =
		// 36.745 and dx2 = 11.76.
		double dx2 = Math.min(this.w, this.h) * a1 / 200000.0;
		// Continuing the example: x = 26.51, 88.24, 111.76, 173.49 and y = 13.255, 38.24, 61.76,
		// 86.745. At a1 = 73490 in a square box, dx2 equals dx1 and the plus fills a square.
		this.x1 = this.w / 2.0 + 0.0 - dx1;
		this.x2 = this.w / 2.0 + 0.0 - dx2;
		this.x3 = this.w / 2.0 + dx2 - 0.0;
		this.x4 = this.w / 2.0 + dx1 - 0.0;
		this.y1 = this.h / 2.0 + 0.0 - dy1;
		this.y2 = this.h / 2.0 + 0.0 - dx2;
		this.y3 = this.h / 2.0 + dx2 - 0.0;
		this.y4 = this.h / 2.0 + dy1 - 0.0;
	}

}
