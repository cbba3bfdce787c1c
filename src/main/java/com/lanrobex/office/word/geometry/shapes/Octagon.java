/*
 * Outlines an octagon by cutting each corner of the w by h box. Each cut has length x1 along both
 * axes, and x1 comes from one adjust value clamped to 0..50000. update() derives the cut and the
 * text insets, which getPaths, getConnectionSites, getTextRectangle and getAdjustHandles read
 * afterwards, so it must run first.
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

public class Octagon extends Geometry {
	
	public static final String NAME_ADJ = "adj";
	public final static double ADJ = 29289.0;
    private double adj = ADJ;
    
	private double x1;
    private double y2, x2;
	private double il, ir, ib;

	public Octagon(double adj) {
		this();
		this.adj = adj;
	}

	public Octagon() {
    }

    /**
     * A key absent from the map, or mapped to null, keeps the default ADJ.
     */
    public Octagon(Map<String, Double> adjs) {
    	this();
    	
		Double value = null;
		
		if ((value = adjs.get(NAME_ADJ)) != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// x1 serves as a y coordinate here because the corner cut has the same length vertically
		// as horizontally. The sites sit at both ends of each of the four axis-aligned sides.
		sites.add(new ConnectionSite(0, w, x1));
		sites.add(new ConnectionSite(0, w, y2));
		sites.add(new ConnectionSite(5400000, x2, h));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(10800000, 0, y2));
		sites.add(new ConnectionSite(10800000, 0, x1));
		sites.add(new ConnectionSite(16200000, x1, 0));
		sites.add(new ConnectionSite(16200000, x2, 0));

		return sites;
	}

    @Override
    public Rectangle getTextRectangle() {
        // il is reused as the top inset, giving equal left and top margins.
        return new Rectangle((int) il, (int) il, (int) ir, (int) ib);
    }

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, x1));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(w, x1));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(0, y2));
		path.addCommand(new CloseCommand());
				
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		
		// The cut is at most half the shorter side; w=200, h=100 with the default 29289 gives
		// x1=29.289, x2=170.711 and y2=70.711.
		x1 = Math.min(w, h) * a / 100000.0d;
		
		x2 = w + 0 - x1;
		y2 = h + 0 - x1;

		// Text insets are half the cut: il=14.64, ir=185.36 and ib=85.36 in the same example.
		il = x1 * 1 / 2;
		ir = w + 0 - il;
		ib = h + 0 - il;
	}

}
