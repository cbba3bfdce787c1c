/*
 * Draws an unfilled four-segment elbow line from the frame's top-left corner (0,0) to its
 * bottom-right corner (w,h). Two adjust values, on a scale where 100000 is the full width or
 * height, place the vertical leg at x1 and the horizontal leg at y2. update() turns them into
 * coordinates from the inherited w and h, and getPaths() and getAdjustHandles() read those cached
 * fields, so update() must run after the size or an adjust value changes and before either is
 * read.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BentConnector4 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;
	
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;
	
	private double adj1   = ADJ1;
	private double adj2   = ADJ2;
	
	private double x1, y1;
	private double x2, y2;
	
	public BentConnector4(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	public BentConnector4() {
		// no-op
	}
	/**
	 * Keys missing from the map keep their defaults; the map itself is dereferenced, so it must
	 * not be null.
	 */
	public BentConnector4(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			this.adj1 = value;
		
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			this.adj2 = value;
	}
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> results = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle adj = new XYAdjustHandle(x1, x1);
		adj.setRefX(this.adj1);
		// The handle range is unbounded and update() does not clamp, so adj1 may push the vertical
		// leg outside the frame.
		adj.setMinX(-Integer.MAX_VALUE);
		adj.setMaxX(Integer.MAX_VALUE);
		results.add(adj);
		
		adj = new XYAdjustHandle(x2, x2);
		adj.setRefY(this.adj2);
		adj.setMinY(-Integer.MAX_VALUE);
		adj.setMaxY(Integer.MAX_VALUE);
		results.add(adj);
		return results;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> results = new ArrayList<ConnectionSite>();
		return results;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is the whole frame, with sizes truncated to int.
		return new Rectangle(0, 0, (int)w, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> results = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(w, h));
		results.add(path);
		
		return results;
	}
	
	@Override
	public void update() {
		// Example: w=200, h=80, adj1=50000, adj2=25000 gives x1=100 and y2=20, so the path runs
		// (0,0), (100,0), (100,20), (200,20), (200,80).
		x1 = w * adj1 / 100000;
		x2 = (x1 + w) / 2;
		y2 = h * adj2 / 100000;
		y1 = (0 + y2) / 2;
	}
	
}
