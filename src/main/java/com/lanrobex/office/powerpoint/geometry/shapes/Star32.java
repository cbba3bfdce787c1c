/*
 * Builds a 32-pointed star outline inside the shape's w by h bounds, with one handle that sets how
 * deep the notches between the points go. The update method must run after w, h or adj change,
 * because it fills every vertex, text-box and handle field that getPaths, getTextRectangle and
 * getAdjustHandles later read. Before the first update those fields are still 0. The outline
 * alternates outer tips, which lie on an ellipse filling the bounds, with inner notch points on a
 * smaller ellipse scaled by the clamped adj.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Star32 extends Geometry {
	public static final String NAME_ADJ = "adj";
	/**
	 * update clamps adj to the range 0 to 50000, so this default puts the inner ellipse at
	 * 37500/50000 = 75% of the half-width and half-height.
	 */
	public static final double ADJ = 37500.0;

	private double adj = ADJ;
	/**
	 * Vertical position of the adjust handle; update sets it to the topmost inner point on the
	 * vertical axis.
	 */
	private double yAdj;

	/**
	 * Bounds of the text rectangle, set by update to the box inscribed in the inner ellipse at its
	 * diagonal points.
	 */
	private double il, ir, it, ib;
	/**
	 * The x and y fields are outer tips and the sx and sy fields are inner notch points; lower
	 * numbers lie nearer the left or top, and each is mirrored about the centre.
	 */
	private double sx1, sy8, x1, y7, sx2, sy7, x2, y6, sx3, sy6, x3, y5, sx4,
			sy5, x4, y4, sx5, sy4, x5, y3, sx6, sy3, x6, y2, sx7, sy2, x7, y1,
			sx8, sy1, sx9, x8, sx10, x9, sx11, x10, sx12, x11, sx13, x12, sx14,
			x13, sx15, x14, sx16, sy9, y8, sy10, y9, sy11, y10, sy12, y11,
			sy13, y12, sy14, y13, sy15, y14, sy16;

	/**
	 * Constructs a Star32 shape using default values.
	 */
	public Star32() {
	}

	/**
	 * Constructs a Star32 shape with the given adjustment value.
	 *
	 * @param adj
	 *            Adjustment value for Star32 shape. Specifies how much pointed
	 *            the star is.
	 */
	public Star32(double adj) {
		this();
		// The value is stored unclamped; clamping happens only when update runs.
		this.adj = adj;
	}

	/**
	 * This setup constructor uses a list of adjustment names and values. If an
	 * adjustment name is recognized it is assigned to the matching
	 * attribute.
	 *
	 * @param adjs
	 *            A collection of adjustment name/value pairs used to initialize
	 *            this object.
	 */
	public Star32(Map<String, Double> adjs) {
		this();
		Double value = null;

		// Only the "adj" key is read, so other keys are ignored, and a missing key keeps the
		// default 37500; a null map throws NullPointerException here.
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// The handle sits on the vertical centre line at the yAdj from the last update, but its
		// reference value is the raw, unclamped adj.
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2f, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0f);
		xyah.setMaxY(50000f);

		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Four sites sit at the top, left, bottom and right midpoints of the bounds, which are
		// also the four tips on the axes.
		sites.add(new ConnectionSite(1.62E07, w/2f, 0f));

		sites.add(new ConnectionSite(1.08E07, 0f, h/2f));

		sites.add(new ConnectionSite(5.4E06, w/2f, h));

		sites.add(new ConnectionSite(0f, w, h/2f));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The casts truncate; for w=200, h=100 and adj=37500 the bounds are about 46.97, 23.48,
		// 153.03 and 76.52, which become 46, 23, 153 and 76.
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();
		// Traced clockwise from the left tip over the top, right and bottom, the path makes 64
		// vertices, inner and outer in turn, and then closes back to the start.
		path.addCommand((new MoveToCommand(0, h/2f)));
		path.addCommand((new LineToCommand(sx1, sy8)));
		path.addCommand((new LineToCommand(x1, y7)));
		path.addCommand((new LineToCommand(sx2, sy7)));
		path.addCommand((new LineToCommand(x2, y6)));
		path.addCommand((new LineToCommand(sx3, sy6)));
		path.addCommand((new LineToCommand(x3, y5)));
		path.addCommand((new LineToCommand(sx4, sy5)));
		path.addCommand((new LineToCommand(x4, y4)));
		path.addCommand((new LineToCommand(sx5, sy4)));
		path.addCommand((new LineToCommand(x5, y3)));
		path.addCommand((new LineToCommand(sx6, sy3)));
		path.addCommand((new LineToCommand(x6, y2)));
		path.addCommand((new LineToCommand(sx7, sy2)));
		path.addCommand((new LineToCommand(x7, y1)));
		path.addCommand((new LineToCommand(sx8, sy1)));
		// Each axis tip is written directly from w and h, since it lies exactly on the bounding
		// box.
		path.addCommand((new LineToCommand(w/2f, 0)));
		path.addCommand((new LineToCommand(sx9, sy1)));
		path.addCommand((new LineToCommand(x8, y1)));
		path.addCommand((new LineToCommand(sx10, sy2)));
		path.addCommand((new LineToCommand(x9, y2)));
		path.addCommand((new LineToCommand(sx11, sy3)));
		path.addCommand((new LineToCommand(x10, y3)));
		path.addCommand((new LineToCommand(sx12, sy4)));
		path.addCommand((new LineToCommand(x11, y4)));
		path.addCommand((new LineToCommand(sx13, sy5)));
		path.addCommand((new LineToCommand(x12, y5)));
		path.addCommand((new LineToCommand(sx14, sy6)));
		path.addCommand((new LineToCommand(x13, y6)));
		path.addCommand((new LineToCommand(sx15, sy7)));
		path.addCommand((new LineToCommand(x14, y7)));
		path.addCommand((new LineToCommand(sx16, sy8)));
		path.addCommand((new LineToCommand(w, h/2f)));
		path.addCommand((new LineToCommand(sx16, sy9)));
		path.addCommand((new LineToCommand(x14, y8)));
		path.addCommand((new LineToCommand(sx15, sy10)));
		path.addCommand((new LineToCommand(x13, y9)));
		path.addCommand((new LineToCommand(sx14, sy11)));
		path.addCommand((new LineToCommand(x12, y10)));
		path.addCommand((new LineToCommand(sx13, sy12)));
		path.addCommand((new LineToCommand(x11, y11)));
		path.addCommand((new LineToCommand(sx12, sy13)));
		path.addCommand((new LineToCommand(x10, y12)));
		path.addCommand((new LineToCommand(sx11, sy14)));
		path.addCommand((new LineToCommand(x9, y13)));
		path.addCommand((new LineToCommand(sx10, sy15)));
		path.addCommand((new LineToCommand(x8, y14)));
		path.addCommand((new LineToCommand(sx9, sy16)));
		path.addCommand((new LineToCommand(w/2f, h)));
		path.addCommand((new LineToCommand(sx8, sy16)));
		path.addCommand((new LineToCommand(x7, y14)));
		path.addCommand((new LineToCommand(sx7, sy15)));
		path.addCommand((new LineToCommand(x6, y13)));
		path.addCommand((new LineToCommand(sx6, sy14)));
		path.addCommand((new LineToCommand(x5, y12)));
		path.addCommand((new LineToCommand(sx5, sy13)));
		path.addCommand((new LineToCommand(x4, y11)));
		path.addCommand((new LineToCommand(sx4, sy12)));
		path.addCommand((new LineToCommand(x3, y10)));
		path.addCommand((new LineToCommand(sx3, sy11)));
		path.addCommand((new LineToCommand(x2, y9)));
		path.addCommand((new LineToCommand(sx2, sy10)));
		path.addCommand((new LineToCommand(x1, y8)));
		path.addCommand((new LineToCommand(sx1, sy9)));
		path.addCommand((new CloseCommand()));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Clamping keeps the inner ellipse between the centre point, reached at 0, and the full
		// outer ellipse, reached at 50000 or above.
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;

		// Each offset is a fixed fraction of the half-width or half-height, decreasing from dx1 to
		// dx7, which places seven outer tips between each pair of axis tips.
		double dx1 = w / 2f * 98079 / 100000f;
		double dx2 = w / 2f * 92388 / 100000f;
		double dx3 = w / 2f * 83147 / 100000f;
		double dx4 = (w / 2f) * Math.cos(Math.toRadians(45f));
		double dx5 = w / 2f * 55557 / 100000f;
		double dx6 = w / 2f * 38268 / 100000f;
		double dx7 = w / 2f * 19509 / 100000f;
		double dy1 = h / 2f * 98079 / 100000f;
		double dy2 = h / 2f * 92388 / 100000f;
		double dy3 = h / 2f * 83147 / 100000f;
		double dy4 = (h / 2f) * Math.sin(Math.toRadians(45f));
		double dy5 = h / 2f * 55557 / 100000f;
		double dy6 = h / 2f * 38268 / 100000f;
		double dy7 = h / 2f * 19509 / 100000f;


		// The left-half tips subtract the offsets from the centre and the right-half tips add
		// them, so x1 and x14 are mirror images about w/2.
		x1 = w / 2f + 0 - dx1;
		x2 = w / 2f + 0 - dx2;
		x3 = w / 2f + 0 - dx3;
		x4 = w / 2f + 0 - dx4;
		x5 = w / 2f + 0 - dx5;
		x6 = w / 2f + 0 - dx6;
		x7 = w / 2f + 0 - dx7;
		x8 = w / 2f + dx7 - 0;
		x9 = w / 2f + dx6 - 0;

		x10 = w / 2f + dx5 - 0;
		x11 = w / 2f + dx4 - 0;
		x12 = w / 2f + dx3 - 0;
		x13 = w / 2f + dx2 - 0;
		x14 = w / 2f + dx1 - 0;

		// The y values follow the same scheme, y1 to y7 above the centre and y8 to y14 below it.
		y1 = h / 2f + 0 - dy1;
		y2 = h / 2f + 0 - dy2;
		y3 = h / 2f + 0 - dy3;
		y4 = h / 2f + 0 - dy4;
		y5 = h / 2f + 0 - dy5;
		y6 = h / 2f + 0 - dy6;
		y7 = h / 2f + 0 - dy7;
		y8 = h / 2f + dy7 - 0;
		y9 = h / 2f + dy6 - 0;
		y10 = h / 2f + dy5 - 0;
		y11 = h / 2f + dy4 - 0;
		y12 = h / 2f + dy3 - 0;
		y13 = h / 2f + dy2 - 0;
		y14 = h / 2f + dy1 - 0;

		// Inner half-sizes scale linearly with a; for w=200, h=100 and a=37500, iwd2 = 100 * 0.75
		// = 75 and ihd2 = 50 * 0.75 = 37.5.
		double iwd2 = (w / 2f) * a / 50000;
		double ihd2 = (h / 2f) * a / 50000;

		// Eight inner fractions per side fit one notch between each neighbouring pair of the 32
		// outer tips.
		double sdx1 = iwd2 * 99518 / 100000f;
		double sdx2 = iwd2 * 95694 / 100000f;
		double sdx3 = iwd2 * 88192 / 100000f;
		double sdx4 = iwd2 * 77301 / 100000f;
		double sdx5 = iwd2 * 63439 / 100000f;
		double sdx6 = iwd2 * 47140 / 100000f;
		double sdx7 = iwd2 * 29028 / 100000f;
		double sdx8 = iwd2 * 9802 / 100000f;
		double sdy1 = ihd2 * 99518 / 100000f;
		double sdy2 = ihd2 * 95694 / 100000f;
		double sdy3 = ihd2 * 88192 / 100000f;
		double sdy4 = ihd2 * 77301 / 100000f;
		double sdy5 = ihd2 * 63439 / 100000f;
		double sdy6 = ihd2 * 47140 / 100000f;
		double sdy7 = ihd2 * 29028 / 100000f;
		double sdy8 = ihd2 * 9802 / 100000f;

		sx1 = w / 2f + 0 - sdx1;
		sx2 = w / 2f + 0 - sdx2;
		sx3 = w / 2f + 0 - sdx3;
		sx4 = w / 2f + 0 - sdx4;
		sx5 = w / 2f + 0 - sdx5;
		sx6 = w / 2f + 0 - sdx6;
		sx7 = w / 2f + 0 - sdx7;
		sx8 = w / 2f + 0 - sdx8;
		sx9 = w / 2f + sdx8 - 0;
		sx10 = w / 2f + sdx7 - 0;
		sx11 = w / 2f + sdx6 - 0;
		sx12 = w / 2f + sdx5 - 0;
		sx13 = w / 2f + sdx4 - 0;
		sx14 = w / 2f + sdx3 - 0;
		sx15 = w / 2f + sdx2 - 0;
		sx16 = w / 2f + sdx1 - 0;
		sy1 = h / 2f + 0 - sdy1;
		sy2 = h / 2f + 0 - sdy2;
		sy3 = h / 2f + 0 - sdy3;
		sy4 = h / 2f + 0 - sdy4;
		sy5 = h / 2f + 0 - sdy5;
		sy6 = h / 2f + 0 - sdy6;
		sy7 = h / 2f + 0 - sdy7;
		sy8 = h / 2f + 0 - sdy8;
		sy9 = h / 2f + sdy8 - 0;
		sy10 = h / 2f + sdy7 - 0;
		sy11 = h / 2f + sdy6 - 0;
		sy12 = h / 2f + sdy5 - 0;
		sy13 = h / 2f + sdy4 - 0;
		sy14 = h / 2f + sdy3 - 0;
		sy15 = h / 2f + sdy2 - 0;
		sy16 = h / 2f + sdy1 - 0;

		// The diagonal offset of the inner ellipse gives the text box; with iwd2=75, idx is about
		// 53.03, so il is about 46.97 and ir about 153.03.
		double idx = iwd2 * Math.cos(Math.toRadians(45f));
		double idy = ihd2 * Math.sin(Math.toRadians(45f));

		il = w / 2f + 0 - idx;
		it = h / 2f + 0 - idy;
		ir = w / 2f + idx - 0;
		ib = h / 2f + idy - 0;

		// With h=100 and ihd2=37.5 this gives yAdj = 12.5, the top notch on the vertical axis that
		// the handle drags.
		yAdj = h / 2f + 0 - ihd2;
	}
}
