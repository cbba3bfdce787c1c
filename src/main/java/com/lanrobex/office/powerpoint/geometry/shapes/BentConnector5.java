/*
 * Draws an open five-segment connector: right to x1, down to y2, across to x3, down to the bottom,
 * then right to the far edge. update scales adj1 and adj3 against w and adj2 against h, all on a
 * 100000 scale, and stores the results in fields. getPaths and getAdjustHandles read those fields,
 * so update must run after w and h are set.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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

/**
 * OOXML中的“bentConnector5”。
 *
 */
public class BentConnector5 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 50000;

	public static final double ADJ2 = 50000;

	public static final double ADJ3 = 50000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	public BentConnector5(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public BentConnector5() {
	}

	/**
	 * A missing or null key keeps its default of 50000; with all defaults, x1 and x3 coincide, so
	 * the middle horizontal run has zero length.
	 */
	public BentConnector5(Map<String, Double> adjs) {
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

	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		// The adj1 and adj3 handles move along x and are built from x1 and x3. The adj2 handle
		// moves along y and is built from x2, the middle of the run between them. All ranges are
		// effectively unbounded.
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefY(adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj3);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		return sites;
	}



	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x3, h));
		path.addCommand(new LineToCommand(w, h));

		paths.add(path);

		return paths;

	}

	// ===========================================================
	// Inner Calculation:
	// ===========================================================

	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	@Override
	public void update() {

		// With w=200, h=100, adj1=25000, adj2=50000 and adj3=75000, this gives x1=50, x3=150,
		// x2=100 and y2=50; none of the values is clamped.
		x1 = w * adj1 / 100000.0;
		x3 = w * adj3 / 100000.0;
		x2 = (x1 + x3) / 2.0;
		y2 = h * adj2 / 100000.0;
		y1 = (0 + y2) / 2.0;
		y3 = (h + y2) / 2.0;
	}
}
