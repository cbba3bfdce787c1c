/*
 * Draws an unfilled curve from (0,0) to (w,h) as four cubic Bézier segments through (x3,y1),
 * (x1,y4) and (x6,y5). adj1 and adj3 place the two vertical runs x3 and x6 across the width, and
 * adj2 places the middle run y4 down the height, all in 100000ths. update() fills the shared point
 * fields that getPaths and getAdjustHandles read, so it must run after w and h are known and
 * before those calls.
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

public class CurvedConnector5 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ1 = 50000;
	public static final double ADJ2 = 50000;
	public static final double ADJ3 = 50000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	private double x3, y1, x1, y4, x6;
	private double x2, y2, y3, x4, x5, y5, y6, y7, x7;

	public CurvedConnector5(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedConnector5() {
		super();
	}

	/**
	 * Keys missing from the map keep the 50000 default, so all three runs then sit at the centre.
	 */
	public CurvedConnector5(Map<String, Double> adjs) {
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
		value = adjs.get(NAME_ADJ3);
		if (null != value) {
			adj3 = value;
		}
	}

	/**
	 * There are three handles: adj1 along x at x3, adj2 along y at x1, and adj3 along x at x6,
	 * each with plus or minus Integer.MAX_VALUE limits.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefY(adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x6, x6);
		xyah.setRefX(adj3);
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
		// Every control point shares an x or y with its neighbouring on-curve point, so the joins
		// alternate between vertical and horizontal tangents without a kink.
		path.addCommand(new CubicBezToCommand(x2, 0.0, x3, y2, x3, y1));
		path.addCommand(new CubicBezToCommand(x3, y3, x4, y4, x1, y4));
		path.addCommand(new CubicBezToCommand(x5, y4, x6, y6, x6, y5));
		path.addCommand(new CubicBezToCommand(x6, y7, x7, h, w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// x1 must wait for both x3 and x6, and x2, x4, x5 and x7 are midpoints built on them. With
		// w=200, adj1=20000 and adj3=80000: x3=40, x6=160, x1=100, x2=20, x4=70, x5=130 and
		// x7=180.
		x3 = (w * adj1) / 100000;
		x6 = (w * adj3) / 100000;
		x1 = (x3 + x6) / 2;
		x2 = (0 + x3) / 2;
		x4 = (x3 + x1) / 2;
		x5 = (x6 + x1) / 2;
		x7 = (x6 + w) / 2;
		// With h=100 and adj2=50000: y4=50, y1=25, y2=12.5, y3=37.5, y5=75, y6=62.5 and y7=87.5.
		y4 = (h * adj2) / 100000;
		y1 = (0 + y4) / 2;
		y2 = (0 + y1) / 2;
		y3 = (y1 + y4) / 2;
		y5 = (h + y4) / 2;
		y6 = (y5 + y4) / 2;
		y7 = (y5 + h) / 2;
	}

}
