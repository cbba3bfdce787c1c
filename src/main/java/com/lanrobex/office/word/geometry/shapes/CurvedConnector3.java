/*
 * Draws an unfilled curve from the top-left corner (0,0) to the bottom-right corner (w,h) as two
 * cubic Bézier segments that meet at (x2, h/2). x2 is adj1 read as 100000ths of w. The
 * constructors only set adj1, and update() derives the shared point fields from w, h and adj1.
 * getPaths and getAdjustHandles only read those fields, so they see 0.0 until update() has run.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurvedConnector3 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;
	
	private double adj1 = ADJ1;
	
	private double x2, x1, y3, x3;

	public CurvedConnector3(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public CurvedConnector3() {
		super();
	}

	/**
	 * A missing key keeps the 50000 default, which puts the meeting point at half the width.
	 */
	public CurvedConnector3(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (null != value) {
			adj1 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// text area covers the whole shape
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0.0, 0.0));
		// The first control point lies on y=0 and the second lies on x=x2, so the curve leaves the
		// origin horizontally and reaches the midpoint vertically.
		path.addCommand(new CubicBezToCommand(x1, 0.0, x2, h / 4, x2, h / 2));
		path.addCommand(new CubicBezToCommand(x2, y3, x3, h, w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// With w=200, h=100 and adj1=50000 this gives x2=100, x1=50, x3=150 and y3=75. Values of
		// adj1 below 0 or above 100000 put x2 outside the box.
		x2 = (w * adj1) / 100000;
		x1 = (0 + x2) / 2;
		x3 = (w + x2) / 2;
		y3 = (h * 3) / 4;
	}

}
