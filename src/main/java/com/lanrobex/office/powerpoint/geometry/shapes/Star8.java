/*
 * Builds an eight-pointed star in a w by h box from a single value, adj, taken from the
 * constructor or from a map key adj. update() stores the diagonal tips (x1, x2, y1, y2), the eight
 * inner vertices (sx1 to sx4, sy1 to sy4) and the handle height yAdj in fields. getPaths,
 * getConnectionSites, getTextRectangle and getAdjustHandles only read those fields, so update()
 * has to run after w and h are set and before those calls, or they see zeros.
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

/**
 * Star with 8 points. Adjustment handle can be moved vertically between 0 and
 * 50000.
 */
public class Star8 extends Geometry {
	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 37500;

	private double adj = ADJ;

	private double yAdj;
	private double x2;
	private double y2;
	private double x1;
	private double y1;
	private double sx1;
	private double sy1;
	private double sx4;
	private double sy4;
	private double sy2;
	private double sx2;
	private double sx3;
	private double sy3;

	public Star8(double adj) {
		this();
		this.adj = adj;
	}

	public Star8() {
	}

	/**
	 * A missing or null adj entry keeps ADJ.
	 */
	public Star8(Map<String, Double> adjs) {
		this();
		Double value = null;
		// adj (Adjust)
		value = adjs.get("adj");
		if (value != null) {
			this.adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// yAdj comes from the last update(), so the handle stays where it was after a change to
		// adj until update() runs again.
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2d, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0d);
		xyah.setMaxY(50000d);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// There are eight sites, one at each tip: the four axis tips plus the diagonal tips built
		// from x1 or x2 with y1 or y2. Sites on the same side of the box share the first argument.
		sites.add(new ConnectionSite(0d, w, h / 2d));
		sites.add(new ConnectionSite(5400000d, x2, y2));
		sites.add(new ConnectionSite(5400000d, w / 2d, h));
		sites.add(new ConnectionSite(5400000d, x1, y2));
		sites.add(new ConnectionSite(10800000d, 0d, h / 2d));
		sites.add(new ConnectionSite(16200000d, x1, y1));
		sites.add(new ConnectionSite(16200000d, w / 2d, 0d));
		sites.add(new ConnectionSite(16200000d, x2, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) sx1, (int) sy1, (int) sx4, (int) sy4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Sixteen vertices alternate tip and inner vertex, starting at the left tip (0, h/2) and
		// running clockwise through the top, right and bottom tips.
		path.addCommand(new MoveToCommand(0d, h / 2d));
		path.addCommand(new LineToCommand(sx1, sy2));
		path.addCommand(new LineToCommand(x1, y1));
		path.addCommand(new LineToCommand(sx2, sy1));
		path.addCommand(new LineToCommand(w / 2d, 0d));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(sx4, sy2));
		path.addCommand(new LineToCommand(w, h / 2d));
		path.addCommand(new LineToCommand(sx4, sy3));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(sx3, sy4));
		path.addCommand(new LineToCommand(w / 2d, h));
		path.addCommand(new LineToCommand(sx2, sy4));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(sx1, sy3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * Take w = h = 200 and adj = 37500. dx1 ≈ 70.71 gives x1 = y1 ≈ 29.29 and x2 = y2 ≈ 170.71.
	 * iwd2 = ihd2 = 75, sdx1 ≈ 69.29 and sdx2 ≈ 28.70, so sx1 to sx4 ≈ 30.71, 71.30, 128.70 and
	 * 169.29, the sy values match them, and yAdj = 25. Because a1 is clamped to 0..50000, adj at
	 * or below 0 puts every inner vertex at the centre.
	 */
	@Override
	public void update() {
		// let a1 = min( max (* a , 0 ), 50000 )
		double a1 = (adj < 0.0 ? 0.0 : (adj > 50000.0 ? 50000.0 : adj));
		// let dx1 = wd2 * cos(45)
		double dx1 = w / 2d * Math.cos(Math.toRadians(45));
		// x1 = hc - dx1, x2 = hc + dx1
		x1 = w / 2d + 0.0 - dx1;
		x2 = w / 2d + dx1 - 0.0;
		// let dy1 = hd2 * sin(45)
		double dy1 = h / 2d * Math.sin(Math.toRadians(45));
		// y1 = vc - dy1, y2 = vc + dy1
		y1 = h / 2d + 0.0 - dy1;
		y2 = h / 2d + dy1 - 0.0;
		// let iwd2 = wd2 * a1/50000
		double iwd2 = w / 2d * a1 / 50000d;
		// let ihd2 = hd2 * a1/50000
		double ihd2 = h / 2d * a1 / 50000d;
		// let sdx1 = iwd2 * 92388/100000
		double sdx1 = iwd2 * 92388 / 100000d;
		// let sdx2 = iwd2 * 38268/100000
		double sdx2 = iwd2 * 38268 / 100000d;
		// let sdy1 = ihd2 * 92388/100000
		double sdy1 = ihd2 * 92388 / 100000d;
		// let sdy2 = ihd2 * 38268/100000
		double sdy2 = ihd2 * 38268 / 100000d;
		// sx1 = hc + 0 -sdx1
		sx1 = w / 2d + 0.0 - sdx1;
		// sx2 = hc + 0 - sdx2
		sx2 = w / 2d + 0.0 - sdx2;
		// sx3 = hc + sdx2 - 0
		sx3 = w / 2d + sdx2 - 0.0;
		// sx4 = hc + sdx1 -0
		sx4 = w / 2d + sdx1 - 0.0;
		// sy1 = vc + 0- sdy1
		sy1 = h / 2d + 0.0 - sdy1;
		// sy2 = vc + 0 -sdy2
		sy2 = h / 2d + 0.0 - sdy2;
		// sy3 = vc +sdy2 -0
		sy3 = h / 2d + sdy2 - 0.0;
		// sy4 = vc+ sdy1 -0
		sy4 = h / 2d + sdy1 - 0.0;
		// yAdj = vc - ihd2
		yAdj = h / 2d + 0.0 - h / 2d * a1 / 50000d;
	}
}
