/*
 * Draws four separate square tabs, one in each corner of the inherited w by h box, each as its own
 * closed path. update() derives the tab size from the box diagonal and fills dx, x1 and y1 for
 * getPaths, getConnectionSites and getTextRectangle. It must therefore run after w and h are set.
 * The shape has no adjust values and no handles.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class SquareTabs extends Geometry {

	public SquareTabs() {
		super();
	}
	
	/**
	 * With no adjust value to edit, the returned list is always empty.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite> ();
		
		// Sixteen sites: four on each side edge at y 0, dx, y1 and h, two each on the top and
		// bottom edges at x dx and x1, and the four inner tab corners.
		sites.add(new ConnectionSite(10800000, 0.0, 0.0));
		sites.add(new ConnectionSite(10800000, 0.0, dx));
		sites.add(new ConnectionSite(10800000, 0.0, y1));
		sites.add(new ConnectionSite(10800000, 0.0, h));
		sites.add(new ConnectionSite(10800000, dx, dx));
		sites.add(new ConnectionSite(10800000, dx, y1));
		sites.add(new ConnectionSite(16200000, dx, 0.0));
		sites.add(new ConnectionSite(16200000, x1, 0.0));
		sites.add(new ConnectionSite(5400000, dx, h));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0.0, w, 0.0));
		sites.add(new ConnectionSite(0.0, w, dx));
		sites.add(new ConnectionSite(0.0, w, y1));
		sites.add(new ConnectionSite(0.0, w, h));
		sites.add(new ConnectionSite(0.0, x1, dx));
		sites.add(new ConnectionSite(0.0, x1, y1));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)dx, (int)dx, (int)x1, (int)y1);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 0
		path = new CommonPath();
		// Tabs are drawn top-left, bottom-left, top-right, then bottom-right; each path is a dx by
		// dx square.
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new LineToCommand(dx, 0.0));
		path.addCommand(new LineToCommand(dx, dx));
		path.addCommand(new LineToCommand(0.0, dx));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// path 1
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, y1));
		path.addCommand(new LineToCommand(dx, y1));
		path.addCommand(new LineToCommand(dx, h));
		path.addCommand(new LineToCommand(0.0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// path 2
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, 0.0));
		path.addCommand(new LineToCommand(w, 0.0));
		path.addCommand(new LineToCommand(w, dx));
		path.addCommand(new LineToCommand(x1, dx));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// path 3
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// dx is one twentieth of the diagonal, so it ignores the aspect ratio: w 300 and h 400
		// give a diagonal of 500, a dx of 25, an x1 of 275 and a y1 of 375. If dx exceeds half of
		// w or h, x1 or y1 falls below dx and opposite tabs overlap.
		double md = Math.sqrt(w * w + h * h + 0.0);
		dx = 1.000000 * md / 20;
		y1 = 0.0 + h - dx;
		x1 = 0.0 + w - dx;
	}

	private double dx;
	private double y1;
	private double x1;
}
