/*
 * Describes two open strokes, each a peak with its middle point at x = w/2. The top stroke runs
 * from (0, y) up to (w/2, 0) and back down to (w, y). The bottom stroke runs from (0, h) up to
 * (w/2, y1) and down to (w, h). update() clamps adj to 0..50000 and sets y and y1 from the
 * inherited h, which getPaths() then reads.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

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

public class TextChevron extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 25000.0D;

	private double adj = ADJ;

	public TextChevron(double adj) {
		this();
		this.adj = adj;
	}

	public TextChevron() {
	}

	public TextChevron(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value.doubleValue();
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle is fixed at the origin, and its range 0..50000 matches the clamp.
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(50000.0);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		Rectangle r = null;
		return r;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, y));
		path.addCommand(new LineToCommand(w / 2.0, 0.0));
		path.addCommand(new LineToCommand(w, y));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, h));
		path.addCommand(new LineToCommand(w / 2.0, y1));
		path.addCommand(new LineToCommand(w, h));
		paths.add(path);
		return paths;
	}

	private double y;
	private double y1;

	@Override
	public void update() {
		double a = adj;
		if (adj < (0.0D)) {
			a = 0.0D;
		}
		if (adj > (50000.0D)) {
			a = 50000.0D;
		}
		// y1 mirrors y about h/2. Default 25000 with h = 100 gives y = 25 and y1 = 75. At 0 both
		// strokes lie flat on the top and bottom edges, and at 50000 they meet the middle at y =
		// y1 = h/2.
		y = ((a) * (h)) / (100000.0D);
		y1 = (0.0D) + (h) - (y);
	}
}
