/*
 * Describes a rectangular text box with a two-segment callout line through three points. update()
 * converts six adjust values, taken as (y, x) pairs in 100000ths of h and w, into those points.
 * getPaths returns the filled box and then an unfilled polyline x1,y1 → x2,y2 → x3,y3, and
 * getAdjustHandles puts an unbounded handle on each point. update must run once w and h are set,
 * or every point stays at 0.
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

public class BorderCallout2 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";
	/**
	 * Odd-numbered values are y fractions and even-numbered values are x fractions. The defaults
	 * put the first two points left of the box at 18.75% of its height, and the last 112.5% down
	 * and 46.667% to the left.
	 */
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 112500;
	public static final double ADJ6 = -46667;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;
	private double x1, y1, x2, y2, x3, y3;

	public BorderCallout2(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
	}

	public BorderCallout2() {
	}

	public BorderCallout2(Map<String, Double> adjs) {
		// Keys missing from the map keep their defaults; a null map throws NullPointerException at
		// the first get.
		this();

		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value;
		}
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			this.adj4 = value;
		}
		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			this.adj5 = value;
		}
		value = adjs.get(NAME_ADJ6);
		if (value != null) {
			this.adj6 = value;
		}

	}

    public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

		// Handles follow the point order, using (adj2, adj1), (adj4, adj3) and (adj6, adj5) as (x,
		// y). Each has limits over the whole int range, so dragging is not constrained.
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj1);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj3);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x3, y3);
		xyah.setRefX(adj6);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj5);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		return handles;
	}

    public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Sites sit only at the four edge midpoints; none lie on the callout line.
		sites.add(new ConnectionSite(0, w, h / 2));

		sites.add(new ConnectionSite(5400000, w / 2, h));

		sites.add(new ConnectionSite(1.08E7, 0, h / 2));

		sites.add(new ConnectionSite(1.62E7, w / 2, 0));

		return sites;
	}

	@Override
    public Rectangle getTextRectangle() {

		// Text fills the whole box, truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
    public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();

		path.setExtrusionOk(false);

		path.addCommand(new MoveToCommand(0, 0));

		path.addCommand(new LineToCommand(w, 0));

		path.addCommand(new LineToCommand(w, h));

		path.addCommand(new LineToCommand(0, h));

		path.addCommand(new CloseCommand());
		paths.add(path);
		// The second path is unfilled, so the polyline, which can run outside the box, is drawn as
		// a line only.
		path = new CommonPath();

		path.setExtrusionOk(false);

		path.setFill(CommonPath.Fill.None);

		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new LineToCommand(x2, y2));

		path.addCommand(new LineToCommand(x3, y3));

		paths.add(path);
		return paths;
	}

	@Override
    public void update() {
		// Example: w=h=1000 with the defaults gives (-83.33, 187.5), (-166.67, 187.5) and
		// (-466.67, 1125), so the line steps out left and then drops below the box.
		y1 = h * adj1 / 100000.0;
		x1 = w * adj2 / 100000.0;
		y2 = h * adj3 / 100000.0;
		x2 = w * adj4 / 100000.0;
		y3 = h * adj5 / 100000.0;
		x3 = w * adj6 / 100000.0;
	}
}
