/*
 * Draws a callout like WedgeRectCallout, but its corners are rounded by quarter arcs of radius u1,
 * which is a share adj3 (in 1/100000) of the shorter side. update() computes the wedge exactly as
 * that class does, then works out the radius and the text inset. It must run after the size is set
 * and before the getters read its fields. getPaths goes clockwise from the top of the left edge,
 * drawing each corner arc and inserting a tip point on each edge whose test passes.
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

public class WedgeRoundRectCallout extends Geometry
{
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = -20833;
	public static final double ADJ2 = 62500;
	public static final double ADJ3 = 16667;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2; // ratios, range as in Specification
	private double adj3 = ADJ3;

	private double xPos;
	private double yPos;

	private double il;
	private double ir;
	private double ib;

	private double u1;
	private double x1;
	private double xt;
	private double yt;
	private double x2;
	private double u2;
	private double y1;
	private double xr;
	private double yr;
	private double y2;
	private double v2;
	private double xb;
	private double yb;
	private double xl;
	private double yl;

	public WedgeRoundRectCallout(double adj1, double adj2, double adj3)
	{
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public WedgeRoundRectCallout()
	{
	}

	public WedgeRoundRectCallout(Map<String, Double> adjs)
	{
		// Keys absent from the map keep the field defaults; a null map throws
		// NullPointerException.
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			adj3 = value;
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// One handle on the tip drags adj1 and adj2; adj3 has no handle.
		XYAdjustHandle xyah = new XYAdjustHandle(xPos, yPos);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, xPos, yPos));

		return sites;
	}

	/**
	 * Left and top share il because every corner has the same radius u1.
	 */
	@Override
	public Rectangle getTextRectangle()
	{
		// inset by the rounded corners at 45 degrees
		return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// moveTo 0,u1
		// arcTo u1,u1 180 90
		// lineTo x1,0
		// lineTo xt,yt
		// lineTo x2,0
		// lineTo u2,0
		// arcTo u1,u1 270 90
		// lineTo r,y1
		// lineTo xr, yr
		// lineTo r,y2
		// lineTo r,v2
		// arcTo u1,u1 0, 90
		// lineTo x2,b
		// lineTo xb,yb
		// lineTo x1,b
		// lineTo u1,b
		// arcTo u1,u1 90,90
		// lineTo 0,y2
		// lineTo xl,yl
		// lineTo 0,y1
		// close
		path = new CommonPath();
		// Each arcTo sweeps 90 degrees, starting from 180, 270, 0 and 90 in turn, with radius u1
		// on both axes, so the straight segments meet the arcs at u1, u2 and v2 along the edges.
		path.addCommand(new MoveToCommand(0, u1));
		path.addCommand(new ArcToCommand(u1, u1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x1, 0));
		// The tip point is added when it is on or beyond the top edge, or when update() has put it
		// at (x1, 0); the other three tests follow the same pattern.
		if (yt <= 0)
			path.addCommand(new LineToCommand(xt, yt));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(u2, 0));
		path.addCommand(new ArcToCommand(u1, u1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y1));
		if (xr >= w)
			path.addCommand(new LineToCommand(xr, yr));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(w, v2));
		path.addCommand(new ArcToCommand(u1, u1, 0, 5400000));
		path.addCommand(new LineToCommand(x2, h));
		if (yb >= h)
			path.addCommand(new LineToCommand(xb, yb));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(u1, h));
		path.addCommand(new ArcToCommand(u1, u1, 5400000, 5400000));
		path.addCommand(new LineToCommand(0, y2));
		if (xl <= 0)
			path.addCommand(new LineToCommand(xl, yl));
		path.addCommand(new LineToCommand(0, y1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		double w1 = w;
		double h1 = h;
		// Example, w = 1200, h = 600, defaults: tip ≈ (350, 675), dq = -125, dz = 250 > 0, so the
		// wedge leaves the bottom between x1 = 200 and x2 = 500.
		double dxPos = w1 * adj1 / 100000;
		double dyPos = h1 * adj2 / 100000;

		xPos = w / 2 + dxPos - 0;
		yPos = h / 2 + dyPos - 0;

		double dq = dxPos * h1 / w1;

		// dz > 0: the wedge leaves the top or bottom edge, else the left or right edge
		double ady = Math.abs(dyPos);
		double adq = Math.abs(dq);
		double dz = ady + 0 - adq;

		// the wedge base spans 1/12 .. 3/12 of the edge on the side of the point
		double xg1 = dxPos > 0 ? 7 : 2;
		double xg2 = dxPos > 0 ? 10 : 5;
		x1 = w1 * xg1 / 12;
		x2 = w1 * xg2 / 12;

		double yg1 = dyPos > 0 ? 7 : 2;
		double yg2 = dyPos > 0 ? 10 : 5;
		y1 = h1 * yg1 / 12;
		y2 = h1 * yg2 / 12;

		// Inner choices pick the tip for the active edge and otherwise a base corner; in the
		// example only (xb, yb) is the tip.
		double t1 = dxPos > 0 ? 0 : xPos;
		xl = dz > 0 ? 0 : t1;

		double t2 = dyPos > 0 ? x1 : xPos;
		xt = dz > 0 ? t2 : x1;

		double t3 = dxPos > 0 ? xPos : w1;
		xr = dz > 0 ? w1 : t3;

		double t4 = dyPos > 0 ? xPos : x1;
		xb = dz > 0 ? t4 : x1;

		double t5 = dxPos > 0 ? y1 : yPos;
		yl = dz > 0 ? y1 : t5;

		double t6 = dyPos > 0 ? 0 : yPos;
		yt = dz > 0 ? t6 : 0;

		double t7 = dxPos > 0 ? yPos : y1;
		yr = dz > 0 ? y1 : t7;

		double t8 = dyPos > 0 ? yPos : h1;
		yb = dz > 0 ? t8 : h1;

		// With the default adj3 and the example size, u1 = 600 * 16667 / 100000 ≈ 100, so the
		// top-right arc starts at x = u2 ≈ 1100 and the bottom-right one at y = v2 ≈ 500.
		u1 = Math.min(w, h) * adj3 / 100000;
		u2 = w + 0 - u1;
		v2 = h + 0 - u1;

		// In the example il ≈ 29.3, so the text box runs to ir ≈ 1170.7 and ib ≈ 570.7, and its
		// corners touch the arcs at 45 degrees.
		il = u1 * 29289 / 100000; // 1 - cos(45 deg)
		ir = w + 0 - il;
		ib = h + 0 - il;

	}

}
