/*
 * Builds a left-pointing block arrow whose shaft thickness comes from adj1 and head length from
 * adj2, both scaled so 100000 means a full reference length. The values come from defaults, two
 * doubles, or a name-keyed map. update clamps them and derives x1, x2, y1 and y2, which the path,
 * text rectangle, handles and sites read, so it must run before those calls.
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

public class LeftArrow extends Geometry {
	
	public static final double ADJ1 = 50000;
	
	public static final double ADJ2 = 50000;
	
	public static final String NAME_ADJ1 = "adj1";
	
	public static final String NAME_ADJ2 = "adj2";
	
	private double adj1 = ADJ1;
	
	private double adj2 = ADJ2;
	
	private double maxAdj2;

	private double x1;
	private double x2;
	private double y1;
	private double y2;

	public LeftArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public LeftArrow() {
	}
	
	/**
	 * Keys absent from the map, or mapped to null, keep the 50000 defaults; any other keys are
	 * ignored.
	 */
	public LeftArrow(Map<String, Double> adjs) {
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
	}
	
	/**
	 * Handle bounds mirror update's clamps, 0..100000 for the shaft and 0..maxAdj2 for the head,
	 * so maxAdj2 is only current after update.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		XYAdjustHandle ah = new XYAdjustHandle(w, w);
		ah.setRefY(adj1);
		ah.setMinY(0);
		ah.setMaxY(100000);
		adjs.add(ah);
		ah = new XYAdjustHandle(x2, x2);
		ah.setRefX(adj2);
		ah.setMinX(0);
		ah.setMaxX(maxAdj2);
		adjs.add(ah);
		return adjs;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0.75 * 21600000, x2, 0));
		sites.add(new ConnectionSite(0.50 * 21600000, 0, h / 2));
		sites.add(new ConnectionSite(0.25 * 21600000, x2, h));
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
		CommonPath p = null;
		{
			p = new CommonPath();
			// Runs from the tip at the left middle, up the head to x2, along the shaft top y1 to
			// the right edge, back along y2, and down to the lower head corner.
			p.addCommand(new MoveToCommand(0, h / 2));
			p.addCommand(new LineToCommand(x2, 0));
			p.addCommand(new LineToCommand(x2, y1));
			p.addCommand(new LineToCommand(w, y1));
			p.addCommand(new LineToCommand(w, y2));
			p.addCommand(new LineToCommand(x2, y2));
			p.addCommand(new LineToCommand(x2, h));
			p.addCommand(new CloseCommand());
			paths.add(p);
		}
		return paths;
	}

	@Override
	public void update() {
		// Head length is measured against min(w,h), so its cap scales by w/min to let the head
		// reach the right edge; w=200, h=100 gives maxAdj2 = 200000, letting dx2 reach 200.
		maxAdj2 = 100000.0 * w / Math.min(w, h);
		double _adj1 = adj1 < 0.0 ? 0.0 : (adj1 > 100000 ? 100000.0 : adj1);
		double _adj2 = adj2 < 0.0 ? 0.0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
		double dx2 = Math.min(w, h) * _adj2 / 100000;
		x2 = 0 + dx2 - 0;
		// Half the shaft thickness; h=100 and adj1=50000 give dy1=25, so y1=25 and y2=75.
		double dy1 = h * _adj1 / 200000;
		y1 = 0 + h / 2 - dy1;
		y2 = 0 + h / 2 + dy1 - 0;
		// By similar triangles this is where the head's slanted edge crosses y1: dx2=50, y1=25,
		// h=100 give dx1=25 and x1=25, so text starts on the head outline.
		double dx1 = y1 * dx2 / (h / 2);
		x1 = x2 + 0 - dx1;
	}

}
