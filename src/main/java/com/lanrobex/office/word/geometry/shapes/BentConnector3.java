/*
 * Draws a three-segment elbow connector whose vertical middle segment sits at an x set by adj1, in
 * 100000ths of the width. update turns adj1 into x1, which getPaths and the single adjust handle
 * read, so update must run after w or adj1 changes. There are no connection sites.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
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
 * Part of drawing, which presents &lt;a:prstGeom&gt; element.
 * 
 */
public class BentConnector3 extends Geometry {
	public static final String NAME_ADJ1 = "adj1";

	/**
	 * The default of 50000 puts the middle segment at half the width.
	 */
	public static final double ADJ1 = 50000.0;

	private double adj1 = ADJ1;

	// Internal values.
	private double x1;

	public BentConnector3(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public BentConnector3() {
	}

	public BentConnector3(Map<String, Double> adjs) {
		this();
		
		Double value = null;

		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();

		XYAdjustHandle r0 = new XYAdjustHandle(x1, x1);
		r0.setRefX(adj1);
		r0.setMinX(-2147483647.0);
		r0.setMaxX(2147483647.0);
		ret.add(r0);

		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();

		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();

		CommonPath r0 = null;

		// Shape outline.
		r0 = new CommonPath();
		r0.setFill(CommonPath.Fill.None);
		// The path runs along the top to x1, down to the bottom, then across to the bottom-right
		// corner.
		r0.addCommand(new MoveToCommand(0.0, 0.0));
		r0.addCommand(new LineToCommand(x1, 0.0));
		r0.addCommand(new LineToCommand(x1, h));
		r0.addCommand(new LineToCommand(w, h));
		ret.add(r0);

		return ret;
	}

	/**
	 * adj1 is not clamped, so values outside 0 to 100000 move the middle segment outside the box;
	 * with w = 500, adj1 = -20000 gives x1 = -100.
	 */
	@Override
	public void update() {
		// @0 * dx / 100000
		x1 = w * adj1 / 100000.0;
	}
}
