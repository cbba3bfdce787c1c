/*
 * Builds an equals sign as two bars of equal thickness in one path, centred in the box. adj1 sets
 * each bar's thickness and adj2 the gap between them, both in 100000ths of the height h. Each bar
 * always spans 73490/100000 of the width. update() clamps the values and derives the gap limit
 * mAdj2 and the coordinates the other methods read, so it must run after construction and after
 * each resize.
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
 * 等号
 */
public class MathEqual extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 23520;
	public static final double ADJ2 = 11760;
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double y1;
	private double y2;
	private double mAdj2;
	private double x2;
	private double yC1;
	private double yC2;
	private double y4;
	private double x1;
	private double y3;

	/**
	 * Values are stored as given, and only update() clamps them.
	 */
	public MathEqual(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public MathEqual() {
	}

	/**
	 * Absent or null-valued keys keep the defaults, and a null map throws NullPointerException at
	 * the first get.
	 */
	public MathEqual(Map<String, Double> adjs) {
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

	/**
	 * The second handle's maximum comes from mAdj2, which is 0 until update() runs. The first
	 * handle uses the fixed 0..36745 range also applied in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(36745);
		lst.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(mAdj2);
		lst.add(xyah);
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// Sites are each bar's two ends at its vertical middle, yC1 or yC2, plus the top of the
		// upper bar and the bottom of the lower bar at w / 2.
		lst.add(new ConnectionSite(0, x2, yC1));
		lst.add(new ConnectionSite(0, x2, yC2));
		lst.add(new ConnectionSite(5400000, w / 2,
				y4));
		lst.add(new ConnectionSite(10800000, x1, yC1));
		lst.add(new ConnectionSite(10800000, x1, yC2));
		lst.add(new ConnectionSite(16200000, w / 2, y1));
		return lst;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box covers both bars and the gap, from (x1, y1) to (x2, y4), truncated to int.
		return new Rectangle((int) x1, (int) y1, (int) x2, (int) y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		p = new CommonPath();
		p.addCommand(new MoveToCommand(x1, y1));
		p.addCommand(new LineToCommand(x2, y1));
		p.addCommand(new LineToCommand(x2, y2));
		p.addCommand(new LineToCommand(x1, y2));
		p.addCommand(new CloseCommand());

		p.addCommand(new MoveToCommand(x1, y3));
		p.addCommand(new LineToCommand(x2, y3));
		p.addCommand(new LineToCommand(x2, y4));
		p.addCommand(new LineToCommand(x1, y4));
		p.addCommand(new CloseCommand());
		pList.add(p);
		return pList;
	}

	@Override
	public void update() {
		// Capping a1 at 36745 keeps mAdj2 = 100000 - 2 * a1 at 26510 or more. Clamping a2 to mAdj2
		// then keeps 2 * a1 + a2 within 100000, so both bars and the gap fit in h.
		double a1 = adj1 < 0 ? 0 : (adj1 > 36745 ? 36745 : adj1);
		// _2a1 is simply 2 * a1, since the divisor is 1.
		double _2a1 = a1 * 2 / (2 - 1);
		this.mAdj2 = 100000 - _2a1;
		double a2 = adj2 < 0 ? 0 : (adj2 > mAdj2 ? mAdj2 : adj2);

		// dy1 is one full bar thickness and dy2 half the gap, so the bars occupy y1..y2 and y3..y4
		// around h / 2.
		double dy1 = h * a1 / 100000;
		double dy2 = h * a2 / 200000;
		double dx1 = w * 73490 / 200000;
		y2 = h / 2 + 0 - dy2;
		y3 = h / 2 + dy2 - 0;
		y1 = y2 + 0 - dy1;
		// Example with defaults and h = 100000: dy1 = 23520 and dy2 = 5880, so y2 = 44120, y3 =
		// 55880, y1 = 20600 and y4 = 79400.
		y4 = y3 + dy1 - 0;

		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + dx1 - 0;
		// yC1 and yC2 are the bar midlines used for the side sites; in the example above they are
		// 32360 and 67640.
		yC1 = (y1 + y2) / 2;
		yC2 = (y3 + y4) / 2;
	}
}
