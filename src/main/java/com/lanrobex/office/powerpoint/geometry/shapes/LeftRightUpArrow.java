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
 * Left-Right-Up Arrow
 * 
 */
public class LeftRightUpArrow extends Geometry {

	/**
	 * The map constructor looks values up under these keys. A key missing from the map leaves the
	 * matching default in place.
	 */
	public final static String NAME_ADJ1 = "adj1";
	public final static String NAME_ADJ2 = "adj2";
	public final static String NAME_ADJ3 = "adj3";

	/**
	 * Adjustment default value for ADJ1.
	 */
	public final static double ADJ1 = 25000.0;

	/**
	 * Adjustment default value for ADJ2.
	 */
	public final static double ADJ2 = 25000.0;

	/**
	 * Adjustment default value for ADJ3.
	 */
	public final static double ADJ3 = 25000.0;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	/**
	 * Constructs with default adjustments values.
	 */
	public LeftRightUpArrow() {
		/**
		 * Use default adjustment values
		 */
	}

	/**
	 * Constructs with custom adjustments provided by three parameters.
	 * 
	 * @param adj1
	 *            Adjustment 1
	 * @param adj2
	 *            Adjustment 2
	 * @param adj3
	 *            Adjustment 3
	 */
	public LeftRightUpArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Constructs with custom adjustments provided by a map.
	 * 
	 * @param adjs
	 *            Adjustments
	 */
	public LeftRightUpArrow(Map<String, Double> adjs) {
		this();
		Double value = null;

		// Get value for "adj1".

		value = adjs.get(NAME_ADJ1);

		// Values are stored raw and pinned later in update(). A null map throws
		// NullPointerException at the first lookup.
		if (value != null)
			adj1 = value;

		// Get value for "adj2".

		value = adjs.get(NAME_ADJ2);

		if (value != null)
			adj2 = value;

		// Get value for "adj3".

		value = adjs.get(NAME_ADJ3);

		if (value != null)
			adj3 = value;
	}

	/**
	 * Handles hold the raw adjustments. The adj1 and adj3 limits are those of the last update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;

		xyah = new XYAdjustHandle(x3, y3);

		xyah.setRefX(adj1);
		xyah.setMinX(0.0);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);

		// Adjustment 2

		xyah = new XYAdjustHandle(x2, x1);

		xyah.setRefX(adj2);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		handles.add(xyah);

		// Adjustment 3

		xyah = new XYAdjustHandle(w, x1);

		xyah.setRefY(adj3);
		xyah.setMinY(0.0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Connection Site 1

		sites.add(new ConnectionSite(270.0 * 60000.0, w / 2.0, 0.0));

		// Connection Site 2

		sites.add(new ConnectionSite(180.0 * 60000.0, 0.0, y4));

		// Connection Site 3

		sites.add(new ConnectionSite(90.0 * 60000.0, w / 2.0, y5));

		// Connection Site 4

		sites.add(new ConnectionSite(0.0 * 60000.0, w, y4));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// When a2 pins to 0, dx2 is 0 and il is a double division by zero. That gives NaN or
		// infinity, not an exception, and the int cast turns those into 0 or Integer.MAX_VALUE.
		return new Rectangle((int) il, (int) y3, (int) ir, (int) y5);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Here x1 also serves as a y value, so the up head is as deep as each side head is long:
		// min(w, h) * a3 / 100000.
		path.addCommand(new MoveToCommand(0.0, y4));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x3, x1));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(w / 2.0, 0.0));
		path.addCommand(new LineToCommand(x5, x1));
		path.addCommand(new LineToCommand(x4, x1));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x6, y3));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x6, h));
		path.addCommand(new LineToCommand(x6, y5));
		path.addCommand(new LineToCommand(x1, y5));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double a2;
	private double a1;
	private double x3;
	private double q1;
	private double a3;
	private double x1;
	private double maxAdj1;
	private double x2;
	private double maxAdj3;
	private double x5;
	private double x4;
	private double dx2;
	private double x6;
	private double dy2;
	private double y2;
	private double y4;
	private double y3;
	private double dx3;
	private double y5;
	private double il;
	private double ir;

	/**
	 * adj2 is pinned first and caps adj1 at 2 * a2, so the shaft never outgrows the head. adj3 may
	 * then take half of what remains, because there are two side heads. With the defaults and
	 * w=h=200, update() gives: maxAdj1=50000, maxAdj3=25000, x1=50, dx2=50, x2=50, x5=150, dx3=25,
	 * x3=75, x4=125, x6=150, y2=100, y4=150, y3=125, y5=175, il=25, ir=175.
	 */
	@Override
	public void update() {
		// Guide = Pin(0.0, adj2, 50000.0)
		a2 = (this.adj2 < 0.0) ? 0.0 : (this.adj2 > 50000.0) ? 50000.0
				: this.adj2;
		// Guide = a2 * 2.0 / 1.0
		maxAdj1 = a2 * 2.0 / 1.0;
		// Guide = Pin(0.0, adj1, maxAdj1)
		a1 = (this.adj1 < 0.0) ? 0.0 : (this.adj1 > maxAdj1) ? maxAdj1
				: this.adj1;
		// Guide = 100000.0 - maxAdj1
		q1 = 100000.0 - maxAdj1;
		// Guide = q1 * 1.0 / 2.0
		maxAdj3 = q1 * 1.0 / 2.0;
		// Guide = Pin(0.0, adj3, maxAdj3)
		a3 = (this.adj3 < 0.0) ? 0.0 : (this.adj3 > maxAdj3) ? maxAdj3
				: this.adj3;
		// Guide = Min(w, h) * a3 / 100000.0
		x1 = Math.min(w, h) * a3 / 100000.0;
		// Guide = Min(w, h) * a2 / 100000.0
		dx2 = Math.min(w, h) * a2 / 100000.0;
		// Guide = 0.0 + w / 2.0 - dx2
		x2 = 0.0 + w / 2.0 - dx2;
		// Guide = 0.0 + w / 2.0 + dx2
		x5 = 0.0 + w / 2.0 + dx2;
		// Guide = Min(w, h) * a1 / 200000.0
		dx3 = Math.min(w, h) * a1 / 200000.0;
		// Guide = 0.0 + w / 2.0 - dx3
		x3 = 0.0 + w / 2.0 - dx3;
		// Guide = 0.0 + w / 2.0 + dx3
		x4 = 0.0 + w / 2.0 + dx3;
		// Guide = 0.0 + w - x1
		x6 = 0.0 + w - x1;
		// Guide = Min(w, h) * a2 / 50000.0
		dy2 = Math.min(w, h) * a2 / 50000.0;
		// Guide = 0.0 + h - dy2
		y2 = 0.0 + h - dy2;
		// Guide = 0.0 + h - dx2
		y4 = 0.0 + h - dx2;
		// Guide = y4 + 0.0 - dx3
		y3 = y4 + 0.0 - dx3;
		// Guide = y4 + dx3 - 0.0
		y5 = y4 + dx3 - 0.0;
		// Guide = dx3 * x1 / dx2
		il = dx3 * x1 / dx2;
		// Guide = 0.0 + w - il
		ir = 0.0 + w - il;
	}
}
