/*
 * Builds a U-turn arrow outline from five adjust values, each a fraction of min(w, h) or h scaled
 * by 100000. Every value is clamped into a range that depends on the others. update() clamps the
 * values and writes the shared coordinate fields (th, bd, x3 to x9, y4, y5, cx, and the handle
 * limits). It reads the inherited width w and height h, so it must run after the size is set and
 * before getPaths, getAdjustHandles or getConnectionSites, which only read those fields. All
 * coordinate fields stay zero until update() has run.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class UturnArrow extends Geometry {
	
	/**
	 * Map keys read by the Map constructor; a key that is absent leaves that value at its default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";

	
	/**
	 * Default adjust values; update() divides them by 100000, so 25000 is a quarter of min(w, h).
	 */
	public static final double ADJ1 = 25000.0;
	public static final double ADJ2 = 25000.0;
	public static final double ADJ3 = 25000.0;
	public static final double ADJ4 = 43750.0;
	public static final double ADJ5 = 75000.0;

	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	
	
	/**
	 * Upper and lower handle limits, recomputed by update() as part of the clamping chain.
	 */
	private double maxAdj1;
	private double maxAdj3;
	private double maxAdj4;
	private double minAdj5;
	
	/**
	 * Path coordinates written by update(); th is the shaft thickness, bd the outer bend radius
	 * and bd2 the inner one.
	 */
	private double th;
	private double th2;
	private double bd;
	private double bd2;
	private double x3;
	private double x4;
	private double x6;
	private double x7;
	private double x8;
	private double x9;
	private double y4;
	private double y5;
	
	private double cx;
	
	
	
	
	/**
	 * Stores the raw values without clamping; out-of-range input is only clamped when update()
	 * runs.
	 */
	public UturnArrow(double adj1, double adj2, double adj3, double adj4,
			double adj5){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		
	}
	
	public UturnArrow(){
		
	}
	
	/**
	 * A null map throws NullPointerException at the first get; any key other than the five names
	 * is ignored.
	 */
	public UturnArrow(Map<String, Double> adjs){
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
		value = adjs.get(NAME_ADJ5);
		if (value != null) {
			adj5 = value;
		}
		
	}

	/**
	 * Handle positions and ranges come from the last update(), so calling this first yields zero
	 * positions and zero maxima.
	 */
	public List<AdjustHandle> getAdjustHandles() {

			List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

			XYAdjustHandle xyah;
			
			xyah = new XYAdjustHandle(th, th);

			xyah.setRefX(adj1);

			xyah.setMinX(0.0);
			xyah.setMaxX(maxAdj1);
			
			handles.add(xyah);
			
			xyah = new XYAdjustHandle(x6, x6);
			xyah.setRefX(adj2);
			xyah.setMinX(0.0);
			xyah.setMaxX(25000.0);
			
			handles.add(xyah);

			xyah = new XYAdjustHandle(x6, x6);
			xyah.setRefY(adj3);
			xyah.setMinY(0.0);
			xyah.setMaxY(maxAdj3);

			handles.add(xyah);

			xyah = new XYAdjustHandle(bd, bd);
			xyah.setRefX(adj4);
			xyah.setMinX(0.0);
			xyah.setMaxX(maxAdj4);
			
			handles.add(xyah);

			xyah = new XYAdjustHandle(w, w);
			xyah.setRefY(adj5);
			xyah.setMinY(minAdj5);
			xyah.setMaxY(100000.0);
			
			handles.add(xyah);
			
			return handles;
	}

	/**
	 * Sites sit at the arrowhead base, the arrow tip, the right end of the head base, the top
	 * midpoint of the bend and the bottom centre of the left shaft.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(5.4E06, x6, y4));
		sites.add(new ConnectionSite(5.4E06, x8, y5));
		sites.add(new ConnectionSite(0.0, w, y4));
		sites.add(new ConnectionSite(1.62E07, cx, 0.0));
		sites.add(new ConnectionSite(5.4E06, th2, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text may use the whole bounding box, truncated to int.
		return new Rectangle(0, 0, (int)w, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		path = new CommonPath();

		// The outline runs up the left shaft and round the outer bend to the head, traces the
		// head, then returns along the inner bend with the smaller radius bd2.
		path.addCommand(new MoveToCommand(0.0, h));
		path.addCommand(new LineToCommand(0.0, bd));
		path.addCommand(new ArcToCommand(bd, bd, 1.08E07, 
				5.4E06));
		path.addCommand(new LineToCommand(x4, 0.0));
		path.addCommand(new ArcToCommand(bd, bd, 1.62E07, 
				5.4E06));
		path.addCommand(new LineToCommand(x9, y4));
		path.addCommand(new LineToCommand(w, y4));
		path.addCommand(new LineToCommand(x8, y5));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new LineToCommand(x7, y4));
		path.addCommand(new LineToCommand(x7, x3));
		path.addCommand(new ArcToCommand(bd2, bd2, 0.0, -5.4E06));
		path.addCommand(new LineToCommand(x3, th));
		path.addCommand(new ArcToCommand(bd2, bd2, 1.62E07, 
				-5.4E06));
		path.addCommand(new LineToCommand(th, h));
		path.addCommand(new CloseCommand());

		paths.add(path);
		
		return paths;
	}

	/**
	 * The clamps must run in this order: a2 bounds a1, a1 bounds a3, a1 + a3 sets the floor for
	 * a5, and a4 is bounded by y4 and x9, which depend on all the others. For example, with w=200,
	 * h=100 and the defaults: th=25, y4=50, x9=187.5, bs=50, maxAdj4=50000, bd=43.75 and cx=93.75.
	 */
	@Override
	public void update() {
		double a1;
		double a2;
		double a3;
		double a4;
		double a5;
		
		if(adj2 < 0)
			a2 = 0;
		else if (adj2 > 25000)
			a2 = 25000;
		else 
			a2 = adj2;
		
		maxAdj1 = a2 * 2 / (double)1;
		
		if(adj1 < 0)
			a1 = 0;
		else if (adj1 > maxAdj1)
			a1 = maxAdj1;
		else 
			a1 = adj1;
		
		// Converts a1 from a fraction of min(w, h) to a fraction of h, so that maxAdj3 leaves room
		// for the shaft and the head within the height.
		double q2 = a1 * Math.min(w, h) / h;
		double q3 = 100000 - q2;
		maxAdj3 = q3 * h / Math.min(w, h);
		
		if(adj3 < 0)
			a3 = 0;
		else if (adj3 > maxAdj3)
			a3 = maxAdj3;
		else 
			a3 = adj3;
		
		double q1 = a3 + a1 - 0;
		
		minAdj5 = q1 * Math.min(w, h) / h;
			
		// The head tip y5 may not rise above the bend plus the head length; a5 is raised to
		// minAdj5 when it is lower.
		if(adj5 < minAdj5)
			a5 = minAdj5;
		else if (adj5 > 100000)
			a5 = 100000;
		else 
			a5 = adj5;
		

		th = Math.min(w, h) * a1 / 100000.0;
		double aw2 = Math.min(w, h) * a2 / 100000.0;
		th2 = th * 1 / (double)2;
		double dh2 = aw2 + 0 - th2;
		y5 = h * a5 / 100000.0;
		double ah = Math.min(w, h) * a3 / 100000.0;
		y4 = y5 +  0 - ah;
		x9 = w + 0 - dh2;
		double bw = x9 * 1 / (double)2;
		// The bend radius is capped by half of the shaft span (bw) and by the head base height y4,
		// so the arcs fit.
		double bs = Math.min(bw, y4);
		
		maxAdj4 = bs * 100000.0 / Math.min(w, h);
		
		if(adj4 < 0)
			a4 = 0;
		else if (adj4 > maxAdj4)
			a4 = maxAdj4;
		else 
			a4 = adj4;
		bd = Math.min(w, h) * a4 / 100000.0;
		
		double bd3 = bd + 0 - th;
		// When the outer radius is smaller than the thickness, the inner corner becomes sharp
		// (radius 0) instead of negative.
		bd2 = Math.max(bd3, 0.0);
		x3 = th + bd2 - 0;
		x8 = w + 0 - aw2;
		x6 = x8 + 0 - aw2;
		x7 = x6 + dh2 - 0;
		x4 = x9 + 0 - bd;
		double x5 = x7 + 0 - bd2;
		
		cx = (th + x7) / 2.0;
	}

}
