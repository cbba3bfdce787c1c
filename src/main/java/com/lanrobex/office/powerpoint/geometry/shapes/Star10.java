/*
 * Builds a ten-pointed star as one closed path that alternates between ten outer vertices and ten
 * inner vertices around the centre of the inherited w by h box. hf widens or narrows the outer
 * points horizontally, and adj sets the inner vertices as a fraction of the outer radii. update()
 * derives every vertex field, and getPaths, getConnectionSites, getTextRectangle and
 * getAdjustHandles only read them, so update() must run after w and h are set.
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

public class Star10 extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final String NAME_HF = "hf";
	
	public static final double ADJ = 42533.0;
	public static final double HF = 105146.0;

	private double adj = ADJ;
	private double hf = HF;
	
	public Star10(double adj, double hf) {
		this();
		this.adj = adj;
		this.hf = hf;
	}
	
	public Star10() {
		super();
	}
	
	/**
	 * Missing keys keep the defaults, so a map holding only "adj" leaves hf at 105146; a null map
	 * throws NullPointerException.
	 */
	public Star10(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if (value != null)
			adj = value;
		
		value = adjs.get(NAME_HF);
		if (value != null)
			hf = value;
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		
		// The handle sits on the vertical centre line at yAdj, above the centre by the inner
		// vertical radius. It carries the raw adj with the range that update() clamps to.
		xyah = new XYAdjustHandle(w/2.0, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(50000.0);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite> ();
		
		// Sites sit on outer points only: two on each side, and three each at the top and bottom,
		// including the top and bottom tips.
		sites.add(new ConnectionSite(0.0, x4, y2));
		sites.add(new ConnectionSite(0.0, x4, y3));
		sites.add(new ConnectionSite(5400000, x3, y4));
		sites.add(new ConnectionSite(5400000, w/2.0, h));
		sites.add(new ConnectionSite(5400000, x2, y4));
		sites.add(new ConnectionSite(10800000, x1, y3));
		sites.add(new ConnectionSite(10800000, x1, y2));
		sites.add(new ConnectionSite(16200000, x2, y1));
		sites.add(new ConnectionSite(16200000, w/2.0, 0.0));
		sites.add(new ConnectionSite(16200000, x3, y1));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box spans the inner vertices sx2 to sx5 horizontally and sy2 to sy3 vertically,
		// so it shrinks as adj gets smaller.
		return new Rectangle((int)sx2, (int)sy2, (int)sx5, (int)sy3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 0
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y2));
		path.addCommand(new LineToCommand(sx2, sy2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(1.0 * w / 2, 0.0));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(sx6, 1.0 * h / 2));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(sx5, sy3));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(sx4, sy4));
		path.addCommand(new LineToCommand(1.0 * w / 2, h));
		path.addCommand(new LineToCommand(sx3, sy4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(sx2, sy3));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx1, 1.0 * h / 2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a = (adj < 0.0) ? 0.0 : (adj > 50000.0) ? 50000.0 : adj;
		
		// Only the horizontal outer radius is scaled by hf; the vertical one is always h / 2. With
		// w and h of 200 and the default hf, swd2 is 105.146, so x1 is about 0 and x4 about 200,
		// while y1 is 19.098.
		double swd2 = 1.0 * w / 2 * hf / 100000;
		double dx1 = 1.0 * swd2 * 95106.000000 / 100000;
		double dx2 = 1.0 * swd2 * 58779.000000 / 100000;
		x1 = 1.0 * w / 2 + 0.0 - dx1;
		x2 = 1.0 * w / 2 + 0.0 - dx2;
		x3 = 1.0 * w / 2 + dx2 - 0.0;
		x4 = 1.0 * w / 2 + dx1 - 0.0;
		double dy1 = 1.0 * h / 2 * 80902.000000 / 100000;
		double dy2 = 1.0 * h / 2 * 30902.000000 / 100000;
		y1 = 1.0 * h / 2 + 0.0 - dy1;
		y2 = 1.0 * h / 2 + 0.0 - dy2;
		y3 = 1.0 * h / 2 + dy2 - 0.0;
		y4 = 1.0 * h / 2 + dy1 - 0.0;
		// Dividing by 50000 rather than 100000 makes the clamped maximum of 50000 set the inner
		// radii equal to the outer ones, and an adj of 0 collapses the inner vertices to the
		// centre. Continuing the example with the default adj, iwd2 is 89.444 and ihd2 is 85.066,
		// so yAdj is 14.934.
		double iwd2 = 1.0 * swd2 * a / 50000;
		double ihd2 = 1.0 * h / 2 * a / 50000;
		double sdx1 = 1.0 * iwd2 * 80902.000000 / 100000;
		double sdx2 = 1.0 * iwd2 * 30902.000000 / 100000;
		double sdy1 = 1.0 * ihd2 * 95106.000000 / 100000;
		double sdy2 = 1.0 * ihd2 * 58779.000000 / 100000;
		sx1 = 1.0 * w / 2 + 0.0 - iwd2;
		sx2 = 1.0 * w / 2 + 0.0 - sdx1;
		sx3 = 1.0 * w / 2 + 0.0 - sdx2;
		sx4 = 1.0 * w / 2 + sdx2 - 0.0;
		sx5 = 1.0 * w / 2 + sdx1 - 0.0;
		sx6 = 1.0 * w / 2 + iwd2 - 0.0;
		sy1 = 1.0 * h / 2 + 0.0 - sdy1;
		sy2 = 1.0 * h / 2 + 0.0 - sdy2;
		sy3 = 1.0 * h / 2 + sdy2 - 0.0;
		sy4 = 1.0 * h / 2 + sdy1 - 0.0;
		yAdj = 1.0 * h / 2 + 0.0 - ihd2;
	}

	private double x4;
	private double y2;
	private double y3;
	private double x3;
	private double y4;
	private double x2;
	private double x1;
	private double y1;
	private double sx2;
	private double sy2;
	private double sx5;
	private double sy3;
	private double sx3;
	private double sy1;
	private double sx4;
	private double sx6;
	private double sy4;
	private double sx1;
	private double yAdj;
}
