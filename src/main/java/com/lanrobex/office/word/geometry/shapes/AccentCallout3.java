/*
 * Draws a rectangle with a four-point leader line whose corners are set by eight adjust values,
 * each pair placing one point as a fraction of the frame scaled by 100000. Callers set the values
 * through a constructor, call update() for the current size (w and h) to turn them into the point
 * fields, and then read getPaths() and getAdjustHandles(), which both use those points. Connection
 * sites and the text rectangle depend on the frame size alone.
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

public class AccentCallout3 extends Geometry {
	
	/**
	 * Keys read by the map constructor; odd-numbered keys hold vertical values and even-numbered
	 * ones horizontal values, matching the pairs in update().
	 */
	public static final String NAME_ADJ1 = "adj1";
	
	public static final String NAME_ADJ2 = "adj2";
	
	public static final String NAME_ADJ3 = "adj3";
	
	public static final String NAME_ADJ4 = "adj4";
	
	public static final String NAME_ADJ5 = "adj5";
	
	public static final String NAME_ADJ6 = "adj6";
	
	public static final String NAME_ADJ7 = "adj7";
	
	public static final String NAME_ADJ8 = "adj8";
	
	/**
	 * Defaults are in units of 1/100000 of a frame side; ADJ5 is also the divisor in update(), so
	 * 100000 maps to the full width or height, and negative values or values above it land outside
	 * the frame.
	 */
	public static final double ADJ1 = 18750;
	
	public static final double ADJ2 = -8333;
	
	public static final double ADJ3 = 18750;
	
	public static final double ADJ4 = -16667;
	
	public static final double ADJ5 = 100000;
	
	public static final double ADJ6 = -16667;
	
	public static final double ADJ7 = 112963;
	
	public static final double ADJ8 = -8333;

	private double adj1 = ADJ1;

	private double adj2 = ADJ2;

	private double adj3 = ADJ3;

	private double adj4 = ADJ4;

	private double adj5 = ADJ5;

	private double adj6 = ADJ6;

	private double adj7 = ADJ7;

	private double adj8 = ADJ8;

	/**
	 * Calls the no-argument constructor first, then overwrites all eight values with no range
	 * check.
	 */
	public AccentCallout3(double adj1, double adj2, double adj3, double adj4, double adj5, double adj6, double adj7, double adj8) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
		this.adj7 = adj7;
		this.adj8 = adj8;
	}
	
	public AccentCallout3() {
		
	}
	
	/**
	 * Starts from the defaults and replaces only values whose keys are present with a non-null
	 * value, so a partial or empty map keeps the rest; the null check avoids an unboxing
	 * NullPointerException, while a null map itself throws on the first get.
	 */
	public AccentCallout3(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if(value != null) adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if(value != null) adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if(value != null) adj3 = value;
		value = adjs.get(NAME_ADJ4);
		if(value != null) adj4 = value;
		value = adjs.get(NAME_ADJ5);
		if(value != null) adj5 = value;
		value = adjs.get(NAME_ADJ6);
		if(value != null) adj6 = value;
		value = adjs.get(NAME_ADJ7);
		if(value != null) adj7 = value;
		value = adjs.get(NAME_ADJ8);
		if(value != null) adj8 = value;
	}
	
	/**
	 * Handles are built from the point fields, so update() must have run for the current size. The
	 * limits are plus or minus Integer.MAX_VALUE, so a handle is never clamped to the frame.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// Each handle sits on one computed point and refers to the even-numbered value for X and
		// the odd-numbered one for Y, the same pairing update() uses.
		xyah = new XYAdjustHandle(x1, y1);
		xyah.setRefX(adj2);
		xyah.setMinX(-1*Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj1);
		xyah.setMinY(-1*Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, y2);
		xyah.setRefX(adj4);
		xyah.setMinX(-1*Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj3);
		xyah.setMinY(-1*Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x3, y3);
		xyah.setRefX(adj6);
		xyah.setMinX(-1*Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj5);
		xyah.setMinY(-1*Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x4, y4);
		xyah.setRefX(adj8);
		xyah.setMinX(-1*Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj7);
		xyah.setMinY(-1*Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Four sites at the middle of the right, bottom, left and top edges, in increasing angle
		// order; they ignore the adjust values.
		sites.add(new ConnectionSite(0, w, h/2));
		sites.add(new ConnectionSite(5400000, w/2, h));
		sites.add(new ConnectionSite(10800000, 0, h/2));
		sites.add(new ConnectionSite(16200000, w/2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text uses the whole frame; the casts truncate, so a width of 10.9 gives 10.
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		// First path: the frame rectangle, filled but not stroked.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Second path: unfilled, along the vertical at x1.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new CloseCommand());
		path.addCommand(new LineToCommand(x1, h));
		paths.add(path);
		// Third path: an open, unfilled polyline from (x1, y1) through the other three points;
		// with the defaults it runs left of the frame and below its bottom, see update().
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x4, y4));
		paths.add(path);
		return paths;
	}

	/**
	 * Cached points, zero until update() first runs; getPaths() and getAdjustHandles() read them
	 * as they are, so they go stale if the size or values change without another update().
	 */
	private double x1, y1, x2, y2, x3, y3, x4, y4;

	@Override
	public void update() {
			// Each value is scaled against the side it measures. Example with w = 200, h = 100 and
			// defaults: y1 = 100 * 18750 / 100000 = 18.75, x1 = 200 * -8333 / 100000 = -16.666, y4
			// = 100 * 112963 / 100000 = 112.963.
			y1 = h * (adj1) / ADJ5;
			x1 = w * (adj2) / ADJ5;
			y2 = h * (adj3) / ADJ5;
			x2 = w * (adj4) / ADJ5;
			y3 = h * (adj5) / ADJ5;
			x3 = w * (adj6) / ADJ5;
			y4 = h * (adj7) / ADJ5;
			x4 = w * (adj8) / ADJ5;
	}

}
