/*
 * Draws a four-sided outline whose top edge runs from x2 to x3 at y 0 while the bottom spans 0 to
 * w at h. Two clamped adjust values set the inset of each top corner separately. Constructors only
 * store adj1 and adj2. update() turns them and w and h into the cached fields that every getter
 * reads, so it must run after any of those change and before the getters.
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

public class NonIsoscelesTrapezoid extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

    public final static double ADJ1 = 25000.0;
    public final static double ADJ2 = 25000.0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    
    private double x2;
    private double maxAdj;
    private double x3, x4;
    private double x1, il, it, ir;
    
	public NonIsoscelesTrapezoid(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public NonIsoscelesTrapezoid() {
    }

    public NonIsoscelesTrapezoid(Map<String, Double> adjs) {
    	this();
    	
		Double value = null;
		
		if ((value = adjs.get(NAME_ADJ1)) != null) {
			adj1 = value;
		}
		if ((value = adjs.get(NAME_ADJ2)) != null) {
			adj2 = value;
		}
	}

	/**
	 * Handle bounds 0 and maxAdj match the clamp in update(), so maxAdj is set only once update()
	 * has run.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj);
		
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(0, x4, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, x1, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));

		return sites;
	}

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) il, (int) it, (int) ir, (int) h);
    }

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(x3, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
				
		return paths;
	}

	@Override
	public void update() {
		// For w=200, h=100 this gives 25000*2*200/100 = 100000, the upper clamp for both adjust
		// values.
		maxAdj = ADJ1 * 2 * w / Math.min(w, h);
		
		double a1 = adj1 < 0 ? 0 : adj1 > maxAdj ? maxAdj : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > maxAdj ? maxAdj : adj2;
		
		// The left inset divides by 200000 and the right one by 100000: with min(w,h)=100 and both
		// values 25000, x1=12.5, x2=25 and x3=200-25=175.
		double dx1 = Math.min(w, h) * a1 / 200000.0d;
		
		x1 = dx1;					// dx1
		x2 = dx1 * 2; 				// dx2
		
		double dx3 = Math.min(w, h) * a2 / 100000.0d;
		x3 = w + 0 -  dx3; 						// right - dx3
		// Midpoint of the right slanted edge at half height, used as a connection site; the
		// example gives 187.5.
		x4 = (w + x3) / 2;
		
		il = w / 3.0 * a1 / maxAdj;
		
		// The top text inset follows the larger clamped value; the example gives il=16.67, it=8.33
		// and ir=183.33.
		double adjm = Math.max(a1, a2);
		
		it = h / 3.0 * adjm / maxAdj;
		
		double irt = w / 3.0 * a2 / maxAdj;
		ir = w + 0 - irt;
	}

}
