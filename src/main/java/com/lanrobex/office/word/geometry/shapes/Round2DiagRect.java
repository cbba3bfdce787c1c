/*
 * Builds a rectangle with rounded corners in diagonal pairs. adj1 sets radius x1 for the corners
 * at (0,0) and (w,h), and adj2 sets radius a for (w,0) and (0,h). Each is a share of min(w,h) on a
 * 100000 scale, clamped to half. update() derives the corner points and the text inset that
 * getPaths, getAdjustHandles and getTextRectangle read, so it must run first.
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

/**
 * 两个对角圆形的矩形
 *
 */
public class Round2DiagRect extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 16667;
	public static final double ADJ2 = 0;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double x1, x2, y1, a;
	private double dx;
	private double ir, ib;

	public Round2DiagRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Round2DiagRect() {
	}

	/**
	 * Each key is read on its own: a missing one keeps its default, and a null map throws
	 * NullPointerException.
	 */
	public Round2DiagRect(Map<String, Double> adjs) {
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
			// Both handles are placed from x1 and x2 as set by the last update().
			XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
			xyah.setRefX(adj1);
			xyah.setMinX(0);
			xyah.setMaxX(50000);
			handles.add(xyah);
		}
		
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x2, x2);
			xyah.setRefX(adj2);
			xyah.setMinX(0);
			xyah.setMaxX(50000);
			handles.add(xyah);
		}
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)dx, (int)dx, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		{
			CommonPath path = null;

			path = new CommonPath();
			// The path starts on the edge y=0 and arcs round the corners in turn with radii a, x1,
			// a and x1. With the default adj2 of 0, a is 0, so the corners (w,0) and (0,h) come
			// out square.
			path.addCommand(new MoveToCommand(x1, 0));
			path.addCommand(new LineToCommand(x2, 0));
			path.addCommand(new ArcToCommand(a, a, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, y1));
			path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
			path.addCommand(new LineToCommand(a, h));
			path.addCommand(new ArcToCommand(a, a, 5400000, 5400000));
			path.addCommand(new LineToCommand(0, x1));
			path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {

		double a1 = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		x1 = Math.min(w, h) * a1 / 100000;
		y1 = h + 0 - x1;
		// For example, with w=200, h=100 and the defaults, x1=16.667, y1=83.333, a=0 and x2=200.
		a = Math.min(w, h) * a2 / 100000;
		x2 = w + 0 - a;
		double y2 = h + 0 - a;
		double dx1 = x1 * 29289 / 100000;
		double dx2 = a * 29289 / 100000;
		double d = dx1 + 0 - dx2;
		// The larger of the two scaled radii is used as one inset for all four text-rectangle
		// values; when they are equal, d is 0 and dx2 is taken, which has the same value. In the
		// example, dx=4.882, ir=195.118 and ib=95.118.
		dx = d > 0 ? dx1: dx2;
		ir = w + 0 - dx;
		ib = h + 0 - dx;
	}
	

}
