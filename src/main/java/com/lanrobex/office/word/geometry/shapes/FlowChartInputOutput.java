/*
 * Builds the input/output parallelogram. Its top edge is shifted one fifth of the width to the
 * right of its bottom edge. update() turns fixed fractions of w into the x positions used by the
 * six connection sites and by the text rectangle. Those getters read the fields, so update() must
 * run after w changes.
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

public class FlowChartInputOutput extends Geometry {
	
	/**
	 * For w = 500, update() gives x3 = 200, x4 = 300, x5 = 400 and x6 = 450.
	 */
	private double x3;
	private double x4;
	private double x5;
	private double x6;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		// The top and bottom each get two sites: the centre and a point three fifths or two fifths
		// across. The left and right sites sit at w/10 and 9w/10, the midpoints of the slanted
		// sides at half height.
		csList.add(new ConnectionSite(16200000, x4, 0));
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, w / 10, h / 2));
		csList.add(new ConnectionSite(5400000, x3, h));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, x6, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// Text spans from w/5 to 4w/5. That is the strip where both slanted sides are outside the
		// box at every height.
		return new Rectangle((int) (w / 5), 0, (int) x5, (int) h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setWidth(5);
		p.setHeight(5);
		// In a 5-by-5 grid the bottom runs from 0 to 4 and the top from 1 to 5. Each side rises
		// one unit to the right.
		p.addCommand(new MoveToCommand(0, 5));
		p.addCommand(new LineToCommand(1, 0));
		p.addCommand(new LineToCommand(5, 0));
		p.addCommand(new LineToCommand(4, 5));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		x3 = w * 2 / 5;
		x4 = w * 3 / 5;
		x5 = w * 4 / 5;
		x6 = w * 9 / 10;
	}
}
