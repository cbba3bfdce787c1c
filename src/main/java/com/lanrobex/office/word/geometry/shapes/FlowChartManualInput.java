/*
 * Builds the manual-input shape, a box whose top edge slopes up from left to right. The slope
 * falls one fifth of the height on the left. All positions are plain fractions of w and h, so
 * update() has nothing to derive.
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

import java.util.ArrayList;
import java.util.List;

public class FlowChartManualInput extends Geometry {
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		// h/10 is the middle of the sloped top. In the 5-unit grid the edge runs from height 1 at
		// the left to 0 at the right, so its midpoint is at 0.5, or one tenth of the height.
		csList.add(new ConnectionSite(16200000, w / 2, h / 10));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// Text starts at h/5, the low end of the slope, so the whole text box is below the top
		// edge.
		return new Rectangle(0, (int) (h / 5), (int) w, (int) h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setWidth(5);
		p.setHeight(5);
		// In a 5-by-5 grid the path starts one unit down on the left, rises to the top-right
		// corner, and goes down and across the bottom.
		p.addCommand(new MoveToCommand(0, 1));
		p.addCommand(new LineToCommand(5, 0));
		p.addCommand(new LineToCommand(5, 5));
		p.addCommand(new LineToCommand(0, 5));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
	}
}
