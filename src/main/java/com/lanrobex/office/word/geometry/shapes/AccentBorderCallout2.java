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

/**
 * This ow:AccentBorderCallout2 element class specifies a shape which has a four-segment border and a two-segment callout line. A line from the outside corner through the border is provided.
 * 
 * 
 */
public class AccentBorderCallout2 extends Geometry {
	
	/**
	 * The name of the AdjustValue 1, is defined as "adj1".
	 */
	public static final String NAME_ADJ1 = "adj1";
	
	/**
	 * The name of the AdjustValue 2, is defined as "adj2".
	 */
	public static final String NAME_ADJ2 = "adj2";
	
	/**
	 * The name of the AdjustValue 3, is defined as "adj3".
	 */
	public static final String NAME_ADJ3 = "adj3";
	
	/**
	 * The name of the AdjustValue 4, is defined as "adj4".
	 */
	public static final String NAME_ADJ4 = "adj4";
	
	/**
	 * The name of the AdjustValue 5, is defined as "adj5".
	 */
	public static final String NAME_ADJ5 = "adj5";
	
	/**
	 * The name of the AdjustValue 6, is defined as "adj6".
	 */
	public static final String NAME_ADJ6 = "adj6";

	/**
	 * The AdjustValue 1 of the AccentBorderCallout2, whose default value is 18750.0.
	 */
	public static final double ADJ1 = 18750.0;

	/**
	 * The AdjustValue 2 of the AccentBorderCallout2, whose default value is -8333.0.
	 */
	public static final double ADJ2 = -8333.0;

	/**
	 * The AdjustValue 3 of the AccentBorderCallout2, whose default value is 18750.0.
	 */
	public static final double ADJ3 = 18750.0;

	/**
	 * The AdjustValue 4 of the AccentBorderCallout2, whose default value is -16667.0.
	 */
	public static final double ADJ4 = -16667.0;

	/**
	 * The AdjustValue 5 of the AccentBorderCallout2, whose default value is 112500.0.
	 */
	public static final double ADJ5 = 112500.0;

	/**
	 * The AdjustValue 6 of the AccentBorderCallout2, whose default value is -46667.0.
	 */
	public static final double ADJ6 = -46667.0;

	/**
	 * The default AdjustValue 1 of the AccentBorderCallout2.
	 */
	private double adj1 = ADJ1;
	
	/**
	 * The default AdjustValue 2 of the AccentBorderCallout2.
	 */
	private double adj2 = ADJ2;
	
	/**
	 * The default AdjustValue 3 of the AccentBorderCallout2.
	 */
	private double adj3 = ADJ3;
	
	/**
	 * The default AdjustValue 4 of the AccentBorderCallout2.
	 */
	private double adj4 = ADJ4;
	
	/**
	 * The default AdjustValue 5 of the AccentBorderCallout2.
	 */
	private double adj5 = ADJ5;
	
	/**
	 * The default AdjustValue 6 of the AccentBorderCallout2.
	 */
	private double adj6 = ADJ6;

	// Callout line points, computed in update()
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	/**
	 * Specifies a shape which has a four-segment border and a two-segment callout line. A line from the outside corner through the border is provided.
	 */
	public AccentBorderCallout2() {
	}

	/**
	 * Specifies a shape which has a four-segment border and a two-segment callout line. A line from the outside corner through the border is provided.
	 * 
	 * @param adj1
	 *            The AdjustValue 1 of the AccentBorderCallout2 Geometry.
	 * @param adj2
	 *            The AdjustValue 2 of the AccentBorderCallout2 Geometry.
	 * @param adj3
	 *            The AdjustValue 3 of the AccentBorderCallout2 Geometry.
	 * @param adj4
	 *            The AdjustValue 4 of the AccentBorderCallout2 Geometry.
	 * @param adj5
	 *            The AdjustValue 5 of the AccentBorderCallout2 Geometry.
	 * @param adj6
	 *            The AdjustValue 6 of the AccentBorderCallout2 Geometry.
	 */
	public AccentBorderCallout2(double adj1, double adj2, double adj3,
			double adj4, double adj5, double adj6) {
		this();

		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
	}

