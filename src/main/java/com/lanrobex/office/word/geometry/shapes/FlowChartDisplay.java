/*
 * Builds the outline of the flowchart display shape: a point on the left, straight top and bottom
 * edges, and a half-ellipse on the right. The getters read the inherited width w and height h.
 * update() derives x2 from w, and getTextRectangle() reads x2. So update() has to run after w and
 * h are set and before the text rectangle is requested, or x2 stays stale, and it starts at 0.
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

public class FlowChartDisplay extends Geometry {
	
	/**
	 * Right edge of the text area, five sixths of the width: for w = 600 it is 500, and the text
	 * spans 100 to 500.
	 */
	private double x2;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		// Sites are listed top, left, bottom, right, each paired with its direction value:
		// 16200000 with the top middle, 10800000 with the left middle, 5400000 with the bottom
		// middle and 0 with the right middle.
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 6), 0, (int) x2, (int) h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setWidth(6);
		p.setHeight(6);
		// In a 6-by-6 grid the path runs from the left point (0,3) up to (1,0) and along the top
		// to (5,0). The arc, with radii 1 and 3, starts at its top and sweeps half a turn through
		// (6,3) to (5,6). The close then runs from (1,6) back to the left point.
		p.addCommand(new MoveToCommand(0, 3));
		p.addCommand(new LineToCommand(1, 0));
		p.addCommand(new LineToCommand(5, 0));
		p.addCommand(new ArcToCommand(1, 3, 16200000, 10800000));
		p.addCommand(new LineToCommand(1, 6));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		x2 = w * 5 / 6;
	}
}
