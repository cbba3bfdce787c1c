/*
 * Builds a six-sided shape whose left and right points sit at mid-height on the box edges and
 * whose top and bottom edges are inset by adj, with vf scaling their vertical reach. update() must
 * run after the box is set. It clamps adj and fills the vertex, maxAdj and text inset fields,
 * which the path, connection site, handle and text rectangle methods only read. adj is exposed
 * through one horizontal handle limited to 0..maxAdj.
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

/**
 * GeometryModel for PPT shape type.
 */
public class Hexagon extends Geometry {
	
	/**
	 * Adjustment value 'adj'.
	 */
	public static final String NAME_ADJ = "adj";
	
	/**
	 * Default adj, as a share of min(w, h) in 1/100000 units.
	 */
	public static final double ADJ = 25000;
	
	/**
	 * Default vf. With h = 100, shd2 is 57.735 and dy1 = 57.735 * sin 60° ≈ 50, so y1 ≈ 0 and y2 ≈
	 * 100, putting the flat edges on the box.
	 */
	public static final double VF = 115470;

	/**
	 * Adjustment value 'vf'.
	 */
	public static final String NAME_VF = "vf";

	private double adj = ADJ;
	
	private double vf = VF;

	private double x1;
	
	private double maxAdj;

	private double x2;
	
	private double y2;

	private double y1;
	
	private double il;
	
	private double it;
	
	private double ir;
	
	private double ib;
	
	public Hexagon(double adj, double vf) {
		this();
		this.adj = adj;
		this.vf = vf;
	}
	
	public Hexagon() {
	}

	public Hexagon(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value!=null) {
			adj = value;
		}
		value = adjs.get(NAME_VF);
		if (value!=null) {
			vf = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x1, y1);
		// The handle reports the stored adj, not the clamped value used by update(). maxAdj is
		// whatever the last update() computed.
		xyah.setRefX(adj);
		xyah.setMinX(0D);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites run from the right point, to the bottom edge ends, the left point, and the top
		// edge ends.
		sites.add(new ConnectionSite(0, w, h/2));
		sites.add(new ConnectionSite(5400000, x2, y2));
		sites.add(new ConnectionSite(5400000, x1, y2));
		sites.add(new ConnectionSite(10800000, 0, h/2));
		sites.add(new ConnectionSite(16200000, x1, y1));
		sites.add(new ConnectionSite(16200000, x2, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h/2));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w, h/2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// Caps adj so x1 reaches at most w / 2, since maxAdj * min(w, h) / 100000 equals w / 2 and
		// the top edge never inverts. Assumes positive w and h, because min(w, h) and q1 are
		// divisors.
		maxAdj = 50000 * w / Math.min(w, h);
		double clampedAdj = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		
		double shd2 = h / 2 * vf / 100000;
		x1 = Math.min(w, h) * clampedAdj / 100000;
		x2 = w + 0 - x1;
		double dy1 = shd2 * Math.sin(Math.toRadians(60));
		y1 = h / 2 + 0 - dy1;
		y2 = h / 2 + dy1 - 0;
		
		// text rectangle inset depends on where the adjustment lies in its range
		double q1 = maxAdj * -1 / 2; 
		double q2 = clampedAdj + q1 - 0;
		// Above mid-range (q2 > 0) the inset uses 4, 3 and q1, otherwise 2, 2 and 0. Example: w =
		// 200, h = 100, adj 25000 gives maxAdj 100000, x1 25, x2 175, q1 -50000 and q2 -25000
		// (second branch). Then q6 = -0.5, q7 = 1, q8 = 3, so il 25, it 12.5, ir 175, ib 87.5.
		double q3 = q2 > 0 ? 4 : 2;
		double q4 = q2 > 0 ? 3 : 2;
		double q5 = q2 > 0 ? q1 : 0; 
		double q6 = (clampedAdj + q5) / q1;
		double q7 = q6 * q4 / -1;
		double q8 = q3 + q7 - 0;
		// il and it share q8, so both insets are the same fraction, q8 / 24, of width and height.
		il = w * q8 / 24;
		it = h * q8 / 24;
		ir = w + 0 - il;
		ib = h + 0 - it;
		
	}
}
