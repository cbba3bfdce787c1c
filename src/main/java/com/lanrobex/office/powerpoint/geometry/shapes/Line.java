/*
 * Draws a straight line from the top-left corner (0, 0) to the bottom-right corner (w, h), using
 * the inherited width and height directly. It has one connection site at each end and no text box
 * or adjust handles.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Line extends Geometry {
	public Line() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// Both sites sit on the line's end points and read w and h at call time, so no cached
		// fields are needed.
		lst.add(new ConnectionSite(5400000, 0, 0));
		lst.add(new ConnectionSite(16200000, w,
				h));
		return lst;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Returns null rather than a rectangle, so callers must handle having no text area.
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		p = new CommonPath();
		// No width or height is set on this path, unlike the 21600-grid bolt, so its points are
		// given in real units.
		p.addCommand(new MoveToCommand(0, 0));
		p.addCommand(new LineToCommand(w, h));
		pList.add(p);
		return pList;
	}

	/**
	 * Nothing is cached, because every method reads w and h when called, so no call order is
	 * required.
	 */
	@Override
	public void update() {
		// none
	}
}
