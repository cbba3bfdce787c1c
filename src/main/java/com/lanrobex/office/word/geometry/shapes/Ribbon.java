/*
 * Builds a banner whose centre band starts lower than two notched tails, from two clamped
 * adjustments and the sizes w and h. update() turns adj1 and adj2 into coordinate fields that
 * getPaths(), getConnectionSites(), getTextRectangle() and the adj2 handle read, so it must run
 * first. getPaths() returns three paths in order: the body, filled but not stroked; two regions
 * filled with the DarkenLess shade and not stroked; and an unfilled, stroked path with the outline
 * plus four extra line segments.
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

public class Ribbon extends Geometry {

	//默认值
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * adj1 sets the vertical offsets (y2 = h*a1/100000), and adj2 sets the centre band width (x9 -
	 * x2 = w*a2/100000).
	 */
	public static final double ADJ1 = 16667;
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ2 = 50000;
	
	//参数
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	
	
	//中间值
	private double x2;
	private double y1;
	private double y2;
	private double y4;


	private double y3;
	private double x10;

	private double x3;
	private double x9;
	private double x8;
	private double hR;


	private double y5;
	private double x5;
	private double x6;
	private double y6;
	private double x7;
	private double x4;
	
	
	
	public Ribbon() {
	}
	
	public Ribbon(double adj1, double adj2) {
		this();
		
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	/**
	 * Missing or null entries keep the defaults; a null map throws NullPointerException.
	 */
	public Ribbon(Map<String, Double> adjs) {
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
	}
	
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		//adj1
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(33333);
		handles.add(xyah);
		
		//adj2
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(25000);
		xyah.setMaxX(75000);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// Sites are at the band top (w/2, y2), the left notch point (w/8, y3), the bottom middle
		// (w/2, h) and the right notch point (x10, y3).
		sites.add(new ConnectionSite(270 * 60000, w / 2, y2));
		sites.add(new ConnectionSite(180 * 60000, w / 8, y3));
		sites.add(new ConnectionSite(90 * 60000, w / 2, h));
		sites.add(new ConnectionSite(0, x10, y3));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area spans the centre band, from x2 to x9 and from y2 down to h, truncated to
		// int.
		return new Rectangle((int)x2, (int)y2, (int)x9, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The body is filled but not stroked; its edge is drawn by the third path, which repeats
		// the same outline.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x4, 0));
		// Every arc uses w/32 and hR with angles times 60000; w/32 is also the x step between x2
		// and x3 and between x8 and x9.
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, 180 * 60000));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, -180 * 60000));
		path.addCommand(new LineToCommand(x8, y2));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, -180 * 60000));
		path.addCommand(new LineToCommand(x7, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, 180 * 60000));
		path.addCommand(new LineToCommand(w, 0));
		// The right tail ends in an inward point at (x10, y3), mirroring (w/8, y3) on the left.
		path.addCommand(new LineToCommand(x10, y3));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(x9, y5));
		path.addCommand(new ArcToCommand(w / 32, hR, 0 * 60000, 90 * 60000));
		path.addCommand(new LineToCommand(x3, h));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, 90 * 60000));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(0, y4));
		path.addCommand(new LineToCommand(w / 8, y3));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		
		// Fills the region bounded by x5, x3, hR and y2 on the left, and the mirrored one at x6
		// and x8 on the right.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x5, hR));
		path.addCommand(new ArcToCommand(w / 32, hR, 0 * 60000, 90 * 60000));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, -180 * 60000));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x6, hR));
		path.addCommand(new ArcToCommand(w / 32, hR, 180 * 60000, -90 * 60000));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, 180 * 60000));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		
		//Lines
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x4, 0));
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, 180 * 60000));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 270 * 60000, -180 * 60000));
		path.addCommand(new LineToCommand(x8, y2));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, -180 * 60000));
		path.addCommand(new LineToCommand(x7, y1));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, 180 * 60000));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(x10, y3));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(x9, y5));
		path.addCommand(new ArcToCommand(w / 32, hR, 0 * 60000, 90 * 60000));
		path.addCommand(new LineToCommand(x3, h));
		path.addCommand(new ArcToCommand(w / 32, hR, 90 * 60000, 90 * 60000));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(0, y4));
		path.addCommand(new LineToCommand(w / 8, y3));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x5, hR));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new MoveToCommand(x6, y2));
		path.addCommand(new LineToCommand(x6, hR));
		path.addCommand(new MoveToCommand(x2, y4));
		path.addCommand(new LineToCommand(x2, y6));
		path.addCommand(new MoveToCommand(x9, y6));
		path.addCommand(new LineToCommand(x9, y4));
		
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		//adj1
		double a1 = adj1 < 0 ? 0 : (adj1 > 33333 ? 33333 : adj1);
		
		//adj2
		double a2 = adj2 < 25000 ? 25000 : (adj2 > 75000 ? 75000 : adj2);
	
		// x10 mirrors the left notch, which is w/8 in from the left edge.
		x10 = w + 0 - w / 8;
		
		// Worked example: w = 800, h = 400 with the defaults gives dx2 = 200, x2 = 200, x9 = 600,
		// x3 = 225, x8 = 575, x5 = 300, x6 = 500, x4 = 275 and x7 = 525.
		double dx2 = w * a2 / 200000;
		x2 = w / 2 + 0 - dx2;
		x9 = w / 2 + dx2 - 0;
		x3 = x2 + w / 32 - 0;
		x8 = x9 + 0 - w / 32;
		x5 = x2 + w / 8 - 0;
		x6 = x9 + 0 - w / 8;
		x4 = x5 + 0 - w / 32;
		x7 = x6 + w / 32 - 0;
		
		// Same case: y1 ≈ 33.33, y2 ≈ 66.67, y4 ≈ 333.33, y3 ≈ 166.67, hR ≈ 16.67, y5 ≈ 383.33 and
		// y6 ≈ 50.00; y1 is half of y2 and hR a quarter.
		y1 = h * a1 / 200000;
		y2 = h * a1 / 100000;
		y4 = h + 0 - y2;
		y3 = y4 * 1 / 2;

		// With adj1 = 0, y1, y2 and hR are all 0, so the arcs have zero height and the band top
		// lies on the tails' top edge.
		hR = h * a1 / 400000;
		y5 = h + 0 - hR;
		y6 = y2 + 0 - hR;
	}

}
