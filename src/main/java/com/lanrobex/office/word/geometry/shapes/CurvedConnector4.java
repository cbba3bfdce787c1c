/*
 * Draws an unfilled curve from (0,0) to (w,h) as three cubic Bézier segments passing through
 * (x2,y1) and (x3,y4). adj1 places x2 across the width and adj2 places y4 down the height, both in
 * 100000ths. update() derives every point field from w, h and the two adjust values. getPaths and
 * getAdjustHandles only read those fields, so update() must run first.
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

public class CurvedConnector4 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 50000;
	public static final double ADJ2 = 50000;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	private double x2, y1, x3, y4;
	private double x1, y2, y3, x4, x5, y5;

	public CurvedConnector4(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public CurvedConnector4() {
		super();
	}

	/**
	 * Each key is looked up on its own, and a missing one keeps its 50000 default.
	 */
	public CurvedConnector4(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (null != value) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (null != value) {
			adj2 = value;
		}
	}

	/**
	 * The first handle drives adj1 along x and the second drives adj2 along y, both with limits of
	 * plus or minus Integer.MAX_VALUE.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefY(adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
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
		// Each control point shares an x or y with the on-curve point next to it, so the tangents
		// at the joins alternate between vertical and horizontal and the curve has no kink.
		path.addCommand(new CubicBezToCommand(x1, 0.0, x2, y2, x2, y1));
		path.addCommand(new CubicBezToCommand(x2, y3, x4, y4, x3, y4));
		path.addCommand(new CubicBezToCommand(x5, y4, w, y5, w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Every later value is a midpoint of earlier ones, so the order of assignment matters.
		// With w=200, h=100 and both defaults: x2=100, x1=50, x3=150, x4=125, x5=175, y4=50,
		// y1=25, y2=12.5, y3=37.5 and y5=75.
		x2 = (w * adj1) / 100000;
		x1 = (0 + x2) / 2;
		x3 = (w + x2) / 2;
		x4 = (x2 + x3) / 2;
		x5 = (x3 + w) / 2;
		y4 = (h * adj2) / 100000;
		y1 = (0 + y4) / 2;
		y2 = (0 + y1) / 2;
		y3 = (y1 + y4) / 2;
		y5 = (h + y4)/2;
	}

}
