/*
 * Builds a rectangle outline, sized to the inherited width w and height h, with its top-right
 * corner cut on a diagonal and its top-left corner rounded. The constructors only store the two
 * adjust values. update() clamps them and derives x1, x2, dx2, il and ir, which getPaths,
 * getAdjustHandles and getTextRectangle then read, so update() must run after w and h are set and
 * before those getters, or they see zeros.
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
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SnipRoundRect extends Geometry {
	/**
	 * 常量值 adj1
	 */
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * 常量值 adj2
	 */
	public static final String NAME_ADJ2 = "adj2";
	/**
	 * adj1 默认值是 16667
	 */
	public static final double ADJ1 = 16667d;
	/**
	 * adj2 默认值是 16667
	 */
	public static final double ADJ2 = 16667d;
	/**
	 * Both values are fractions of the shorter side in 1/100000 units. update() clamps each to
	 * 0..50000, so a corner never takes more than half the shorter side.
	 */
	private double adj1 = 16667d;
	private double adj2 = 16667d;
	private double x1;
	private double x2;
	private double il;
	private double ir;
	private double dx2;

	public SnipRoundRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public SnipRoundRect() {
		super();
	}

	/**
	 * Keys missing from the map keep the defaults, and a null map throws NullPointerException.
	 */
	public SnipRoundRect(Map<String, Double> adjs) {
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
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		// Each handle sits at (x1, x1) or (x2, x2) from the last update(), with the same 0..50000
		// range that update() clamps to.
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) il, (int) ir, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(w, dx2));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new LineToCommand(0, x1));
		// This draws an arc of radius x1 that starts at 10800000 and sweeps 5400000, a quarter
		// turn on the scale the connection sites use. It runs from (0, x1) back to the start point
		// (x1, 0).
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a1, a2;
		a1 = (adj1 < 0) ? 0 : (adj1 > 50000) ? 50000 : adj1;
		a2 = (adj2 < 0) ? 0 : (adj2 > 50000) ? 50000 : adj2;
		// For example, w=200, h=100 and adj1=adj2=16667 give x1=dx2=100*16667/100000≈16.67, so
		// x2≈183.33, il≈4.88 and ir≈(183.33+200)/2≈191.67.
		x1 = Math.min(w, h) * a1 / 100000;
		dx2 = Math.min(w, h) * a2 / 100000;
		x2 = (w-0) - dx2;
		il = x1 * 29289 / 100000;
		ir = (x2 + w) / 2;
	}

}
