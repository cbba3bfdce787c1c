/*
 * Draws a pair of curly braces facing each other across the box, with rounded tips whose size
 * comes from one adjust value. update() clamps that value, derives the arc size x1 from the
 * shorter side, and caches the edge offsets that getPaths() and getTextRectangle() read. It also
 * caches the text inset. getPaths() returns a stroke-less closed region that joins both braces for
 * filling, and a separate unfilled outline in which the two braces are not connected.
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

public class BracePair extends Geometry {

	public final static String NAME_ADJ = "adj";

	public final static double ADJ = 8333;

	/**
	 * Expressed in 1/100000 of min(w, h); values outside 0..25000 are clamped only inside
	 * update(), while the stored value itself is left unchanged.
	 */
	private double adj = ADJ;

	/**
	 * Derived offsets cached by update(). x1 is the arc size, x2 is twice that size, x3 and x4
	 * mirror x2 and x1 from the right edge, and y2, y3 and y4 lie around the middle and the
	 * bottom.
	 */
	private double x1;
	private double il;
	private double ir;
	private double ib;
	private double x2;
	private double y3;
	private double x3;
	private double x4;
	private double y2;
	private double y4;

	public BracePair(double adj) {
		this();
		this.adj = adj;
	}

	public BracePair() {
	}

	public BracePair(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;

		// The handle sits at the origin and moves only in Y. Its 0..25000 range matches the clamp
		// used in update().
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(25000);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// angles are in 1/60000 of a degree
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));

		return sites;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#getTextRectangle()
	 */
	@Override
	public Rectangle getTextRectangle() {
		// All four values come from update() and are truncated by the int casts; the value il is
		// passed for both of the first two arguments.
		return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#getPaths()
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		// Fill region: it traces the left brace, crosses the top with LineTo(x3, 0), traces the
		// right brace and closes. Stroke is turned off, so these joining edges are never drawn.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x2, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new ArcToCommand(x1, x1, 0, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, -5400000));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, -5400000));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Outline uses the same commands as the fill region, except that the top crossing is
		// replaced by a move.
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x2, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new ArcToCommand(x1, x1, 0, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, -5400000));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));

		// Lifting the pen here keeps the two braces as separate strokes, with no line across the
		// top.
		path.addCommand(new MoveToCommand(x3, 0));

		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, -5400000));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, -5400000));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));

		paths.add(path);

		return paths;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanrobex.office.word.geometry.Geometry#update()
	 */
	@Override
	public void update() {
		double maxAdj = 25000.0;
		// Clamps adj to 0..25000. For example, 30000 becomes 25000 and -5 becomes 0.
		double a = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		// Example with w=200, h=100 and adj=8333: x1=8.333, x2=16.666, x3=183.334, x4=191.667,
		// y2=41.667, y3=58.333 and y4=91.667.
		x1 = (Math.min(w, h) * a / 100000);
		x2 = (Math.min(w, h) * a / 50000);
		x3 = (w - x2);
		x4 = (w - x1);
		y2 = (h / 2 - x1);
		y3 = (h / 2 + x1);
		y4 = (h - x1);

		// With x1=8.333, it is about 2.441, so il is about 10.77, ir is about 189.23 and ib is
		// about 97.56.
		double t = 29289.0;
		double it = x1 * t / 100000;
		il = (x1 + it);
		ir = (w - il);
		ib = (h - it);
	}
}
