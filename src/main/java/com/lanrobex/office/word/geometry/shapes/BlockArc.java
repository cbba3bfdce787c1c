/*
 * Builds a block arc: a band lying between an outer ellipse that fills the w-by-h box and a
 * smaller inner ellipse, cut off at a start angle and an end angle. The three adjust values set
 * the outer start angle, the inner (end) angle and the band thickness. update() clamps them and
 * stores every point, sweep, text bound and connection point in fields, which getPaths,
 * getAdjustHandles, getConnectionSites and getTextRectangle only read. update() must therefore run
 * once w and h are set, or those getters return zeros or stale values.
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
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 块弧
 *
 */
public class BlockArc extends Geometry {
	// 开始角度
	public static final String NAME_ADJ1 = "adj1";
	// 结束角度
	public static final String NAME_ADJ2 = "adj2";
	// 弧形部分宽度 变形量
	public static final String NAME_ADJ3 = "adj3";

	/**
	 * Angles are in 60000ths of a degree, since update divides by 60000 before converting to
	 * radians, so the defaults start at 180° and end at 0°. adj3 is a thickness in 100000ths of
	 * the shorter side.
	 */
	public static final double ADJ1 = 10800000.0;
	public static final double ADJ2 = 0.0;
	public static final double ADJ3 = 25000.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	private double x1, y1, x2, y2, x5, y5;
	private double cang1, x6, y6, cang2;
	private double cang3;

	/**
	 * Text-box bounds (left, top, right, bottom) that update fills.
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;

	/**
	 * Outer start angle with its positive sweep, the inner radii, and the inner start angle with
	 * its negated sweep, all written by update for getPaths.
	 */
	private double stAng;
	private double swAng;
	private double iwd2;
	private double ihd2;
	private double istAng;
	private double iswAng;

	/**
	 * 构造函数
	 */
	public BlockArc(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public BlockArc() {
	}

	/**
	 * @param adjs
	 *        变形量集合
	 */
	public BlockArc(Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah;

		// The first handle sits on the outer start point and changes only the start angle, within
		// the same range that update clamps adj1 to.
		pah = new PolarAdjustHandle(x1, y1);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0.0);
		pah.setMaxAngle(21599999.0);
		handles.add(pah);
		// The second handle sits on the inner end point and drives both the thickness (radial,
		// 0..50000) and the end angle.
		pah = new PolarAdjustHandle(x2, y2);
		pah.setRefRadial(adj3);
		pah.setMinRadial(0.0);
		pah.setMaxRadial(50000.0);
		pah.setRefAngle(adj2);
		pah.setMinAngle(0.0);
		pah.setMaxAngle(21599999.0);
		handles.add(pah);
		return handles;
	}

