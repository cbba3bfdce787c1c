/*
 * Builds the magnetic-tape shape: an ellipse filling the box, with a tail from its lower-right
 * part out to the bottom-right corner. The path works in shape units, since no grid size is set.
 * update() must therefore run before getPaths() and getTextRectangle(), because both read the
 * values it derives from w and h.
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

import java.util.ArrayList;
import java.util.List;

public class FlowChartMagneticTape extends Geometry {
	
	/**
	 * il, it, ir and ib are the edges of the box inscribed at 45 degrees in the ellipse. For w = h
	 * = 200 they are about 29.29, 29.29, 170.71 and 170.71.
	 */
	private double il;
	private double it;
	private double ir;
	private double ib;
	
	/**
	 * Sweep of the last arc in 60000ths of a degree, as update() scales it. For w = h it is 45
	 * degrees, or 2700000.
	 */
	private double ang1;
	
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		// From the bottom point, three quarter-turn arcs pass the left, top and right points. The
		// ang1 arc then ends back on the lower right of the ellipse. For w = h that point is (ir,
		// ib), so the next line runs flat out to the right edge before dropping to the corner.
		p.addCommand(new MoveToCommand(w / 2, h));
		p.addCommand(new ArcToCommand(w / 2, h / 2, 5400000, 5400000));
		p.addCommand(new ArcToCommand(w / 2, h / 2, 10800000, 5400000));
		p.addCommand(new ArcToCommand(w / 2, h / 2, 16200000, 5400000));
		p.addCommand(new ArcToCommand(w / 2, h / 2, 0, ang1));
		p.addCommand(new LineToCommand(w, ib));
		p.addCommand(new LineToCommand(w, h));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		// cos and sin of 45 degrees are equal, so idx and idy are each about 0.7071 of the half
		// width and half height.
		double idx = w / 2 * Math.cos(Math.toRadians(45));
		double idy = h / 2 * Math.sin(Math.toRadians(45));
		il = w / 2 + 0 - idx;
		ir = w / 2 + idx - 0;
		it = h / 2 + 0 - idy;
		ib = h / 2 + idy - 0;
		
		// atan2(h, w) gives the corner diagonal's angle in degrees, then scaled by 60000.
		ang1 = 60000 * Math.toDegrees(Math.atan2(h, w));
	}
}
