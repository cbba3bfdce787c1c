/*
 * Builds a curved band that follows an ellipse of horizontal radius wR and vertical radius h,
 * ending in a head whose point sits on the bottom edge at (x6,h). adj1 sets the band thickness th,
 * adj2 the head width aw and adj3 the head height ah, each in 1/100000 of min(w,h). update clamps
 * local copies of these, then computes every point, angle and limit that getPaths,
 * getAdjustHandles and getConnectionSites read. Angles are 60000 times degrees, so 5400000 is 90°,
 * 10800000 is 180° and 16200000 is 270°.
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
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedDownArrow extends Geometry
{

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 25000;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 25000;

	// adj1
	private double adj1 = ADJ1;
	// adj2
	private double adj2 = ADJ2;
	// adj3
	private double adj3 = ADJ3;

	private double x7;

	private double y1;

	private double x4;

	private double maxAdj2;

	private double maxAdj3;

	private double ix;

	private double q12;

	private double x6;

	private double x8;

	private double x5;

	private double wR;

	private double stAng;

	private double mswAng;

	private double x3;

	private double swAng;

	private double iy;

	private double stAng2;

	private double swAng2;

	private double swAng3;

	public CurvedDownArrow(double ADJ1, double ADJ2, double ADJ3)
	{
		this();
		this.adj1 = ADJ1;
		this.adj2 = ADJ2;
		this.adj3 = ADJ3;
	}

	public CurvedDownArrow()
	{
		super();
	}

	/**
	 * Reads the literal keys "adj1" to "adj3". A missing key keeps its default (25000, 50000,
	 * 25000), and a null map throws NullPointerException.
	 */
	public CurvedDownArrow(Map<String, Double> adjs)
	{
		this();

		Double DjVal;
		DjVal = null;

		DjVal = adjs.get("adj1");
		if (DjVal != null)
			adj1 = DjVal.doubleValue();

		DjVal = adjs.get("adj2");
		if (DjVal != null)
			adj2 = DjVal.doubleValue();

		DjVal = adjs.get("adj3");
		if (DjVal != null)
			adj3 = DjVal.doubleValue();
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle XYAdjHnd;

		XYAdjHnd = new XYAdjustHandle(x7, x7);
		XYAdjHnd.setRefX(adj1);
		XYAdjHnd.setMinX((0.0));
		// The adj1 bound equals adj2 clamped to [0, maxAdj2], the same a2 that update uses, so the
		// handle keeps band thickness no larger than head width. maxAdj2 and maxAdj3 are whatever
		// the last update produced.
		XYAdjHnd.setMaxX(Math.min(Math.max(adj2, 0.0), maxAdj2));
		adjs.add(XYAdjHnd);

		XYAdjHnd = new XYAdjustHandle(x4, x4);
		XYAdjHnd.setRefX(adj2);
		XYAdjHnd.setMinX((0.0));
		XYAdjHnd.setMaxX(maxAdj2);
		adjs.add(XYAdjHnd);

		XYAdjHnd = new XYAdjustHandle(w, w);
		XYAdjHnd.setRefY(adj3);
		XYAdjHnd.setMinY((0.0));
		XYAdjHnd.setMaxY(maxAdj3);
		adjs.add(XYAdjHnd);

		return adjs;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> css = new ArrayList<ConnectionSite>();

		// The sites lie at the middle of the band's top (ix,0), the bottom of the inner band
		// (q12,h), both head corners at height y1, and the head point (x6,h). They use the same
		// angle units as the arcs.
		css.add(new ConnectionSite(16200000, ix, 0));

		css.add(new ConnectionSite(5400000, q12, h));

		css.add(new ConnectionSite(5400000, x4, y1));

		css.add(new ConnectionSite(5400000, x6, h));

		css.add(new ConnectionSite(0, x8, y1));

		return css;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath tempPath = null;

		// The first path is the filled, unstroked outer surface. It runs from the head point to
		// one corner, back along the outer arc with the negative sweep mswAng, across the top to
		// x3, down the arc by swAng, to the other corner, and closes.
		tempPath = new CommonPath();
		tempPath.setExtrusionOk(false);
		tempPath.setStroke(false);
		tempPath.addCommand(new MoveToCommand(x6, h));
		tempPath.addCommand(new LineToCommand(x4, y1));
		tempPath.addCommand(new LineToCommand(x5, y1));
		tempPath.addCommand(new ArcToCommand(wR, h, stAng, mswAng));
		tempPath.addCommand(new LineToCommand(x3, 0.0));
		tempPath.addCommand(new ArcToCommand(wR, h, 16200000, swAng));
		tempPath.addCommand(new LineToCommand(x8, y1));
		tempPath.addCommand(new CloseCommand());
		paths.add(tempPath);

		// The second path is the darker, unstroked inner band. It is bounded by two arcs from
		// (ix,iy) that meet at the bottom-left corner (0,h).
		tempPath = new CommonPath();
		tempPath.setExtrusionOk(false);
		tempPath.setFill(CommonPath.Fill.DarkenLess);
		tempPath.setStroke(false);
		tempPath.addCommand(new MoveToCommand(ix, iy));
		tempPath.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		tempPath.addCommand(new LineToCommand(0.0, h));
		tempPath.addCommand(new ArcToCommand(wR, h, 10800000, swAng3));
		tempPath.addCommand(new CloseCommand());
		paths.add(tempPath);

		// The third path has no fill and traces the full outline of both previous parts as a
		// single open path. Extrusion is disabled on all three paths.
		tempPath = new CommonPath();
		tempPath.setExtrusionOk(false);
		tempPath.setFill(CommonPath.Fill.None);
		tempPath.addCommand(new MoveToCommand(ix, iy));
		tempPath.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		tempPath.addCommand(new LineToCommand(0.0, h));
		tempPath.addCommand(new ArcToCommand(wR, h, 10800000, 5400000));
		tempPath.addCommand(new LineToCommand(x3, 0.0));
		tempPath.addCommand(new ArcToCommand(wR, h, 16200000, swAng));
		tempPath.addCommand(new LineToCommand(x8, y1));
		tempPath.addCommand(new LineToCommand(x6, h));
		tempPath.addCommand(new LineToCommand(x4, y1));
		tempPath.addCommand(new LineToCommand(x5, y1));
		tempPath.addCommand(new ArcToCommand(wR, h, stAng, mswAng));
		paths.add(tempPath);

		return paths;
	}

	@Override
	public void update()
	{

		// maxAdj2 is built from the constant ADJ2 and the box aspect. For w=200, h=100 it is
		// 50000*200/100 = 100000.
		maxAdj2 = ((ADJ2 * w) / Math.min((w), (h)));
		double a2;
		{
			double x = adj2;
			if (x < (0.0))
				x = (0.0);
			if (x > (maxAdj2))
				x = (maxAdj2);
			a2 = x;
		}

		double a1;
		{
			double x = adj1;
			if (x < (0.0))
				x = (0.0);
			if (x > ((100000.0)))
				x = ((100000.0));
			a1 = x;
		}

		// This example (w=200, h=100, defaults a1=25000, a2=50000) continues below: th=25 and
		// aw=50.
		double th = ((Math.min((w), (h)) * a1) / 100000.0);
		double aw = (((Math.min((w), (h)) * a2) / 100000.0));
		double q1 = (((th) + (aw))) / 4.0;
		// q1 is a quarter of th+aw. The example gives q1=18.75 and wR=100-18.75=81.25.
		wR = (((((((w)) / 2.0)) + (0.0)) - (q1)));
		// q7 to q11 compute sqrt((2wR)²-th²), and idy scales that by h/(2wR). The example gives
		// sqrt(26406.25-625)≈160.6 and idy≈98.8.
		double q7 = (((wR) * (2.0))) / (1.0);
		double q8 = ((((q7 * q7)) / (1.0))) + (0.0);
		double q9 = ((th * th)) / (1.0);
		double q10 = (((q8) - (q9))) + (0.0);
		double q11 = (Math.sqrt(q10));
		double idy = ((q11 * h)) / (q7);
		// maxAdj3 depends on a1 and a2 through th and wR, which is why adj3 is clamped only after
		// them. The example gives maxAdj3≈98800, so a3 stays 25000.
		maxAdj3 = (((100000.0) * idy) / Math.min((w), (h)));

		double a3;
		{
			double x = adj3;
			if (x < (0.0))
				x = (0.0);
			if (x > (maxAdj3))
				x = (maxAdj3);
			a3 = x;
		}

		double ah = ((Math.min((w), (h)) * a3) / 100000.0);

		x3 = (((wR) + (th)) - (0.0));
		double q2 = ((((h * h)) / (1.0))) + (0.0);
		double q3 = ((ah * ah)) / (1.0);
		double q4 = (((q2) - (q3))) + (0.0);
		double q5 = (Math.sqrt(q4));
		// dx scales sqrt(h²-ah²) by wR/h. The example gives ah=25, sqrt(9375)≈96.8 and dx≈78.7, so
		// x5≈159.9 and x7≈184.9.
		double dx = ((q5 * wR)) / (h);
		x5 = (((wR) + (dx)) - (0.0));
		x7 = (((x3) + (dx)) - (0.0));
		// dh is half the amount by which the head is wider than the band. The corners x4 and x8
		// move out by dh=12.5 to ≈147.4 and ≈197.4, around the point x6=175 at y1=75.
		double q6 = ((((aw) + (0.0)) - (th)));
		double dh = ((q6) / (2.0));
		x4 = (((x5) + (0.0)) - (dh));
		x8 = (((x7) + (dh)) - (0.0));
		double aw2 = (((((aw)) / (2.0)) + (0.0)));
		x6 = (((((((w)) + (0.0)) - (aw2)))));
		y1 = (((((((h)) + (0.0)) - (ah)))));
		// swAng is 60000 times the degrees of atan2(dx, ah). The example gives
		// atan2(78.7,25)≈72.4°, so swAng≈4342000 and mswAng≈-4342000.
		swAng = (((60000) * (Math.toDegrees(Math.atan2(dx, ah)))));
		mswAng = (((0.0) - (swAng)));
		iy = (((((((h)) + (0.0)) - (idy)))));
		ix = ((((wR) + (x3))) / (2.0));
		q12 = ((((th)) / (2.0)));
		// dang2 is the inner band's angle offset from vertical. The example gives
		// atan2(12.5,98.8)≈7.2°, so dang2≈432600.
		double dang2 = (((60000) * (Math.toDegrees(Math.atan2(q12, idy)))));
		// The start and sweep angles are offsets from 270° and 90°. The example gives
		// stAng2≈15767400, swAng2≈-4967400 and swAng3≈5832600.
		stAng = (((16200000) + (swAng)) - (0.0));
		stAng2 = (((16200000) - (dang2)));
		swAng2 = (((dang2) + (0.0)) - (5400000));
		swAng3 = (((5400000) + (dang2)) - (0.0));

	}

}
