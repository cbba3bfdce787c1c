/*
 * Draws an unfilled five-segment elbow line from (0,0) to (w,h), with vertical legs at x1 and x3
 * joined by a horizontal leg at y2. Three adjust values use a scale where 100000 is the full width
 * or height: adj1 and adj3 are horizontal, adj2 vertical. update() converts them into cached
 * coordinates using the inherited w and h; getPaths() and getAdjustHandles() only read those
 * fields, so update() has to run first whenever the size or an adjust value changes.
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

public class BentConnector5 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000;
	
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;
	
	
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 50000;
	
	private double adj1   = ADJ1;
	private double adj2   = ADJ2;
	private double adj3   = ADJ3;
	
	private double x1, y1;
	private double x2, y2;
	private double x3, y3;
	
	public BentConnector5(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}
	public BentConnector5() {
		// no-op
	}
	/**
	 * Any key absent from the map leaves that adjust value at its 50000 default; a null map would
	 * fail on the first get.
	 */
	public BentConnector5(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			this.adj1 = value;
		
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			this.adj2 = value;
		
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			this.adj3 = value;
	}
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> results = new ArrayList<AdjustHandle>();
		
		// The first and third handles move horizontally on adj1 and adj3 and the middle one
		// vertically on adj2; all ranges are unbounded and update() does not clamp, so legs may
		// fall outside the frame.
		XYAdjustHandle adj = new XYAdjustHandle(x1, x1);
		adj.setRefX(this.adj1);
		adj.setMinX(-Integer.MAX_VALUE);
		adj.setMaxX(Integer.MAX_VALUE);
		results.add(adj);
		
		adj = new XYAdjustHandle(x2, x2);
		adj.setRefY(this.adj2);
		adj.setMinY(-Integer.MAX_VALUE);
		adj.setMaxY(Integer.MAX_VALUE);
		results.add(adj);
		
		adj = new XYAdjustHandle(x3, x3);
		adj.setRefX(this.adj3);
		adj.setMinX(-Integer.MAX_VALUE);
		adj.setMaxX(Integer.MAX_VALUE);
		results.add(adj);
		
		return results;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> results = new ArrayList<ConnectionSite>();
		return results;
	}

	@Override
	public Rectangle getTextRectangle() {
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
		// This leg runs from x1 to x3 and goes leftwards when adj3 is smaller than adj1.
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x3, h));
		path.addCommand(new LineToCommand(w, h));
		results.add(path);
		
		return results;
	}
	
	@Override
	public void update() {
		// Example: w=300, h=100, adj1=20000, adj2=50000, adj3=80000 gives x1=60, x3=240, x2=150
		// and y2=50, so the path is (0,0), (60,0), (60,50), (240,50), (240,100), (300,100).
		x1 = w * adj1 / 100000;
		x3 = w * adj3 / 100000;
		x2 = (x1 + x3) / 2;
		
		y2 = h * adj2 / 100000;
		
		y1 = (0 + y2) / 2;
		y3 = (h + y2) / 2;
	}
	
}
