/*
 * Builds a minus sign as a single centred rectangle. Its thickness is adj1 in 100000ths of the
 * height h, and its width is always 73490/100000 of the width w. update() clamps adj1 and stores
 * the rectangle's edges, which getPaths, getConnectionSites and getTextRectangle read, so it must
 * run before them and after every resize.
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
 * Math Minus
 */
public class MathMinus extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 23520;
	private double adj1 = ADJ1;
	private double y1;
	private double x2;
	private double y2;
	private double x1;

	public MathMinus(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public MathMinus() {
	}

	/**
	 * A missing or null adj1 entry keeps the default 23520, and a null map throws
	 * NullPointerException.
	 */
	public MathMinus(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
	}

	/**
	 * The handle's 0..100000 range matches the clamp in update(), and it is given the raw adj1,
	 * not the clamped value.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		lst.add(xyah);
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// Sites sit at the middle of each side: the right and left ends at h / 2, and the bottom
		// and top edges at w / 2.
		lst.add(new ConnectionSite(0, x2, h / 2));
		lst.add(new ConnectionSite(5400000, w / 2,
				y2));
		lst
				.add(new ConnectionSite(10800000, x1,
						h / 2));
		lst.add(new ConnectionSite(16200000, w / 2, y1));
		return lst;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the bar itself, truncated to int.
		return new Rectangle((int) x1, (int) y1, (int) x2, (int) y2);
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
		pList.add(p);
		return pList;
	}

	@Override
	public void update() {
		// At 100000 the bar fills the full height, and at 0 it has no thickness.
		double a1 = adj1 < 0 ? 0 : (adj1 > 100000 ? 100000 : adj1);
		// dy1 is half the thickness, so the bar is centred on h / 2.
		double dy1 = h * a1 / 200000;
		double dx1 = w * 73490 / 200000;

		y1 = h / 2 + 0 - dy1;
		y2 = h / 2 + dy1 - 0;

		// Example with defaults, h = 100000 and w = 200000: y1 = 38240, y2 = 61760, dx1 = 73490,
		// x1 = 26510 and x2 = 173490.
		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + dx1 - 0;
	}
}
