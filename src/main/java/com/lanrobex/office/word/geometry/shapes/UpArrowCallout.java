/*
 * Builds a callout box with an upward arrow on top as one closed outline from w, h and four adjust
 * values. update() clamps them in a fixed order because two bounds depend on values clamped
 * earlier: adj2, then adj1 bounded by adj2, then adj3, then adj4 bounded by adj3. It stores each
 * bound for the handles and the guide points read by the path, text box and connection sites.
 * Until update() runs these guides are 0.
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

public class UpArrowCallout extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = 25000.;
	public static final double ADJ2 = 25000.;
	public static final double ADJ3 = 25000.;
	public static final double ADJ4 = 64977.;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	private double x2;
	private double y1;
	private double maxAdj1;
	private double x1;
	private double maxAdj2;
	private double maxAdj3;
	private double y2;
	private double maxAdj4;
	private double x4;
	private double x3;
	private double y3;

	public UpArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public UpArrowCallout() {
	}

	/**
	 * Absent keys keep the ADJ1 to ADJ4 defaults; a null map throws NullPointerException.
	 */
	public UpArrowCallout(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj1");
		if (value != null)
			adj1 = value;
		value = adjs.get("adj2");
		if (value != null)
			adj2 = value;
		value = adjs.get("adj3");
		if (value != null)
			adj3 = value;
		value = adjs.get("adj4");
		if (value != null)
			adj4 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj1);
		xyah.setMinX(0.);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj2);
		xyah.setMinX(0.);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		// The last two handles carry Y references: adj3 drives the head base y1 and adj4 the box
		// top y2, each limited by the bound update() stored.
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0.);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		xyah = new XYAdjustHandle(0., 0.);
		xyah.setRefY(adj4);
		xyah.setMinY(0.);
		xyah.setMaxY(maxAdj4);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(270 * 60 * 1000, w / 2, 0));
		// Side sites sit at y3, halfway down the box part.
		sites.add(new ConnectionSite(180 * 60 * 1000, 0, y3));
		sites.add(new ConnectionSite(90 * 60 * 1000, w / 2, h));
		sites.add(new ConnectionSite(0, w, y3));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Built from the box corners (0, y2) and (w, h), below the arrow.
		return new Rectangle(0, (int) y2, (int) w, (int) h);
	}

	/**
	 * return drawing paths
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Outline: box top left, in to the neck at x2, up to the head base y1, out to x1, up to
		// the tip, mirrored down the right side, then the box's right, bottom and left edges;
		// w=200, h=100 with defaults gives x1=75, x2=87.5, x3=112.5, x4=125, y1=25, y2=35.023.
		path.addCommand(new MoveToCommand(0, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double _adj1;
		double _adj2;
		double _adj3;
		double _adj4;

		// clamp the adjust values, then compute the guide points
		{
			double f2, f4, f5;
			double _maxAdj2, _adj2tmp;

			f2 = 50000. * w;
			f4 = Math.min(w, h);
			f5 = f2 / f4;
			// Keeps the head half-width min(w,h)*adj2/100000 at most w/2, so x1 and x4 stay within
			// 0..w; w=200, h=100 gives a bound of 100000.
			_maxAdj2 = f5;
			_adj2tmp = adj2 < 0. ? 0. : adj2 > _maxAdj2 ? _maxAdj2 : adj2;
			maxAdj2 = _maxAdj2;
			_adj2 = _adj2tmp;
		}

		{
			double f0, f1, f2;
			double _maxAdj1, _adj1tmp;

			f0 = _adj2 * 2;
			f1 = 1.;
			f2 = f0 / f1;
			// Capping adj1 at twice the clamped adj2 keeps the neck half-width
			// min(w,h)*adj1/200000 no wider than the head half-width, so x2..x3 lies inside
			// x1..x4; this block must follow the adj2 block.
			_maxAdj1 = f2;
			_adj1tmp = adj1 < 0. ? 0. : adj1 > _maxAdj1 ? _maxAdj1 : adj1;
			maxAdj1 = _maxAdj1;
			_adj1 = _adj1tmp;
		}

		{
			double f0, f1, f2;
			double _maxAdj3, _adj3tmp;

			f0 = 100000. * h;
			f1 = Math.min(w, h);
			f2 = f0 / f1;
			// Keeps y1 = min(w,h)*adj3/100000 at most h.
			_maxAdj3 = f2;
			_adj3tmp = adj3 < 0. ? 0. : adj3 > _maxAdj3 ? _maxAdj3 : adj3;
			maxAdj3 = _maxAdj3;
			_adj3 = _adj3tmp;
		}

		{
			double f0, f1, f2;
			double q2;
			double _maxAdj4, _adj4tmp;

			f0 = _adj3;
			f1 = Math.min(w, h);
			f2 = f0 * f1;
			q2 = f2 / h;
			f0 = 100000.;
			f1 = q2;
			f2 = f0 - f1;
			// q2 is y1 in 100000ths of h, so adj4 at most 100000 - q2 keeps the box top y2 at or
			// below the head base y1; w=200, h=100, adj3=25000 gives a bound of 75000.
			_maxAdj4 = f2;
			_adj4tmp = adj4 < 0. ? 0. : adj4 > _maxAdj4 ? _maxAdj4 : adj4;
			maxAdj4 = _maxAdj4;
			_adj4 = _adj4tmp;
		}
		{
			double f0, f1, f2, f3, f5;
			f0 = Math.min(w, h);
			f1 = _adj2;
			f2 = f0 * f1;
			f3 = f2 / 100000.;
			f5 = _adj1;
			f1 = f0 * f5;
			f2 = f1 / 200000.;
			// Both half-widths scale by min(w,h), not w: f3 is the head's and f2 the neck's, so x1
			// <= x2 <= w/2 <= x3 <= x4.
			x1 = ((w / 2) - 0) - f3;
			x2 = ((w / 2) - 0) - f2;
			x3 = ((w / 2) + f2) - 0;
			x4 = ((w / 2) + f3) - 0;

		}
		{
			double f0, f1, f2;
			f0 = Math.min(w, h);
			f1 = _adj3;
			f2 = f0 * f1;
			y1 = f2 / 100000.;

		}
		{
			double f0, f1, f2, f3;
			f0 = h;
			f1 = _adj4;
			f2 = f0 * f1;
			f3 = f2 / 100000.;
			// adj4 is the box height in 100000ths of h, measured up from h: h=100, adj4=64977
			// gives y2 = 35.023.
			y2 = h - 0 - f3;

		}
		// Midpoint of the box part, used by the side connection sites.
		y3 = (y2 + h) / 2;
	}
}
