/*
 * Builds a rectangular callout box on the right with a left-pointing arrow growing from its left
 * side. Four adjust values, each scaled so 100000 is a full reference length, set the shaft
 * (adj1), head spread (adj2), head length (adj3) and box width (adj4). update clamps them in
 * dependency order, since each limit depends on an earlier clamped value. It then writes the x and
 * y fields that getPaths, getTextRectangle, the handles and the sites read; those calls see zeros
 * until update has run.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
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

public class LeftArrowCallout extends Geometry {
	
	public static final double ADJ1 = 25000;
	
	public static final double ADJ2 = 25000;
	
	public static final double ADJ3 = 25000;
	
	public static final double ADJ4 = 64977;
	
	public static final String NAME_ADJ1 = "adj1";
	
	public static final String NAME_ADJ2 = "adj2";
	
	public static final String NAME_ADJ3 = "adj3";
	
	public static final String NAME_ADJ4 = "adj4";
	
	private double adj1 = ADJ1;
	
	private double adj2 = ADJ2;
	
	private double adj3 = ADJ3;
	
	private double adj4 = ADJ4;
	
	private double maxAdj1;
	private double maxAdj2;
	private double maxAdj3;
	private double maxAdj4;
	
	private double x1;
	private double x2;
	private double x3;
	private double y1;
	private double y2;
	private double y3;
	private double y4;

	public LeftArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	public LeftArrowCallout() {
	}
	
	/**
	 * Missing or null entries keep the defaults; only the four named keys are read.
	 */
	public LeftArrowCallout(Map<String, Double> adjs) {
		this();
		Double v = null;
		v = adjs.get(NAME_ADJ1);
		if (v != null) {
			this.adj1 = v;
		}
		v = adjs.get(NAME_ADJ2);
		if (v != null) {
			this.adj2 = v;
		}
		v = adjs.get(NAME_ADJ3);
		if (v != null) {
			this.adj3 = v;
		}
		v = adjs.get(NAME_ADJ4);
		if (v != null) {
			this.adj4 = v;
		}
	}
	
	/**
	 * The max values come from update, so the handles reflect the limits of the latest update
	 * call.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle ah = new XYAdjustHandle(x1, x1);
		ah.setRefY(adj1);
		ah.setMinY(0);
		ah.setMaxY(maxAdj1);
		adjs.add(ah);
		ah = new XYAdjustHandle(0, 0);
		ah.setRefY(adj2);
		ah.setMinY(0);
		ah.setMaxY(maxAdj2);
		adjs.add(ah);
		ah = new XYAdjustHandle(x1, x1);
		ah.setRefX(adj3);
		ah.setMinX(0);
		ah.setMaxX(maxAdj3);
		adjs.add(ah);
		ah = new XYAdjustHandle(x2, x2);
		ah.setRefX(adj4);
		ah.setMinX(0);
		ah.setMaxX(maxAdj4);
		adjs.add(ah);
		return adjs;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The top and bottom sites sit at x3, midway across the box, and the left site is the
		// arrow tip.
		sites.add(new ConnectionSite(0.75 * 21600000, x3, 0));
		sites.add(new ConnectionSite(0.50 * 21600000, 0, h / 2));
		sites.add(new ConnectionSite(0.25 * 21600000, x3, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text covers only the box, from x2 to the right edge, over the full height.
		return new Rectangle((int) x2, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath p = null;
		{
			p = new CommonPath();
			// Outline order is arrow tip, upper head corner, shaft top to the box, around the box,
			// then shaft bottom and lower head corner.
			p.addCommand(new MoveToCommand(0, h / 2));
			p.addCommand(new LineToCommand(x1, y1));
			p.addCommand(new LineToCommand(x1, y2));
			p.addCommand(new LineToCommand(x2, y2));
			p.addCommand(new LineToCommand(x2, 0));
			p.addCommand(new LineToCommand(w, 0));
			p.addCommand(new LineToCommand(w, h));
			p.addCommand(new LineToCommand(x2, h));
			p.addCommand(new LineToCommand(x2, y3));
			p.addCommand(new LineToCommand(x1, y3));
			p.addCommand(new LineToCommand(x1, y4));
			p.addCommand(new CloseCommand());
			paths.add(p);
		}
		return paths;
	}

	@Override
	public void update() {
		// Head spread dy1 is measured on min(w,h) but must stay within h/2, so the cap is
		// 50000·h/min; w=200, h=100 gives 50000, which limits dy1 to 50.
		maxAdj2 = 50000.0 * h / Math.min(w, h);
		double _adj2 = adj2 < 0.0 ? 0.0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
		// adj2 must be clamped first, because the shaft (dy2 = min·adj1/200000) may be at most as
		// wide as the head, which caps adj1 at twice the clamped adj2.
		maxAdj1 = _adj2 * 2 / 1;
		double _adj1 = adj1 < 0.0 ? 0.0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		maxAdj3 = 100000.0 * w / Math.min(w, h);
		double _adj3 = adj3 < 0.0 ? 0.0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		// Box width in units of w plus head length x1 must fit within w; the defaults with w=200,
		// h=100 give maxAdj4 = 100000 − 25000·100/200 = 87500.
		maxAdj4 =  100000 - (_adj3 * Math.min(w, h) / w);
		double _adj4 = adj4 < 0.0 ? 0.0 : (adj4 > maxAdj4 ? maxAdj4 : adj4);
		// With w=200, h=100 and the defaults: dy1=25 and dy2=12.5, so y1=25, y2=37.5, y3=62.5 and
		// y4=75.
		double dy1 = Math.min(w, h) * _adj2 / 100000;
		double dy2 = Math.min(w, h) * _adj1 / 200000;
		y1 = 0 + h / 2 - dy1;
		y2 = 0 + h / 2 - dy2;
		y3 = 0 + h / 2 + dy2 - 0;
		y4 = 0 + h / 2 + dy1 - 0;
		// The defaults give x1=25 and dx2=129.954, so x2=70.046 and x3=135.023.
		x1 = Math.min(w, h) * _adj3 / 100000;
		double dx2 = w * _adj4 / 100000;
		x2 = 0 + w - dx2;
		x3 = (x2 + w) / 2;
	}

}
