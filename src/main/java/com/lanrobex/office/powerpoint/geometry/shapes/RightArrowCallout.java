/*
 * Builds the outline of a right-pointing arrow callout: a rectangular body on the left, joined by
 * a narrower shaft to an arrowhead whose tip touches the right edge at mid-height. Four adjust
 * values come from the constructor, a name-keyed map or the defaults. update() clamps them and
 * turns them, with the inherited w and h, into coordinate fields. The path, handle,
 * connection-site and text methods only read those fields, so update() must run after the size is
 * set and before them; until then the coordinates are still 0.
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

public class RightArrowCallout extends Geometry {

	/**
	 * Adjust values are fractions scaled by 100000; update() applies adj1 to adj3 to min(w, h) and
	 * adj4 to w.
	 */
	public static final double ADJ1 = 25000d;
	public static final String NAME_ADJ1 = "adj1";
	
	public static final double ADJ2 = 25000d;
	public static final String NAME_ADJ2 = "adj2";
	
	public static final double ADJ3 = 25000d;
	public static final String NAME_ADJ3 = "adj3";
	
	public static final double ADJ4 = 64977d;
	public static final String NAME_ADJ4 = "adj4";
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double x3;
	private double y2;
	/**
	 * The maxAdj fields are upper limits that update() recomputes from the size and passes to the
	 * handles.
	 */
	private double maxAdj1;
	private double y1;
	private double maxAdj2;
	private double maxAdj3;
	private double x2;
	private double maxAdj4;
	private double x1;
	private double y4;
	private double y3;

	public RightArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	public RightArrowCallout() {
		
	}
	
	/**
	 * Keys missing from the map keep their defaults; a null map throws NullPointerException at the
	 * first get.
	 */
	public RightArrowCallout(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handle limits come from the maxAdj fields, so calling this before update() gives
		// maximums of 0.
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj3);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj3);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj4);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj4);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		// The sites sit at the top and bottom centres of the body (x1), the middle of the left
		// edge and the arrow tip.
		list.add(new ConnectionSite(16200000, x1, 0));
		list.add(new ConnectionSite(10800000, 0, h / 2));
		list.add(new ConnectionSite(5400000, x1, h));
		list.add(new ConnectionSite(0, w, h / 2));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text fills only the body, from the left edge to x2; the casts truncate toward zero.
		return new Rectangle(0, 0, (int)x2, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The outline runs clockwise from the top-left corner: across the body top, down to the
		// shaft, out to the head, to the tip at (w, h/2), then back along the mirror image.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// The limits chain. adj2 bounds adj1 so the shaft half-width dx2 never exceeds the head
		// half-height my. adj3 bounds adj4 so x2 never passes x3, which keeps the body clear of
		// the head. If w or h is 0, the divisions by min(w, h) give Infinity or NaN instead of
		// throwing.
		maxAdj2 = 50000 * h / Math.min(w, h);
		
		double a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		
		maxAdj1 = a2 * 2 / 1;
		
		double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		
		maxAdj3 = 100000 * w / Math.min(w, h);
		
		double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;
		
		double q2 = a3 * Math.min(w, h) / w;
		
		maxAdj4 = 100000 - q2;
		
		double a4 = adj4 < 0 ? 0 : adj4 > maxAdj4 ? maxAdj4 : adj4;
		
		// Example with w 400, h 200 and the defaults: my is 50 and dx2 is 25, so y1 is 50, y2 75,
		// y3 125 and y4 150. mx is 50, which puts x3 at 350. x2 is 400*64977/100000, about 259.9,
		// and x1 is half of that.
		double my = Math.min(w, h) * a2 / 100000;
		
		double dx2 = Math.min(w, h) * a1 / 200000;
		
		y1 = 0 + h / 2 - my;
		
		y2 = 0 + h / 2 - dx2;
		
		y3 = 0 + h / 2 + dx2 - 0;
		
		y4 = 0 + h / 2 + my - 0;
		
		double mx = Math.min(w, h) * a3 / 100000;
		
		x3 = 0 + w - mx;
		
		x2 = w * a4 / 100000;
		
		x1 = x2 * 1 / 2;
		
	}

}
