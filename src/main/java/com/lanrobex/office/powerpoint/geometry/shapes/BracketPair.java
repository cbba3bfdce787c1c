/*
 * Draws a rounded rectangle whose fill covers the whole box while only its left and right sides
 * are stroked, as a pair of corner-rounded brackets. update() clamps the one adjustment to
 * 0..50000, derives the corner size x1 from the shorter of w and h, and computes the far-edge
 * points and text insets from x1. getPaths and getTextRectangle depend on those fields, which
 * remain 0.0 until update() runs.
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

public class BracketPair extends Geometry {

	public static final String NAME_ADJ = "adj";
	
	public static final double ADJ = 16667;
	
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
	private double y2;
	
	public BracketPair(double adj_) {
		this();
		this.adj = adj_;
	}
	
	public BracketPair() {
	}
	
	public BracketPair(Map<String, Double> adjs) {
		this();
		Double val = null;
		val = adjs.get(NAME_ADJ);
		if (val != null)
			this.adj = val; // 0 : 50000
	}
	
	/**
	 * A single handle at the fixed point (0, 0) controls adj through its y reference, limited to
	 * 0..50000 to match the clamp in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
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
		// il is used for both leading arguments, and the int casts drop fractions.
		return new Rectangle((int)il, (int)il, (int)ir, (int)ib);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// This closed path runs around all four rounded corners with stroke off, so it only
		// supplies the fill.
		path.addCommand(new MoveToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// The stroke path traces the left side from bottom to top, then uses a MoveTo to (x2, 0)
		// to jump across the top, so the top and bottom edges are never stroked.
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new MoveToCommand(x2, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		paths.add(path);
		return paths;
	}
	
	@Override
	public void update() {
		double minVal = 0;
		double maxVal = 50000;
		// Only this local copy is clamped, so a stored adj of 60000 behaves as 50000, and a
		// negative one behaves as 0.
		double clampedAdj = (adj < minVal) ? minVal : (adj > maxVal) ? maxVal : adj;
		// Example: w = 400, h = 200 and adj = 16667 give x1 ≈ 33.33, x2 ≈ 366.67, y2 ≈ 166.67, il
		// ≈ 9.76, ir ≈ 390.24 and ib ≈ 190.24.
		x1 = Math.min(w, h) * clampedAdj / 100000.0;
		x2 = w + 0 - x1;
		y2 = h + 0 - x1;
		il = x1 * 29289 / 100000.0;
		ir = w + 0 - il;
		ib = h + 0 - il;
	}
}
