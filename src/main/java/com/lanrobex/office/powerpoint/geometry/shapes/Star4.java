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

/**
 * Four-point star. Its outer points are the box edge midpoints, and its inner points sit on the 45
 * degree diagonals of an ellipse scaled by adj.
 */
public class Star4 extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 12500.0;

	private double adj = ADJ;
	private double yAdj;

	private double sx1, sy1, sx2, sy2;

	/**
	 * Constructs a Star4 shape using default values.
	 */
	public Star4() {
	}

	/**
	 * Constructs a Star4 shape with the given adjustment value.
	 *
	 * @param adj
	 *            Adjustment value for Star4 shape. Specifies how much pointed
	 *            the star is.
	 */
	public Star4(double adj) {
		this();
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
	public Star4(Map<String, Double> adjs) {
		// A missing key or a null value keeps the default 12500. The value is clamped only in
		// update().
		this();
		Double value = null;

		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = new XYAdjustHandle(w / 2f, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0f);
		xyah.setMaxY(50000f);

		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(1.62E07, w/2f, 0f));

		sites.add(new ConnectionSite(1.08E07, 0f, h/2f));

		sites.add(new ConnectionSite(5.4E06, w/2f, h));

		sites.add(new ConnectionSite(0f, w, h/2f));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the rectangle spanned by the four inner points, truncated toward zero by
		// the int casts.
		return new Rectangle((int)sx1, (int)sy1, (int)sx2, (int)sy2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		// Outer and inner points alternate, eight in all, running from the left midpoint through
		// top, right and bottom.
		path.addCommand((new MoveToCommand(0f, h/2f)));
		path.addCommand((new LineToCommand(sx1, sy1)));
		path.addCommand((new LineToCommand(w/2f, 0f)));
		path.addCommand((new LineToCommand(sx2, sy1)));
		path.addCommand((new LineToCommand(w, h/2f)));
		path.addCommand((new LineToCommand(sx2, sy2)));
		path.addCommand((new LineToCommand(w/2f, h)));
		path.addCommand((new LineToCommand(sx1, sy2)));
		path.addCommand((new CloseCommand()));

		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Clamp to [0, 50000]; at 50000 the inner half-axes equal w/2 and h/2. With w=200 and the
		// default 12500, iwd2 = 25 and sdx = 17.68, so sx1 = 82.32 and sx2 = 117.68.
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		double iwd2 = (w / 2f) * a / 50000;
		double ihd2 = (h / 2f) * a / 50000;
		double sdx = iwd2 * Math.cos(Math.toRadians(45f));
		double sdy = ihd2 * Math.sin(Math.toRadians(45f));

		sx1 = w / 2f + 0 - sdx;
		sx2 = w / 2f + sdx - 0;
		sy1 = h / 2f + 0 - sdy;
		sy2 = h / 2f + sdy - 0;
		yAdj = h / 2f + 0 - ihd2;
	}
}
