/*
 * Models an elliptical pie slice inside the w by h box. update() clamps the two angle adjustments,
 * which are in 60000ths of a degree, into a start angle and a forward sweep. It also finds the two
 * rim points and an inset text box and caches them in fields. The path, handle and text getters
 * only read those fields, so update() must run after w or h changes and before any of them.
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

public class Pie extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public final static double ADJ1 = 0;
	public final static double ADJ2 = 16200000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double x1, y1;
	private double x2, y2;
	private double il, ir, it, ib;
	private double stAng, swAng;

	public Pie(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Pie() {
	}

	/**
	 * Keys missing from the map keep the defaults: start 0 and end 16200000, which is 270°. Values
	 * are not range-checked here; update() clamps them to 0..21599999.
	 */
	public Pie(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			this.adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			this.adj2 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(x1, y1);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		ret.add(pah);
		pah = new PolarAdjustHandle(x2, y2);
		pah.setRefAngle(adj2);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		ret.add(pah);
		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(0, w, h / 2));
		ret.add(new ConnectionSite(5400000, w / 2, h));
		ret.add(new ConnectionSite(10800000, 0, h / 2));
		ret.add(new ConnectionSite(16200000, w / 2, 0));
		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (il), (int) (it), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(x1, y1));
		cp.addCommand(new ArcToCommand(w / 2, h / 2, stAng, swAng));
		cp.addCommand(new LineToCommand(w / 2, h / 2));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		this.stAng = adj1 < 0 ? 0 : adj1 > 21599999 ? 21599999 : adj1;
		double enAng = adj2 < 0 ? 0 : adj2 > 21599999 ? 21599999 : adj2;
		// A zero or negative difference gets a full turn added, so the sweep is always positive.
		// Start 16200000 with end 0 gives 5400000, and equal angles give 21600000, a whole
		// ellipse.
		double sw1 = enAng + 0 - stAng;
		double sw2 = sw1 + 21600000 - 0;
		this.swAng = sw1 > 0 ? sw1 : sw2;

		// atan2 of the width-scaled sine and the height-scaled cosine turns the visual angle into
		// the ellipse's parametric angle. This puts (x1, y1) on the rim along the ray at stAng.
		// For w=200, h=100 and stAng=0 the point is (200, 50).
		double wt1 = w / 2 * Math.sin(Math.toRadians(stAng / 60000));
		double ht1 = h / 2 * Math.cos(Math.toRadians(stAng / 60000));
		double dx1 = w / 2 * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = h / 2 * Math.sin(Math.atan2(wt1, ht1));
		x1 = w / 2 + dx1 - 0;
		y1 = h / 2 + dy1 - 0;

		double wt2 = w / 2 * Math.sin(Math.toRadians(enAng / 60000));
		double ht2 = h / 2 * Math.cos(Math.toRadians(enAng / 60000));
		double dx2 = w / 2 * Math.cos(Math.atan2(wt2, ht2));
		double dy2 = h / 2 * Math.sin(Math.atan2(wt2, ht2));
		x2 = w / 2 + dx2 - 0;
		y2 = h / 2 + dy2 - 0;

		// The text box has its corners on the rim at 45°. For w=200, h=100 it spans about 29.3 to
		// 170.7 across and 14.6 to 85.4 down, and getTextRectangle() truncates these to ints.
		double idx = w / 2 * Math.cos(Math.toRadians(45));
		double idy = h / 2 * Math.sin(Math.toRadians(45));
		il = w / 2 + 0 - idx;
		ir = w / 2 + idx - 0;
		it = h / 2 + 0 - idy;
		ib = h / 2 + idy - 0;
	}

}
