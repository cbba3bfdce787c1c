/*
 * Describes a rectangular frame shape whose outline is the outer box plus an inner box inset on
 * every side by a border width. update derives that width and the inner corners from w, h and
 * adj1, and the path, text rectangle and handle only read those fields, so update must run after
 * the size or adj1 changes and before they are queried.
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

/**
 * 标识：frame <br>
 * 名称：框架（Frame）
 */
public class Frame extends Geometry {

	/**
	 * 边框宽度<br>
	 * adj1
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 12500;

	/**
	 * Border width as a fraction of the shorter side, in 100000ths; it is only clamped to 0..50000
	 * inside update, so the stored value may stay out of range.
	 */
	private double adj1 = ADJ1;
	private double x1, x4, y4;

	public Frame(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public Frame() {

	}

	/**
	 * A map without an adj1 entry keeps the 12500 default.
	 */
	public Frame(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {

		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits on the inner top-left corner and drags adj1 over the same 0..50000 range
		// that update clamps to.
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {

		// The int casts truncate, so an inset of 12.5 becomes 12.
		return new Rectangle((int) x1, (int) x1, (int) x4, (int) y4);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		// The inner box is traced in the opposite direction to the outer one, starting down its
		// left side.
		path.addCommand(new MoveToCommand(x1, x1));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new LineToCommand(x4, x1));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// Example: w=200, h=100, adj1=12500 gives x1=100*12500/100000=12.5, x4=187.5, y4=87.5;
		// adj1=60000 is clamped to 50000, making x1 half the shorter side.
		double _adj1 = adj1 < 0 ? 0 : (adj1 > 50000 ? 50000 : adj1);
		x1 = Math.min(w, h) * _adj1 / 100000;
		x4 = w + 0 - x1;
		y4 = h + 0 - x1;
	}
}
