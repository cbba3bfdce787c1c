/*
 * Builds a block arrow pointing right, with a shaft of height set by adj1 and a head whose length
 * is set by adj2. update() clamps both values against w and h and fills x1, x2, y1, y2 and
 * maxAdj2. The path, handle, connection-site and text-rectangle methods read those fields, so they
 * reflect the last update() call.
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

public class RightArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 50000.0;

	public static final double ADJ2 = 50000.0;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double maxAdj2;

	/**
	 * The values are stored unclamped; update() applies the limits.
	 */
	public RightArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public RightArrow() {
	}

	public RightArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = value;
		}
		if ((value = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = value;
		}
	}

	/**
	 * maxAdj2 is zero until update() runs, because that is the only place it is set.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, x1, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box ends at x2, where the head's upper edge crosses the shaft top. The int
		// casts truncate the fractions.
		return new Rectangle(0, (int) y1, (int) x2, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, y1));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(w, h / 2.0));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(0, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	private double y2;

	private double y1;

	private double x1;

	private double x2;

	@Override
	public void update() {
		// For example, with w = 200 and h = 100: maxAdj2 = 200000, a2 = 50000, dx1 = 50, x1 = 150,
		// dy1 = 25, y1 = 25 and y2 = 75. If w or h is 0, the double divisions give Infinity or NaN
		// instead of throwing.
		double maxAdj2 = 100000.0 * w / Math.min(w, h);
		this.maxAdj2 = maxAdj2;
		double a1 = adj1 < 0 ? 0.0 : adj1 > 100000.0 ? 100000.0 : adj1;
		double a2 = adj2 < 0 ? 0.0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		double dx1 = Math.min(w, h) * a2 / 100000.0;
		x1 = w - dx1;
		double dy1 = h * a1 / 200000.0;
		y1 = h / 2.0 - dy1;
		y2 = h / 2.0 + dy1;
		// dx2 scales dx1 by y1/(h/2), which is the x offset of the edge from (x1, 0) to (w, h/2)
		// at height y1. Here dx2 = 25 * 50 / 50 = 25, so x2 = 175.
		double dx2 = y1 * dx1 / (h / 2.0);
		x2 = x1 + dx2;
	}

}
