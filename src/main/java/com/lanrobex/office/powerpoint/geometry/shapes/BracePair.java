/*
 * Draws two mirrored curves down the left and right sides, each bending outward at mid-height, as
 * two paths over one outline: a filled, unstroked closed region and an unfilled, stroked pair of
 * open curves. update() clamps the single adjustment to 0..25000, sizes every arc from x1 (a share
 * of the shorter of w and h), and derives the join points and the text-box insets from x1.
 * getPaths and getTextRectangle read only those derived values, so update() must run before them.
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

public class BracePair extends Geometry {

	public static final String NAME_ADJ = "adj";
	
	public static final double ADJ = 8333;
	
	/*
	 * Adjustment value
	 */
	private double adj = ADJ;
	
	/*
	 * Working variables
	 */
	private double x1;
	private double il;
	private double ir;
	private double ib;
	private double x2;
	private double y3;
	private double x3;
	private double x4;
	private double y2;
	private double y4;
	
	public BracePair(double adj_) {
		this();
		this.adj = adj_;
	}
	
	public BracePair() {
	}
	
	public BracePair(Map<String, Double> adjs) {
		this();
		Double val = null;
		val = adjs.get(NAME_ADJ);
		if (val != null)
			this.adj = val; // 0 : 25000
	}
	
	/**
	 * One handle, placed at the fixed point (0, 0), drives adj through its y reference within
	 * 0..25000, the same range update() clamps to.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(25000);
		handles.add(xyah);
		
		return handles;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2.0, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(0, w, h / 2.0));
		
		return sites;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// il fills both of the first two arguments; the casts truncate, so an il of 21.5 gives 21.
		return new Rectangle((int)il, (int)il, (int)ir, (int)ib);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// The fill path starts at the bottom of the left curve, and its LineTo to (x3, 0) joins
		// the left curve to the right one, so the fill region is a single closed outline.
		path.addCommand(new MoveToCommand(x2, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new ArcToCommand(x1, x1, 0, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, -5400000));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, -5400000));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// This path repeats the outline with no fill; its MoveTo to (x3, 0), used where the fill
		// path has a LineTo, leaves the two side curves unconnected, so nothing is stroked across
		// the top or bottom.
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x2, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new ArcToCommand(x1, x1, 0, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, -5400000));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new MoveToCommand(x3, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, -5400000));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		paths.add(path);
		return paths;
	}
	
	@Override
	public void update() {
		double minVal = 0;
		double maxVal = 25000;
		// Only this local copy is limited and the stored adj is left as it is, so a stored 30000
		// acts as 25000.
		double clampedAdj = (adj < minVal) ? minVal : (adj > maxVal) ? maxVal : adj;
		// Example: w = 400, h = 200 and adj = 8333 give x1 ≈ 16.67, x2 ≈ 33.33, x3 ≈ 366.67, x4 ≈
		// 383.33, y2 ≈ 83.33, y3 ≈ 116.67 and y4 ≈ 183.33.
		x1 = Math.min(w, h) * clampedAdj / 100000.0;
		x2 = Math.min(w, h) * clampedAdj / 50000.0;
		x3 = w + 0 - x2;
		x4 = w + 0 - x1;
		y2 = h / 2.0 + 0 - x1;
		y3 = h / 2.0 + x1 - 0;
		y4 = h + 0 - x1;
		// Continuing the example, it ≈ 4.88, il ≈ 21.55, ir ≈ 378.45 and ib ≈ 195.12.
		double it = x1 * 29289 / 100000.0;
		il = x1 + it - 0;
		ir = w + 0 - il;
		ib = h + 0 - it;
	}
}
