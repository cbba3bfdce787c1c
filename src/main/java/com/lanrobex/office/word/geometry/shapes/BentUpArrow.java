/*
 * Builds a closed outline made of a horizontal bar along the bottom that turns up into a vertical
 * shaft topped by an upward arrowhead near the right edge. All three adjust values scale against
 * the shorter side min(w,h): adj1 sets the thickness of both bar and shaft, adj2 the arrowhead
 * width and adj3 its height. update() clamps each value to 0..50000 and caches the coordinates
 * that getPaths(), getConnectionSites(), getTextRectangle() and getAdjustHandles() read, so it
 * must run before those and again after any change to the size or adjust values.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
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

public class BentUpArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 25000;
	
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 25000;
	
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 25000;
	
	private double adj1   = ADJ1;
	private double adj2   = ADJ2;
	private double adj3   = ADJ3;
	
	private double y2;
	private double x1, x2, y1;
	private double x3, y3;
	private double x0;
	private double x4, y15;
	
	public BentUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}
	public BentUpArrow() {
		// no-op
	}
	/**
	 * Absent keys keep the 25000 defaults; the map must be non-null.
	 */
	public BentUpArrow(Map<String, Double> adjs) {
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
		XYAdjustHandle adj;
		adj = new XYAdjustHandle(0, 0);
		adj.setRefY(adj1);
		adj.setMinY(0);
		// The 0..50000 limits on all three handles match the clamping done in update().
		adj.setMaxY(50000);
		results.add(adj);
		
		adj = new XYAdjustHandle(x1, x1);
		adj.setRefX(adj2);
		adj.setMinX(0);
		adj.setMaxX(50000);
		results.add(adj);
		
		adj = new XYAdjustHandle(x2, x2);
		adj.setRefY(adj3);
		adj.setMinY(0);
		adj.setMaxY(50000);
		results.add(adj);
		
		
		return results;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> results = new ArrayList<ConnectionSite>();
		
		// Sites are the arrow tip (x3,0), the left corner of the head base (x1,y1), the middle of
		// the bar's left end (0,y3), a bottom point at x0, the middle of the shaft's right side
		// (x4,y15) and the head's right corner (w,y1).
		results.add(new ConnectionSite(1.62E07, x3, 0));
		results.add(new ConnectionSite(1.08E07, x1, y1));
		
		results.add(new ConnectionSite(1.08E07, 0, y3));
		
		results.add(new ConnectionSite(5.4E06, x0, h));
		results.add(new ConnectionSite(0, x4, y15));
		results.add(new ConnectionSite(0,  w, y1));
		
		
		return results;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is built from the bar's top y2, the shaft's right edge x4 and the bottom
		// h, so text sits in the horizontal bar.
		return new Rectangle(0, (int) y2, (int)x4, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> results = new ArrayList<CommonPath>();
		CommonPath path;
		
		path = new CommonPath();
		// The outline goes along the bar's top to the shaft's left edge x2, up to the head base,
		// out to the head's left corner x1, to the tip x3, to the right corner at w, back in to
		// the shaft's right edge x4, down to the bottom and left to close.
		path.addCommand(new MoveToCommand(0, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		results.add(path);
		
		return results;
	}

	@Override
	public void update() {
		// The clamped values are locals that shadow the fields, so the stored values stay
		// unclamped and getAdjustHandles() reports them as given.
		double adj1 = (this.adj1 < 0) ? 0 : ((this.adj1 > 50000) ? 50000 : this.adj1);
		double adj2 = (this.adj2 < 0) ? 0 : ((this.adj2 > 50000) ? 50000 : this.adj2);
		double adj3 = (this.adj3 < 0) ? 0 : ((this.adj3 > 50000) ? 50000 : this.adj3);
		
		// Example: w=200, h=100 with all defaults gives a shorter side of 100, so y1=25, x1=150,
		// x3=175, x2=162.5, x4=187.5, y2=75, x0=93.75, y3=87.5 and y15=62.5; shaft and bar are
		// both 25 thick.
		y1 = 0 + Math.min(w, h) * adj3 / 100000;
		
		double dx1 = Math.min(w, h) * adj2 / 50000;
		x1 = (0 + w) - dx1;
		
		double dx3 = Math.min(w, h) * adj2 / 100000;
		x3 = (0 + w) - dx3;
		
		double dx2 = Math.min(w, h) * adj1 / 200000;
		x2 = (0 + x3) - dx2;
		
		x4 = (0 + x3) + dx2 - 0;
		
		double dy2 = Math.min(w, h) * adj1 / 100000;
		y2 = (0 + h) - dy2;
		
		x0 = (x4 * 1 / 2);
		
		y3 = (y2 + h) / 2;
		y15 = (y1 + h) / 2;
		
	}

}
