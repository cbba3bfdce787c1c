/*
 * Builds three paths over the shape's bounds: two elliptical arcs on the w/2 by h/2 ellipse and a
 * horizontal line across its middle. update() splits the circle at the clamped adjustment angle
 * into a start angle and sweep for each arc, decides which pair goes to the first arc, and stores
 * the start points. getPaths() and getAdjustHandles() read only those fields.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextButton extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 10800000;

	private double adj = ADJ;

	public TextButton() {
	}

	public TextButton(double adj) {
		this();
		this.adj = adj;
	}

	public TextButton(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			this.adj = value.doubleValue();
		}
	}

	// calculated
	private double x3, y3, x1, y1, x2, y2, stT, swT, stB, swB;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(x3, y3);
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
		// Each arc starts at the point update() stored for its start angle: (x1, y1) for stT and
		// (x2, y2) for stB.
		path.addCommand(new MoveToCommand(x1, y1));

		path.addCommand(new ArcToCommand(w / 2d, h / 2d, stT, swT));

		paths.add(path);

		// line
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h / 2d));
		path.addCommand(new LineToCommand(w, h / 2d));

		paths.add(path);

		// bottom
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x2, y2));
		path.addCommand(new ArcToCommand(w / 2d, h / 2d, stB, swB));

		paths.add(path);

		return paths;
	}

	/**
	 * @see Geometry#update()
	 */
	@Override
	public void update() {

		double adval = adj < 0 ? 0 : adj > 21599999 ? 21599999 : adj;
		// These four differences are positive while adval is below the 90, 180, 270 and 360 degree
		// marks, and the nested choices below test them in that order to find adval's quadrant.
		double bot = 5400000 - adval;
		double lef = 10800000 - adval;
		double top = 16200000 - adval;
		double rig = 21600000 - adval;
		double c3 = top > 0 ? adval : 0;
		double c2 = lef > 0 ? 10800000 : c3;
		double c1 = bot > 0 ? rig : c2;
		// stAng is 0 for adval 0, 360 degrees minus adval below 90, 180 degrees up to 180, adval
		// itself up to 270, and 0 after that. stAngB is 360 degrees minus stAng, or 0.
		double stAng = adval > 0 ? c1 : 0;
		double w1 = 21600000 - stAng;
		double stAngB = stAng > 0 ? w1 : 0;
		double td1 = bot * 2 / 1;
		double td2 = top * 2 / 1;
		double ntd2 = 0 - td2;
		double w2 = -10800000;
		double c6 = top > 0 ? ntd2 : w2;
		double c5 = lef > 0 ? 10800000 : c6;
		double c4 = bot > 0 ? td1 : c5;
		// v1 is 180 degrees at adval 0, twice the gap to 90 degrees below 90, 180 degrees up to
		// 180, minus twice the gap to 270 up to 270, and -180 degrees after that.
		double v1 = adval > 0 ? c4 : 10800000;
		double swAngT = 0 - v1;

		// the top and bottom arcs swap when the angle passes the left side
		stT = lef > 0 ? stAngB : stAng;
		// Default adj 10800000: lef is 0, so stT and stB are both 10800000, swT is 10800000 and
		// swB is -10800000. With adj 2700000, stT is 2700000, stB is 18900000, swT is 5400000 and
		// swB is -5400000.
		stB = lef > 0 ? stAng : stAngB;
		swT = lef > 0 ? v1 : swAngT;
		swB = lef > 0 ? swAngT : v1;

		double wt1 = w / 2d * Math.sin(Math.toRadians(stT / 60000));
		double ht1 = h / 2d * Math.cos(Math.toRadians(stT / 60000));
		double dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x1 = w / 2d + dx1 - 0;
		this.y1 = h / 2d + dy1 - 0;

		wt1 = w / 2d * Math.sin(Math.toRadians(stB / 60000));
		ht1 = h / 2d * Math.cos(Math.toRadians(stB / 60000));
		dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x2 = w / 2d + dx1 - 0;
		this.y2 = h / 2d + dy1 - 0;

		wt1 = w / 2d * Math.sin(Math.toRadians(adj / 60000));
		// The handle point is placed on the ellipse in direction adj, using the same mapping as
		// the arc start points.
		ht1 = h / 2d * Math.cos(Math.toRadians(adj / 60000));
		dx1 = w / 2d * Math.cos(Math.atan2(wt1, ht1));
		dy1 = h / 2d * Math.sin(Math.atan2(wt1, ht1));
		this.x3 = w / 2d + dx1 - 0;
		this.y3 = h / 2d + dy1 - 0;

	}

}
