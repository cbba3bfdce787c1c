/*
 * Draws an open four-segment connector: right to x1, down to y2, right to the far edge, then down
 * to the bottom. update turns adj1 into x1 as a fraction of w and adj2 into y2 as a fraction of h,
 * both on a 100000 scale. The path and the handles read those fields, so update must run after w
 * and h are set.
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
 * OOXML中的“bentConnector4”。
 *
 */
public class BentConnector4 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 50000;

	public static final double ADJ2 = 50000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public BentConnector4(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public BentConnector4() {
	}

	public BentConnector4(Map<String, Double> adjs) {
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

		XYAdjustHandle xyah = null;
		// The first handle refers to adj1 on the x axis and is built from x1. The second refers to
		// adj2 on the y axis and is built from x2, the midpoint of the middle horizontal run. Both
		// ranges are effectively unbounded.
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
		path.addCommand(new LineToCommand(w, y2));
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

	@Override
	public void update() {

		// Neither value is clamped; with w=200, h=100 and the defaults, x1=100, y2=50, and x2=150,
		// halfway between x1 and w.
		x1 = w * adj1 / 100000.0;
		x2 = (x1 + w) / 2.0;
		y2 = h * adj2 / 100000.0;
		y1 = (0 + y2) / 2.0;
	}
}
