/*
 * Draws a callout as a filled box plus an open, unfilled leader through four points, one more than
 * the three-point variant. Eight adjustment values, paired odd-for-y and even-for-x, come from the
 * defaults, the eight-argument constructor or a name-keyed map. update scales each pair against h
 * and w into the cached x1..y4. The handles and the leader path read only that cache, so update
 * must run after the size is set and before getAdjustHandles or getPaths; before that every point
 * is 0.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Callout3 extends Geometry {
	// 名前
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	public static final String NAME_ADJ6 = "adj6";
	public static final String NAME_ADJ7 = "adj7";
	public static final String NAME_ADJ8 = "adj8";
	// デフォルト値
	public static final double ADJ1 = 18750;
	public static final double ADJ2 = -8333;
	public static final double ADJ3 = 18750;
	public static final double ADJ4 = -16667;
	public static final double ADJ5 = 100000;
	public static final double ADJ6 = -16667;
	public static final double ADJ7 = 112963;
	public static final double ADJ8 = -8333;
	// 調整値
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	private double adj6 = ADJ6;
	private double adj7 = ADJ7;
	private double adj8 = ADJ8;
	// 更新値
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;
	private double x4;
	private double y4;

	public Callout3(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6, double adj7, double adj8) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
		this.adj7 = adj7;
		this.adj8 = adj8;
	}
	
	public Callout3() {
	}
	
	
	/**
	 * Each of the eight keys is looked up on its own. An absent or null entry leaves that default
	 * in place, and other keys are never read. A null map throws on the first get.
	 */
	public Callout3(Map<String,Double> adjs) {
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

		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}

		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}

		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			adj5 = value;
		}

		value = adjs.get(NAME_ADJ6);
		if (value != null) {
			adj6 = value;
		}
		
		value = adjs.get(NAME_ADJ7);
		if (value != null) {
			adj7 = value;
		}
		
		value = adjs.get(NAME_ADJ8);
		if (value != null) {
			adj8 = value;
		}
	}
	
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle xyah = null;
		
		// One handle per cached point, in leader order. Each handle's x reference is the even
		// adjustment and its y reference the odd one, matching update. All four handles get the
		// same min and max limits.
		xyah = new XYAdjustHandle(x1, y1);
		
		xyah.setRefX(adj2);
		xyah.setMinX(-2.147483647E09);
		xyah.setMaxX(2.147483647E09);
		xyah.setRefY(adj1);
		xyah.setMinY(-2.147483647E09);
		xyah.setMaxY(2.147483647E09);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, y2);
		
		xyah.setRefX(adj4);
		xyah.setMinX(-2.147483647E09);
		xyah.setMaxX(2.147483647E09);
		xyah.setRefY(adj3);
		xyah.setMinY(-2.147483647E09);
		xyah.setMaxY(2.147483647E09);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x3, y3);
		
		xyah.setRefX(adj6);
		xyah.setMinX(-2.147483647E09);
		xyah.setMaxX(2.147483647E09);
		xyah.setRefY(adj5);
		xyah.setMinY(-2.147483647E09);
		xyah.setMaxY(2.147483647E09);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x4, y4);
		
		xyah.setRefX(adj8);
		xyah.setMinX(-2.147483647E09);
		xyah.setMaxX(2.147483647E09);
		xyah.setRefY(adj7);
		xyah.setMinY(-2.147483647E09);
		xyah.setMaxY(2.147483647E09);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// The sites sit at the box midpoints in the order right, bottom, left, top, and the angle
		// argument rises by 5400000 each step.
		sites.add(new ConnectionSite(0, this.w, (this.h / 2)));
		sites.add(new ConnectionSite((2700000 * 2), (this.w / 2), this.h));
		sites.add(new ConnectionSite((2700000 * 4), 0, (this.h / 2)));
		sites.add(new ConnectionSite((2700000 * 6), (this.w / 2), 0));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts drop fractional parts of w and h.
		return new Rectangle(0, 0, (int)this.w, (int)this.h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 1
		path = new CommonPath();
		
		// Path 1 is the box, filled with stroke off. Path 2 has Fill.None and no CloseCommand, so
		// the leader is never closed back to its start.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(this.w, 0));
		path.addCommand(new LineToCommand(this.w, this.h));
		path.addCommand(new LineToCommand(0, this.h));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		// path 2
		path = new CommonPath();
		
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(this.x1, this.y1));
		path.addCommand(new LineToCommand(this.x2, this.y2));
		path.addCommand(new LineToCommand(this.x3, this.y3));
		path.addCommand(new LineToCommand(this.x4, this.y4));
		
		paths.add(path);

		return paths;
	}

	/**
	 * Each value is side * adj / 100000. With w = 400, h = 200 and the defaults: (x1, y1) =
	 * (-33.332, 37.5), (x2, y2) = (-66.668, 37.5), (x3, y3) = (-66.668, 200), (x4, y4) = (-33.332,
	 * 225.926). The leader therefore bends down the left side and ends below the box.
	 */
	@Override
	public void update() {
		// 計算
		this.y1 = (this.h * adj1) / 100000;
		this.x1 = (this.w * adj2) / 100000;
		this.y2 = (this.h * adj3) / 100000;
		this.x2 = (this.w * adj4) / 100000;
		this.y3 = (this.h * adj5) / 100000;
		this.x3 = (this.w * adj6) / 100000;
		this.y4 = (this.h * adj7) / 100000;
		this.x4 = (this.w * adj8) / 100000;
	}

}
