/*
 * Draws a pair of square brackets with rounded corners facing each other across the box. One
 * adjust value sets the corner size as a fraction of the shorter side. update() clamps that value
 * and caches the corner size, the far-edge offsets and the text inset, which getPaths() and
 * getTextRectangle() then read. getPaths() returns a stroke-less closed rounded rectangle for
 * filling, and an unfilled outline made of just the two side brackets.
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

public class BracketPair extends Geometry {

	public final static String NAME_ADJ = "adj";

	public final static double ADJ = 16667;

	/**
	 * Expressed in 1/100000 of min(w, h) and clamped to 0..50000 inside update(); the stored field
	 * is never altered.
	 */
	private double adj = ADJ;

	private double x1;
	private double il;
	private double ir;
	private double ib;
	private double x2;
	private double y2;

	public BracketPair(double adj) {
		this();
		this.adj = adj;
	}

	public BracketPair() {
	}

	public BracketPair(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;

		// The handle is fixed at the origin and adjusts Y only. Its 0..50000 range matches the
		// clamp in update().
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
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
		// The same inset il is used on the left and top; ir and ib mirror it from the right and
		// bottom edges. All four values are truncated to int.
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

		// Fill region: a rounded rectangle whose four corners are arcs, with straight top and
		// bottom edges. Stroke is off, so those edges are not drawn.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Outline: it starts at the bottom of the left bracket and runs up through its two
		// corners.
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new ArcToCommand(x1, x1, 5400000, 5400000));
		path.addCommand(new LineToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));

		// Moving instead of drawing leaves the top edge unstroked, so the right bracket is drawn
		// as a separate stroke.
		path.addCommand(new MoveToCommand(x2, 0));

		path.addCommand(new ArcToCommand(x1, x1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y2));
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
		double maxAdj = 50000.0;
		// Clamps adj to 0..50000; at 50000, x1 is half the shorter side and the straight segment
		// on that side has zero length.
		double a = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		// Example with w=300, h=120 and adj=16667: x1 is about 20.0, x2 is about 280.0, y2 is
		// about 100.0, il is about 5.86, ir is about 294.14 and ib is about 114.14.
		x1 = (Math.min(w, h) * a / 100000);
		x2 = (w - x1);
		y2 = (h - x1);

		il = (x1 * 29289.0 / 100000);

		ir = (w - il);
		ib = (h - il);
	}
}
