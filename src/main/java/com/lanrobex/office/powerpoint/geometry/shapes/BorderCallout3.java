/*
 * Builds a rectangle with a pointer line of three segments: a closed path around 0..w by 0..h and
 * an unfilled polyline through four points. Eight adjustment values come from the defaults, from
 * the eight-argument constructor or from a map keyed adj1 to adj8. update() pairs them into four
 * points, taking y from the odd value times h and x from the even value times w, each over 100000.
 * getPaths and getAdjustHandles read only these computed points, which are 0.0 until update() has
 * run, so update() must follow any change to w, h or an adjustment.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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

public class BorderCallout3 extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";
	public static final String NAME_ADJ7 = "adj7";
	public static final String NAME_ADJ8 = "adj8";
	
	/**
	 * Defaults on a scale where 100000 equals the full h or the full w; ADJ5 = 100000 puts the
	 * third point level with the bottom edge.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 100000;
	public static final double ADJ6 = -16667;
	public static final double ADJ7 = 112963;
	public static final double ADJ8 = -8333;
	
	/*
	 * Adjustment value
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;
	private double adj7 = ADJ7;
	private double adj8 = ADJ8;
	
	/*
	 * Working variables
	 */
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;
	private double x4;
	private double y4;
	
	/**
	 * Takes all eight values as given; update() does not clamp them, so any double is accepted.
	 */
	public BorderCallout3(double adj1_, double adj2_, double adj3_, double adj4_,
			double adj5_, double adj6_, double adj7_, double adj8_) {
		this();
		this.adj1 = adj1_;
		this.adj2 = adj2_;
		this.adj3 = adj3_;
		this.adj4 = adj4_;
		this.adj5 = adj5_;
		this.adj6 = adj6_;
		this.adj7 = adj7_;
		this.adj8 = adj8_;
	}
	
	public BorderCallout3() {
	}
	
	/**
	 * Only keys with a non-null value replace a default, and unrelated keys are ignored; passing a
	 * null map throws NullPointerException at the first lookup.
	 */
	public BorderCallout3(Map<String, Double> adjs) {
		this();
		Double val = null;
		val = adjs.get(NAME_ADJ1);
		if (val != null)
			this.adj1 = val;
		val = adjs.get(NAME_ADJ2);
		if (null != val)
			this.adj2 = val;
		val = adjs.get(NAME_ADJ3);
		if (val != null)
			this.adj3 = val;
		val = adjs.get(NAME_ADJ4);
		if (null != val)
			this.adj4 = val;
		val = adjs.get(NAME_ADJ5);
		if (val != null)
			this.adj5 = val;
		val = adjs.get(NAME_ADJ6);
		if (val != null)
			this.adj6 = val;
		val = adjs.get(NAME_ADJ7);
		if (val != null)
			this.adj7 = val;
		val = adjs.get(NAME_ADJ8);
		if (val != null)
			this.adj8 = val;
	}
	
	/**
	 * Returns four handles whose order matches the points x1,y1 to x4,y4. Handle n has adjustment
	 * 2n as its x reference and adjustment 2n-1 as its y reference, the same pairing update()
	 * uses, and its limits of ±Integer.MAX_VALUE leave it effectively unbounded.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj1);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj3);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x3, y3);
		xyah.setRefX(adj6);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj5);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x4, y4);
		xyah.setRefX(adj8);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj7);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		
		return handles;
	}
	
	/**
	 * The sites sit at the midpoints of the x = w, y = h, x = 0 and y = 0 edges, with the first
	 * argument increasing by 5400000 between neighbours.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(16200000, w / 2.0, 0));
		
		return sites;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// The casts truncate toward zero, so fractional w or h is lost.
		return new Rectangle(0, 0, (int)w, (int)h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// This path is open and unfilled, so it draws as three joined segments, and the rectangle
		// path above keeps its own fill.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x4, y4));
		paths.add(path);
		return paths;
	}
	
	@Override
	public void update() {
		// Example: with h = 1000, w = 1200 and the defaults, the points are (≈-100, 187.5),
		// (≈-200, 187.5), (≈-200, 1000) and (≈-100, 1129.6). The line runs left of the box, drops
		// to the level of its bottom edge, then turns back toward it below the box.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
		y3 = h * adj5 / 100000.0;
		x3 = w * adj6 / 100000.0;
		y4 = h * adj7 / 100000.0;
		x4 = w * adj8 / 100000.0;
	}
}
