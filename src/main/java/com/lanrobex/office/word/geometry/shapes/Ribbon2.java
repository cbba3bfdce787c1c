/*
 * Builds the outline of a ribbon shape with a raised middle band, curled folds and notched ends,
 * all from the two adjust values. update() clamps adj1 and adj2 and derives every x/y coordinate
 * field from them and from w and h. getPaths, getAdjustHandles, getConnectionSites and
 * getTextRectangle only read those fields, so update() must run first. Until update() runs they
 * see zeros, and after that they see the values from the most recent call. getPaths returns three
 * layers: a filled body with no stroke, the darker fold areas, and an unfilled outline with the
 * crease lines.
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

public class Ribbon2 extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final String NAME_ADJ2 = "adj2";

	/**
	 * Both defaults lie inside the ranges update() clamps to: 0 to 33333 for adj1 and 25000 to
	 * 75000 for adj2.
	 */
	public static final double ADJ1 = 16667;

	public static final double ADJ2 = 50000;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	/**
	 * The values are stored as given with no range check; only update() limits them, and the
	 * adjust handles report these raw values.
	 */
	public Ribbon2(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Ribbon2() {
	}

	/**
	 * A key missing from the map leaves that value at its default; a null map throws
	 * NullPointerException on the first get.
	 */
	public Ribbon2(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = value;
		}
		if ((value = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = value;
		}
	}

	/**
	 * The min and max limits set here match the clamps in update(). The second handle is placed at
	 * x2, so it reflects the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(33333);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(25000);
		xyah.setMaxX(75000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The sites are the top centre, the left notch tip (w/8, y3), the bottom of the middle
		// band (w/2, y2) and the right notch tip (x10, y3).
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, w / 8.0, y3));
		sites.add(new ConnectionSite(5400000, w / 2, y2));
		sites.add(new ConnectionSite(0, x10, y3));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate toward zero, so fractional coordinates such as y2 = 83.333 become
		// 83.
		return new Rectangle((int) x2, 0, (int) x9, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// This body layer is filled but not stroked. Each arc uses radii w/32 and hR, which round
		// the curl corners at x3/x4 and x7/x8 and the band's top corners.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, -1.08E7));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, 1.08E7));
		path.addCommand(new LineToCommand(x8, y2));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, 1.08E7));
		path.addCommand(new LineToCommand(x7, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, -1.08E7));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x10, y3));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(x9, hR));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 0, -5400000));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, -5400000));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(0, y4));
		path.addCommand(new LineToCommand(w / 8.0, y3));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// These are two closed regions, from x5 to x3 and from x6 to x8, spanning y1 to y6. They
		// are filled with DarkenLess, so the folded-under parts show darker than the body.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x5, y6));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 0, -5400000));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, 1.08E7));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x6, y6));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.08E7, 5400000));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, -1.08E7));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// This unfilled layer traces the outline. After its CloseCommand, four MoveTo/LineTo pairs
		// draw open crease lines at x5, x6, x2 and x9.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w / 8.0, y3));
		path.addCommand(new LineToCommand(0, y4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(x2, hR));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.08E7, 5400000));
		path.addCommand(new LineToCommand(x8, 0));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, 5400000));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x10, y3));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x7, h));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, 1.08E7));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 5400000, -1.08E7));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, -1.08E7));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 1.62E7, 1.08E7));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x5, y2));
		path.addCommand(new LineToCommand(x5, y6));
		path.addCommand(new MoveToCommand(x6, y6));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new MoveToCommand(x2, y7));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new MoveToCommand(x9, y4));
		path.addCommand(new LineToCommand(x9, y7));
		paths.add(path);

		return paths;
	}

	/**
	 * Only update() writes these coordinate fields; the getters read them.
	 */
	private double x10;

	private double x2;

	private double x9;

	private double y3;

	private double x8;

	private double x7;

	private double x6;

	private double x5;

	private double y2;

	private double hR;

	private double x4;

	private double x3;

	private double y1;

	private double y4;

	private double y6;

	private double y7;

	@Override
	public void update() {
		// Clamping here, not in the constructors, keeps the geometry inside the handle limits even
		// when stored values lie outside them.
		double a1 = adj1 < 0 ? 0 : adj1 > 33333 ? 33333
				: adj1;
		double a2 = adj2 < 25000 ? 25000
				: adj2 > 75000 ? 75000 : adj2;
		// For example, with w = 320, h = 100 and the defaults: dx2 = 80, x2 = 80, x9 = 240, x3 =
		// 90, x8 = 230, x5 = 120, x6 = 200, x4 = 110, x7 = 210 and x10 = 280.
		x10 = w - w / 8.0;
		double dx2 = w * a2 / 200000;
		x2 = w / 2 - dx2;
		x9 = w / 2 + dx2;
		x3 = x2 + w / 32.0;
		x8 = x9 - w / 32.0;
		x5 = x2 + w / 8.0;
		x6 = x9 - w / 8.0;
		x4 = x5 - w / 32.0;
		x7 = x6 + w / 32.0;
		// Continuing the example: dy1 = 8.3335, y1 = 91.6665, dy2 = 16.667, y2 = 83.333 and y4 =
		// 16.667.
		double dy1 = h * a1 / 200000;
		y1 = h - dy1;
		double dy2 = h * a1 / 100000;
		y2 = h - dy2;
		y4 = dy2;
		// y3 lies midway between y4 and h; both notch tips use it, so here it is 58.3335.
		y3 = (y4 + h) / 2;
		// hR is half of dy1, here 4.16675. It serves as the vertical arc radius, and y6 = h - hR
		// and y7 = y1 - hR (95.83325 and 87.5) are offset by it.
		hR = h * a1 / 400000;
		y6 = h - hR;
		y7 = y1 - hR;
	}
}
