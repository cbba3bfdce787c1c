/*
 * Builds a ten-pointed star inside the w by h box as one closed path of twenty points that
 * alternates ten outer tips with ten inner corners. update() clamps adj to 0..50000, widens the
 * horizontal reach by hf and fills every point field. getPaths, getConnectionSites and
 * getTextRectangle only read those fields, so update() must run after w and h are known. adj sets
 * how far the inner corners sit from the centre, and the ten outer tips double as the connection
 * sites.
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

public class Star10 extends Geometry {
	/**
	 * 常量值 adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 常量值 hf
	 */
	public static final String NAME_HF = "hf";
	/**
	 * adj 默认值是 42533
	 */
	public static final double ADJ = 42533d;
	/**
	 * hf 默认值是 105146
	 */
	public static final double HF = 105146d;
	private double adj = 42533d;
	/**
	 * hf scales only the horizontal reach, in 1/100000 units. With the default and w=200, the
	 * outermost tips land at about x=0 and x=w.
	 */
	private double hf = 105146d;
	private double yAdj;
	private double x4;
	private double y2;
	private double y3;
	private double x3;
	private double y4;
	private double x2;
	private double x1;
	private double y1;
	private double sx2;
	private double sy2;
	private double sx5;
	private double sy3;
	private double sx3;
	private double sy1;
	private double sx4;
	private double sx6;
	private double sy4;
	private double sx1;

	public Star10(double adj, double hf) {
		this();
		this.adj = adj;
		this.hf = hf;
	}

	public Star10() {
		super();
	}

	public Star10(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
		value = adjs.get(NAME_HF);
		if (value != null) {
			hf = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		// The single vertical handle sits at (w/2, w/2) and is bound to adj, with the 0..50000
		// range that update() also clamps to.
		xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, x4, y2));
		sites.add(new ConnectionSite(0, x4, y3));
		sites.add(new ConnectionSite(5400000, x3, y4));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, x2, y4));
		sites.add(new ConnectionSite(10800000, x1, y3));
		sites.add(new ConnectionSite(10800000, x1, y2));
		sites.add(new ConnectionSite(16200000, x2, y1));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(16200000, x3, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) sx2, (int) sy2, (int) sx5, (int) sy3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;;
		path = new CommonPath();
		// The path alternates outer tips and inner corners. It starts at the upper-left tip,
		// passes the top tip (w/2, 0), runs down the right side to the bottom tip (w/2, h) and
		// returns up the left side.
		path.addCommand(new MoveToCommand(x1, y2));
		path.addCommand(new LineToCommand(sx2, sy2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(sx6, h / 2));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(sx5, sy3));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(sx4, sy4));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(sx3, sy4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(sx2, sy3));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx1, h / 2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a, swd2, dx1, dx2, iwd2, ihd2, dy1, dy2, sdx1, sdx2, sdy1, sdy2;
		a = (adj < 0) ? 0 : (adj > 50000) ? 50000 : adj;
		// For example, with w=h=200 and the defaults, swd2≈105.15, dx1≈100.0 and dx2≈61.80, so
		// x1≈0, x2≈38.20, x3≈161.80 and x4≈200. Then dy1≈80.90 and dy2≈30.90 give y1≈19.10,
		// y2≈69.10, y3≈130.90 and y4≈180.90.
		swd2 = (w / 2) * hf / 100000;
		dx1 = swd2 * 95106 / 100000;
		dx2 = swd2 * 58779 / 100000;
		x1 = (w / 2 + 0) - dx1;
		x2 = (w / 2 + 0) - dx2;
		x3 = (w / 2 + dx2) - 0;
		x4 = (w / 2 + dx1) - 0;
		dy1 = (h / 2) * 80902 / 100000;
		dy2 = (h / 2) * 30902 / 100000;
		y1 = (h / 2 + 0) - dy1;
		y2 = (h / 2 + 0) - dy2;
		y3 = (h / 2 + dy2) - 0;
		y4 = (h / 2 + dy1) - 0;
		// The inner horizontal reach scales the hf-widened swd2, but the vertical reach scales
		// plain h/2. a=0 collapses every inner corner onto the centre. Continuing the example,
		// a=42533 gives iwd2≈89.44 and ihd2≈85.07, so sx1≈10.56, sx2≈27.64, sx5≈172.36, sy2≈50.0
		// and sy3≈150.0.
		iwd2 = swd2 * a / 50000;
		ihd2 = (h / 2) * a / 50000;
		sdx1 = iwd2 * 80902 / 100000;
		sdx2 = iwd2 * 30902 / 100000;
		sdy1 = ihd2 * 95106 / 100000;
		sdy2 = ihd2 * 58779 / 100000;
		sx1 = (w / 2 + 0) - iwd2;
		sx2 = (w / 2 + 0) - sdx1;
		sx3 = (w / 2 + 0) - sdx2;
		sx4 = (w / 2 + sdx2) - 0;
		sx5 = (w / 2 + sdx1) - 0;
		sx6 = (w / 2 + iwd2) - 0;
		sy1 = (h / 2 + 0) - sdy1;
		sy2 = (h / 2 + 0) - sdy2;
		sy3 = (h / 2 + sdy2) - 0;
		sy4 = (h / 2 + sdy1) - 0;
		yAdj = (h / 2 + 0) - ihd2;
	}
}
