/*
 * Builds a four-pointed arrow shape around a central box from four adjustment values and the sizes
 * w and h. The constructors only store raw adjustments. update() clamps them against each other
 * and fills every coordinate field from them, while getPaths(), getTextRectangle() and
 * getAdjustHandles() only read those fields. So update() must run after w, h or an adjustment
 * changes and before any of those methods, or they see zeros or stale values. The single closed
 * path visits the four arrow tips and the box corners in one loop.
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

public class QuadArrowCallout extends Geometry {

	//默认值
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * Adjustments are parts of 100000 applied to lengths in update(); with these defaults and w =
	 * h = 1000 the central box is about 481 wide.
	 */
	public static final double ADJ1 = 18515;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 18515;
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ3 = 18515;
	public static final String NAME_ADJ4 = "adj4";
	public static final double ADJ4 = 48123;
	
	//参数
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	
	/**
	 * Every field from here to y8 is written only by update() and read by the path, text-box and
	 * handle methods; until update() runs, Java leaves them at zero.
	 */
	private double x4;
	private double ah;
	private double x3;
	private double y2;
	private double x2;
	private double x7;
	private double y7;
	private double y3;
	private double y4;
	private double x6;
	private double x5;
	private double x8;
	private double y6;
	private double y5;
	private double y8;
	
	//中间值
	private double a1;
	
	//调整参数范围用
	private double maxAdj1;
	private double maxAdj3;
	private double maxAdj4;
	
	
	
	public QuadArrowCallout() {
	}
	
	public QuadArrowCallout(double adj1, double adj2, double adj3, double adj4) {
		this();
		
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	/**
	 * Keys that are missing, or mapped to null, keep their defaults; a null map throws
	 * NullPointerException at the first get.
	 */
	public QuadArrowCallout(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
		
		value = adjs.get(NAME_ADJ3);
		if (value != null) {
			adj3 = value;
		}
		
		value = adjs.get(NAME_ADJ4);
		if (value != null) {
			adj4 = value;
		}
	}
	
	
	/**
	 * Each handle is limited to the same range that update() clamps its adjustment to, so maxAdj1,
	 * maxAdj3, maxAdj4 and a1 are only current after update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		//adj1
		XYAdjustHandle xyah = new XYAdjustHandle(x4, x4);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);
		
		//adj2
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		
		//adj3
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		
		//adj4
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj4);
		// The lower limit is a1, not 0, matching the clamp on adj4 in update().
		xyah.setMinY(a1);
		xyah.setMaxY(maxAdj4);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// One site sits at the midpoint of each edge, with angles written as degrees times 60000.
		sites.add(new ConnectionSite(270 * 60000, w / 2, 0));
		sites.add(new ConnectionSite(180 * 60000, 0, h / 2));
		sites.add(new ConnectionSite(90 * 60000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Casting to int truncates the central box bounds x2, y2, x7 and y7.
		return new Rectangle((int)x2, (int)y2, (int)x7, (int)y7);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// From each tip, the outline goes to that arrow's head base at ah (or w - ah, or h - ah).
		// It then narrows to the shaft between the x4/x5 or y4/y5 lines and meets the box at its
		// corners.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(ah, y3));
		path.addCommand(new LineToCommand(ah, y4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(x4, ah));
		path.addCommand(new LineToCommand(x3, ah));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(x6, ah));
		path.addCommand(new LineToCommand(x5, ah));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new LineToCommand(x7, y2));
		path.addCommand(new LineToCommand(x7, y4));
		path.addCommand(new LineToCommand(x8, y4));
		path.addCommand(new LineToCommand(x8, y3));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(x8, y6));
		path.addCommand(new LineToCommand(x8, y5));
		path.addCommand(new LineToCommand(x7, y5));
		path.addCommand(new LineToCommand(x7, y7));
		path.addCommand(new LineToCommand(x5, y7));
		path.addCommand(new LineToCommand(x5, y8));
		path.addCommand(new LineToCommand(x6, y8));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(x3, y8));
		path.addCommand(new LineToCommand(x4, y8));
		path.addCommand(new LineToCommand(x4, y7));
		path.addCommand(new LineToCommand(x2, y7));
		path.addCommand(new LineToCommand(x2, y5));
		path.addCommand(new LineToCommand(ah, y5));
		path.addCommand(new LineToCommand(ah, y6));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		//adj2
		double a2 = adj2 < 0 ? 0 : (adj2 > 50000 ? 50000 : adj2);
		maxAdj1 = a2 * 2 / 1;
		
		//adj1
		a1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		
		//adj3
		maxAdj3 = 50000 - a2;
		double a3 = adj3 < 0 ? 0 : (adj3 > maxAdj3 ? maxAdj3 : adj3);
		
		//adj4
		double q2 = a3 * 2 / 1;
		// Because a1 <= 2*a2 and a3 <= 50000 - a2, maxAdj4 = 100000 - 2*a3 is at least 2*a2, so
		// the lower bound a1 never exceeds maxAdj4.
		maxAdj4 = 100000 - q2;
		double a4 = adj4 < a1 ? a1 : (adj4 > maxAdj4 ? maxAdj4 : adj4);
		
		//dx2
		double dx2 = Math.min(w, h) * a2 / 100000;
		
		//dx3
		double dx3 = Math.min(w, h) * a1 / 200000;

		//ah
		ah = Math.min(w, h) * a3 / 100000;
		
		//dx1
		double dx1 = w * a4 / 200000;
		
		//dy1
		double dy1 = h * a4 / 200000;
		
		// Worked example: w = h = 1000 with the defaults gives dx2 = ah = 185.15, dx3 = 92.575 and
		// dx1 = dy1 = 240.615. That yields x2 = 259.385, x7 = 740.615, x3 = 314.85, x4 = 407.425
		// and x8 = 814.85, and the y values match because w equals h.
		x8 = w + 0 - ah;
		x2 = w / 2 + 0 - dx1;
		x7 = w / 2 + dx1 - 0;
		x3 = w / 2 + 0 - dx2;
		x6 = w / 2 + dx2 - 0;
		x4 = w / 2 + 0 - dx3;
		x5 = w / 2 + dx3 - 0;
		y8 = h + 0 - ah;
		y2 = h / 2 + 0 - dy1;
		y7 = h / 2 + dy1 - 0;
		// The y offsets reuse dx2 and dx3, so the left and right arrows have the same head and
		// shaft widths as the top and bottom ones.
		y3 = h / 2 + 0 - dx2;
		y6 = h / 2 + dx2 - 0;
		y4 = h / 2 + 0 - dx3;
		y5 = h / 2 + dx3 - 0;
	}

}
