/*
 * Traces a right curly brace in a w by h box: adj1 sets the arc height y1 as a share of min(w,h)
 * on a 100000 scale, and adj2 sets the tip height y3 as a share of h. update() clamps both values
 * and stores the derived coordinates in fields. The path, handle, connection-site and text-box
 * getters only read those fields, so update() must run after w or h change; before it runs, every
 * derived field is 0.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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

public class RightBrace extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 8333;
	public static final double ADJ2 = 50000;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	private double y1, y2, y3, y4;
	private double maxAdj1;
	private double ir, it, ib;

	public RightBrace(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public RightBrace() {
		
	}
	
	/**
	 * A missing key keeps its default; a null map throws NullPointerException.
	 */
	public RightBrace(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
			xyah.setRefY(adj1);
			xyah.setMinY(0);
			// maxAdj1 is set in update() and shrinks as adj2 nears either end of its range.
			xyah.setMaxY(maxAdj1);
			handles.add(xyah);
		}
		{
			XYAdjustHandle xyah = new XYAdjustHandle(w, w);
			xyah.setRefY(adj2);
			xyah.setMinY(0);
			xyah.setMaxY(100000.0);
			handles.add(xyah);
		}
		return handles;
	}


	public List<ConnectionSite> getConnectionSites() {
		
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5400000, 0, 0));
		sites.add(new ConnectionSite(10800000, w, y3));
		sites.add(new ConnectionSite(16200000, 0, h));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		{
			CommonPath path = null;

			// The first path is the closed fill area with stroke and extrusion off; the second
			// repeats the same commands as an open outline with fill off.
			path = new CommonPath();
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
			path.setFill(CommonPath.Fill.None);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new ArcToCommand(w / 2, y1, 16200000, 5400000));
			path.addCommand(new LineToCommand(w / 2, y2));
			path.addCommand(new ArcToCommand(w / 2, y1, 10800000, -5400000));
			path.addCommand(new ArcToCommand(w / 2, y1, 16200000, -5400000));
			path.addCommand(new LineToCommand(w / 2, y4));
			path.addCommand(new ArcToCommand(w / 2, y1, 0, 5400000));
			paths.add(path);

		}

		return paths;
	}
	
	@Override
	public void update() {

		double a2 = adj2 < 0 ? 0 : adj2 > 100000 ? 100000 : adj2;
		double q1 = 100000 - a2;
		// q2 is the smaller share left on either side of the tip. Halving it and rescaling keeps
		// 2*y1 within min(y3, h - y3), so the arcs around the tip never pass the ends. With w=100,
		// h=200 and adj2=50000, q3=25000 and maxAdj1=50000.
		double q2 = Math.min(q1, a2);
		double q3 = q2 * 1.0 / 2.0;
		maxAdj1 = q3 * h / Math.min(w, h);
		double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		y1 = Math.min(w, h) * a1 / 100000;
		y3 = h * a2 / 100000;
		// With the same example and the default adj1, y1=8.333, y3=100, y2=91.667 and y4=191.667.
		y2 = y3 + 0 - y1;
		y4 = h + 0 - y1;
		// The 45-degree point on the arcs gives ir about 35.36, it about 2.44 and ib about 197.56
		// for that example.
		double dx1 = w / 2 * Math.cos(Math.toRadians(45));
		double dy1 = y1 * Math.sin(Math.toRadians(45));
		ir = 0 + dx1 - 0;
		it = y1 + 0 - dy1;
		ib = h + dy1 - y1;
	}	

}
