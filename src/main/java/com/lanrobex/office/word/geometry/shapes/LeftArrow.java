/*
 * Builds a left-pointing arrow: a triangular head with its tip at (0, h/2) and a rectangular shaft
 * running to the right edge. update() clamps the two adjust values against the current w and h and
 * stores the derived stops x1, x2, y1 and y2. getPaths(), the text rectangle, the handles and the
 * connection sites only read those stored values, so update() has to run after any size or adjust
 * change and before they are read.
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

/**
 * A left-arrow.
 */
public class LeftArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 50000.0;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000.0;

	/** 箭身宽度 [0, 100000]. */
	private double adj1 = ADJ1;
	/** 箭头长度. [0, maxAdj2] */
	private double adj2 = ADJ2;

	/**
	 * Upper bound for adj2, recomputed by update() so the head length dx = min(w, h) * a2 / 100000
	 * can reach w but never exceed it.
	 */
	private double maxAdj2;

	private double x1;
	private double y1, y2, x2;


	public LeftArrow(double adj1, double adj2){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public LeftArrow(){

	}

	/**
	 * Keys missing from the map keep their defaults, and values are stored without clamping
	 * because update() clamps them.
	 */
	public LeftArrow(Map<String, Double> adjs) {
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
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(100000.0);
		handles.add(xyah);

		// The range of this handle uses maxAdj2 from the last update(), so it stays 0 until
		// update() has run.
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(this.adj2);
		xyah.setMinX(0.0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(1.62E07, x2, 0));
		sites.add(new ConnectionSite(1.08E07, 0, h / 2));
		sites.add(new ConnectionSite(5.4E06, x2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) x1, (int) y1, (int) w, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// Worked example with w = 200, h = 100 and the default adjusts: maxAdj2 = 200000, a1 = a2
		// = 50000, dx = 50 and dy = 25, giving x2 = 50, y1 = 25, y2 = 75 and x1 = 25.
		this.maxAdj2 = 100000.0 * w / Math.min(w, h);

		double a1, a2;
		a1 = adj1 < 0 ? 0 : (adj1 > 100000.0 ? 100000.0 : adj1);
		a2 = adj2 < 0 ? 0 : (adj2 > this.maxAdj2 ? this.maxAdj2 : adj2);

		double dx, dy;
		dx = Math.min(w, h) * a2 / 100000;
		dy = h * a1 / (100000.0 * 2);

		this.x2 = 0 + dx - 0;
		this.y1 = h / 2 + 0 - dy;
		this.y2 = h / 2 + dy - 0;

		// x1 is where the shaft's top edge at y1 meets the head's upper slanted edge from (0, h/2)
		// to (x2, 0), so the text rectangle starts inside the head instead of at its base.
		double q1 = y1 * dx / (h / 2);
		x1 = x2 + 0 - q1;
	}
}
