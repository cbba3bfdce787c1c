/*
 * Builds the extract shape, an upward-pointing triangle. update() sets x2 from the width. Both the
 * right connection site and the right edge of the text rectangle read x2, so update() must run
 * first. The left site and the text area start at w/4, the same fraction mirrored.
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

public class FlowChartExtract extends Geometry {

	/**
	 * Three quarters of the width, where the right slope crosses half height. For w = 400 it is
	 * 300, matching the left slope's crossing at 100.
	 */
	private double x2;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, w / 4, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, x2, h / 2));
		return csList;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box covers the lower half between the slopes' midpoints, where the triangle is
		// widest.
		return new Rectangle((int) (w / 4), (int) (h / 2), (int) x2, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;

		// Main
		p = new CommonPath();
		p.setWidth(2);
		p.setHeight(2);
		// In a 2-by-2 grid: bottom-left corner, apex at top middle, bottom-right corner, closed
		// back along the base.
		p.addCommand(new MoveToCommand(0, 2));
		p.addCommand(new LineToCommand(1, 0));
		p.addCommand(new LineToCommand(2, 2));
		p.addCommand(new CloseCommand());
		pList.add(p);

		return pList;
	}

	@Override
	public void update() {
		x2 = w * 3 / 4;
	}
}
