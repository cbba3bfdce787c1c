/*
 * Builds a right curly brace: arcs curl at the top and bottom ends, and two more arcs meet at a
 * point on the right edge at height y3. adj1 sets the curl size, and adj2 sets the point's height
 * as a fraction of h; both come from the constructor, a name-keyed map or the defaults. update()
 * clamps them and fills the coordinate and text fields that the other methods read, so it must run
 * after w and h are set. getPaths returns a filled closed shape with no stroke, then the same
 * outline unclosed and unfilled for the line.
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

public class RightBrace extends Geometry {

	public static final double ADJ1 = 8333.00d;
	public static final String NAME_ADJ1 = "adj1";
	
	public static final double ADJ2 = 50000.00d;
	public static final String NAME_ADJ2 = "adj2";
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double y1;
	private double maxAdj1;
	private double y3;
	private double textTop;
	private double textRight;
	private double textBottom;
	private double y2;
	private double y4;

	public RightBrace(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public RightBrace() {
	}

	/**
	 * Keys missing from the map keep their defaults; a null map throws NullPointerException.
	 */
	public RightBrace(Map<String, Double> adjs) {
		this();
		Double temp = null;
		temp = adjs.get(NAME_ADJ1);
		if (temp != null) {
			adj1 = temp;
		}
		temp = adjs.get(NAME_ADJ2);
		if (temp != null) {
			adj2 = temp;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The first handle sits at mid-width and moves adj1 up to maxAdj1; the second, on the
		// right edge, moves adj2 over the full range from 0 to 100000.
		xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		// The sites are the top-left tip, the middle point at (w, y3) and the bottom-left tip.
		list.add(new ConnectionSite(5400000, 0, 0));
		list.add(new ConnectionSite(10800000, w, y3));
		list.add(new ConnectionSite(16200000, 0, h));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int)textTop, (int)textRight, (int)textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// This is the fill-only copy; stroke is off so that only the second path draws the line.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new ArcToCommand(w / 2, y1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w / 2, y2));
		path.addCommand(new ArcToCommand(w / 2, y1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(w / 2, y1, 16200000, -5400000));
		path.addCommand(new LineToCommand(w / 2, y4));
		path.addCommand(new ArcToCommand(w / 2, y1, 0, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		// These are the same commands without the close, so the stroked line does not run back to
		// (0, 0).
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new ArcToCommand(w / 2, y1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w / 2, y2));
		path.addCommand(new ArcToCommand(w / 2, y1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(w / 2, y1, 16200000, -5400000));
		path.addCommand(new LineToCommand(w / 2, y4));
		path.addCommand(new ArcToCommand(w / 2, y1, 0, 5400000));
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a2 = adj2 < 0 ? 0 : adj2 > 100000 ? 100000 : adj2;
		double a = 100000 - a2;
		// a1 is the distance from the point to the nearer end. Halving it and converting it from h
		// units to min(w, h) units caps y1 so that 2*y1 fits within both y3 and h - y3, which
		// keeps the two curls of each half from crossing.
		double a1 = Math.min(a, a2);
		double q1 = a1 * 1 / 2;
		double q2 = q1 * h / Math.min(w, h);
		
		maxAdj1 = q2;
		
		double adj = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		
		// Example with w 100, h 400 and the defaults: maxAdj1 is 100000, y1 is 8.333, y3 is 200,
		// y2 is 191.667 and y4 is 391.667.
		y1 = Math.min(w, h) * adj / 100000;
		
		y3 = h * a2 / 100000;
		
		y2 = 0 + y3 - y1;
		
		y4 = 0 + h - y1;
		
		// The text box is pulled in to the 45-degree points of the curls. In the example above,
		// dx1 is about 35.36 and dy1 about 5.89, giving textRight 35.36, textTop 2.44 and
		// textBottom 397.56.
		double rd45 = 45;
		double dx1 = w / 2 * Math.cos(Math.toRadians(rd45));
		double dy1 = y1 * Math.sin(Math.toRadians(rd45));
		
		textRight = 0 + dx1 - 0;
		textTop = 0 + y1 - dy1;
		textBottom = h + dy1 - y1;
	}

}
