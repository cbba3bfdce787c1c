/*
 * Builds an unfilled connector from (0,0) to (w,h) out of four cubic Bézier segments through
 * (x3,y1), (x1,y4) and (x6,y5). adj1 and adj3 set the two vertical runs at x3 and x6 as 1/100000
 * of the width, and adj2 sets the horizontal run at y4 as 1/100000 of the height. update computes
 * all points from the adjust values and the current w and h. getPaths and getAdjustHandles only
 * read them, so update must be called first.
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

public class CurvedConnector5 extends Geometry
{

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 50000;

	// adj1
	private double adj1 = ADJ1;
	// adj2
	private double adj2 = ADJ2;
	// adj3
	private double adj3 = ADJ3;

	private double x3;

	private double y1;

	private double x1;

	private double y4;

	private double x6;

	private double y5;

	private double x2;

	private double y2;

	private double y3;

	private double x4;

	private double x5;

	private double y6;

	private double y7;

	private double x7;

	public CurvedConnector5(double ADJ1, double ADJ2, double ADJ3)
	{
		this();
		this.adj1 = ADJ1;
		this.adj2 = ADJ2;
		this.adj3 = ADJ3;
	}

	public CurvedConnector5()
	{
		super();
	}

	/**
	 * Reads the literal keys "adj1", "adj2" and "adj3" in turn. An absent key keeps its default of
	 * 50000, and a null map throws NullPointerException.
	 */
	public CurvedConnector5(Map<String, Double> adjs)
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

		// adj1 and adj3 are dragged horizontally and adj2 vertically. None of the three has a
		// limit beyond ±Integer.MAX_VALUE.
		XYAdjHnd = new XYAdjustHandle(x3, x3);
		XYAdjHnd.setRefX(adj1);
		XYAdjHnd.setMinX(-Integer.MAX_VALUE);
		XYAdjHnd.setMaxX(Integer.MAX_VALUE);
		adjs.add(XYAdjHnd);

		XYAdjHnd = new XYAdjustHandle(x1, x1);
		XYAdjHnd.setRefY(adj2);
		XYAdjHnd.setMinY(-Integer.MAX_VALUE);
		XYAdjHnd.setMaxY(Integer.MAX_VALUE);
		adjs.add(XYAdjHnd);

		XYAdjHnd = new XYAdjustHandle(x6, x6);
		XYAdjHnd.setRefX(adj3);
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
		// The joins alternate vertical and horizontal tangents. Each segment's control points are
		// the neighbouring midpoints computed in update, which makes every bend symmetric.
		tempPath.addCommand(new CubicBezToCommand(x2, 0.0, x3, y2, x3, y1));
		tempPath.addCommand(new CubicBezToCommand(x3, y3, x4, y4, x1, y4));
		tempPath.addCommand(new CubicBezToCommand(x5, y4, x6, y6, x6, y5));
		tempPath.addCommand(new CubicBezToCommand(x6, y7, x7, h, w, h));
		paths.add(tempPath);

		return paths;
	}

	@Override
	public void update()
	{
		// x6 is computed before x1 because x1 is the midpoint of x3 and x6. Example with w=200:
		// adj1=25000 and adj3=75000 give x3=50, x6=150, x1=100, x2=25, x4=75, x5=125 and x7=175.
		x3 = ((adj1 * w) / 100000.0);
		x6 = ((adj3 * w) / 100000.0);
		x1 = ((((x3) + x6)) / 2.0);
		x2 = ((((0.0) + x3)) / 2.0);
		x4 = ((((x3) + x1)) / 2.0);
		x5 = ((((x6) + x1)) / 2.0);
		x7 = ((((x6) + w)) / 2.0);
		// With h=100 and adj2=50000: y4=50, y1=25, y2=12.5, y3=37.5, y5=75, y6=62.5 and y7=87.5.
		// Each value needs the ones above it.
		y4 = ((adj2 * h) / 100000.0);
		y1 = ((((0.0) + y4)) / 2.0);
		y2 = ((((0.0) + y1)) / 2.0);
		y3 = ((((y1) + y4)) / 2.0);
		y5 = ((((h) + y4)) / 2.0);
		y6 = ((((y5) + y4)) / 2.0);
		y7 = ((((y5) + h)) / 2.0);

	}

}
