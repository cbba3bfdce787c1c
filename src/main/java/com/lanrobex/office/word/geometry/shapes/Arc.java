/*
 * Draws an elliptical arc on the ellipse that fills the w by h box, running from the angle in adj1
 * to the angle in adj2, both in 60000ths of a degree. update clamps the angles, works out the
 * sweep, the end points, a text box and the connection angles, and stores them in fields. The
 * getters only read those fields, so update must run first. The output is two paths: a closed pie
 * slice with stroke off, and the bare arc with no fill.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of drawing, which presents &lt;a:prstGeom&gt; element.
 * 
 */
public class Arc extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 16200000.0;
	public static final double ADJ2 = 0.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	// Internal values.
	private double x1;
	private double y1;
	private double x2;
	private double y2;

	private double cang1;
	private double cang2;
	private double cang3;
	private double stAng;
	private double swAng;

	private double il;
	private double it;
	private double ir;
	private double ib;

	public Arc(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Arc() {
	}

	/**
	 * Keys missing from the map keep their defaults, and a null map throws on the first get.
	 */
	public Arc(Map<String, Double> adjs) {
		this();
		
		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}

		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();

		PolarAdjustHandle r0 = new PolarAdjustHandle(x1, x1);
		r0.setRefAngle(adj1);
		r0.setMinAngle(0.0);
		r0.setMaxAngle(21599999.0);
		ret.add(r0);

		r0 = new PolarAdjustHandle(x2, x2);
		r0.setRefAngle(adj2);
		r0.setMinAngle(0.0);
		r0.setMaxAngle(21599999.0);
		ret.add(r0);

		return ret;
	}

	/**
	 * There is one site at each arc end and one at the center; the end sites face 90 degrees
	 * before the start angle and 90 degrees past the end angle, and the center site faces the mean
	 * of those two angles.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(cang1, x1, y1));
		ret.add(new ConnectionSite(cang3, w / 2.0, h / 2.0));
		ret.add(new ConnectionSite(cang2, x2, y2));

		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();

		CommonPath r0 = null;

		// Inner pieces.
		r0 = new CommonPath();
		r0.setExtrusionOk(false);
		r0.setStroke(false);
		r0.addCommand(new MoveToCommand(x1, y1));
		r0.addCommand(new ArcToCommand(w / 2.0, h / 2.0, stAng, swAng));
		r0.addCommand(new LineToCommand(w / 2.0, h / 2.0));
		r0.addCommand(new CloseCommand());
		ret.add(r0);

		// Border.
		r0 = new CommonPath();
		r0.setFill(CommonPath.Fill.None);
		r0.addCommand(new MoveToCommand(x1, y1));
		r0.addCommand(new ArcToCommand(w / 2.0, h / 2.0, stAng, swAng));
		ret.add(r0);

		return ret;
	}

	@Override
	public void update() {
		// Arc starting and ending angles.
		stAng = adj1 < 0 ? 0 : adj1 > 21599999.0 ? 21599999.0 : adj1;
		// Both angles are clamped to the range from 0 to just under 360 degrees.
		double enAng = adj2 < 0 ? 0 : adj2 > 21599999.0 ? 21599999.0 : adj2;

		// Arc sweep.
		double sw11 = enAng + 0 - stAng;
		// A sweep that is not positive gets a full turn added, so equal angles give a whole
		// ellipse; a start of 270 and an end of 0 degrees give -16200000 + 21600000 = 5400000, a
		// 90 degree sweep.
		double sw12 = sw11 + 360 * 60000 - 0;
		swAng = sw11 > 0 ? sw11 : sw12;

		double dx1;
		double dy1;
		double dx2;
		double dy2;

		// atan2 turns the stated angle into the ellipse parameter, so the point lies on the ray at
		// that angle; with w = h = 200 and 270 degrees, atan2(-100, 0) gives -90 degrees, so dx =
		// 0, dy = -100, and the point is 100, 0.
		double wt1 = w / 2.0 * Math.sin(Math.toRadians(stAng / 60000));
		double ht1 = h / 2.0 * Math.cos(Math.toRadians(stAng / 60000));
		dx1 = w / 2.0 * Math.cos(Math.atan2(wt1, ht1));
		dy1 = h / 2.0 * Math.sin(Math.atan2(wt1, ht1));

		double wt2 = w / 2.0 * Math.sin(Math.toRadians(enAng / 60000));
		double ht2 = h / 2.0 * Math.cos(Math.toRadians(enAng / 60000));
		dx2 = w / 2.0 * Math.cos(Math.atan2(wt2, ht2));
		dy2 = h / 2.0 * Math.sin(Math.atan2(wt2, ht2));

		x1 = w / 2.0 + dx1 - 0;
		y1 = h / 2.0 + dy1 - 0;
		x2 = w / 2.0 + dx2 - 0;
		y2 = h / 2.0 + dy2 - 0;

		// ir is the full width when the sweep passes 0 degrees, the ellipse's right extreme, and
		// otherwise the larger end x; a start of 270 with a 180 degree sweep gives da1 = 5400000 >
		// 0, so ir = w.
		double sw0 = 21600000 - stAng;
		double da1 = swAng + 0 - sw0;
		double maxX = Math.max(x1, x2);
		ir = da1 > 0 ? w : maxX;

		// This block repeats the test for 90 degrees, the bottom, adding a full turn when the
		// start is already past it.
		double sw1 = 90 * 60000 - stAng;
		double sw2 = 450 * 60000 - stAng;
		double sw3 = sw1 > 0 ? sw1 : sw2;
		double da2 = swAng + 0 - sw3;
		double maxY = Math.max(y1, y2);
		ib = da2 > 0 ? h : maxY;

		double sw4 = 180 * 60000 - stAng;
		double sw5 = 360 * 90000 - stAng;
		double sw6 = sw4 > 0 ? sw4 : sw5;
		double da3 = swAng + 0 - sw6;
		double minX = Math.min(x1, x2);
		il = da3 > 0 ? 0 : minX;

		double sw7 = 270 * 60000 - stAng;
		double sw8 = 630 * 60000 - stAng;
		double sw9 = sw7 > 0 ? sw7 : sw8;
		double da4 = swAng + 0 - sw9;
		double minY = Math.min(y1, y2);
		it = da4 > 0 ? 0 : minY;

		cang1 = stAng + 0 - 5400000;
		cang2 = enAng + 5400000 - 0;
		cang3 = (cang1 + cang2) / 2.0;
	}
}
