/*
 * Builds a twenty-four-pointed star inside a w-by-h box, with its text rectangle, one adjust
 * handle and four connection sites. update() clamps adj to 0..50000, places outer points on the
 * ellipse with half-axes w/2 and h/2 at 15-degree steps, and places inner points using fixed
 * fractions of half-sizes scaled by adj/50000. The getters only read fields written by update(),
 * so it has to run once w and h are known and again after they change; before that the getters see
 * zeros.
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

public class Star24 extends Geometry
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
	 * Text rectangle edges around the centre: left, top, right, bottom, written by update().
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;
	/**
	 * Inner (sx, sy) and outer (x, y) coordinates; x values are numbered left to right and y
	 * values top to bottom.
	 */
	private double sx1;
	private double sy6;
	private double x1;
	private double y5;
	private double sx2;
	private double sy5;
	private double x2;
	private double y4;
	private double sx3;
	private double sy4;
	private double x3;
	private double y3;
	private double sx4;
	private double sy3;
	private double x4;
	private double y2;
	private double sx5;
	private double sy2;
	private double x5;
	private double y1;
	private double sx6;
	private double sy1;
	private double sx7;
	private double x6;
	private double sx8;
	private double x7;
	private double sx9;
	private double x8;
	private double sx10;
	private double x9;
	private double sx11;
	private double x10;
	private double sx12;
	private double sy7;
	private double y6;
	private double sy8;
	private double y7;
	private double sy9;
	private double y8;
	private double sy10;
	private double y9;
	private double sy11;
	private double y10;
	private double sy12;

	/** Constructs a geometry instance with the specified "adj" adjustment. */
	public Star24(double adj)
	{
		this();
		// Stored unclamped; update() limits it to 0..50000.
		this.adj = adj;
	}

	/** Constructs a geometry instance with the default adjustment. */
	public Star24()
	{
	}

	/**
	 * Reads adj under NAME_ADJ; a missing key keeps the 37500 default, and a null map throws
	 * NullPointerException at the get call.
	 */
	public Star24(Map<String, Double> adjs)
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
		// Only the four axis tips get sites, in the order top, left, bottom, right, with direction
		// values 16200000, 10800000, 5400000 and 0.
		sites.add(new ConnectionSite(16200000, (w / 2), 0));
		sites.add(new ConnectionSite(10800000, 0, (h / 2)));
		sites.add(new ConnectionSite(5400000, (w / 2), h));
		sites.add(new ConnectionSite(0, w, (h / 2)));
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
		// One closed 48-vertex outline that starts at the left tip and runs over the top, right
		// and bottom, alternating inner (sx, sy) and outer (x, y) points.
		path.addCommand(new MoveToCommand(0, (h / 2)));
		path.addCommand(new LineToCommand(sx1, sy6));
		path.addCommand(new LineToCommand(x1, y5));
		path.addCommand(new LineToCommand(sx2, sy5));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(sx3, sy4));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(sx4, sy3));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new LineToCommand(sx6, sy1));
		path.addCommand(new LineToCommand((w / 2), 0));
		path.addCommand(new LineToCommand(sx7, sy1));
		path.addCommand(new LineToCommand(x6, y1));
		path.addCommand(new LineToCommand(sx8, sy2));
		path.addCommand(new LineToCommand(x7, y2));
		path.addCommand(new LineToCommand(sx9, sy3));
		path.addCommand(new LineToCommand(x8, y3));
		path.addCommand(new LineToCommand(sx10, sy4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(sx11, sy5));
		path.addCommand(new LineToCommand(x10, y5));
		path.addCommand(new LineToCommand(sx12, sy6));
		// Right tip; the lower half mirrors the upper half using the sy7..sy12 and y6..y10 values.
		path.addCommand(new LineToCommand(w, (h / 2)));
		path.addCommand(new LineToCommand(sx12, sy7));
		path.addCommand(new LineToCommand(x10, y6));
		path.addCommand(new LineToCommand(sx11, sy8));
		path.addCommand(new LineToCommand(x9, y7));
		path.addCommand(new LineToCommand(sx10, sy9));
		path.addCommand(new LineToCommand(x8, y8));
		path.addCommand(new LineToCommand(sx9, sy10));
		path.addCommand(new LineToCommand(x7, y9));
		path.addCommand(new LineToCommand(sx8, sy11));
		path.addCommand(new LineToCommand(x6, y10));
		path.addCommand(new LineToCommand(sx7, sy12));
		path.addCommand(new LineToCommand((w / 2), h));
		path.addCommand(new LineToCommand(sx6, sy12));
		path.addCommand(new LineToCommand(x5, y10));
		path.addCommand(new LineToCommand(sx5, sy11));
		path.addCommand(new LineToCommand(x4, y9));
		path.addCommand(new LineToCommand(sx4, sy10));
		path.addCommand(new LineToCommand(x3, y8));
		path.addCommand(new LineToCommand(sx3, sy9));
		path.addCommand(new LineToCommand(x2, y7));
		path.addCommand(new LineToCommand(sx2, sy8));
		path.addCommand(new LineToCommand(x1, y6));
		path.addCommand(new LineToCommand(sx1, sy7));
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
		// Outer offsets use 15-degree steps: cos of 15, 30, 45, 75 degrees and w/4 (half of w/2)
		// for x, and sin of 75, 60, 45, 15 degrees and h/4 for y. The pair (x1, y5) therefore lies
		// 15 degrees above the horizontal; w = 200 gives dx1 ≈ 96.59 and x1 ≈ 3.41.
		double dx1 = (w / 2) * Math.cos(Math.toRadians(15));
		double dx2 = (w / 2) * Math.cos(Math.toRadians(30));
		double dx3 = (w / 2) * Math.cos(Math.toRadians(45));
		double dx4 = (w / 4);
		double dx5 = (w / 2) * Math.cos(Math.toRadians(75));
		double dy1 = (h / 2) * Math.sin(Math.toRadians(75));
		double dy2 = (h / 2) * Math.sin(Math.toRadians(60));
		double dy3 = (h / 2) * Math.sin(Math.toRadians(45));
		double dy4 = (h / 4);
		double dy5 = (h / 2) * Math.sin(Math.toRadians(15));
		// Left and top points subtract an offset from the centre, right and bottom points add it,
		// so the outline is symmetric about both centre lines.
		x1 = (w / 2) + 0 - dx1;
		x2 = (w / 2) + 0 - dx2;
		x3 = (w / 2) + 0 - dx3;
		x4 = (w / 2) + 0 - dx4;
		x5 = (w / 2) + 0 - dx5;
		x6 = (w / 2) + dx5 - 0;
		x7 = (w / 2) + dx4 - 0;
		x8 = (w / 2) + dx3 - 0;
		x9 = (w / 2) + dx2 - 0;
		x10 = (w / 2) + dx1 - 0;
		y1 = (h / 2) + 0 - dy1;
		y2 = (h / 2) + 0 - dy2;
		y3 = (h / 2) + 0 - dy3;
		y4 = (h / 2) + 0 - dy4;
		y5 = (h / 2) + 0 - dy5;
		y6 = (h / 2) + dy5 - 0;
		y7 = (h / 2) + dy4 - 0;
		y8 = (h / 2) + dy3 - 0;
		y9 = (h / 2) + dy2 - 0;
		y10 = (h / 2) + dy1 - 0;
		// Inner half-sizes scale with a: w = 200 and a = 37500 give 100 * 37500 / 50000 = 75.
		double iwd2 = ((w / 2) * a) / 50000.0;
		double ihd2 = ((h / 2) * a) / 50000.0;
		// Inner offsets are fixed fractions per 100000 of the inner half-sizes, six per axis; with
		// iwd2 = 75, sdx1 = 75 * 99144 / 100000 ≈ 74.36, giving sx1 ≈ 25.64.
		double sdx1 = (iwd2 * 99144) / 100000;
		double sdx2 = (iwd2 * 92388) / 100000;
		double sdx3 = (iwd2 * 79335) / 100000;
		double sdx4 = (iwd2 * 60876) / 100000;
		double sdx5 = (iwd2 * 38268) / 100000;
		double sdx6 = (iwd2 * 13053) / 100000;
		double sdy1 = (ihd2 * 99144) / 100000;
		double sdy2 = (ihd2 * 92388) / 100000;
		double sdy3 = (ihd2 * 79335) / 100000;
		double sdy4 = (ihd2 * 60876) / 100000;
		double sdy5 = (ihd2 * 38268) / 100000;
		double sdy6 = (ihd2 * 13053) / 100000;
		// Same mirroring as the outer points; with iwd2 = 75, sdx6 ≈ 9.79 puts sx6 ≈ 90.21 and sx7
		// ≈ 109.79 on either side of the top tip.
		sx1 = (w / 2) + 0 - sdx1;
		sx2 = (w / 2) + 0 - sdx2;
		sx3 = (w / 2) + 0 - sdx3;
		sx4 = (w / 2) + 0 - sdx4;
		sx5 = (w / 2) + 0 - sdx5;
		sx6 = (w / 2) + 0 - sdx6;
		sx7 = (w / 2) + sdx6 - 0;
		sx8 = (w / 2) + sdx5 - 0;
		sx9 = (w / 2) + sdx4 - 0;
		sx10 = (w / 2) + sdx3 - 0;
		sx11 = (w / 2) + sdx2 - 0;
		sx12 = (w / 2) + sdx1 - 0;
		sy1 = (h / 2) + 0 - sdy1;
		sy2 = (h / 2) + 0 - sdy2;
		sy3 = (h / 2) + 0 - sdy3;
		sy4 = (h / 2) + 0 - sdy4;
		sy5 = (h / 2) + 0 - sdy5;
		sy6 = (h / 2) + 0 - sdy6;
		sy7 = (h / 2) + sdy6 - 0;
		sy8 = (h / 2) + sdy5 - 0;
		sy9 = (h / 2) + sdy4 - 0;
		sy10 = (h / 2) + sdy3 - 0;
		sy11 = (h / 2) + sdy2 - 0;
		sy12 = (h / 2) + sdy1 - 0;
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
