/*
 * Draws an open three-segment connector that runs right to x1, down the full height, then right to
 * the far edge. update turns adj1, a fraction of w on a 100000 scale, into x1. getPaths and
 * getAdjustHandles both read x1, so update must run after w is set and before either of them.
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
 * OOXML中的“bentConnector3”。
 *
 */
public class BentConnector3 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";

	public static final double ADJ1 = 50000;

	private double adj1 = ADJ1;

	public BentConnector3(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public BentConnector3() {
	}

	/**
	 * A key that is absent or null keeps the default of 50000, which is the middle of the width.
	 */
	public BentConnector3(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}

	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		// The handle range is effectively unbounded, so the vertical run may move outside the box
		// on either side.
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
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(w, h));

		paths.add(path);

		return paths;

	}

	// ===========================================================
	// Inner Calculation:
	// ===========================================================

	private double x1;

	@Override
	public void update() {

		// adj1 is not clamped: with w=300, 50000 gives x1=150, while -20000 gives x1=-60, to the
		// left of the start point.
		x1 = w * adj1 / 100000.0;

	}
}
