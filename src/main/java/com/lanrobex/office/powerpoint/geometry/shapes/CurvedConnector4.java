/*
 * Builds an unfilled connector from (0,0) to (w,h) out of three cubic Bézier segments through
 * (x2,y1) and (x3,y4). adj1 places the vertical run at x2 as 1/100000 of the width, and adj2
 * places the horizontal run at y4 as 1/100000 of the height. update derives every point from the
 * two adjust values and the current w and h. getPaths and getAdjustHandles only read those fields,
 * so update has to run first or every point is 0.0.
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

public class CurvedConnector4 extends Geometry
{

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;

	// adj1
	private double adj1 = ADJ1;
	// adj2
	private double adj2 = ADJ2;

	private double x2;

	private double y1;

	private double x3;

	private double y4;

	private double x1;

	private double y2;

	private double y3;

	private double x4;

	private double x5;

	private double y5;

	public CurvedConnector4(double ADJ1, double ADJ2)
	{
		this();
		this.adj1 = ADJ1;
		this.adj2 = ADJ2;
	}

	public CurvedConnector4()
	{
		super();
	}

	/**
	 * Each literal key that is present overrides its default of 50000. A missing key keeps the
	 * default, and a null map throws NullPointerException.
	 */
	public CurvedConnector4(Map<String, Double> adjs)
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
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle XYAdjHnd;

		XYAdjHnd = new XYAdjustHandle(x2, x2);
		XYAdjHnd.setRefX(adj1);
		XYAdjHnd.setMinX(-Integer.MAX_VALUE);
		XYAdjHnd.setMaxX(Integer.MAX_VALUE);
		adjs.add(XYAdjHnd);

		// The second handle moves adj2 vertically. Like the first, it is limited only by
		// ±Integer.MAX_VALUE.
		XYAdjHnd = new XYAdjustHandle(x3, x3);
		XYAdjHnd.setRefY(adj2);
		XYAdjHnd.setMinY(-Integer.MAX_VALUE);
		XYAdjHnd.setMaxY(Integer.MAX_VALUE);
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
		// The segments join at (x2,y1) with a vertical tangent and at (x3,y4) with a horizontal
		// one, so the curve alternates direction at each join.
		tempPath.addCommand(new CubicBezToCommand(x1, 0.0, x2, y2, x2, y1));
		tempPath.addCommand(new CubicBezToCommand(x2, y3, x4, y4, x3, y4));
		tempPath.addCommand(new CubicBezToCommand(x5, y4, w, y5, w, h));
		paths.add(tempPath);

		return paths;
	}

	@Override
	public void update()
	{
		// Example: w=200, h=100 and both adjust values 50000 give x2=100, x1=50, x3=150, x4=125,
		// x5=175, y4=50, y1=25, y2=12.5, y3=37.5 and y5=75.
		x2 = ((adj1 * w) / 100000.0);
		x1 = ((((0.0) + x2)) / 2.0);
		x3 = ((((w) + x2)) / 2.0);
		// Every value from here on is a midpoint of values computed earlier, so the order matters.
		// x4 needs x3, and y2 and y3 need y1, which in turn needs y4.
		x4 = ((((x2) + x3)) / 2.0);
		x5 = ((((x3) + w)) / 2.0);
		y4 = ((adj2 * h) / 100000.0);
		y1 = ((((0.0) + y4)) / 2.0);
		y2 = ((((0.0) + y1)) / 2.0);
		y3 = ((((y1) + y4)) / 2.0);
		y5 = ((((h) + y4)) / 2.0);

	}

}
