/*
 * Describes a thick arc band: the region between an outer ellipse filling the w-by-h box and an
 * inner ellipse shrunk by a fixed thickness, cut between a start and an end angle. update() clamps
 * the three adj values and derives the sweep, the cap corner points, the inner radii, the text box
 * and the connection sites, storing them in fields the other methods only read. Angles are in
 * 60000ths of a degree, so 21600000 is a full turn, and update() must run after any size or adj
 * change before the shape is queried.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlockArc extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	/**
	 * Default start angle is half a turn; with ADJ2 = 0 as the end angle, the band sweeps half a
	 * turn by default.
	 */
	public static final double ADJ1 = 10800000;
	public static final double ADJ2 = 0;
	public static final double ADJ3 = 25000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	/**
	 * x1,y1 is the outer ellipse point at stAng, where the path starts; x2,y2 is the inner ellipse
	 * point at istAng.
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	/**
	 * x5,y5 and x6,y6 are the midpoints of the two caps, the straight edges at the start and end
	 * angles.
	 */
	private double x5;
	private double y5;
	private double cang1;
	private double x6;
	private double y6;
	private double cang2;
	private double cang3;
	/**
	 * il, it, ir and ib are the text box edges computed at the end of update().
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;

	private double stAng;
	private double swAng;
	private double iwd2;
	private double ihd2;
	private double istAng;
	private double iswAng;

	public BlockArc(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public BlockArc() {
	}

	/**
	 * A missing key keeps its default and a null map throws NullPointerException at the first get
	 * call.
	 */
	public BlockArc(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// The first handle rides the outer start point and moves adj1; the second rides the inner
		// end point and moves adj2 by angle and adj3 by radius, with ranges matching the clamps in
		// update().
		PolarAdjustHandle pah = new PolarAdjustHandle(x1, y1);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);

		pah = new PolarAdjustHandle(x2, y2);
		pah.setRefRadial(adj3);
		pah.setMinRadial(0);
		pah.setMaxRadial(50000);
		pah.setRefAngle(adj2);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Each cap's site faces a quarter turn away from its angle, and the third site sits at the
		// centre facing between them.
		sites.add(new ConnectionSite(this.cang1, this.x5, this.y5));
		sites.add(new ConnectionSite(this.cang2, this.x6, this.y6));
		sites.add(new ConnectionSite(this.cang3, this.w / 2, this.h / 2));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// <a:moveTo>
		// <a:pt x="x1" y="y1" />
		// </a:moveTo>
		// <a:arcTo wR="wd2" hR="hd2" stAng="stAng" swAng="swAng" />
		// <a:lnTo>
		// <a:pt x="x2" y="y2" />
		// </a:lnTo>
		// <a:arcTo wR="iwd2" hR="ihd2" stAng="istAng" swAng="iswAng" />
		// <a:close />

		{
			path = new CommonPath();
			path.addCommand(new MoveToCommand(x1, y1));
			// The outer arc starts at (x1,y1) and sweeps swAng to the outer point at istAng; the
			// line crosses to the inner point (x2,y2), the inner arc sweeps back by iswAng to the
			// inner point at stAng, and close draws the start cap.
			path.addCommand(new ArcToCommand(w / 2, h / 2, stAng, swAng));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new ArcToCommand(iwd2, ihd2, istAng, iswAng));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		return paths;
	}

	@Override
	public void update() {
		this.stAng = adj1 < 0.0 ? 0.0 : adj1 > 21599999.0 ? 21599999.0 : adj1;
		this.istAng = adj2 < 0.0 ? 0.0 : adj2 > 21599999.0 ? 21599999.0 : adj2;
		double a3 = adj3 < 0.0 ? 0.0 : adj3 > 50000.0 ? 50000.0 : adj3;

		// The sweep runs from stAng to istAng, wrapped by a full turn when not positive: stAng
		// 10800000 and istAng 0 give -10800000, so swAng becomes 10800000; equal angles give 0,
		// which is not positive, so the sweep is a full turn.
		double sw11 = istAng + 0.0 - stAng;
		double sw12 = sw11 + 21600000.0 - 0.0;
		this.swAng = sw11 > 0.0 ? sw11 : sw12;
		this.iswAng = 0.0 - swAng;

		// outer arc end points
		double wt1 = w / 2.0 * Math.sin(Math.toRadians(stAng / 60000.0));
		double ht1 = h / 2.0 * Math.cos(Math.toRadians(stAng / 60000.0));
		double wt3 = w / 2.0 * Math.sin(Math.toRadians(istAng / 60000.0));
		double ht3 = h / 2.0 * Math.cos(Math.toRadians(istAng / 60000.0));
		double dx1 = w / 2.0 * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2.0 * Math.sin(Math.atan2(wt1, ht1));
		double dx3 = w / 2.0 * Math.cos(Math.atan2(wt3, ht3));
		double dy3 = h / 2.0 * Math.sin(Math.atan2(wt3, ht3));
		this.x1 = w / 2.0 + dx1 - 0.0;
		this.y1 = h / 2.0 + dy1 - 0.0;
		double x3 = w / 2.0 + dx3 - 0.0;
		double y3 = h / 2.0 + dy3 - 0.0;

		// inner arc radii and end points
		double dr = Math.min(w, h) * a3 / 100000.0;
		this.iwd2 = w / 2.0 + 0.0 - dr;
		this.ihd2 = h / 2.0 + 0.0 - dr;

		double wt2 = iwd2 * Math.sin(Math.toRadians(istAng / 60000.0));
		double ht2 = ihd2 * Math.cos(Math.toRadians(istAng / 60000.0));
		double wt4 = iwd2 * Math.sin(Math.toRadians(stAng / 60000.0));
		double ht4 = ihd2 * Math.cos(Math.toRadians(stAng / 60000.0));
		double dx2 = iwd2 * Math.cos(Math.atan2(wt2, ht2));
		double dy2 = ihd2 * Math.sin(Math.atan2(wt2, ht2));
		double dx4 = iwd2 * Math.cos(Math.atan2(wt4, ht4));
		double dy4 = ihd2 * Math.sin(Math.atan2(wt4, ht4));
		this.x2 = w / 2.0 + dx2 - 0.0;
		this.y2 = h / 2.0 + dy2 - 0.0;
		double x4 = w / 2.0 + dx4 - 0.0;
		double y4 = h / 2.0 + dy4 - 0.0;

		// text rectangle: extend to the bounding box where the arc passes an axis
		double sw0 = 21600000.0 - stAng;
		double da1 = swAng + 0.0 - sw0;
		double g1 = Math.max(x1, x2);
		double g2 = Math.max(x3, x4);
		double g3 = Math.max(g1, g2);
		this.ir = da1 > 0.0 ? w : g3;
		double sw1 = 5400000.0 - stAng;
		double sw2 = 27000000.0 - stAng;
		double sw3 = sw1 > 0.0 ? sw1 : sw2;
		double da2 = swAng + 0.0 - sw3;
		double g5 = Math.max(y1, y2);
		double g6 = Math.max(y3, y4);
		double g7 = Math.max(g5, g6);
		this.ib = da2 > 0.0 ? h : g7;
		double sw4 = 10800000.0 - stAng;
		double sw5 = 32400000.0 - stAng;
		double sw6 = sw4 > 0.0 ? sw4 : sw5;
		double da3 = swAng + 0.0 - sw6;
		double g9 = Math.min(x1, x2);
		double g10 = Math.min(x3, x4);
		double g11 = Math.min(g9, g10);
		this.il = da3 > 0.0 ? 0.0 : g11;
		double sw7 = 16200000.0 - stAng;
		double sw8 = 37800000.0 - stAng;
		double sw9 = sw7 > 0.0 ? sw7 : sw8;
		double da4 = swAng + 0.0 - sw9;
		double g13 = Math.min(y1, y2);
		double g14 = Math.min(y3, y4);
		double g15 = Math.min(g13, g14);
		this.it = da4 > 0.0 ? 0.0 : g15;

		// Each midpoint averages the outer and inner points at the same angle, so it lies halfway
		// across its cap.
		this.x5 = (x1 + x4) / 2.0;
		this.y5 = (y1 + y4) / 2.0;
		this.x6 = (x3 + x2) / 2.0;
		this.y6 = (y3 + y2) / 2.0;
		// These angles are not wrapped into 0..21600000; stAng 0 gives cang1 = -5400000.
		this.cang1 = stAng + 0.0 - 5400000.0;
		this.cang2 = istAng + 5400000.0 - 0.0;
		this.cang3 = (cang1 + cang2) / 2.0;
	}

}
