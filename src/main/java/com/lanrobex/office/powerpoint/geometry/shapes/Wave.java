/*
 * Draws a band with wavy top and bottom edges: adj1 sets the wave height as a fraction of h, and
 * adj2 slides the wave sideways. update() clamps both values and derives the Bezier control
 * points, the handle positions and the text inset from the inherited w and h. getPaths and the
 * other getters only read those fields, so update() must come first.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Wave extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 12500.0;
	public static final double ADJ2 = 0.0;

	/**
	 * adj1 is clamped to 0..20000 and adj2 to -10000..10000, both in units of 1/100000.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double xAdj;
	private double xAdj2;
	private double y1;
	
	private double x1, x2, x3, x4, x5, x6, x7, x8, x9, x10;
	private double y2, y3, y4, y5, y6;
	private double il, it, ir, ib;
	
	public Wave(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Wave() {

	}

	/**
	 * A key that is absent keeps its default; a null map throws NullPointerException.
	 */
	public Wave(Map<String, Double> adjs) {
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
	}

	public List<AdjustHandle> getAdjustHandles() {

		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah;

		xyah = new XYAdjustHandle(0.0, y1);

		xyah.setRefY(adj1);

		xyah.setMinY(0.0);
		xyah.setMaxY(20000.0);

		handles.add(xyah);

		// The second handle rides on the bottom edge at xAdj and moves horizontally with adj2.
		xyah = new XYAdjustHandle(xAdj, h);
		xyah.setRefX(adj2);
		xyah.setMinX(-10000.0);
		xyah.setMaxX(10000.0);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(5.4E06, xAdj2, y1));
		sites.add(new ConnectionSite(1.08E07, x1, h / 2.0));
		sites.add(new ConnectionSite(1.62E07, xAdj, y4));
		sites.add(new ConnectionSite(0.0, x9, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		// A cubic curve forms the top edge from x2 to x5 and another forms the bottom edge from
		// x10 back to x6; close joins the left side.
		path.addCommand(new MoveToCommand(x2, y1));
		path.addCommand(new CubicBezToCommand(x3, y2, x4, y3, x5, y1));
		path.addCommand(new LineToCommand(x10, y4));
		
		path.addCommand(new CubicBezToCommand(x8, y6, x7, y5, x6, y4));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double a1 = adj1;
		double a2 = adj2;

		if (adj1 < 0)
			a1 = 0;
		else if (adj1 > 20000.0)
			a1 = 20000.0;

		if (adj2 < -10000.0)
			a2 = -10000.0;
		else if (adj2 > 10000.0)
			a2 = 10000.0;

		// Control points sit dy2 = 10/3 of hd6 above and below the edge line, so a1=12500 with
		// h=100 gives y1=12.5, y2=-29.17 and y3=54.17.
		double hd6 = h * a1 / 100000.0;
		double dy2 = hd6 * 10 / (double) 3;
		y1 = 0 + hd6;
		y2 = y1 + 0 - dy2;
		y3 = y1 + dy2 - 0;
		y4 = h + 0 - y1;
		y5 = y4 + 0 - dy2;
		y6 = y4 + dy2 - 0;
		
		double dx1 = w * a2 / 100000.0;

		// of2 is twice dx1. A positive value pulls in the right end of the top edge (x5) and the
		// left end of the bottom edge (x6); a negative value pulls in x2 and x10. For example,
		// w=100 and a2=5000 give of2=10, x5=90 and x6=10.
		double of2 = w * a2 / 50000;
		x1 = Math.abs(dx1);

		double dx2 = (of2 > 0) ? 0 : of2;
		x2 = 0 - dx2;
		double dx5 = (of2 > 0) ? of2 : 0;
		x5 = w + 0 - dx5;
		
		double dx3 = (dx2 + x5) / 3.0;
		
		x3 = x2 + dx3 - 0;
		x4 = (x3 + x5) / 2;
		
		x6 = 0 + dx5 - 0;
		x10 = w + dx2 - 0;
		x7 = x6 + dx3 - 0;
		x8 = (x7 + x10) / 2;
		
		x9 = w + 0 - x1;
		xAdj = w / 2.0 + dx1 - 0;
		xAdj2 = w / 2.0 + 0 - dx1;
		
		// Text is kept inside whichever top or bottom end is inset further, and it is inset
		// vertically by twice hd6.
		il = Math.max(x2, x6);
		ir = Math.min(x5, x10);
		it = h * a1 / 50000;
		ib = h + 0 - it;
	}

}
