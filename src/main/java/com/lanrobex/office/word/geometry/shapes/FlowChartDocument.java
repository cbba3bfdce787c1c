/*
 * Builds the document shape: a rectangle whose bottom edge is a single wave. The path is drawn in
 * a fixed 21600-unit grid. update() scales the two key heights of that grid (17322 and 20172) into
 * shape units, for the text rectangle and the bottom connection site. Those getters depend on
 * update() having run after h was last set.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.CubicBezToCommand;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartDocument extends Geometry {
	
	/**
	 * Height where the wave meets the right edge. For h = 216 it is 173.22. The text rectangle
	 * stops here, so text stays above the wave.
	 */
	private double y1;
	/**
	 * Height of the wave's left end. For h = 216 it is 201.72, and the bottom site sits at this
	 * height.
	 */
	private double y2;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, y2));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) y1);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setWidth(21600);
		p.setHeight(21600);
		p.addCommand(new MoveToCommand(0, 0));
		p.addCommand(new LineToCommand(21600, 0));
		// The right side ends at 17322, and the curve then runs to the left side at 20172. Its
		// control points (10800,17322) and (10800,23922) make it flat near the right and dip below
		// 20172 toward the left. The close draws the left edge back up to (0,0).
		p.addCommand(new LineToCommand(21600, 17322));
		p.addCommand(new CubicBezToCommand(10800, 17322, 10800, 23922, 0, 20172));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		y1 = h * 17322 / 21600;
		y2 = h * 20172 / 21600;
	}
}
