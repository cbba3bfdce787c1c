/*
 * Builds a callout outline: a central box with an arrow running out of each side, sized by four
 * adjust values. update() clamps those values against the width w and height h and stores the
 * break points x1..x4 and y1..y4 in fields. getPaths, getTextRectangle and getAdjustHandles only
 * read those fields, so update must run after w, h or an adjust changes and before they are
 * called. The constructors set only the raw adjusts.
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

public class LeftRightArrowCallout extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final double ADJ1 = 25000;
	public static final double ADJ2 = 25000;
	public static final double ADJ3 = 25000;
	public static final double ADJ4 = 48123;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;

	public LeftRightArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public LeftRightArrowCallout() {
		super();
	}

	/**
	 * A key that is absent or mapped to null leaves that adjust at its default.
	 */
	public LeftRightArrowCallout(Map<String, Double> adjs) {
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null)
			adj1 = value;
		if ((value = adjs.get(NAME_ADJ2)) != null)
			adj2 = value;
		if ((value = adjs.get(NAME_ADJ3)) != null)
			adj3 = value;
		if ((value = adjs.get(NAME_ADJ4)) != null)
			adj4 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		// Positions come from x1 and x2 and bounds from the maxAdj fields, which stay 0.0 until
		// update has run.
		XYAdjustHandle xyah = new XYAdjustHandle(x1,x1);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj1);
		handles.add(xyah);

		xyah = new XYAdjustHandle(0,0);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x1,x1);
		xyah.setRefX(adj3);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj3);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x2,x2);
		xyah.setRefX(adj4);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj4);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		// The sites sit at the midpoints of the top, left, bottom and right edges. Their angles
		// step down by a quarter turn, assuming a unit of 60000 per degree.
		sites.add(new ConnectionSite(16200000.0D, w / 2.0D, 0.0D));
		sites.add(new ConnectionSite(10800000.0D, 0.0D, h / 2.0D));
		sites.add(new ConnectionSite(5400000.0D, w / 2.0D, h));
		sites.add(new ConnectionSite(0.0D, w, h / 2.0D));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is given by the box edges x2 and x3 together with 0 and h, each truncated
		// to int.
		return new Rectangle((int) x2, 0, (int) x3, (int) h);
	}

	private double maxAdj1;
	private double maxAdj2;
	private double maxAdj3;
	private double maxAdj4;
	private double x1, x2, x3, x4;
	private double y1, y2, y3, y4;

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The outline starts at the left tip and runs up the left arrowhead and along the shaft to
		// the box. It goes over the box top, out to the right tip, and then back along the
		// mirrored lower half.
		path.addCommand(new MoveToCommand(0.0D, h / 2.0D));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, 0.0D));
		path.addCommand(new LineToCommand(x3, 0.0D));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(w, h / 2.0D));
		path.addCommand(new LineToCommand(x4, y4));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x3, h));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		// For w=200 and h=100, maxAdj2 is 50000, so the largest dy1 is 50, which is h/2. Likewise
		// maxAdj3 is 100000, so the largest x1 is 100, which is w/2.
		maxAdj2 = 50000.0D * h / Math.min(w, h);
		double a2 = adj2 < 0.0D ? 0.0D : adj2 > maxAdj2 ? maxAdj2 : adj2;
		// Keeping a1 at or below 2·a2 gives dy2 ≤ dy1, so the shaft is never taller than the
		// arrowhead.
		maxAdj1 = a2 * 2.0D / 1.0D;
		double a1 = adj1 < 0.0D ? 0.0D : adj1 > maxAdj1 ? maxAdj1 : adj1;
		maxAdj3 = 50000.0D * w / Math.min(w, h);
		double a3 = adj3 < 0.0D ? 0.0D : adj3 > maxAdj3 ? maxAdj3 : adj3;
		// q2 restates the arrow length as a share of half the width. With a3=25000, w=200 and
		// h=100, this gives x1=25, q2=25000 and maxAdj4=75000. The widest box then has dx2=75 and
		// x2=25=x1, so the box never overlaps an arrowhead.
		double q2 = a3 * Math.min(w, h) / (w / 2.0D);
		maxAdj4 = 100000.0D - q2;
		double a4 = adj4 < 0.0D ? 0.0D : adj4 > maxAdj4 ? maxAdj4 : adj4;
		double dy1 = Math.min(w, h) * a2 / 100000.0D;
		double dy2 = Math.min(w, h) * a1 / 200000.0D;
		y1 = 0.0D + h / 2.0D - dy1;
		y2 = 0.0D + h / 2.0D - dy2;
		y3 = 0.0D + dy2 + h / 2.0D;
		y4 = 0.0D + dy1 + h / 2.0D;
		x1 = Math.min(w, h) * a3 / 100000.0D;
		x4 = 0.0D + w - x1;
		// dx2 is half the box width, centred on w/2.
		double dx2 = w * a4 / 200000.0D;
		x2 = 0.0D + w / 2.0D - dx2;
		x3 = 0.0D + dx2 + w / 2.0D;
	}

}
