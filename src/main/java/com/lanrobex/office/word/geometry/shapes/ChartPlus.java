/*
 * Draws a fixed plus mark over a filled square on a 10 by 10 path grid, with no adjustments,
 * handles, connection sites or text area.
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

public class ChartPlus extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Returns null instead of a rectangle, so any caller that reads the text area must allow
		// for it.
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path 1
		path = new CommonPath();
		
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// The coordinates are set on the path's own 10 by 10 extent and never use w or h, which is
		// why update has nothing to compute.
		path.setWidth(10);
		path.setHeight(10);
		
		path.addCommand(new MoveToCommand(5, 0));
		path.addCommand(new LineToCommand(5, 10));
		// The second MoveTo starts a separate stroke, so the two bars are not joined by a line.
		path.addCommand(new MoveToCommand(0, 5));
		path.addCommand(new LineToCommand(10, 5));
		
		paths.add(path);
		
		// path 2
		path = new CommonPath();
		
		path.setWidth(10);
		path.setHeight(10);
		// The square sets no Fill and turns stroke off, unlike path 1 with Fill.None, so it is
		// painted as a solid backdrop.
		path.setStroke(false);
		
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(0, 10));
		path.addCommand(new LineToCommand(10, 10));
		path.addCommand(new LineToCommand(10, 0));
		path.addCommand(new CloseCommand());
		
		// Paths are painted in list order: the square goes first so that the plus stays on top.
		paths.add(0, path);
		
		return paths;
	}

	@Override
	public void update() {
	}
}
