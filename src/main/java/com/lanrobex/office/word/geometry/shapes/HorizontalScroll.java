/*
 * Draws a scroll as three paths over one set of coordinates: a filled body with no stroke, a
 * darker fill for the curls with no stroke, and an unfilled, stroked outline that adds the open
 * fold lines. adj is clamped to 0..25000 and sets ch, the curl size. update() derives ch2, ch4 and
 * the edge offsets from ch and the inherited w and h. Every getter reads those fields, so update()
 * must run after any change to size or adj and before the getters are used.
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

public class HorizontalScroll extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 12500;
	private double adj = ADJ;
	private double ch;
	private double y6;
	private double x4;
	private double ch2;
	private double ch4;
	private double x3;
	private double y7;
	private double y4;
	private double y3;
	private double y5;

	public HorizontalScroll(double adj) {
		this();
		this.adj = adj;
	}

	public HorizontalScroll() {
		super();
	}

	public HorizontalScroll(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj");
		if (value != null) {
			adj = value;
		}
	}

	/**
	 * The handle sits at (ch, ch) and reports the raw adj; its maximum of 25000 matches the clamp
	 * in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;

		// Adjust Value
		xyah = new XYAdjustHandle(ch, ch);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(25000);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The top and bottom sites sit on the body's edges at ch and y6, not on the outer box,
		// because the curls stick out past them.
		sites.add(new ConnectionSite(16200000, w / 2.0, ch));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, y6));
		sites.add(new ConnectionSite(0, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text sits inside the curls, from (ch, ch) to (x4, y6).
		return new Rectangle((int) ch, (int) ch, (int) x4, (int) y6);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(w, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new LineToCommand(x4, ch2));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, 10800000));
		path.addCommand(new LineToCommand(x3, ch));
		path.addCommand(new LineToCommand(ch2, ch));
		path.addCommand(new ArcToCommand(ch2, ch2, 16200000, -5400000));
		path.addCommand(new LineToCommand(0, y7));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, -10800000));
		path.addCommand(new LineToCommand(ch, y6));
		path.addCommand(new LineToCommand(x4, y6));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new CloseCommand());
		{
			path.addCommand(new MoveToCommand(ch2, y4));
			path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
			path.addCommand(new ArcToCommand(ch4, ch4, 0, -10800000));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		// This darker fill repeats the curl subpath that ends the first path, then adds the
		// top-right curl; change both copies together.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(ch2, y4));
		path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		path.addCommand(new ArcToCommand(ch4, ch4, 0, -10800000));
		path.addCommand(new CloseCommand());
		{
			path.addCommand(new MoveToCommand(x4, ch));
			path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -16200000));
			path.addCommand(new ArcToCommand(ch4, ch4, 10800000, -10800000));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		// Only this path is stroked. Its last four subpaths have no CloseCommand, so they stay
		// open lines drawn over the filled shapes.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, y3));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 5400000));
		path.addCommand(new LineToCommand(x3, ch));
		path.addCommand(new LineToCommand(x3, ch2));
		path.addCommand(new ArcToCommand(ch2, ch2, 10800000, 10800000));
		path.addCommand(new LineToCommand(w, y5));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 5400000));
		path.addCommand(new LineToCommand(ch, y6));
		path.addCommand(new LineToCommand(ch, y7));
		path.addCommand(new ArcToCommand(ch2, ch2, 0, 10800000));
		path.addCommand(new CloseCommand());
		{
			path.addCommand(new MoveToCommand(x3, ch));
			path.addCommand(new LineToCommand(x4, ch));
			path.addCommand(new ArcToCommand(ch2, ch2, 5400000, -5400000));
		}
		{
			path.addCommand(new MoveToCommand(x4, ch));
			path.addCommand(new LineToCommand(x4, ch2));
			path.addCommand(new ArcToCommand(ch4, ch4, 0, 10800000));
		}
		{
			path.addCommand(new MoveToCommand(ch2, y4));
			path.addCommand(new LineToCommand(ch2, y3));
			path.addCommand(new ArcToCommand(ch4, ch4, 10800000, 10800000));
			path.addCommand(new ArcToCommand(ch2, ch2, 0, 10800000));
		}
		{
			path.addCommand(new MoveToCommand(ch, y3));
			path.addCommand(new LineToCommand(ch, y6));
		}
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double g;
		double adj2;
		double a;

		g = 0;

		adj2 = adj;
		a = adj2 < 0 ? 0 : adj2 > 25000 ? 25000 : adj2;
		// Because a is at most 25000, ch is at most a quarter of the shorter side. Example with
		// w=400, h=200 and adj=12500: ch=25, ch2=12.5, ch4=6.25, y3=37.5, y4=50, y6=175, y7=187.5,
		// y5=162.5, x3=375 and x4=387.5.
		ch = (Math.min(w, h) * a / 100000.0);
		double dx1 = (ch * 1.0 / 2.0);
		ch2 = dx1;
		double dx2 = (ch * 1.0 / 4.0);
		ch4 = dx2;
		double dy1 = (ch + ch2 - g);
		y3 = dy1;
		double dy2 = (ch + ch - g);
		y4 = dy2;
		double dy3 = (h - ch + g);
		y6 = dy3;
		double dy4 = (h - ch2 + g);
		y7 = dy4;
		double dy5 = (y6 - ch2 + g);
		y5 = dy5;
		double dx3 = (w - ch + g);
		x3 = dx3;
		double dx4 = (w - ch2 + g);
		x4 = dx4;

	}

}
