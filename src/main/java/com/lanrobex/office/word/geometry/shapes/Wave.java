/*
 * Builds a wave banner whose top and bottom edges are each one cubic curve. adj1 sets the wave
 * height, and adj2 slants the shape by shifting the ends of those edges. update() clamps both
 * values and fills the coordinate fields that the path, text box, handles and sites read, so it
 * must run before them.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * adj1: 0 ~ 20000
 * adj2: -10000 ~ 10000
 */
public class Wave extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 12500;
	public static final double ADJ2 = 0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	/**
	 * Stores the raw values. update() clamps adj1 to 0..20000 and adj2 to -10000..10000.
	 */
	public Wave(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Wave() {
	}

	public Wave(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value.doubleValue();
		}
	}

	/**
	 * The adj1 handle is fixed at the origin. The adj2 handle sits on the bottom edge at xAdj, so
	 * it moves as adj2 changes.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(20000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(xAdj, h);
		xyah.setRefX(adj2);
		xyah.setMinX(-10000);
		xyah.setMaxX(10000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5400000, xAdj2, y1));
		sites.add(new ConnectionSite(10800000, x1, h / 2));
		sites.add(new ConnectionSite(16200000, xAdj, y4));
		sites.add(new ConnectionSite(0, x9, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The top edge runs left to right from x2 to x5, and the bottom edge runs right to left
		// from x10 to x6. At one third across, both curves pull toward smaller y, and at two
		// thirds toward larger y, so the two edges stay parallel.
		path.addCommand(new MoveToCommand(x2, y1));
		path.addCommand(new CubicBezToCommand(x3, y2, x4, y3, x5, y1));
		path.addCommand(new LineToCommand(x10, y4));
		path.addCommand(new CubicBezToCommand(x8, y6, x7, y5, x6, y4));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	private double y1;
	private double xAdj;
	private double xAdj2;
	private double x1;
	private double y4;
	private double x9;
	private double il;
	private double it;
	private double ir;
	private double ib;
	private double x2;
	private double x3;
	private double y2;
	private double x4;
	private double y3;
	private double x5;
	private double x10;
	private double x8;
	private double y6;
	private double x7;
	private double y5;
	private double x6;

	@Override
	public void update() {
		double a1;
		if (adj1 < 0) {
			a1 = 0;
		} else if (adj1 > 20000) {
			a1 = 20000;
		} else {
			a1 = adj1;
		}
		double a2;
		if (adj2 < -10000) {
			a2 = -10000;
		} else if (adj2 > 10000) {
			a2 = 10000;
		} else {
			a2 = adj2;
		}
		// Example with h=100, adj1 12500: y1=12.5 and dy2=41.67, so the controls are at y2=-29.17
		// and y3=54.17. With controls at ±dy2 the curve itself swings about 0.96·y1 either side of
		// y1.
		y1 = h * a1 / 100000;
		double dy2 = y1 * (10 * 1.0 / 3);
		y2 = y1 + 0 - dy2;
		y3 = y1 + dy2 - 0;
		y4 = h + 0 - y1;
		y5 = y4 + 0 - dy2;
		y6 = y4 + dy2 - 0;
		// of2 is twice dx1. Its positive part trims the top edge's right end and shifts the bottom
		// edge's left end inward; its negative part moves the other two ends. Example with w=100,
		// adj2 10000: dx1=10, of2=20, x2=0, x5=80, x6=20, x10=100, x3=26.67, x7=46.67.
		double dx1 = w * a2 / 100000;
		double of2 = w * a2 / 50000;
		x1 = Math.abs(dx1);
		double dx2 = of2 > 0 ? 0 : of2;
		x2 = 0 - dx2;
		double dx5 = of2 > 0 ? of2 : 0;
		x5 = w + 0 - dx5;
		double dx3 = (dx2 + x5) / 3;
		x3 = x2 + dx3 - 0;
		x4 = (x3 + x5) / 2;
		x6 = 0 + dx5 - 0;
		x10 = w + dx2 - 0;
		x7 = x6 + dx3 - 0;
		x8 = (x7 + x10) / 2;
		x9 = w + 0 - x1;
		// xAdj and xAdj2 are the mid-width point shifted by dx1 in opposite directions. The text
		// box spans only the x range that both edges cover (il=20, ir=80 in the example) and is
		// inset by it=2·y1 at top and bottom.
		xAdj = w / 2 + dx1 - 0;
		xAdj2 = w / 2 + 0 - dx1;
		il = Math.max(x2, x6);
		ir = Math.min(x5, x10);
		it = h * a1 / 50000;
		ib = h + 0 - it;
	}

}
