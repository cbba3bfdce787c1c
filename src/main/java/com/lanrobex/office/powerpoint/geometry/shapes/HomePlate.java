/*
 * Builds a five-sided arrow: a block from x 0 whose right end narrows to a point at (w, h/2), with
 * adj setting how far back from w the slant starts. update() must run after the box is set. It
 * fills x1, x2, ir and maxAdj, which the path, handle, connection site and text rectangle methods
 * read.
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

/**
 * GeometryModel for PPT shape type.
 */
public class HomePlate extends Geometry {
	
	/**
	 * Adjustment value 'adj'.
	 */
	public static final String NAME_ADJ = "adj";
	
	public static final double ADJ = 50000;

	private double adj = ADJ;

	private double x1;

	private double maxAdj;

	private double x2;

	private double ir;
	
	public HomePlate(double adj) {
		this();
		this.adj = adj;
	}
	
	public HomePlate() {
	}

	public HomePlate(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value!=null) {
			adj = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits on the top edge at x1 and moves only in x, bounded by 0 and the maxAdj
		// from the last update().
		XYAdjustHandle xyah = new XYAdjustHandle(x1, 0D);
		xyah.setRefX(adj);
		xyah.setMinX(0D);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The top and bottom sites sit at x2 on the straight edges; the right one is the tip.
		sites.add(new ConnectionSite(16200000, x2, 0D));
		sites.add(new ConnectionSite(10800000, 0, h/2));
		sites.add(new ConnectionSite(5400000, x2, h));
		sites.add(new ConnectionSite(0, w, h/2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text runs from the left edge to ir across the full height.
		return new Rectangle(0, 0, (int)ir, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(w, h/2));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// Lets dx1 grow to the full width, since maxAdj * min(w, h) / 100000 equals w; at the cap
		// x1 is 0 and the shape becomes a triangle. Example: w = 200, h = 100, adj 50000 gives
		// maxAdj 200000, dx1 50, x1 150, ir 175, x2 75.
		maxAdj = 100000 * w / Math.min(w, h);
		double clampedAdj = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		double dx1 = Math.min(w, h) * clampedAdj / 100000;
		x1 = w + 0 - dx1;
		// ir lies halfway along the slanted part, so text goes into the point without reaching the
		// tip.
		ir = (x1 + w) / 2;
		// x2 is the midpoint of the straight top and bottom edges.
		x2 = x1 * 1 / 2;
	}
}
