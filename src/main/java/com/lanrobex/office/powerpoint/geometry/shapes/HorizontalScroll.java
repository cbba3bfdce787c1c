/*
 * Builds a horizontal scroll from three paths over the same box: a filled body with no stroke, a
 * darker fill for the curled parts, and an unfilled outline. All coordinates come from ch, a
 * thickness set by adj as a share of min(w, h). update() computes them and must run after the box
 * is set and before any getter. Each arc command takes ch2 or ch4 as both of its first two
 * arguments, so the curls scale with ch.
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

/**
 * GeometryModel for PPT shape type.
 */
public class HorizontalScroll extends Geometry {
	
	public static final String NAME_ADJ = "adj";
	
	/**
	 * Default adj. update() clamps it to 0..25000, so ch is at most a quarter of the shorter side.
	 */
	public static final double ADJ = 12500;
	
	private double adj = ADJ;

	private double ch;

	private double y6;

	private double x4;

	private double ch2;

	private double ch4;

	private double x3;

	private double y7;

	private double y4;

	private double y3;

	private double y5;
	
	public HorizontalScroll(double adj) {
		this();
		this.adj = adj;
	}
	
	public HorizontalScroll() {
	}

	public HorizontalScroll(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value!=null) {
			adj = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits at (ch, ch) and its fixed upper bound of 25000 matches the clamp in
		// update(). It reports the raw adj.
		XYAdjustHandle xyah = new XYAdjustHandle(ch, ch);
		xyah.setRefX(adj);
		xyah.setMinX(0D);
		xyah.setMaxX(25000D);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The top and bottom sites use the inner lines ch and y6 rather than the box edges; the
		// left and right sites use the box edges at mid-height.
		sites.add(new ConnectionSite(16200000, w/2, ch));
		sites.add(new ConnectionSite(10800000, 0, h/2));
		sites.add(new ConnectionSite(5400000, w/2, y6));
		sites.add(new ConnectionSite(0, w, h/2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area lies inside the curls, from ch to x4 across and from ch to y6 down.
		return new Rectangle((int)ch, (int)ch, (int)x4, (int)y6);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// filled body of the scroll
		path = new CommonPath();
		// All three paths disable extrusion. The body and darker paths also disable stroke, so
		// only the outline draws lines.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(w, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new LineToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, 10800000));
		path.addCommand(new LineToCommand(x3, ch));
		path.addCommand(new LineToCommand(ch2, ch));
		path.addCommand(new ArcToCommand(ch2, ch2, 16200000, -5400000));
		path.addCommand(new LineToCommand(0, y7));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, -10800000));
		path.addCommand(new LineToCommand(ch, y6));
		path.addCommand(new LineToCommand(x4, y6));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new CloseCommand());
		// This closed sub-path is repeated as the first sub-path of the darker path, so the two
		// must change together to stay aligned.
		path.addCommand(new MoveToCommand(ch2, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, -10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// darkened rolled-up parts
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(ch2, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, -10800000));
		path.addCommand(new CloseCommand());
		// The second darker part starts at (x4, ch), the curl near the top right.
		path.addCommand(new MoveToCommand(x4, ch));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -16200000));
		path.addCommand(new ArcToCommand(ch4, ch4, 10800000, -10800000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// outline
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, y3));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 5400000));
		path.addCommand(new LineToCommand(x3, ch));
		path.addCommand(new LineToCommand(x3, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 10800000));
		path.addCommand(new LineToCommand(w, y5));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new LineToCommand(ch, y6));
		path.addCommand(new LineToCommand(ch, y7));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 10800000));
		path.addCommand(new CloseCommand());
		// From here the outline uses moves without closing, drawing open strokes for the inner
		// edges of the curls.
		path.addCommand(new MoveToCommand(x3, ch));
		path.addCommand(new LineToCommand(x4, ch));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new MoveToCommand(x4, ch));
		path.addCommand(new LineToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, 10800000));
		path.addCommand(new MoveToCommand(ch2, y4));
		path.addCommand(new LineToCommand(ch2, y3));
		path.addCommand(new ArcToCommand(ch4, ch4, 10800000, 10800000));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 10800000));
		path.addCommand(new MoveToCommand(ch, y3));
		path.addCommand(new LineToCommand(ch, y6));
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// The clamp applies only to a local variable, so the adj field keeps the raw value.
		double clampedAdj = adj < 0 ? 0 : adj > 25000 ? 25000 : adj;
		
		double ss = Math.min(w, h); 
		
	    // Example: w = 400, h = 200, adj 12500 gives ss 200, ch 25, ch2 12.5, ch4 6.25, y3 37.5,
	    // y4 50, y6 175, y7 187.5, y5 162.5, x3 375, x4 387.5.
	    ch = ss * clampedAdj / 100000;
	    
	    ch2 = ch * 1 / 2;
	    
	    ch4 = ch * 1 / 4;

	    y3 = ch + ch2 - 0;
	   
	    y4 = ch + ch - 0;
	    
	    y6 = h + 0 - ch;
	    
	    y7 = h + 0 - ch2;
	    
	    // y5 is half a ch above y6, where the outline's right edge ends before its lower arc.
	    y5 = y6 + 0 - ch2;
	    
	    x3 = w + 0 - ch;
	    
	    x4 = w + 0 - ch2;
	}
}
