/*
 * Builds a sixteen-pointed star outline inside a w-by-h box, along with its text rectangle, one
 * adjust handle and sixteen connection sites. update() clamps adj to 0..50000 and derives every
 * point field from the box centre: outer points use fixed fractions of w/2 and h/2, and inner
 * points use fixed fractions of those half-sizes scaled by adj/50000. getPaths,
 * getConnectionSites, getTextRectangle and getAdjustHandles only read fields that update() writes,
 * so update() must run after w and h are set and before any of them, or they see zeros.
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

public class Star16 extends Geometry
{
	public static final String NAME_ADJ = "adj";
	/**
	 * update() scales the inner half-sizes by adj/50000, so this default gives three quarters of
	 * w/2 and h/2.
	 */
	public static final double ADJ = 37500.0;
	private double adj = ADJ;

	/**
	 * Y of the adjust handle, at the top of the inner ring on the vertical centre line; written
	 * only by update().
	 */
	private double yAdj;
	/**
	 * Outer-point coordinates x1..x6 and y1..y6, numbered left to right and top to bottom, as
	 * derived in update().
	 */
	private double x5;
	private double y2;
	private double x6;
	private double y3;
	private double y4;
	private double y5;
	private double x4;
	private double y6;
	private double x3;
	private double x2;
	private double x1;
	private double y1;
	/**
	 * Text rectangle edges around the centre: left, top, right, bottom, written by update().
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;
	/**
	 * Inner-ring coordinates sx1..sx8 and sy1..sy8, also numbered left to right and top to bottom;
	 * the path alternates them with the outer points.
	 */
	private double sx1;
	private double sy4;
	private double sx2;
	private double sy3;
	private double sx3;
	private double sy2;
	private double sx4;
	private double sy1;
	private double sx5;
	private double sx6;
	private double sx7;
	private double sx8;
	private double sy5;
	private double sy6;
	private double sy7;
	private double sy8;

	/** Constructs a geometry instance with the specified "adj" adjustment. */
	public Star16(double adj)
	{
		this();
		// Stored unclamped; update() limits it to 0..50000.
		this.adj = adj;
	}

	/** Constructs a geometry instance with the default adjustment. */
	public Star16()
	{
	}

	/**
	 * Reads adj under NAME_ADJ; a missing key keeps the 37500 default, and a null map throws
	 * NullPointerException at the get call.
	 */
	public Star16(Map<String, Double> adjs)
	{
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) this.adj = value;
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits on the vertical centre line at the top of the inner ring and moves only
		// in y; refY carries the raw, unclamped adj with the allowed range 0..50000.
		XYAdjustHandle xyah = new XYAdjustHandle((w / 2), yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// One site per outer point, listed clockwise from the upper right; the first argument is 0
		// for the five right-hand points, 5400000 for the three bottom ones, 10800000 for the five
		// left ones and 16200000 for the three top ones.
		sites.add(new ConnectionSite(0, x5, y2));
		sites.add(new ConnectionSite(0, x6, y3));
		sites.add(new ConnectionSite(0, w, (h / 2)));
		sites.add(new ConnectionSite(0, x6, y4));
		sites.add(new ConnectionSite(0, x5, y5));
		sites.add(new ConnectionSite(5400000, x4, y6));
		sites.add(new ConnectionSite(5400000, (w / 2), h));
		sites.add(new ConnectionSite(5400000, x3, y6));
		sites.add(new ConnectionSite(10800000, x2, y5));
		sites.add(new ConnectionSite(10800000, x1, y4));
		sites.add(new ConnectionSite(10800000, 0, (h / 2)));
		sites.add(new ConnectionSite(10800000, x1, y3));
		sites.add(new ConnectionSite(10800000, x2, y2));
		sites.add(new ConnectionSite(16200000, x3, y1));
		sites.add(new ConnectionSite(16200000, (w / 2), 0));
		sites.add(new ConnectionSite(16200000, x4, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		// The casts truncate toward zero; e.g. w = h = 200 with adj 37500 gives iwd2 75, idx about
		// 53.03, so left 46 and right 153.
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// One closed 32-vertex outline that starts at the left tip and runs over the top, right
		// and bottom, alternating inner (sx, sy) and outer (x, y) points.
		path.addCommand(new MoveToCommand(0, (h / 2)));
		path.addCommand(new LineToCommand(sx1, sy4));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx2, sy3));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(sx3, sy2));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand((w / 2), 0));
		path.addCommand(new LineToCommand(sx5, sy1));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(sx6, sy2));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new LineToCommand(sx7, sy3));
		path.addCommand(new LineToCommand(x6, y3));
		path.addCommand(new LineToCommand(sx8, sy4));
		path.addCommand(new LineToCommand(w, (h / 2)));
		path.addCommand(new LineToCommand(sx8, sy5));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new LineToCommand(sx7, sy6));
		path.addCommand(new LineToCommand(x5, y5));
		path.addCommand(new LineToCommand(sx6, sy7));
		path.addCommand(new LineToCommand(x4, y6));
		path.addCommand(new LineToCommand(sx5, sy8));
		path.addCommand(new LineToCommand((w / 2), h));
		path.addCommand(new LineToCommand(sx4, sy8));
		path.addCommand(new LineToCommand(x3, y6));
		path.addCommand(new LineToCommand(sx3, sy7));
		path.addCommand(new LineToCommand(x2, y5));
		path.addCommand(new LineToCommand(sx2, sy6));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(sx1, sy5));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		// Clamp adj to 0..50000; a negative value becomes 0, which collapses every inner point
		// onto the centre.
		double a = adj < 0 ? 0 : adj > 50000.0 ? 50000.0 : adj;
		// Outer offsets are fixed fractions per 100000 of the half-width and half-height and do
		// not depend on adj.
		double dx1 = (w / 2) * 92388 / 100000;
		double dx2 = (w / 2) * 70711 / 100000;
		double dx3 = (w / 2) * 38268 / 100000;
		double dy1 = (h / 2) * 92388 / 100000;
		double dy2 = (h / 2) * 70711 / 100000;
		double dy3 = (h / 2) * 38268 / 100000;
		// Left and top points subtract an offset from the centre, right and bottom points add it,
		// so the outline is symmetric about both centre lines.
		x1 = (w / 2) + 0 - dx1;
		x2 = (w / 2) + 0 - dx2;
		x3 = (w / 2) + 0 - dx3;
		x4 = (w / 2) + dx3 - 0;
		x5 = (w / 2) + dx2 - 0;
		x6 = (w / 2) + dx1 - 0;
		y1 = (h / 2) + 0 - dy1;
		y2 = (h / 2) + 0 - dy2;
		y3 = (h / 2) + 0 - dy3;
		y4 = (h / 2) + dy3 - 0;
		y5 = (h / 2) + dy2 - 0;
		y6 = (h / 2) + dy1 - 0;
		// Inner half-sizes scale with a: w = 200 and a = 37500 give 100 * 37500 / 50000 = 75.
		double iwd2 = ((w / 2) * a) / 50000.0;
		double ihd2 = ((h / 2) * a) / 50000.0;
		// With iwd2 = 75, sdx1 = 75 * 98079 / 100000 ≈ 73.56, so sx1 ≈ 26.44 and sx8 ≈ 173.56.
		double sdx1 = (iwd2 * 98079) / 100000;
		double sdx2 = (iwd2 * 83147) / 100000;
		double sdx3 = (iwd2 * 55557) / 100000;
		double sdx4 = (iwd2 * 19509) / 100000;
		double sdy1 = (ihd2 * 98079) / 100000;
		double sdy2 = (ihd2 * 83147) / 100000;
		double sdy3 = (ihd2 * 55557) / 100000;
		double sdy4 = (ihd2 * 19509) / 100000;
		sx1 = (w / 2) + 0 - sdx1;
		sx2 = (w / 2) + 0 - sdx2;
		sx3 = (w / 2) + 0 - sdx3;
		sx4 = (w / 2) + 0 - sdx4;
		sx5 = (w / 2) + sdx4 - 0;
		sx6 = (w / 2) + sdx3 - 0;
		sx7 = (w / 2) + sdx2 - 0;
		sx8 = (w / 2) + sdx1 - 0;
		sy1 = (h / 2) + 0 - sdy1;
		sy2 = (h / 2) + 0 - sdy2;
		sy3 = (h / 2) + 0 - sdy3;
		sy4 = (h / 2) + 0 - sdy4;
		sy5 = (h / 2) + sdy4 - 0;
		sy6 = (h / 2) + sdy3 - 0;
		sy7 = (h / 2) + sdy2 - 0;
		sy8 = (h / 2) + sdy1 - 0;
		// The text rectangle is taken from the inner ring at 45 degrees, so it shrinks with adj
		// and has zero size at adj 0.
		double idx = iwd2 * Math.cos(Math.toRadians(45));
		double idy = ihd2 * Math.sin(Math.toRadians(45));
		il = (w / 2) + 0 - idx;
		it = (h / 2) + 0 - idy;
		ir = (w / 2) + idx - 0;
		ib = (h / 2) + idy - 0;
		// Handle y is h/2 minus the inner half-height; h = 200 with adj 37500 gives 100 - 75 = 25.
		yAdj = (h / 2) + 0 - ihd2;
	}
}
