/*
 * Builds a left-right ribbon outline from three adjustment values and the width w and height h
 * inherited from Geometry. update() pins the adjustments and caches every guide coordinate in
 * private fields. getPaths, getAdjustHandles, getConnectionSites and getTextRectangle only read
 * those cached fields, so update() must run after any change to size or adjustments and before any
 * getter; otherwise the getters see zeros or stale values. getPaths returns three layers: a filled
 * body with no stroke, a darker fill for the fold, and a stroked outline.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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
 * Left-Right Ribbon
 * 
 */
public class LeftRightRibbon extends Geometry {

	/**
	 * Keys that the map constructor looks up.
	 */
	public final static String NAME_ADJ1 = "adj1";
	public final static String NAME_ADJ2 = "adj2";
	public final static String NAME_ADJ3 = "adj3";

	/**
	 * Adjustment default value for ADJ1.
	 */
	public final static double ADJ1 = 50000.0;

	/**
	 * Adjustment default value for ADJ2.
	 */
	public final static double ADJ2 = 50000.0;

	/**
	 * Adjustment default value for ADJ3.
	 */
	public final static double ADJ3 = 16667.0;

	/**
	 * Raw adjustments, kept unclamped; the guide formulas in update() divide them by 100000 or
	 * 200000, so 100000 stands for the full reference length.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	/**
	 * Constructs with default adjustments values.
	 */
	public LeftRightRibbon() {
		/**
		 * Use default adjustment values
		 */
	}

