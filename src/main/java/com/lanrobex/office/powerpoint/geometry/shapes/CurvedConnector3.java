/*
 * Builds an unfilled S-curve from (0,0) to (w,h) out of two cubic Bézier segments that meet at
 * (x2, h/2). x2 is set by the one adjust value adj1, in units of 1/100000 of the width.
 * Constructors only store adj1. update turns adj1 and the current w and h into x1, x2, x3 and y3,
 * and getPaths and getAdjustHandles read those fields. So update must run after the size is set,
 * or all four are still 0.0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedConnector3 extends Geometry
{

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;

	// adj1
	private double adj1 = ADJ1;

	private double y3;

	private double x2;

	private double x1;

	private double x3;

	public CurvedConnector3(double ADJ1)
	{
		this();
		this.adj1 = ADJ1;
	}

	public CurvedConnector3()
	{
		super();
	}

	/**
	 * Looks up the literal key "adj1". A missing key keeps the default 50000, other keys are
	 * ignored, and a null map throws NullPointerException.
	 */
	public CurvedConnector3(Map<String, Double> adjs)
	{
		this();

		Double DjVal;
		DjVal = null;

		DjVal = adjs.get("adj1");
		if (DjVal != null)
			adj1 = DjVal.doubleValue();
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle XYAdjHnd;

		// The single handle moves adj1 horizontally. Its ±Integer.MAX_VALUE limits leave adj1
		// unbounded in practice, so x2 can lie outside the box.
		XYAdjHnd = new XYAdjustHandle(x2, x2);
		XYAdjHnd.setRefX(adj1);
		XYAdjHnd.setMinX(-Integer.MAX_VALUE);
		XYAdjHnd.setMaxX(Integer.MAX_VALUE);
		adjs.add(XYAdjHnd);

		return adjs;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> css = new ArrayList<ConnectionSite>();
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

		tempPath = new CommonPath();
		tempPath.setFill(CommonPath.Fill.None);
		tempPath.addCommand(new MoveToCommand(0.0, 0.0));
		// The control points give horizontal tangents at (0,0) and (w,h) and vertical tangents
		// where the two segments join at (x2, h/2).
		tempPath.addCommand(new CubicBezToCommand(x1, 0.0, x2, h / 4, x2, h / 2));
		tempPath.addCommand(new CubicBezToCommand(x2, y3, x3, h, w, h));
		paths.add(tempPath);

		return paths;
	}

	@Override
	public void update()
	{
		// Example: w=200, h=80, adj1=50000 gives x2=100, x1=50 and x3=150 (midpoints toward 0 and
		// w), and y3=60.
		x2 = ((adj1 * w) / 100000.0);
		x1 = ((((0.0) + x2)) / 2.0);
		x3 = ((((w) + x2)) / 2.0);
		y3 = (((3) * h) / 4);

	}

}
