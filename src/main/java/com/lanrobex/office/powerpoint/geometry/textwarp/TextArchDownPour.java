/*
 * Builds two concentric elliptical arcs that share one start angle and sweep. The outer arc lies
 * on the w/2 by h/2 ellipse, and the inner one on an ellipse whose radii are scaled by the second
 * adjustment. update() applies the single downward arch's angle rules to adj1, then sizes the
 * inner ellipse and places the start points. getPaths() only reads the fields that update() leaves
 * behind.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextArchDownPour extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 0;
	public static final double ADJ2 = 50000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public TextArchDownPour() {
	}

	public TextArchDownPour(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public TextArchDownPour(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value.doubleValue();
		}
	}

	// calculated
	private double x2, y2, x3, y3, iwd2, ihd2, stAng, swAng, x1, y1;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(x2, x2);
		pah.setRefRadial(adj2);
		pah.setMinRadial(0);
		pah.setMaxRadial(100000);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		return sites;
	}

	/**
	 * @see Geometry#getTextRectangle()
	 */
	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	/**
	 * @see Geometry#getPaths()
	 */
	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x3, y3));

		// The inner arc, with radii iwd2 and ihd2 and starting at (x3, y3), comes first in the
		// list, and the outer arc from (x1, y1) follows it.
		path.addCommand(new ArcToCommand(iwd2, ihd2, stAng, swAng));

		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new ArcToCommand(w / 2d, h / 2d, stAng, swAng));

		paths.add(path);

		return paths;
	}

	/**
	 * @see Geometry#update()
	 */
	@Override
	public void update() {

		double adval = adj1 < 0 ? 0 : adj1 > 21599999 ? 21599999 : adj1;
		// adj1 has been clamped to one turn, and from here stAng and swAng follow the same rules
		// as in the single downward arch.
		double v1 = 10800000 - adval;
		double v2 = 32400000 - adval;
		double nv1 = 0 - v1;
		stAng = nv1 > 0 ? v2 : v1;
		double w1 = 5400000 - adval;
		double w2 = 16200000 - adval;
		double d1 = adval + 0 - stAng;
		double d2 = d1 + 0 - 21600000;
		double v3 = -10800000;
		double c2 = w2 > 0 ? d1 : d2;
		double c1 = v1 > 0 ? d2 : c2;
		double c0 = w1 > 0 ? d1 : c1;
		swAng = stAng > 0 ? c0 : v3;

		// calculate x1, y1
		double wt1 = w / 2d * Math.sin(Math.toRadians(stAng / 60000));
		double ht1 = h / 2d * Math.cos(Math.toRadians(stAng / 60000));
		double dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x1 = w / 2d + dx1 - 0;
		this.y1 = h / 2d + dy1 - 0;

		// Adjustment 2 ////////////////////
		double adval2 = adj2 < 0 ? 0 : adj2 > 99000 ? 99000 : adj2;
		// The cap of 99000 rather than 100000 keeps the inner radii below the outer ones for any
		// positive w and h, while adj2 0 collapses the inner ellipse to the centre.
		double ratio = adval2 * 1 / 100000;
		iwd2 = w / 2d * ratio / 1;
		// Default adj2 50000 gives a ratio of 0.5, so w 200 yields iwd2 50 against the outer 100.
		ihd2 = h / 2d * ratio / 1;

		// (x2, y2) is the point on the inner ellipse in direction adval, the clamped adj1.
		wt1 = iwd2 * Math.sin(Math.toRadians(adval / 60000));
		ht1 = ihd2 * Math.cos(Math.toRadians(adval / 60000));
		dx1 = iwd2 * Math.cos(Math.atan2(wt1, ht1));
		dy1 = ihd2 * Math.sin(Math.atan2(wt1, ht1));
		this.x2 = w / 2d + dx1 - 0;
		this.y2 = h / 2d + dy1 - 0;

		// The inner arc starts on the inner ellipse at stAng, lying inward from (x1, y1) in the
		// same direction.
		wt1 = iwd2 * Math.sin(Math.toRadians(stAng / 60000));
		ht1 = ihd2 * Math.cos(Math.toRadians(stAng / 60000));
		dx1 = iwd2 * Math.cos(Math.atan2(wt1, ht1));
		dy1 = ihd2 * Math.sin(Math.atan2(wt1, ht1));
		this.x3 = w / 2d + dx1 - 0;
		this.y3 = h / 2d + dy1 - 0;

	}

}
