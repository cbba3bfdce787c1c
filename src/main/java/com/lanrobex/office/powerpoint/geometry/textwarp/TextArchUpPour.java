/*
 * Builds two concentric elliptical arcs with the same start angle and sweep. One lies on the w/2
 * by h/2 ellipse and the other on an inner ellipse scaled by the second adjustment. update()
 * computes the angles for adj1 just as the single upward arch does, then sizes the inner ellipse
 * and places each arc's start point. getPaths() reads only those stored fields.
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

public class TextArchUpPour extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 10800000;
	public static final double ADJ2 = 50000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public TextArchUpPour() {
	}

	public TextArchUpPour(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public TextArchUpPour(Map<String, Double> adjs) {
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
	private double x2, y2, x1, y1, adval, swAng, iwd2, ihd2;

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
		// The outer arc comes first and starts at the stored adval, and the inner arc with radii
		// iwd2 and ihd2 follows.
		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new ArcToCommand(w / 2d, h / 2d, adval, swAng));

		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x2, y2));

		path.addCommand(new ArcToCommand(iwd2, ihd2, adval, swAng));

		paths.add(path);

		return paths;
	}

	/**
	 * @see Geometry#update()
	 */
	@Override
	public void update() {

		adval = adj1 < 0 ? 0 : adj1 > 21599999 ? 21599999 : adj1;
		double v1 = 10800000 - adval;
		double v2 = 32400000 - adval;
		double end = v1 > 0 ? v1 : v2;
		double w1 = 5400000 - adval;
		double w2 = 16200000 - adval;
		double d1 = end + 0 - adval;
		double d2 = 21600000 + d1 - 0;
		double c2 = w2 > 0 ? d1 : d2;
		double c1 = v1 > 0 ? d2 : c2;
		// With adj1 0, end is 10800000 and w1 is positive, so swAng is d1, which is 10800000.
		swAng = w1 > 0 ? d1 : c1;

		// calculate x1, y1
		double wt1 = w / 2d * Math.sin(Math.toRadians(adval / 60000));
		double ht1 = h / 2d * Math.cos(Math.toRadians(adval / 60000));
		double dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x1 = w / 2d + dx1 - 0;
		this.y1 = h / 2d + dy1 - 0;

		// Adjustment 2 ////////////////

		double adval2 = adj2 < 0 ? 0 : adj2 > 99000 ? 99000 : adj2;
		double ratio = adval2 * 1 / 100000;
		iwd2 = w / 2d * ratio / 1;
		// Default adj2 50000 gives a ratio of 0.5, so for h 100 ihd2 is 25 against the outer 50.
		ihd2 = h / 2d * ratio / 1;

		// (x2, y2) starts the inner arc on the inner ellipse, in the same direction adval as (x1,
		// y1) on the outer one.
		wt1 = iwd2 * Math.sin(Math.toRadians(adval / 60000));
		ht1 = ihd2 * Math.cos(Math.toRadians(adval / 60000));
		dx1 = iwd2 * Math.cos(Math.atan2(wt1, ht1));
		dy1 = ihd2 * Math.sin(Math.atan2(wt1, ht1));
		this.x2 = w / 2d + dx1 - 0;
		this.y2 = h / 2d + dy1 - 0;

	}

}
