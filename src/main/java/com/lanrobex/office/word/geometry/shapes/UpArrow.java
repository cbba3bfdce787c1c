/*
 * Builds an upward block arrow as one closed outline from w, h and two adjust values. update()
 * clamps copies of adj1 and adj2 and fills the guide fields x1, x2, y1, y2 and maxAdj2. The path,
 * text box, connection sites and handles only read those fields, which stay 0 until update() runs,
 * so it must be called first and again after w or h change.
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

public class UpArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = 50000.;
	public static final double ADJ2 = 50000.;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	private double x1;
	private double y1;
	private double maxAdj2;
	private double x2;
	private double y2;


	public UpArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public UpArrow() {
	}

	/**
	 * Keys missing from the map keep the defaults; a null map throws NullPointerException on the
	 * first get.
	 */
	public UpArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj1");
		if (value != null)
			adj1 = value;
		value = adjs.get("adj2");
		if (value != null)
			adj2 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0.);
		xyah.setMaxX(100000.);
		handles.add(xyah);
		xyah = new XYAdjustHandle(0., 0.);
		xyah.setRefY(adj2);
		xyah.setMinY(0.);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Angles are degrees times 60000: the tip, the two head-base corners at y2, and the bottom
		// centre.
		sites.add(new ConnectionSite(270 * 60 * 1000, w / 2, 0));
		sites.add(new ConnectionSite(180 * 60 * 1000, 0, y2));
		sites.add(new ConnectionSite(90 * 60 * 1000, w / 2, h));
		sites.add(new ConnectionSite(0, w, y2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) x1, (int) y1, (int) x2, (int) h);
	}

	/**
	 * return drawing paths
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Outline goes from the left head corner in to the shaft, down, across the bottom, up, out
		// to the right corner and up to the tip; w=100, h=200 with defaults gives
		// (0,50),(25,50),(25,200),(75,200),(75,50),(100,50),(50,0).
		path.addCommand(new MoveToCommand(0, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		double _adj1;
		double _adj2;

		// clamp the adjust values, then compute the guide points
		{
			double f2, f4, f5;
			double _maxAdj2, _adj2tmp;

			f2 = 100000. * h;
			f4 = Math.min(w, h);
			f5 = f2 / f4;
			// Bounding adj2 by 100000*h/min(w,h) keeps y2 = adj2*min(w,h)/100000 at most h; if w
			// or h is 0 the double division yields Infinity or NaN rather than throwing.
			_maxAdj2 = f5;
			_adj2tmp = adj2 < 0. ? 0. : adj2 > _maxAdj2 ? _maxAdj2 : adj2;
			maxAdj2 = _maxAdj2;
			_adj2 = _adj2tmp;
		}
		{
			double f0;
			double _adj1tmp;
			f0 = adj1;
			_adj1tmp = f0 < 0. ? 0. : f0 > 100000. ? 100000. : f0;
			_adj1 = _adj1tmp;
		}
		{
			double f0, f1, f2, f3, f4;
			f0 = _adj2;
			f1 = Math.min(w, h);
			f2 = f0 * f1;
			f3 = f2 / 100000.;
			f4 = f3;
			y2 = f4 - 0.;
		}
		{
			double f0, f1, f2, f3;
			f0 = _adj1;
			f1 = w * f0;
			f2 = f1 / 200000.;
			f3 = f2;
			// Shaft is centred on w/2 with half-width w*adj1/200000; w=100, adj1=50000 gives
			// x1=25, x2=75.
			x1 = ((w / 2) - 0) - f3;
			x2 = ((w / 2) + f3) - 0;
		}
		{
			double f0, f1, f2, f3, f4;
			f0 = x1;
			f1 = f0 * y2;
			f2 = w / 2;
			f3 = f1 / f2;
			f4 = f3;
			// y1 is where the head slant from (0,y2) to (w/2,0) crosses x=x1, i.e. y2*(1 -
			// x1/(w/2)); x1=25, y2=50, w=100 gives 25.
			y1 = y2 - f4 - 0;
		}

	}
}
