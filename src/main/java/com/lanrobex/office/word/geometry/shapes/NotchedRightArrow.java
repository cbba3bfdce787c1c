/*
 * Outlines a right-pointing arrow: a shaft from y1 to y2 ending at x2, a head reaching (w, h/2),
 * and a V notch cut into the left end at (x1, h/2). adj1 sets shaft thickness as a share of h, and
 * adj2 sets head length as a share of the shorter side. update() clamps both values and caches the
 * coordinates that the path, connection sites, text box and handles read, so it has to run before
 * those getters.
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

public class NotchedRightArrow extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

    public final static double ADJ1 = 50000.0;
    public final static double ADJ2 = 50000.0;

    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    
    private double y1;
    private double x2;
    private double maxAdj2;
    
	private double x1;
	private double y2, x3;
    
	public NotchedRightArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public NotchedRightArrow() {
    }

    public NotchedRightArrow(Map<String, Double> adjs) {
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
	 * The first handle bounds adj1 to 0..100000 and the second bounds adj2 to 0..maxAdj2, the same
	 * ranges update() clamps to.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(16200000, x2, 0));
		sites.add(new ConnectionSite(10800000, x1, h / 2));
		sites.add(new ConnectionSite(5400000, x2, h));
		sites.add(new ConnectionSite(0, w, h / 2));

		return sites;
	}

    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) x1, (int) y1, (int) x3, (int) y2);
    }

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, y1));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(0, y2));
		path.addCommand(new LineToCommand(x1, h / 2));
		path.addCommand(new CloseCommand());
		paths.add(path);
				
		return paths;
	}

	@Override
	public void update() {
		// With w=200, h=100 this is 200000, so at the limit dx2 equals w and the head spans the
		// full width.
		maxAdj2 = 100000 * w / Math.min(w, h);
		
		double a1 = adj1 < 0 ? 0 : adj1 > 100000 ? 100000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > maxAdj2 ? maxAdj2 : adj2;
		
		// Example w=200, h=100, both values 50000: dx2=50 so x2=150, and dy1=25 so y1=25 and
		// y2=75.
		double dx2 = Math.min(w, h) * a2 / 100000.0d;
		
		x2 = w + 0 - dx2;
		
		double dy1 = h * a1 / 200000;
		
		y1 = h/2 + 0 - dy1;
		y2 = h/2 + dy1 - 0;
		
		// Scaling dy1 by the head's slope dx2/(h/2) keeps the notch edges parallel to the head
		// edges; the example gives x1=25*50/50=25 and x3=175.
		x1 = dy1 * dx2/ (h/2);
		
		x3 = w + 0 - x1;
	}

}
