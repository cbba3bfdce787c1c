/*
 * Describes a ribbon with a curved body and two tails as a Geometry. It has three adjustment
 * values on a 100000-based scale. The constructors store them as given and update() clamps them.
 * update() reads the inherited width w and height h and fills the guide fields that every other
 * method reads. So it must run after the size is set and before handles, connection sites, the
 * text rectangle or paths are asked for; before the first update() those fields hold 0. getPaths()
 * returns three paths over the same guides: an unstroked body fill, a darker fill for the folded
 * parts, and an unfilled stroked outline with fold lines.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EllipseRibbon2 extends Geometry {

	/**
	 * Depth of the bottom curve at the centre, h * a3 / 100000; it is written and read only inside
	 * update().
	 */
	private double dy1;
	/**
	 * Clamped adj1, kept as a field because getAdjustHandles() uses it as the third handle's upper
	 * limit.
	 */
	private double a1;

	public static final String	NAME_ADJ1	= "adj1";
	public static final String	NAME_ADJ2	= "adj2";
	public static final String	NAME_ADJ3	= "adj3";

	/**
	 * Defaults set by the field initialisers; the Map constructor keeps them for absent keys.
	 */
	public static final double	ADJ1		= 25000.0;
	public static final double	ADJ2		= 50000.0;
	public static final double	ADJ3		= 12500.0;

	private double				adj1		= ADJ1;
	private double				adj2		= ADJ2;
	private double				adj3		= ADJ3;

	/**
	 * Out-of-range values are accepted here and clamped only when update() runs.
	 */
	public EllipseRibbon2(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public EllipseRibbon2() {
	}

	/**
	 * Keys other than the three names are ignored, and absent or null-valued keys keep their
	 * default; a null map makes adjs.get throw NullPointerException.
	 */
	public EllipseRibbon2(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			adj3 = value;
	}

	/**
	 * Positions and limits come from fields set by the last update(), so calling this earlier
	 * gives handles at zeroed positions.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// Sits on the centre line at height rh, moves vertically and drives adj1 within 0..100000.
		XYAdjustHandle xyah = new XYAdjustHandle(
				w / 2, rh);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(25000.0);
		xyah.setMaxX(75000);
		handles.add(xyah);

		// Drives adj3 within minAdj3..a1; that range follows adj1, so it changes whenever adj1
		// changes and update() reruns.
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj3);
		xyah.setMinY(minAdj3);
		xyah.setMaxY(a1);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Top centre, left tail notch (w/8, y2), centre at height rh, and right tail notch (x6,
		// y2).
		sites.add(new ConnectionSite(1.62E07, w / 2, 0));
		sites.add(new ConnectionSite(1.08E07, w / 8, y2));
		sites.add(new ConnectionSite(5.4E06, w / 2, rh));
		sites.add(new ConnectionSite(0, x6, y2));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate the guides toward zero; the box spans x2..x5 across and y6..rh
		// down, the band between the folds.
		return new Rectangle((int) (x2), (int) (y6), (int) (x5), (int) (rh));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Traces the whole outline, tails included; its stroke is off, so only the third path
		// draws edges.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new QuadBezToCommand(cx1, cy1, x3, y1));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new QuadBezToCommand(w / 2.0, cy3, x5, y3));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new QuadBezToCommand(cx2, cy1, w, h));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(w, q1));
		path.addCommand(new QuadBezToCommand(cx5, cy4, x5, y5));
		path.addCommand(new LineToCommand(x5, y6));
		path.addCommand(new QuadBezToCommand(w / 2.0, cy6, x2, y6));
		path.addCommand(new LineToCommand(x2, y5));
		path.addCommand(new QuadBezToCommand(cx4, cy4, 0, q1));
		path.addCommand(new LineToCommand(w / 8.0, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Covers the fold pieces between x3 and x2 and between x4 and x5 as one subpath joined by
		// the curves through cy3 and cy7, filled darker than the body.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x3, y7));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new QuadBezToCommand(w / 2.0, cy3, x5, y3));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x4, y7));
		path.addCommand(new QuadBezToCommand(w / 2.0, cy7, x3, y7));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Follows the body edge of the first path in reverse, then adds four open MoveTo/LineTo
		// subpaths for the fold lines; no CloseCommand follows them, so they stay open.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w / 8, y2));
		path.addCommand(new LineToCommand(0, q1));
		path.addCommand(new QuadBezToCommand(cx4, cy4, x2, y5));
		path.addCommand(new LineToCommand(x2, y6));
		path.addCommand(new QuadBezToCommand(w / 2.0, cy6, x5, y6));
		path.addCommand(new LineToCommand(x5, y5));
		path.addCommand(new QuadBezToCommand(cx5, cy4, w, q1));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new QuadBezToCommand(cx2, cy1, x4, y1));
		path.addCommand(new LineToCommand(x5, y3));
		path.addCommand(new QuadBezToCommand(w / 2, cy3, x2, y3));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new QuadBezToCommand(cx1, cy1, 0, h));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x2, y3));
		path.addCommand(new LineToCommand(x2, y5));
		path.addCommand(new MoveToCommand(x5, y5));
		path.addCommand(new LineToCommand(x5, y3));
		path.addCommand(new MoveToCommand(x3, y7));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new MoveToCommand(x4, y1));
		path.addCommand(new LineToCommand(x4, y7));
		paths.add(path);

		return paths;
	}

	private double	x6;

	private double	y6;
	private double	y7;
	private double	cy7;

	private double	cx5;

	private double	cy4;

	private double	cx4;

	private double	cy6;

	private double	q1;

	private double	cx2;

	private double	cx1;

	private double	cy1;

	private double	rh;

	private double	x3;

	private double	y3;

	private double	y2;

	private double	x2;

	private double	y5;

	private double	y1;

	private double	x4;

	private double	x5;

	private double	minAdj3;

	// Clamps the adjust values and derives the guide points of the shape.
	@Override
	public void update() {
		// adj1 is clamped to 0..100000 and adj2 to 25000..75000, never rejected.
		a1 = (adj1 < 0) ? 0 : ((adj1 > 100000) ? 100000 : adj1);
		double a2 = (adj2 < 25000) ? 25000
				: ((adj2 > 75000) ? 75000 : adj2);
		// minAdj3 = max(0, 1.5 * a1 - 50000): a1 = 25000 gives -12500, so 0; a1 = 60000 gives
		// 40000. Since a1 is at most 100000, minAdj3 never exceeds a1, so the a3 range is never
		// empty.
		double q10 = 100000 - a1;
		double q11 = q10 / 2;
		double q12 = a1 + 0 - q11;
		minAdj3 = Math.max(0, q12);
		double a3 = (adj3 < minAdj3) ? minAdj3
				: ((adj3 > a1) ? a1 : adj3);
		// With w = 800, h = 400 and the defaults: dx2 = 200, x2 = 200, x3 = 300, x4 = 500, x5 =
		// 600, x6 = 700, mirror-symmetric about w/2.
		double dx2 = w * a2 / 200000;
		x2 = w / 2 + 0 - dx2;
		x3 = x2 + w / 8 - 0;
		x4 = w + 0 - x3;
		x5 = w + 0 - x2;
		x6 = w + 0 - w / 8;
		dy1 = h * a3 / 100000;
		// The bottom edge is u(x) = f1 * (x - x*x/w): zero at 0 and w, dy1 at w/2; u1 is its
		// height at x3. In the example dy1 = 50, f1 = 0.25, u1 = 46.875, y1 = 353.125.
		double f1 = 4 * dy1 / w;
		// q1 is reused: this value only feeds q2, and the field is overwritten below with h * a1 /
		// 100000, the value the paths read.
		q1 = x3 * x3 / w;
		double q2 = x3 + 0 - q1;
		double u1 = f1 * q2;
		y1 = h + 0 - u1;
		// A control point at half the span on the curve's end tangent reproduces the parabola
		// exactly: cx1 = 150, cy1 = 362.5 in the example.
		cx1 = x3 / 2;
		double cu1 = f1 * cx1;
		cy1 = h + 0 - cu1;
		cx2 = w + 0 - cx1;
		q1 = h * a1 / 100000;
		// Example: q1 = 100, dy3 = 50, q5 = 37.5, u3 = 87.5, y3 = 312.5.
		double dy3 = q1 + 0 - dy1;
		double q3 = x2 * x2 / w;
		double q4 = x2 + 0 - q3;
		double q5 = f1 * q4;
		double u3 = q5 + dy3 - 0;
		y3 = h + 0 - u3;
		// cu3 works out to 2 * (dy1 + dy3) - u3, which makes the curve from x2 to x5 reach dy1 +
		// dy3 at the centre.
		double q6 = dy1 + dy3 - u3;
		double q7 = q6 + dy1 - 0;
		double cu3 = q7 + dy3 - 0;
		cy3 = h + 0 - cu3;
		// The upper edges are the lower curves shifted by rh; example rh = 300.
		rh = h + 0 - q1;
		// The tail notch sits halfway between 14/16 of dy1 and rh: 43.75 and 300 give u2 =
		// 171.875, y2 = 228.125.
		double q8 = 14 * dy1 / 16;
		double u2 = (q8 + rh) / 2;
		y2 = h + 0 - u2;
		double u5 = q5 + rh - 0;
		y5 = h + 0 - u5;
		double u6 = u3 + rh - 0;
		y6 = h + 0 - u6;
		cx4 = x2 / 2;
		double q9 = f1 * cx4;
		double cu4 = q9 + rh - 0;
		cy4 = h + 0 - cu4;
		cx5 = w + 0 - cx4;
		double cu6 = cu3 + rh - 0;
		cy6 = h + 0 - cu6;
		// cu7 = 2 * q1 - u7 reflects the fold curve's end height about q1: u7 = 96.875 gives y7 =
		// 303.125 and cy7 = 296.875.
		double u7 = u1 + dy3 - 0;
		y7 = h + 0 - u7;
		double cu7 = q1 + q1 - u7;
		cy7 = h + 0 - cu7;
	}

	private double	cy3;
}
