/*
 * Builds a rectangle whose corners on the edge y=0 share radius tx1 from adj1, and whose corners
 * on y=h share radius bx1 from adj2. Each radius is a share of min(w,h) on a 100000 scale, clamped
 * to half. update() derives these radii and the text insets into fields that getPaths,
 * getAdjustHandles and getTextRectangle read, so it must run before them.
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
 * 两个相邻的角是圆形的矩形
 *
 */
public class Round2SameRect extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 16667.0;
	public static final double ADJ2 = 0.0;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2; 
	
	private double tx1, tx2, by1, bx1;
	private double il;
	private double ir, ib, tdx;

	public Round2SameRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Round2SameRect() {
	}
	
	/**
	 * A missing key keeps its default; a null map throws NullPointerException.
	 */
	public Round2SameRect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		{
			// Handle positions come from tx2 and bx1 of the last update(); both ranges match the 0
			// to 50000 clamp.
			XYAdjustHandle xyah = new XYAdjustHandle(tx2, tx2);
			xyah.setRefX(adj1);
			xyah.setMinX(0);
			xyah.setMaxX(50000);
			handles.add(xyah);
		}
		
		{
			XYAdjustHandle xyah = new XYAdjustHandle(bx1, bx1);
			xyah.setRefX(adj2);
			xyah.setMinX(0);
			xyah.setMaxX(50000);
			handles.add(xyah);
		}
		return handles;
	}


	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) tdx, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();

		{
			CommonPath path = null;

			path = new CommonPath();
			// The path goes round the corners (w,0), (w,h), (0,h) and (0,0) with radii tx1, bx1,
			// bx1 and tx1, then closes. With the default adj2 of 0, bx1 is 0 and both corners on
			// y=h come out square.
			path.addCommand(new MoveToCommand(tx1, 0));
			path.addCommand(new LineToCommand(tx2, 0));
			path.addCommand(new ArcToCommand(tx1, tx1, 16200000, 5400000));
			path.addCommand(new LineToCommand(w, by1));
			path.addCommand(new ArcToCommand(bx1, bx1, 0, 5400000));
			path.addCommand(new LineToCommand(bx1, h));
			path.addCommand(new ArcToCommand(bx1, bx1, 5400000, 5400000));
			path.addCommand(new LineToCommand(0, tx1));
			path.addCommand(new ArcToCommand(tx1, tx1, 10800000, 5400000));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		return paths;
	}

	@Override
	public void update() {

		double a1 = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		// For example, with w=200, h=100 and the defaults, tx1=16.667, tx2=183.333, bx1=0 and
		// by1=100.
		tx1 = Math.min(w, h) * a1 / 100000;
		tx2 = w + 0 - tx1;
		bx1 = Math.min(w, h) * a2 / 100000;
		double bx2 = w + 0 - bx1;
		by1 = h + 0 - bx1;
		double d = tx1 + 0 - bx1;
		// tdx and bdx scale the two radii. il takes the larger of them and ir mirrors it from w,
		// while ib subtracts only bdx from h. In the example, tdx=4.882, bdx=0, il=4.882,
		// ir=195.118 and ib=100.
		tdx = tx1 * 29289 / 100000;
		double bdx = bx1 * 29289 / 100000;
		il = d > 0 ? tdx : bdx;
		ir = w + 0 - il;
		ib = h + 0 - bdx;
	}

}
