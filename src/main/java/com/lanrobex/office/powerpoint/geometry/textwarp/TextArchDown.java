/*
 * Builds one elliptical arc across the shape's bounds, steered by a single angle adjustment in
 * 60000ths of a degree. update() takes the adjustment and the inherited w and h, derives the arc's
 * start point, start angle and sweep, and stores them in fields. getPaths() and getAdjustHandles()
 * only read those fields, so they reflect the most recent update().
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

public class TextArchDown extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 0;

	private double adj = ADJ;

	public TextArchDown() {
	}

	public TextArchDown(double adj) {
		this();
		this.adj = adj;
	}

	public TextArchDown(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			this.adj = value.doubleValue();
		}
	}

	// calculated
	private double x1, y1, x2, y2, stAng, swAng;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(x1, y1);
		pah.setRefAngle(adj);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);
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
		path.addCommand(new MoveToCommand(x2, y2));

		path.addCommand(new ArcToCommand(w / 2d, h / 2d, stAng,
				swAng));

		paths.add(path);

		return paths;
	}

	/**
	 * @see Geometry#update()
	 */
	@Override
	public void update() {

		// Clamp to [0, 21599999], just under the 21600000 that makes a full turn.
		double adval = adj < 0 ? 0 : adj > 21599999 ? 21599999 : adj;
		double v1 = 10800000 - adval;
		double v2 = 32400000 - adval;
		double nv1 = 0 - v1;
		// stAng is 180 degrees minus adval, or 32400000 - adval (one full turn more) when that
		// difference would be negative.
		stAng = nv1 > 0 ? v2 : v1;
		double w1 = 5400000 - adval;
		double w2 = 16200000 - adval;
		double d1 = adval + 0 - stAng;
		double d2 = d1 + 0 - 21600000;
		double v3 = -10800000;
		double c2 = w2 > 0 ? d1 : d2;
		double c1 = v1 > 0 ? d2 : c2;
		double c0 = w1 > 0 ? d1 : c1;
		// Default adj 0: stAng is 10800000 and d1 is -10800000, and since w1 is positive c0 picks
		// d1, so swAng is -10800000. At adj 10800000 stAng is 0, so the fixed half turn v3 applies
		// instead.
		swAng = stAng > 0 ? c0 : v3;

		// calculate x1, y1
		double wt1 = w / 2d * Math.sin(Math.toRadians(adj / 60000));
		// Finds the point of the w/2 by h/2 ellipse that lies in direction adj from the centre,
		// with atan2 turning the visual angle into the ellipse's parametric angle. For w 200, h
		// 100 and 90 degrees this yields (100, 100), the bottom middle, since y grows downward.
		double ht1 = h / 2d * Math.cos(Math.toRadians(adj / 60000));
		double dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x1 = w / 2d + dx1 - 0;
		this.y1 = h / 2d + dy1 - 0;

		// calculate x2, y2
		wt1 = w / 2d * Math.sin(Math.toRadians(stAng / 60000));
		ht1 = h / 2d * Math.cos(Math.toRadians(stAng / 60000));
		dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x2 = w / 2d + dx1 - 0;
		this.y2 = h / 2d + dy1 - 0;

	}

}