	/**
	 * 获取连接点列表
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// These sites are the midpoints of the band's start edge and end edge. cang1 is negative
		// when stAng is below 90°.
		sites.add(new ConnectionSite(cang1, x5, y5));

		sites.add(new ConnectionSite(cang2, x6, y6));

		// The third site is the ellipse centre, facing the average of the two edge directions.
		sites.add(new ConnectionSite(cang3, w / 2, h / 2));

		return sites;
	}

	/**
	 * @see com.lanrobex.office.word.geometry.Geometry#getTextRectangle()
	 */
	@Override
	public Rectangle getTextRectangle() {

		// Uses the bounds computed by update, truncated toward zero by the int casts.
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	/**
	 * 获取路径列表
	 * @see com.lanrobex.office.word.geometry.Geometry#getPaths()
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();

		// The outer arc runs from the start point through swAng. The inner arc starts at istAng
		// and sweeps -swAng, so it ends at istAng - swAng = stAng (modulo a full turn), and the
		// close joins the start edge.
		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new ArcToCommand(w / 2, h / 2, stAng, swAng));

		path.addCommand(new LineToCommand(x2, y2));

		path.addCommand(new ArcToCommand(iwd2, ihd2, istAng, iswAng));

		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * @see com.lanrobex.office.word.geometry.Geometry#update()
	 */
	@Override
	public void update() {
		// Angles are clamped to [0, 21599999], just under 360°, and thickness to [0, 50000];
		// out-of-range adjust values are pinned to these limits without any error.
		stAng = adj1 < 0.0 ? 0.0 : (adj1 > 21599999.0 ? 21599999.0 : adj1);
		istAng = adj2 < 0.0 ? 0.0 : (adj2 > 21599999.0 ? 21599999.0 : adj2);
		double a3 = adj3 < 0.0 ? 0.0 : (adj3 > 50000.0 ? 50000.0 : adj3);

		// // ------ gd ------

		double dx1;
		double dx2;
		double dx3;
		double dx4;
		double dy1;
		double dy2;
		double dy3;
		double dy4;
		double wt1;
		double ht1;
		double wt2;
		double ht2;
		double wt3;
		double ht3;
		double wt4;
		double ht4;

		// The sweep from start to end is made positive. With the defaults, 0 - 10800000 is
		// negative, so 21600000 is added, giving 10800000 (180°). Equal angles give 0, which is
		// not > 0, so the sweep becomes a full turn.
		double sw11 = istAng + 0 - stAng;
		double sw12 = sw11 + 360 * 60000 - 0;
		swAng = sw11 > 0 ? sw11 : sw12;
		iswAng = 0 - swAng;

		// // -- district 1 -- w->w,h->h

		wt1 = w / 2 * Math.sin(Math.toRadians(stAng / 60000.0));
		ht1 = h / 2 * Math.cos(Math.toRadians(stAng / 60000.0));
		wt3 = w / 2 * Math.sin(Math.toRadians(istAng / 60000.0));
		ht3 = h / 2 * Math.cos(Math.toRadians(istAng / 60000.0));

		// Each angle is mapped to the ellipse parameter via atan2(a·sinθ, b·cosθ), so the point
		// lies on the ellipse along the ray at θ rather than at parameter θ. Points 1 and 3 are
		// the outer start and end points.
		dx1 = w / 2 * Math.cos(Math.atan2(wt1, ht1));
		dy1 = h / 2 * Math.sin(Math.atan2(wt1, ht1));
		dx3 = w / 2 * Math.cos(Math.atan2(wt3, ht3));
		dy3 = h / 2 * Math.sin(Math.atan2(wt3, ht3));

		x1 = w / 2 + dx1 - 0;
		y1 = h / 2 + dy1 - 0;
		double x3 = w / 2 + dx3 - 0;
		double y3 = h / 2 + dy3 - 0;

		// Thickness dr = min(w,h)·a3/100000 is subtracted from both outer radii: w=200, h=100,
		// a3=25000 gives dr=25 and inner radii 75 and 25. At a3=50000 the inner radius on the
		// shorter axis reaches 0.
		double dr = Math.min(w, h) * a3 / 100000.0;
		iwd2 = w / 2 + 0 - dr;
		ihd2 = h / 2 + 0 - dr;

		// // -- district 2 -- w->iwd2,h->ihd2

		wt2 = iwd2 * Math.sin(Math.toRadians(istAng / 60000.0));
		ht2 = ihd2 * Math.cos(Math.toRadians(istAng / 60000.0));
		wt4 = iwd2 * Math.sin(Math.toRadians(stAng / 60000.0));
		ht4 = ihd2 * Math.cos(Math.toRadians(stAng / 60000.0));

		// The same mapping on the inner ellipse gives point 2 at the end angle and point 4 at the
		// start angle.
		dx2 = iwd2 * Math.cos(Math.atan2(wt2, ht2));
		dy2 = ihd2 * Math.sin(Math.atan2(wt2, ht2));
		dx4 = iwd2 * Math.cos(Math.atan2(wt4, ht4));
		dy4 = ihd2 * Math.sin(Math.atan2(wt4, ht4));

		x2 = w / 2 + dx2 - 0;
		y2 = h / 2 + dy2 - 0;
		double x4 = w / 2 + dx4 - 0;
		double y4 = h / 2 + dy4 - 0;

		// // ------ gd ------
		double sw0 = 360 * 60000 - stAng;
		// right
		double da1 = swAng + 0 - sw0;
		// Right bound: if the sweep goes past 0° (sw0 is the sweep needed to reach it from stAng),
		// the arc touches x=w. Otherwise the largest x of the four edge points is used.
		double g1 = Math.max(x1, x2);
		double g2 = Math.max(x3, x4);
		double g3 = Math.max(g1, g2);
		ir = da1 > 0 ? w : g3;
		// bottom
		double sw1 = 90 * 60000 - stAng;
		// Bottom, left and top repeat the test for 90°, 180° and 270°, adding a full turn when
		// that angle lies behind stAng. With the defaults (start 180°, sweep 180°), bottom needs
		// 270°, so ib = h/2, while top needs 90°, so it = 0.
		double sw2 = 450 * 60000 - stAng;
		double sw3 = sw1 > 0 ? sw1 : sw2;
		double da2 = swAng + 0 - sw3;
		double g5 = Math.max(y1, y2);
		double g6 = Math.max(y3, y4);
		double g7 = Math.max(g5, g6);
		ib = da2 > 0 ? h : g7;
		// left
		double sw4 = 180 * 60000 - stAng;
		double sw5 = 540 * 60000 - stAng;
		double sw6 = sw4 > 0 ? sw4 : sw5;
		double da3 = swAng + 0 - sw6;
		double g9 = Math.min(x1, x2);
		double g10 = Math.min(x3, x4);
		double g11 = Math.min(g9, g10);
		il = da3 > 0 ? 0 : g11;
		// top
		double sw7 = 270 * 60000 - stAng;
		double sw8 = 630 * 60000 - stAng;
		double sw9 = sw7 > 0 ? sw7 : sw8;
		double da4 = swAng + 0 - sw9;
		double g13 = Math.min(y1, y2);
		double g14 = Math.min(y3, y4);
		double g15 = Math.min(g13, g14);
		it = da4 > 0 ? 0 : g15;

		// Middle of the start edge, averaging its outer and inner points; x6,y6 is likewise the
		// middle of the end edge.
		x5 = (x1 + x4) / 2;
		y5 = (y1 + y4) / 2;

		x6 = (x3 + x2) / 2;
		y6 = (y3 + y2) / 2;

		// Site angles are the edge angles turned 90° (5400000) back at the start and forward at
		// the end; cang3 averages them for the centre site.
		cang1 = stAng + 0 - 5400000;
		cang2 = istAng + 5400000 - 0;
		cang3 = (cang1 + cang2) / 2;
	}
}
