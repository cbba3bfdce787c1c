/*
 * Builds a callout box with arrows rising from its top and bottom as one closed outline from w, h
 * and four adjust values. update() clamps them in dependency order: adj2, adj1 bounded by adj2,
 * adj3, then adj4 bounded by adj3. It stores each bound for the handles, plus the guide points for
 * the path and text box. Both arrows share the x guides and are mirrored about h/2. Guides are 0
 * until update() runs, so call it before the readers and after w or h change.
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

public class UpDownArrowCallout extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";

	public static final double ADJ1 = 25000.;
	public static final double ADJ2 = 25000.;
	public static final double ADJ3 = 25000.;
	public static final double ADJ4 = 48123.;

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
	private double y3;
	private double x4;
	private double x3;
	private double y4;

	public UpDownArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public UpDownArrowCallout() {
	}

	/**
	 * Missing keys keep the defaults; a null map throws NullPointerException.
	 */
	public UpDownArrowCallout(Map<String, Double> adjs) {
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
		// Four sites at the two tips and the side midpoints, angles in degrees times 60000.
		sites.add(new ConnectionSite(180 * 60 * 1000, 0, h / 2));
		sites.add(new ConnectionSite(90 * 60 * 1000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Built from the box corners (0, y2) and (w, y3), the part between the two arrows.
		return new Rectangle(0, (int) y2, (int) w, (int) y3);
	}

	/**
	 * return drawing paths
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Outline: box top left, up the left neck to the top head and tip, down the right side,
		// the box's right edge, then the bottom arrow mirrored and the box's left edge; w=200,
		// h=100 with defaults gives x1=75, x2=87.5, x3=112.5, x4=125, y1=25, y2=25.9385,
		// y3=74.0615, y4=75.
		path.addCommand(new MoveToCommand(0, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(w, y3));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(0, y3));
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
			double f2;
			double _maxAdj2, _adj2tmp;

			f2 = 50000. * w;
			double f4 = Math.min(w, h);
			f2 = f2 / f4;
			// Keeps the head half-width min(w,h)*adj2/100000 at most w/2, so x1 >= 0 and x4 <= w.
			_maxAdj2 = f2;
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
			// adj1 at most 2*adj2 keeps the neck half-width min(w,h)*adj1/200000 within the head
			// half-width; this must follow the adj2 clamp.
			_maxAdj1 = f2;
			_adj1tmp = adj1 < 0. ? 0. : adj1 > _maxAdj1 ? _maxAdj1 : adj1;
			maxAdj1 = _maxAdj1;
			_adj1 = _adj1tmp;
		}

		{
			double f0, f2;
			double _maxAdj3, _adj3tmp;

			f0 = 50000. * h;
			double f4 = Math.min(w, h);
			f2 = f0 / f4;
			// 50000*h/min(w,h) caps y1 at h/2, so the top head base never passes the bottom one at
			// y4 = h - y1.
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
			// Dividing by h/2 makes q2 = 200000*y1/h, so adj4 at most 100000 - q2 keeps the box
			// half-height h*adj4/200000 within h/2 - y1, giving y2 >= y1 and y3 <= y4; w=200,
			// h=100, adj3=25000 gives q2=50000 and a bound of 50000.
			q2 = f2 / (h / 2);
			f0 = 100000.;
			f1 = q2;
			f2 = f0 - f1;
			_maxAdj4 = f2;
			_adj4tmp = adj4 < 0. ? 0. : adj4 > _maxAdj4 ? _maxAdj4 : adj4;
			maxAdj4 = _maxAdj4;
			_adj4 = _adj4tmp;
		}

		{
			double f0, f1, f2;
			f0 = Math.min(w, h);
			f1 = _adj2;
			f2 = f0 * f1;
			// f3 is the head half-width and f4 the neck half-width, both scaled by min(w,h);
			// min=100 with defaults gives 25 and 12.5.
			double f3 = f2 / 100000.;

			f1 = _adj1;
			f2 = f0 * f1;
			double f4 = f2 / 200000.;

			double f6 = 2;

			f0 = w / f6;
			f1 = f3;
			f2 = f0 - f1;
			x1 = 0 + f2;

			f0 = w / f6;
			f1 = f4;
			f2 = f0 - f1;
			x2 = 0 + f2;

			f0 = w / f6;
			f1 = f4;
			f2 = f0 + f1;
			x3 = f2 - 0;

			f0 = w / f6;
			f1 = f3;
			f2 = f0 + f1;
			x4 = f2 - 0;

		}

		{
			double f0, f1;
			f0 = Math.min(w, h);
			f1 = _adj3;
			double f3 = f0 * f1;
			y1 = f3 / 100000.;

			// Bottom head base mirrors y1 about h/2.
			y4 = h - 0 - y1;
		}

		{
			double f0, f1, f2;
			f0 = h;
			f1 = _adj4;
			double f3 = f0 * f1;
			// adj4 is the box height in 100000ths of h, split evenly around h/2: h=100, adj4=48123
			// gives f4=24.0615, y2=25.9385, y3=74.0615.
			double f4 = f3 / 200000.;

			f0 = h;

			f1 = 2;

			f2 = f0 / f1;
			double f5 = f2 + 0 - f4;
			y2 = f5;

			f0 = h;

			f1 = 2;

			f2 = f0 / f1;
			double f6 = f2 + f4 - 0;
			y3 = f6;
		}
	}
}
