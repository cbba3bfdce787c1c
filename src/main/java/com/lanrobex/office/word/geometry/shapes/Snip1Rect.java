/*
 * Draws a rectangle with only its top-right corner cut off by a straight snip whose size comes
 * from one adjustment. update() clamps that value and caches the snip size dx1, the snip start x1,
 * and the text-box top and right. The handle, path and text-rectangle methods read those caches,
 * so update() must follow any change to size or adjustment.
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

public class Snip1Rect extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 16667;

	private double adj = ADJ;

	public Snip1Rect(double adj) {
		this();
		this.adj = adj;
	}

	public Snip1Rect() {
	}

	/**
	 * A missing "adj" key keeps the default 16667, and a null map throws NullPointerException at
	 * the lookup.
	 */
	public Snip1Rect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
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
		// Left and bottom are the shape's own edges. Only the top and right step in to clear the
		// snip.
		return new Rectangle(0, (int) it, (int) ir, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(w, dx1));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double dx1;
	private double x1;
	private double it;
	private double ir;

	@Override
	public void update() {
		double clamped;

		if (adj < 0) {
			clamped = 0;
		} else if (adj > 50000) {
			clamped = 50000;
		} else {
			clamped = adj;
		}
		// Example: w 300, h 120 and adj 16667 give dx1 20.0004, x1 279.9996, it 10.0002 and ir
		// 289.9998. The text box therefore reaches halfway into the snip on both axes.
		dx1 = Math.min(w, h) * clamped / 100000;
		x1 = w + 0 - dx1;
		it = dx1 * 1 / 2;
		ir = (x1 + w) / 2;
	}

}
