/*
 * Builds a left square bracket with rounded ends: a stroke down the left side joined by arcs of
 * height y1 to the top and bottom right corners. The single adj value, scaled so 100000 is
 * min(w,h), is clamped in update, which also sets the text inset fields. getPaths,
 * getTextRectangle and the handle read those fields, so update must run first. As with the brace,
 * a closed path gives the fill without stroke, and a second open, unfilled copy draws the line.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class LeftBracket extends Geometry {

	public static final double ADJ = 8333;

	public static final String NAME_ADJ = "adj";

	private double adj = ADJ;

	private double maxAdj;

	private double il;
	private double it;
	private double ib;
	private double y1;

	public LeftBracket(double adj) {
		this();
		this.adj = adj;
	}

	public LeftBracket() {
	}

	/**
	 * A missing or null "adj" entry keeps the 8333 default.
	 */
	public LeftBracket(Map<String, Double> adjs) {
		this();
		Double v = null;
		v = adjs.get(NAME_ADJ);
		if (v != null) {
			this.adj = v;
		}
	}

	/**
	 * There is a single handle, and its upper bound is the maxAdj computed in update.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle ah = new XYAdjustHandle(0, 0);
		ah.setRefY(adj);
		ah.setMinY(0);
		ah.setMaxY(maxAdj);
		adjs.add(ah);
		return adjs;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites lie at the top and bottom ends on the right edge and at the middle of the left
		// side.
		sites.add(new ConnectionSite(0.25 * 21600000, w, 0));
		sites.add(new ConnectionSite(0.50 * 21600000, 0, h / 2));
		sites.add(new ConnectionSite(0.75 * 21600000, w, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) w, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath p = null;
		{
			p = new CommonPath();
			p.setExtrusionOk(false);
			p.setStroke(false);
			// The path runs from the bottom right corner around the lower arc, up the left side to
			// y1, then round the upper arc to the top right corner.
			p.addCommand(new MoveToCommand(w, h));
			p.addCommand(new ArcToCommand(w, y1, 0.25 * 21600000, 0.25 * 21600000));
			p.addCommand(new LineToCommand(0, y1));
			p.addCommand(new ArcToCommand(w, y1, 0.50 * 21600000, 0.25 * 21600000));
			p.addCommand(new CloseCommand());
			paths.add(p);
		}
		{
			p = new CommonPath();
			p.setFill(CommonPath.Fill.None);
			p.addCommand(new MoveToCommand(w, h));
			p.addCommand(new ArcToCommand(w, y1, 0.25 * 21600000, 0.25 * 21600000));
			p.addCommand(new LineToCommand(0, y1));
			p.addCommand(new ArcToCommand(w, y1, 0.50 * 21600000, 0.25 * 21600000));
			paths.add(p);
		}
		return paths;
	}

	@Override
	public void update() {
		// Both arcs together take 2·y1, so y1 is capped at h/2; w=100, h=200 give maxAdj = 100000,
		// letting y1 reach 100.
		maxAdj = 50000.0 * h / Math.min(w, h);
		double _adj = adj < 0.0 ? 0.0 : (adj > maxAdj ? maxAdj : adj);
		// The default adj of 8333 with w=100, h=200 gives y1≈8.333.
		y1 = Math.min(w, h) * _adj / 100000;
		double y2 = 0 + h - y1;
		// A 45-degree point on an ellipse with radii w and y1 sets the inset: dx1≈70.71 and
		// dy1≈5.89, so il≈29.29, it≈2.44 and ib≈197.56.
		double dx1 = w * Math.cos(Math.toRadians(45));
		double dy1 = y1 * Math.sin(Math.toRadians(45));
		il = w + 0 - dx1;
		it = y1 + 0 - dy1;
		ib = h + dy1 - y1;
	}

}
