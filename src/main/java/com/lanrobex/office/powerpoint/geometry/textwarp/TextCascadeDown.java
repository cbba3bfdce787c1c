/*
 * Describes two open straight strokes for a text warp. The first runs from the top-left corner
 * down to (w, y2), and the second from (0, y1) to the bottom-right corner. update() clamps adj to
 * 28570..100000 and derives y1 and y2 from the inherited h. getPaths() reads them, so update()
 * must run first.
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

public class TextCascadeDown extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 44444.0D;

	private double adj = ADJ;

	public TextCascadeDown(double adj) {
		this();
		this.adj = adj;
	}

	public TextCascadeDown() {
	}

	public TextCascadeDown(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value.doubleValue();
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle is fixed at the origin, and its range 28570..100000 matches the clamp.
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(adj);
		xyah.setMinY(28570.0);
		xyah.setMaxY(100000.0);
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
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new LineToCommand(w, y2));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0.0, y1));
		path.addCommand(new LineToCommand(w, h));
		paths.add(path);
		return paths;
	}

	private double y1;
	private double y2;

	@Override
	public void update() {
		double a = adj;
		if (adj < 28570.0) {
			a = 28570.0;
		}
		if (adj > 100000.0) {
			a = 100000.0;
		}
		// y1 is a fraction a/100000 of h, and y2 is a quarter of the space left below it. Default
		// 44444 with h = 100 gives y1 = 44.444 and y2 = 13.889. At 100000, y1 = h and y2 = 0, so
		// both strokes are level.
		double dy = ((a) * (h)) / (100000.0D);
		y1 = 0.0 + dy - 0.0;
		double xdy2 = (h) + (0.0D) - (dy);
		double dy2 = ((xdy2) * (1.0D)) / (4.0D);
		y2 = 0.0 + dy2 - 0.0;
	}
}
