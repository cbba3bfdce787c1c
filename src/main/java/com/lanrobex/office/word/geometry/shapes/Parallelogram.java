/*
 * Outlines a parallelogram whose top edge is shifted right by x2 and whose bottom edge stops x2
 * short of w. x2 comes from one adjust value scaled by the shorter side. update() clamps that
 * value to 0..maxAdj and caches the vertices, side midpoints, text insets and two vertical
 * connection points. The getters only read these cached fields, so update() must run before them.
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

public class Parallelogram extends Geometry {
	
	public static final String NAME_ADJ = "adj";

    public final static double ADJ = 25000;

    private double adj = ADJ;
    
    private double x2;
    private double maxAdj;
    private double y2;
    private double x4;
    private double x6;
    private double x3;
    private double y1;
    private double x1;    

    private double il, it, ir, ib;
    private double x5;
    
	public Parallelogram(double adj) {
		this();
		this.adj = adj;
	}

	public Parallelogram() {
    }

    public Parallelogram(Map<String, Double> adjs) {
    	this();
    	
		Double value = null;
		
		if ((value = adjs.get(NAME_ADJ)) != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(16200000, w / 2, y2));
		sites.add(new ConnectionSite(16200000, x4, 0));
		sites.add(new ConnectionSite(0, x6, h / 2));
		sites.add(new ConnectionSite(5400000, x3, h));
		sites.add(new ConnectionSite(5400000, w / 2, y1));
		sites.add(new ConnectionSite(10800000, x1, h / 2));

		return sites;
	}

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
    }

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(x5, h));
		path.addCommand(new CloseCommand());
				
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// With w=200, h=100 maxAdj is 200000, so at the limit x2 equals w.
		maxAdj = 100000 * w / Math.min(w, h);
		
		double a = adj < 0 ? 0 : adj > maxAdj ? maxAdj : adj;
		
		// Example a=25000: x1=12.5 and x6=187.5 are the midpoints of the slanted sides at h/2, and
		// x5=175. x3=87.5 and x4=112.5 are the midpoints of the bottom and top edges.
		x1 = Math.min(w, h) * a / 200000.0d;
		x2 = Math.min(w, h) * a / 100000.0d;
		x6 = w + 0 - x1;
		x5 = w + 0 - x2;
		x3 = x5 * 1 / 2;
		x4 = w + 0 - x3;
		
		il = w / 2.0 * a / maxAdj;
		double q1 = 5.0 * a / maxAdj;
		// Insets are the fraction q2=(1+5a/maxAdj)/12 of each side; the example gives q2≈0.1354,
		// il≈27.08, it≈13.54, ir≈172.92 and ib≈86.46.
		double q2 = (1 + q1) / 12.0;
		il = q2 * w / 1.0;
		it = q2 * h / 1.0;
		ir = w + 0 - il;
		ib = h + 0 - it;
		
		
		// In the example q3=100*100/25=400, which the clamp cuts to y1=h=100, giving y2=0. When x2
		// is 0 with positive w and h, the quotient is positive infinity and also clamps to h.
		double q3 = h * (w / 2.0 ) / x2;
		y1 = q3 < 0 ? 0 : q3 > h ? h : q3;
		y2 = h + 0 - y1;
	}

}
