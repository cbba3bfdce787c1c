/*
 * Builds a seven-sided polygon inside the inherited w by h box, scaled by the hf and vf factors.
 * Set the box and call update() first. It fills the vertex fields, and getPaths(),
 * getConnectionSites() and getTextRectangle() only read them, so before update() every point is
 * zero. hf and vf come from a constructor or from the map keys NAME_HF and NAME_VF, and no adjust
 * handle exposes them.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GeometryModel for PPT shape type.
 */
public class Heptagon extends Geometry {
	
	/**
	 * Adjustment value 'hf'.
	 */
	public static final String NAME_HF = "hf";
	
	/**
	 * Adjustment value 'vf'.
	 */
	public static final String NAME_VF = "vf";
	
	/**
	 * Default hf in 1/100000 units. With w = 100000, half width 50000 scales to 51286, and times
	 * 0.97493 that gives dx1 of about 50000, so x1 is about 0 and x6 about w.
	 */
	public static final double HF = 102572;
	
	/**
	 * Default vf. With h = 100000, shd2 is 52605 and y3 = 52605 + 47395 is about 100000, so the
	 * bottom edge rests on the box's bottom.
	 */
	public static final double VF = 105210;

	private double hf = HF;
	
	private double vf = VF;

	private double x5;

	private double y1;

	private double x6;

	private double y2;

	private double x4;

	private double y3;

	private double x3;

	private double x1;

	private double x2;

	private double ib;
	
	public Heptagon(double hf, double vf) {
		this();
		this.hf = hf;
		this.vf = vf;
	}
	
	public Heptagon() {
	}

	/**
	 * Keys missing from the map keep the defaults; a null map makes get throw
	 * NullPointerException.
	 */
	public Heptagon(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_HF);
		if (value!=null) {
			hf = value;
		}
		value = adjs.get(NAME_VF);
		if (value!=null) {
			vf = value;
		}
	}
	
	/**
	 * Returns an empty list, since hf and vf have no handle.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The first argument groups the sites: 0 for the two right-side vertices, 5400000 for the
		// bottom pair, 10800000 for the left pair and 16200000 for the top vertex.
		sites.add(new ConnectionSite(0, x5, y1));
		sites.add(new ConnectionSite(0, x6, y2));
		sites.add(new ConnectionSite(5400000, x4, y3));
		sites.add(new ConnectionSite(5400000, x3, y3));
		sites.add(new ConnectionSite(10800000, x1, y2));
		sites.add(new ConnectionSite(10800000, x2, y1));
		sites.add(new ConnectionSite(16200000, w/2, 0D));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)x2, (int)y1, (int)x5, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// Starts at the left vertex, goes up over the top at (w/2, 0), down the right side and
		// back along the bottom edge, then closes.
		path.addCommand(new MoveToCommand(x1, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w/2, 0D));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x3,  y3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// scaled half extents of the shape
		double swd2 = w / 2 * hf / 100000;
		double shd2 = h / 2 * vf / 100000;
		// svc equals shd2, so the vertical centre is the scaled half height rather than h/2. With
		// vf above 100000 this pushes the lower vertices down toward h while the top vertex stays
		// fixed at y 0.
		double svc = h / 2 * vf / 100000;
		double dx1 = swd2 * 97493 / 100000;
		double dx2 = swd2 * 78183 / 100000;
		double dx3 = swd2 * 43388 / 100000;
		double dy1 = shd2 * 62349 / 100000;
		double dy2 = shd2 * 22252 / 100000;
		double dy3 = shd2 * 90097 / 100000;
		
		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + 0 - dx2;
		x3 = w / 2 + 0 - dx3;
		x4 = w / 2 + dx3 - 0;
		x5 = w / 2 + dx2 - 0;
		x6 = w / 2 + dx1 - 0;
		y1 = svc + 0 - dy1;
		y2 = svc + dy2 - 0;
		y3 = svc + dy3 - 0;
		// ib mirrors y1 inside the box, so the text area runs from y1 down to h - y1.
		ib = h + 0 - y1;
	}
}