	/**
	 * Specifies a shape which has a four-segment border and a two-segment callout line. A line from the outside corner through the border is provided.
	 * 
	 * @param adjs
	 *            The AdjustValues of the Geometry.
	 */
	public AccentBorderCallout2(Map<String, Double> adjs) {
		// Keys missing from the map keep their defaults, and other keys are ignored. A null map
		// throws NullPointerException.
		this();

		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			this.adj1 = value.doubleValue();
		}

		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			this.adj2 = value.doubleValue();
		}

		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			this.adj3 = value.doubleValue();
		}

		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			this.adj4 = value.doubleValue();
		}

		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			this.adj5 = value.doubleValue();
		}

		value = adjs.get(NAME_ADJ6);
		if (value != null) {
			this.adj6 = value.doubleValue();
		}
	}

	/**
	 * Three handles, one per callout point, dragging the pairs (adj2, adj1), (adj4, adj3) and
	 * (adj6, adj5) as x and y. Each spans the whole int range, so they are practically unbounded.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		XYAdjustHandle xyah = null;
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		xyah = new XYAdjustHandle(x1, y1);

		xyah.setRefX(adj2);
		xyah.setMinX(0.0 - 2147483647);
		xyah.setMaxX(2147483647);

		xyah.setRefY(adj1);
		xyah.setMinY(0.0 - 2147483647);
		xyah.setMaxY(2147483647);

		handles.add(xyah);

		xyah = new XYAdjustHandle(x2, y2);

		xyah.setRefX(adj4);
		xyah.setMinX(0.0 - 2147483647);
		xyah.setMaxX(2147483647);

		xyah.setRefY(adj3);
		xyah.setMinY(0.0 - 2147483647);
		xyah.setMaxY(2147483647);

		handles.add(xyah);

		xyah = new XYAdjustHandle(x3, y3);

		xyah.setRefX(adj6);
		xyah.setMinX(0.0 - 2147483647);
		xyah.setMaxX(2147483647);

		xyah.setRefY(adj5);
		xyah.setMinY(0.0 - 2147483647);
		xyah.setMaxY(2147483647);

		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Angles count in 60000ths of a degree, as in the freeform trig expressions. 0 is the
		// right edge midpoint, 5400000 (90 degrees) the bottom, 10800000 the left, 16200000 the
		// top.
		sites.add(new ConnectionSite(0.0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0.0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text may use the whole shape box, with width and height truncated to int.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		{
			// Path 1
			path = new CommonPath();
			// The border box. It is the only filled path, and no path in this shape allows
			// extrusion.
			path.setExtrusionOk(false);
			path.addCommand(new MoveToCommand(0.0, 0.0));
			path.addCommand(new LineToCommand(w, 0.0));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new LineToCommand(0.0, h));
			path.addCommand(new CloseCommand());
			paths.add(path);
			// Path 1 End
		}
		
		{
			// Path 2
			path = new CommonPath();
			// Unfilled accent bar: a vertical line at x1 across the full height, so it follows the
			// callout's start point.
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);
			path.addCommand(new MoveToCommand(x1, 0.0));
			path.addCommand(new CloseCommand());
			path.addCommand(new LineToCommand(x1, h));
			paths.add(path);
			// Path 2 End
		}
		
		{
			// Path 3
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);
			// Two-segment callout line through all three points. The default adj1 and adj3 are
			// equal, so by default the first segment is horizontal.
			path.addCommand(new MoveToCommand(x1, y1));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new LineToCommand(x3, y3));
			paths.add(path);
			// Path 3 End
		}

		return paths;
	}

	/**
	 * Must run after w and h are set and before getPaths or getAdjustHandles read the points;
	 * until the first call they are all 0. Adjust values are in 100000ths of height or width. With
	 * h of 200 and w of 300, the defaults give (x1, y1) about (-25, 37.5), (x2, y2) about (-50,
	 * 37.5) and (x3, y3) about (-140, 225). Negative x values lie left of the box, and adj5 past
	 * 100000 reaches below it.
	 */
	@Override
	public void update() {
		y1 = h * adj1 / 100000;
		x1 = w * adj2 / 100000;
		y2 = h * adj3 / 100000;
		x2 = w * adj4 / 100000;
		y3 = h * adj5 / 100000;
		x3 = w * adj6 / 100000;
	}
	
}
