/*
 * Draws a not-equal sign as a single closed twenty-point outline: two horizontal bars crossed by a
 * slanted stroke. adj1 sets bar thickness, adj2 the stroke angle and adj3 the gap between the
 * bars, and update() clamps each one. update() stores every outline point, the handle limit
 * maxAdj3 and the handle anchors lx and y2 in fields. It must therefore run after w and h are set
 * and before getPaths, getAdjustHandles, getConnectionSites or getTextRectangle. The stroke's
 * lower end is its upper end turned half a turn about the box centre.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MathNotEqual extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ1 = 23520.0;
	public static final double ADJ2 = 6600000.0;
	public static final double ADJ3 = 11760.0;

	private double adj1 = 23520.0;
	private double adj2 = 6600000.0;
	private double adj3 = 11760.0;
	private double y1;
	private double lx;
	private double y2;
	private double maxAdj3;
	private double x8;
	private double yC2;
	private double yC3;
	private double xC2;
	private double yC4;
	private double x1;
	private double xC1;
	private double yC1;
	private double y4;
	private double x6;
	private double ly;
	private double rx;
	private double ry;
	private double rx6;
	private double rx5;
	private double rx4;
	private double y3;
	private double rx3;
	private double drx;
	private double dry;
	private double dlx;
	private double dly;
	private double x3;
	private double x4;
	private double x5;

	public MathNotEqual(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public MathNotEqual() {
		super();
	}

	/**
	 * Each key missing from the map keeps its default; a null map throws NullPointerException on
	 * the first get.
	 */
	public MathNotEqual(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get("adj2");
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get("adj3");
		if (value != null) {
			adj3 = value;
		}
	}

	/**
	 * The first handle drives adj1 from the origin. The polar one, anchored at x = lx on the top
	 * edge, drives adj2 within the same 4200000..6600000 limits as update(). The third drives adj3
	 * up to maxAdj3, which shrinks as adj1 grows.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(50000.0);
		handles.add(xyah);

		PolarAdjustHandle pah = new PolarAdjustHandle(this.lx, 0.0);
		pah.setRefAngle(this.adj2);
		pah.setMinAngle(4200000.0);
		pah.setMaxAngle(6600000.0);
		handles.add(pah);

		xyah = new XYAdjustHandle(this.w, this.y2);
		xyah.setRefY(this.adj3);
		xyah.setMinY(0.0);
		xyah.setMaxY(this.maxAdj3);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites sit at the right and left ends of each bar at mid-bar height, and at the middle of
		// each stroke end.
		sites.add(new ConnectionSite(0.0, this.x8, this.yC2));
		sites.add(new ConnectionSite(0.0, this.x8, this.yC3));
		sites.add(new ConnectionSite(5400000.0, this.xC2, this.yC4));
		sites.add(new ConnectionSite(10800000.0, this.x1, this.yC2));
		sites.add(new ConnectionSite(10800000.0, this.x1, this.yC3));
		sites.add(new ConnectionSite(16200000.0, this.xC1, this.yC1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) this.x1, (int) this.y1, (int) this.x8,
				(int) this.y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.x1, this.y1));
		path.addCommand(new LineToCommand(this.x6, this.y1));
		path.addCommand(new LineToCommand(this.lx, this.ly));
		path.addCommand(new LineToCommand(this.rx, this.ry));
		path.addCommand(new LineToCommand(this.rx6, this.y1));
		path.addCommand(new LineToCommand(this.x8, this.y1));
		path.addCommand(new LineToCommand(this.x8, this.y2));
		path.addCommand(new LineToCommand(this.rx5, this.y2));
		path.addCommand(new LineToCommand(this.rx4, this.y3));
		path.addCommand(new LineToCommand(this.x8, this.y3));
		path.addCommand(new LineToCommand(this.x8, this.y4));
		path.addCommand(new LineToCommand(this.rx3, this.y4));
		path.addCommand(new LineToCommand(this.drx, this.dry));
		path.addCommand(new LineToCommand(this.dlx, this.dly));
		path.addCommand(new LineToCommand(this.x3, this.y4));
		path.addCommand(new LineToCommand(this.x1, this.y4));
		path.addCommand(new LineToCommand(this.x1, this.y3));
		path.addCommand(new LineToCommand(this.x4, this.y3));
		path.addCommand(new LineToCommand(this.x5, this.y2));
		path.addCommand(new LineToCommand(this.x1, this.y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a1 = this.adj1 < 0.0 ? 0.0
				: this.adj1 > 50000.0 ? 50000.0 : this.adj1;
		// Stroke angle in 60000ths of a degree, held between 70° and 110°; the default 6600000 is
		// the upper limit.
		double crAng = this.adj2 < 4200000.0 ? 4200000.0 : this.adj2 > 6600000.0 ? 6600000.0
				: this.adj2;
		double _2a1 = a1 * 2.0 / 1.0;
		// Two bars plus the gap may not exceed the height: with adj1 = 23520, maxAdj3 = 52960.
		this.maxAdj3 = 100000.0 - _2a1;
		double a3 = this.adj3 < 0.0 ? 0.0
				: this.adj3 > this.maxAdj3 ? this.maxAdj3 : this.adj3;
		// For h = 100 with the defaults: dy1 = 23.52 (bar thickness) and dy2 = 5.88 (half gap), so
		// y2 = 44.12, y3 = 55.88, y1 = 20.6 and y4 = 79.4.
		double dy1 = this.h * a1 / 100000.0;
		double dy2 = this.h * a3 / 200000.0;
		// The bars span 73490/100000 of the width, centred: for w = 100, x1 = 13.255 and x8 =
		// 86.745.
		double dx1 = this.w * 73490.0 / 200000.0;
		this.x1 = this.w / 2.0 + 0.0 - dx1;
		this.x8 = this.w / 2.0 + dx1 - 0.0;
		this.y2 = this.h / 2.0 + 0.0 - dy2;
		this.y3 = this.h / 2.0 + dy2 - 0.0;
		this.y1 = this.y2 + 0.0 - dy1;
		this.y4 = this.y3 + dy1 - 0.0;
		// cadj2 is the stroke's tilt from vertical, 20° at the default. xadj2 is how far its
		// centre line shifts sideways over half the height.
		double cadj2 = crAng + 0.0 - 5400000.0;
		double xadj2 = this.h / 2.0 * Math.tan(Math.toRadians(cadj2 / 60000.0));
		double len = Math.sqrt(xadj2 * xadj2 + this.h / 2.0 * (this.h / 2.0)
				+ 0.0);
		// The horizontal stroke width is chosen so the width measured square to the stroke equals
		// the bar thickness dy1, because len/(h/2) is 1/cos of the tilt.
		double bhw = len * dy1 / (this.h / 2.0);
		double bhw2 = bhw * 1.0 / 2.0;
		// x7 is the stroke's left edge at y = 0. That edge moves left by xadj2 per h/2 of depth,
		// so each dxN7 places it at bar height yN, and x2 is where it reaches y = h. Right-edge
		// points add bhw.
		double x7 = this.w / 2.0 + xadj2 - bhw2;
		double dx67 = xadj2 * this.y1 / (this.h / 2.0);
		this.x6 = x7 + 0.0 - dx67;
		double dx57 = xadj2 * this.y2 / (this.h / 2.0);
		this.x5 = x7 + 0.0 - dx57;
		double dx47 = xadj2 * this.y3 / (this.h / 2.0);
		this.x4 = x7 + 0.0 - dx47;
		double dx37 = xadj2 * this.y4 / (this.h / 2.0);
		this.x3 = x7 + 0.0 - dx37;
		double dx27 = xadj2 * 2.0 / 1.0;
		double x2 = x7 + 0.0 - dx27;
		double rx7 = x7 + bhw - 0.0;
		this.rx6 = this.x6 + bhw - 0.0;
		this.rx5 = this.x5 + bhw - 0.0;
		this.rx4 = this.x4 + bhw - 0.0;
		this.rx3 = this.x3 + bhw - 0.0;
		double rx2 = x2 + bhw - 0.0;
		// The top end is cut square to the stroke. With positive tilt its left corner stays at
		// (x7, 0) and its right corner drops to (rxt, dy3); otherwise the right corner stays at
		// (rx7, 0) and the left drops to (lxt, dy4). At zero tilt both choices give the same flat
		// end.
		double dx7 = dy1 * (this.h / 2.0) / len;
		double rxt = x7 + dx7 - 0.0;
		double lxt = rx7 + 0.0 - dx7;
		this.rx = cadj2 > 0.0 ? rxt : rx7;
		this.lx = cadj2 > 0.0 ? x7 : lxt;
		double dy3 = dy1 * xadj2 / len;
		double dy4 = 0.0 - dy3;
		this.ry = cadj2 > 0.0 ? dy3 : 0.0;
		this.ly = cadj2 > 0.0 ? 0.0 : dy4;
		// Bottom-end corners are the top-end corners reflected through the centre as (w - x, h -
		// y), with left and right swapped.
		this.dlx = this.w + 0.0 - this.rx;
		this.drx = this.w + 0.0 - this.lx;
		this.dly = this.h + 0.0 - this.ry;
		this.dry = this.h + 0.0 - this.ly;
		this.xC1 = (this.rx + this.lx) / 2.0;
		this.xC2 = (this.drx + this.dlx) / 2.0;
		this.yC1 = (this.ry + this.ly) / 2.0;
		this.yC2 = (this.y1 + this.y2) / 2.0;
		this.yC3 = (this.y3 + this.y4) / 2.0;
		this.yC4 = (this.dry + this.dly) / 2.0;
	}
}
