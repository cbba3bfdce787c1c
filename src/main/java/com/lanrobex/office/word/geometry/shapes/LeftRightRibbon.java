/*
 * Builds a ribbon outline whose ends point left and right, driven by three adjust values and the
 * width w and height h inherited from Geometry. update clamps the adjust values and derives every
 * coordinate field. The other methods only read those fields, so update must run after any size or
 * adjust change and before they are called. Until it runs, every derived field is 0. getPaths
 * returns a fill layer, a shaded fold layer and a stroke-only outline.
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

public class LeftRightRibbon extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 50000d;
	public static final double ADJ2 = 50000d;
	public static final double ADJ3 = 16667d;

	/**
	 * Raw adjust values stay unclamped here and are limited only inside update, so the handles
	 * report what the caller set.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	private double x4;
	private double ry2;
	private double maxAdj1;
	private double x1;
	private double maxAdj2;
	private double x3;
	private double ry3;
	private double ly4;
	private double ly2;
	private double ry1;
	private double ly1;
	private double ry4;
	private double hR;
	private double x2;
	private double ly3;
	private double y1;
	private double y2;

	public LeftRightRibbon(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public LeftRightRibbon() {
	}

	/**
	 * Keys that are absent or mapped to null keep the defaults.
	 */
	public LeftRightRibbon(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null)
			this.adj1 = value;
		if ((value = adjs.get(NAME_ADJ2)) != null)
			this.adj2 = value;
		if ((value = adjs.get(NAME_ADJ3)) != null)
			this.adj3 = value;
	}

	/**
	 * Each handle starts from a raw adjust value and is bounded by limits that update computed.
	 * Called before update, the first two maxima are 0. The fixed 33333 matches the clamp on adj3.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(x4, x4);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(33333d);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0d, w, ry3));
		sites.add(new ConnectionSite(5400000d, x4, h));
		sites.add(new ConnectionSite(5400000d, x1, ly4));
		sites.add(new ConnectionSite(10800000d, 0d, ly2));
		sites.add(new ConnectionSite(16200000d, x1, 0d));
		sites.add(new ConnectionSite(16200000d, x4, ry1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate, so ly1 of about 26.67 in the update example becomes 26.
		return new Rectangle((int) x1, (int) ly1, (int) x4, (int) ry4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Filled body with no stroke. Its commands must stay identical to the first subpath of the
		// outline path below, or fill and stroke no longer line up.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0d, ly2));
		path.addCommand(new LineToCommand(x1, 0d));
		path.addCommand(new LineToCommand(x1, ly1));
		path.addCommand(new LineToCommand(w / 2d, ly1));
		// w/32 is the half-gap between x2 and x3 around w/2.
		path.addCommand(new ArcToCommand(w / 32d, hR, 16200000d, 10800000d));
		path.addCommand(new ArcToCommand(w / 32d, hR, 16200000d, -10800000d));
		path.addCommand(new LineToCommand(x4, ry2));
		path.addCommand(new LineToCommand(x4, ry1));
		path.addCommand(new LineToCommand(w, ry3));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new LineToCommand(x4, ry4));
		path.addCommand(new LineToCommand(w / 2d, ry4));
		path.addCommand(new ArcToCommand(w / 32d, hR, 5400000d, 5400000d));
		path.addCommand(new LineToCommand(x2, ly3));
		path.addCommand(new LineToCommand(x1, ly3));
		path.addCommand(new LineToCommand(x1, ly4));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Fold piece between x3 and the band, filled with DarkenLess and not stroked.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32d, hR, 0d, 5400000d));
		path.addCommand(new ArcToCommand(w / 32d, hR, 16200000d, -10800000d));
		path.addCommand(new LineToCommand(x3, ry2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		{
			// Stroke-only outline that repeats the body, then adds two open segments: at x3 from
			// y1 to ry2, and at x2 from y2 to ly3.
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);

			path.addCommand(new MoveToCommand(0d, ly2));
			path.addCommand(new LineToCommand(x1, 0d));
			path.addCommand(new LineToCommand(x1, ly1));
			path.addCommand(new LineToCommand(w / 2d, ly1));
			path.addCommand(new ArcToCommand(w / 32d, hR, 16200000d, 10800000d));
			path.addCommand(new ArcToCommand(w / 32d, hR, 16200000d, -10800000d));
			path.addCommand(new LineToCommand(x4, ry2));
			path.addCommand(new LineToCommand(x4, ry1));
			path.addCommand(new LineToCommand(w, ry3));
			path.addCommand(new LineToCommand(x4, h));
			path.addCommand(new LineToCommand(x4, ry4));
			path.addCommand(new LineToCommand(w / 2d, ry4));
			path.addCommand(new ArcToCommand(w / 32d, hR, 5400000d, 5400000d));
			path.addCommand(new LineToCommand(x2, ly3));
			path.addCommand(new LineToCommand(x1, ly3));
			path.addCommand(new LineToCommand(x1, ly4));
			path.addCommand(new CloseCommand());
			path.addCommand(new MoveToCommand(x3, y1));
			path.addCommand(new LineToCommand(x3, ry2));
			path.addCommand(new MoveToCommand(x2, y2));
			path.addCommand(new LineToCommand(x2, ly3));

			paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		// a3 is clamped first because maxAdj1 = 100000 - a3. a2's bound depends only on the size.
		double a3 = adj3 < 0 ? 0 : (adj3 > 33333d ? 33333d : adj3);
		maxAdj1 = 100000d - a3;
		double a1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		double w1 = 0 + w / 2d - w / 32d;
		// maxAdj2 keeps x1 from passing w/2 - w/32. With w=320 and h=160, w1 = 150 and maxAdj2 =
		// 100000*150/160 = 93750.
		maxAdj2 = 100000d * w1 / Math.min(w, h);
		double a2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
		// Example with w=320, h=160 and the defaults: x1=80, x4=240, dy1=40, dy2≈-13.33,
		// ly1≈26.67, ry4≈133.33, ly2≈66.67, ly4≈133.33, ly3≈106.67, hR≈6.67, x2=150, x3=170,
		// y1≈33.33, y2≈46.67.
		x1 = Math.min(w, h) * a2 / 100000d;
		x4 = 0 + w - x1;
		double dy1 = h * a1 / 200000d;
		// The negative divisor makes dy2 zero or negative, so ly1 sits above h/2 by both offsets.
		double dy2 = h * a3 / -200000d;
		ly1 = 0 + h / 2d + dy2 - dy1;
		ry4 = 0 + h / 2d + dy1 - dy2;
		ly2 = 0 + ly1 + dy1 - 0;
		// Each r value mirrors an l value across h, for example ry3 = h - ly2 ≈ 93.33.
		ry3 = 0 + h - ly2;
		ly4 = 0 + ly2 * 2d / 1d;
		ry1 = 0 + h - ly4;
		ly3 = 0 + ly4 + 0 - ly1;
		ry2 = 0 + h - ly3;
		hR = a3 * Math.min(w, h) / 400000d;
		x2 = 0 + w / 2d - w / 32d;
		x3 = 0 + w / 2d + w / 32d - 0;
		y1 = 0 + ly1 + hR - 0;
		y2 = 0 + ry2 + 0 - hR;
	}
}