	/**
	 * Constructs with custom adjustments provided by three parameters.
	 * 
	 * @param adj1
	 *            Adjustment 1
	 * @param adj2
	 *            Adjustment 2
	 * @param adj3
	 *            Adjustment 3
	 */
	public LeftRightRibbon(double adj1, double adj2, double adj3) {
		// Constructor parameters are stored as given; out-of-range values are only pinned later,
		// in update().
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Constructs with custom adjustments provided by a map.
	 * 
	 * @param adjs
	 *            Adjustments
	 */
	public LeftRightRibbon(Map<String, Double> adjs) {
		// A null map throws NullPointerException at the first adjs.get call.
		this();
		Double value = null;

		// Get value for "adj1".

		value = adjs.get(NAME_ADJ1);

		// A key that is absent or mapped to null keeps the default set by the field initializer.
		if (value != null)
			adj1 = value;

		// Get value for "adj2".

		value = adjs.get(NAME_ADJ2);

		if (value != null)
			adj2 = value;

		// Get value for "adj3".

		value = adjs.get(NAME_ADJ3);

		if (value != null)
			adj3 = value;
	}

	/**
	 * Handle positions come from cached guides, so update() must already have run.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;

		xyah = new XYAdjustHandle(x4, x4);

		xyah.setRefY(adj1);
		xyah.setMinY(0.0);
		// maxAdj1 is 100000 minus the pinned adj3, so this handle's upper limit shrinks as adj3
		// grows.
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);

		// Adjustment 2

		xyah = new XYAdjustHandle(x1, x1);

		xyah.setRefX(adj2);
		xyah.setMinX(0.0);
		// maxAdj2 depends on the shape's proportions: with w=320 and h=200, it is
		// 100000*(160-10)/200 = 75000.
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);

		// Adjustment 3

		xyah = new XYAdjustHandle(x3, x3);

		xyah.setRefY(adj3);
		xyah.setMinY(0.0);
		// Matches the upper bound of the Pin applied to adj3 in update().
		xyah.setMaxY(33333.0);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Angles are degrees times 60000, so 90 * 60000 is 90 degrees. This first site is the
		// right-hand tip of the ribbon.
		sites.add(new ConnectionSite(0.0, w, ry3));
		sites.add(new ConnectionSite(90 * 60000.0, x4, h));
		sites.add(new ConnectionSite(90 * 60000.0, x1, ly4));
		sites.add(new ConnectionSite(180 * 60000.0, 0.0, ly2));
		sites.add(new ConnectionSite(270 * 60000.0, x1, 0.0));
		sites.add(new ConnectionSite(270 * 60000.0, x4, ry1));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate fractional guides: with w=320 and h=200 at default adjustments,
		// ly1=33.33 becomes 33 and ry4=166.67 becomes 166.
		return new Rectangle((int) x1, (int) ly1, (int) x4, (int) ry4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// First layer: fill only, with stroke and extrusion off; the third layer draws the
		// outline.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0.0, ly2));
		path.addCommand(new LineToCommand(x1, 0.0));
		path.addCommand(new LineToCommand(x1, ly1));
		path.addCommand(new LineToCommand(w / 2.0, ly1));
		// Two arcs with radii w/32 and hR turn back on themselves to form the fold curl at the
		// centre.
		path.addCommand(new ArcToCommand(w / 32.0, hR, 270 * 60000.0,
				180 * 60000.0));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 270 * 60000.0,
				-180 * 60000.0));
		path.addCommand(new LineToCommand(x4, ry2));
		path.addCommand(new LineToCommand(x4, ry1));
		path.addCommand(new LineToCommand(w, ry3));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new LineToCommand(x4, ry4));
		path.addCommand(new LineToCommand(w / 2.0, ry4));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 90 * 60000.0,
				90 * 60000.0));
		path.addCommand(new LineToCommand(x2, ly3));
		path.addCommand(new LineToCommand(x1, ly3));
		path.addCommand(new LineToCommand(x1, ly4));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Second layer: the underside of the fold, drawn with the DarkenLess fill and no stroke.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 0.0, 90 * 60000.0));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 270 * 60000.0,
				-180 * 60000.0));
		path.addCommand(new LineToCommand(x3, ry2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Third layer: no fill, default stroke. It repeats the first layer's outline, so any
		// change to that outline must be made in both places.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0.0, ly2));
		path.addCommand(new LineToCommand(x1, 0.0));
		path.addCommand(new LineToCommand(x1, ly1));
		path.addCommand(new LineToCommand(w / 2.0, ly1));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 270 * 60000.0,
				180 * 60000.0));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 270 * 60000.0,
				-180 * 60000.0));
		path.addCommand(new LineToCommand(x4, ry2));
		path.addCommand(new LineToCommand(x4, ry1));
		path.addCommand(new LineToCommand(w, ry3));
		path.addCommand(new LineToCommand(x4, h));
		path.addCommand(new LineToCommand(x4, ry4));
		path.addCommand(new LineToCommand(w / 2.0, ry4));
		path.addCommand(new ArcToCommand(w / 32.0, hR, 90 * 60000.0,
				90 * 60000.0));
		path.addCommand(new LineToCommand(x2, ly3));
		path.addCommand(new LineToCommand(x1, ly3));
		path.addCommand(new LineToCommand(x1, ly4));
		path.addCommand(new CloseCommand());
		// Separate open subpaths after the close draw the two fold edge lines without filling
		// them.
		path.addCommand(new MoveToCommand(x3, y1));
		path.addCommand(new LineToCommand(x3, ry2));
		path.addCommand(new MoveToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, ly3));
		paths.add(path);

		return paths;
	}

	/**
	 * Guide cache written only by update() and read by the getters.
	 */
	private double a1;
	private double ry2;
	private double ly2;
	private double w1;
	private double a2;
	private double x1;
	private double maxAdj1;
	private double x3;
	private double a3;
	private double x2;
	private double dy1;
	private double x4;
	private double ry3;
	private double ly4;
	private double ly1;
	private double dy2;
	private double hR;
	private double ry1;
	private double ry4;
	private double ly3;
	private double y1;
	private double y2;
	private double maxAdj2;

	/**
	 * Each guide depends on earlier ones, so the order of these statements must stay as it is.
	 * Example with w=320, h=200 and the defaults: a3=16667, maxAdj1=83333, a1=50000,
	 * maxAdj2=75000, a2=50000, x1=100, x4=220, dy1=50, dy2=-16.67, ly1=33.33, ry4=166.67,
	 * ly2=83.33, ry3=116.67, ly4=166.67, ry1=33.33, ly3=133.33, ry2=66.67, hR=8.33, x2=150,
	 * x3=170, y1=41.67, y2=58.33. If h is zero, Math.min(w, h) is zero and maxAdj2 becomes an
	 * infinity or NaN.
	 */
	@Override
	public void update() {
		// Guide = Pin(0.0, adj3, 33333.0)
		a3 = (this.adj3 < 0.0) ? 0.0 : (this.adj3 > 33333.0) ? 33333.0
				: this.adj3;
		// Guide = 100000.0 - a3
		maxAdj1 = 100000.0 - a3;
		// Guide = Pin(0.0, adj1, maxAdj1)
		a1 = (this.adj1 < 0.0) ? 0.0 : (this.adj1 > maxAdj1) ? maxAdj1
				: this.adj1;
		// Guide = 0.0 + w / 2.0 - w / 32.0
		w1 = 0.0 + w / 2.0 - w / 32.0;
		// Guide = 100000.0 * w1 / Min(w, h)
		maxAdj2 = 100000.0 * w1 / Math.min(w, h);
		// Guide = Pin(0.0, adj2, maxAdj2)
		a2 = (this.adj2 < 0.0) ? 0.0 : (this.adj2 > maxAdj2) ? maxAdj2
				: this.adj2;
		// Guide = Min(w, h) * a2 / 100000.0
		x1 = Math.min(w, h) * a2 / 100000.0;
		// Guide = 0.0 + w - x1
		x4 = 0.0 + w - x1;
		// Guide = h * a1 / 200000.0
		dy1 = h * a1 / 200000.0;
		// Guide = h * a3 / -200000.0
		dy2 = h * a3 / -200000.0;
		// Guide = h / 2.0 + dy2 - dy1
		ly1 = h / 2.0 + dy2 - dy1;
		// Guide = h / 2.0 + dy1 - dy2
		ry4 = h / 2.0 + dy1 - dy2;
		// Guide = ly1 + dy1 - 0.0
		ly2 = ly1 + dy1 - 0.0;
		// Guide = 0.0 + h - ly2
		ry3 = 0.0 + h - ly2;
		// Guide = ly2 * 2.0 / 1.0
		ly4 = ly2 * 2.0 / 1.0;
		// Guide = 0.0 + h - ly4
		ry1 = 0.0 + h - ly4;
		// Guide = ly4 + 0.0 - ly1
		ly3 = ly4 + 0.0 - ly1;
		// Guide = 0.0 + h - ly3
		ry2 = 0.0 + h - ly3;
		// Guide = a3 * Min(w, h) / 400000.0
		hR = a3 * Math.min(w, h) / 400000.0;
		// Guide = 0.0 + w / 2.0 - w / 32.0
		x2 = 0.0 + w / 2.0 - w / 32.0;
		// Guide = 0.0 + w / 2.0 + w / 32.0
		x3 = 0.0 + w / 2.0 + w / 32.0;
		// Guide = 0.0 + ly1 + hR
		y1 = 0.0 + ly1 + hR;
		// Guide = 0.0 + ry2 - hR
		y2 = 0.0 + ry2 - hR;
	}
}
