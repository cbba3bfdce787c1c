/*
 * Builds a five-pointed star whose horizontal and vertical half-axes are stretched by hf and vf,
 * where 100000 means 1.0. The center line svc moves down by the same vertical amount, so the top
 * point stays at y=0. update() computes the outer and inner vertices, and getPaths,
 * getConnectionSites, getTextRectangle and getAdjustHandles read those fields, so they reflect the
 * last update() call.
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

public class Star5 extends Geometry
{
	public static final String NAME_ADJ = "adj";
	public static final String NAME_HF = "hf";
	public static final String NAME_VF = "vf";
	public static final double ADJ = 19098;
	/**
	 * With these defaults in a 100-by-100 box, update() gives x1 of about 0, x4 of about 100 and
	 * y2 of about 100, so the outer points reach the box edges.
	 */
	public static final double HF = 105146;
	public static final double VF = 110557;

	private double adj = ADJ;
	private double hf = HF;
	private double vf = VF;

	public Star5(double adj, double hf, double vf)
	{
		this();
		this.adj = adj;
		this.hf = hf;
		this.vf = vf;
	}

	public Star5()
	{
		super();
	}

	/**
	 * A missing key keeps its default, and a null map throws NullPointerException at the first
	 * get.
	 */
	public Star5(Map<String, Double> params)
	{
		this();
		Double tmp = null;
		tmp = params.get(NAME_ADJ);
		if (tmp != null)
			adj = tmp.doubleValue();
		tmp = params.get(NAME_HF);
		if (tmp != null)
			hf = tmp.doubleValue();
		tmp = params.get(NAME_VF);
		if (tmp != null)
			vf = tmp.doubleValue();
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> ahl = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;

		xyah = new XYAdjustHandle(w / 2, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		ahl.add(xyah);

		return ahl;
	}

	/**
	 * Sites at the five outer points: the top, the two side points at height y1 and the two bottom
	 * points, which share the angle 5400000.
	 */
	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> csl = new ArrayList<ConnectionSite>();
		csl.add(new ConnectionSite(16200000, w / 2, 0));
		csl.add(new ConnectionSite(10800000, x1, y1));
		csl.add(new ConnectionSite(5400000, x2, y2));
		csl.add(new ConnectionSite(5400000, x3, y2));
		csl.add(new ConnectionSite(0, x4, y1));
		return csl;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		// Spans the lower side inner vertices horizontally and runs from sy1 down to the bottom
		// inner vertex. For a 100-by-100 box with defaults this gives (30, 38, 69, 76) after
		// truncation.
		return new Rectangle((int) sx1, (int) sy1, (int) sx4, (int) sy3);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> pl = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Ten vertices alternate outer and inner points, starting at the upper-left outer point
		// and going over the top to the right.
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(sx2, sy1));
		path.addCommand(new LineToCommand(w/2, 0));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(sx4, sy2));
		path.addCommand(new LineToCommand(x3, y2));
		// Bottom inner vertex on the center line, the lowest point of the inner ellipse.
		path.addCommand(new LineToCommand(w/2, sy3));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(sx1, sy2));
		path.addCommand(new CloseCommand());
		pl.add(path);

		return pl;
	}

	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double x4;
	private double sx1;
	private double sy1;
	private double sx4;
	private double sy3;
	private double sx2;
	private double sx3;
	private double sy2;

	private double yAdj;

	@Override
	public void update()
	{
		// Clamps adj into 0..50000 before it scales the inner ellipse.
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;

		double swd2 = w/2 * hf / 100000.0;
		double shd2 = h/2 * vf / 100000.0;
		// svc equals shd2, so the top outer vertex, at svc - shd2, lands at y=0.
		double svc = h/2 * vf / 100000.0;
		double dx1  = swd2 * Math.cos(Math.toRadians(18.0));
		// cos 306 degrees is positive and sin 306 degrees negative. So x2 and x3 lie inside x1 and
		// x4, and y2 lies below svc: these are the two bottom points.
		double dx2  = swd2 * Math.cos(Math.toRadians(306.0));
		double dy1  = shd2 * Math.sin(Math.toRadians(18.0));
		double dy2  = shd2 * Math.sin(Math.toRadians(306.0));

		x1 = w/2 + 0 - dx1;
		x2 = w/2 + 0 - dx2;
		x3 = w/2 + dx2 - 0;
		x4 = w/2 + dx1 - 0;

		y1 = svc + 0 - dy1;
		y2 = svc + 0 - dy2;

		double iwd2 = swd2 * a / 50000.0;
		double ihd2 = shd2 * a / 50000.0;
		// sin 342 degrees is negative, so sy2 falls below svc and holds the side inner points sx1
		// and sx4. sy1 lies above svc and holds sx2 and sx3 near the top.
		double sdx1 = iwd2  * Math.cos(Math.toRadians(342.0));
		double sdx2 = iwd2  * Math.cos(Math.toRadians(54.0));
		double sdy1 = ihd2  * Math.sin(Math.toRadians(54.0));
		double sdy2 = ihd2  * Math.sin(Math.toRadians(342.0));

		sx1 = w/2 + 0 - sdx1;
		sx2 = w/2 + 0 - sdx2;
		sx3 = w/2 + sdx2 - 0;
		sx4 = w/2 + sdx1 - 0;

		sy1 = svc + 0 - sdy1;
		sy2 = svc + 0 - sdy2;
		sy3 = svc + ihd2 - 0;

		// Puts the handle at the top of the inner ellipse on the vertical center line.
		yAdj = svc + 0 - ihd2;
	}

}
