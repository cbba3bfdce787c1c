/*
 * Builds one elliptical arc across the shape's bounds. It starts at the clamped adjustment angle,
 * in 60000ths of a degree, and ends at that angle mirrored about 180 degrees. update() stores the
 * start angle, sweep and start point in fields that getPaths() reads.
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

public class TextArchUp extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 10800000;

	/**
	 * The clamped adj is kept as a field because getPaths() uses it as the arc's start angle.
	 */
	private double adval;

	private double adj = ADJ;

	public TextArchUp() {
	}

	public TextArchUp(double adj) {
		this();
		this.adj = adj;
	}

	public TextArchUp(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			this.adj = value.doubleValue();
		}
	}

	// calculated
	private double x1, y1, swAng;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(x1, x1);
		pah.setRefAngle(adj);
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
		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new ArcToCommand(w / 2d, h / 2d, adval, swAng));

		paths.add(path);

		return paths;
	}

	/**
	 * @see Geometry#update()
	 */
	@Override
	public void update() {

		adval = adj < 0 ? 0 : adj > 21599999 ? 21599999 : adj;
		double v1 = 10800000 - adval;
		double v2 = 32400000 - adval;
		// end mirrors adval about 180 degrees, and a full turn is added when 10800000 - adval is
		// not positive.
		double end = v1 > 0 ? v1 : v2;
		double w1 = 5400000 - adval;
		double w2 = 16200000 - adval;
		double d1 = end + 0 - adval;
		double d2 = 21600000 + d1 - 0;
		double c2 = w2 > 0 ? d1 : d2;
		double c1 = v1 > 0 ? d2 : c2;
		// Default adj 10800000: end is 21600000 and d1 is 10800000. w1 is negative and v1 is zero,
		// so the choice falls through to c2, which is d1 because w2 is positive. This gives swAng
		// 10800000, running from 180 to 360 degrees.
		swAng = w1 > 0 ? d1 : c1;

		// calculate x1, y1
		double wt1 = w / 2d * Math.sin(Math.toRadians(adj / 60000));
		// The start point is placed on the w/2 by h/2 ellipse in direction adj, using the same
		// atan2 mapping as the other arches.
		double ht1 = h / 2d * Math.cos(Math.toRadians(adj / 60000));
		double dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x1 = w / 2d + dx1 - 0;
		this.y1 = h / 2d + dy1 - 0;

	}

}
