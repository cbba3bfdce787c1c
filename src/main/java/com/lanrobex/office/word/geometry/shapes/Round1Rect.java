/*
 * Builds a rectangle with the corner at (w,0) rounded by radius dx1, taken from adj as a share of
 * min(w,h) on a 100000 scale and clamped to half of it. update() computes dx1, x1 and ir, which
 * the single path, the handle and the text rectangle then read, so it must run after size changes.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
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
 * 
 * 一个角是圆形的矩形
 *
 */
public class Round1Rect  extends Geometry {
	
	public static final String NAME_ADJ = "adj";
	public static final double ADJ = 16667;
	
	private double adj = ADJ;
	private double x1;
	private double ir;
	private double dx1;

	public Round1Rect(double adj) {
		this();
		this.adj = adj;
	}

	public Round1Rect() {
	}
	
	/**
	 * A missing key keeps the default adj; a null map throws NullPointerException.
	 */
	public Round1Rect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null)
			adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
			xyah.setRefX(adj);
			xyah.setMinX(0);
			// The range 0 to 50000 matches the clamp in update().
			xyah.setMaxX(50000);
			handles.add(xyah);
		}
		return handles;
	}


	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) ir, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		{
			CommonPath path = null;

			path = new CommonPath();
			// The path runs from the origin to x1, arcs round the corner with radius dx1, then
			// goes straight to (w,h) and (0,h) and closes.
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(x1, 0));
			path.addCommand(new ArcToCommand(dx1, dx1, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new LineToCommand(0, h));
			path.addCommand(new CloseCommand());
			paths.add(path);

		}
		return paths;
	}


	@Override
	public void update() {
		
		double a = adj < 0 ? 0 : adj > 50000 ? 50000
				: adj;
		// For example, with w=200, h=100 and the default adj 16667, dx1=16.667 and x1=183.333.
		dx1 = Math.min(w, h) * a / 100000;
		x1 = w + 0 - dx1;
		// Only the right side is inset, by dx1 scaled by 29289/100000: that is 4.882 in the
		// example, so ir=195.118.
		double idx = dx1 * 29289 / 100000;
		ir = w + 0 - idx;
	}
	

}
