/*
 * Draws the opposite diagonal to Line, from the bottom-left corner (0, h) to the top-right corner
 * (w, 0). It has a connection site at each end and no text box or adjust handles, and all
 * coordinates are read from w and h at call time.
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

/*
 * <a:moveTo>
		<a:pt x="0" y="h" />
	</a:moveTo>
	<a:lnTo>
		<a:pt x="w" y="0" />
	</a:lnTo>
 */
public class LineInv extends Geometry {
	public LineInv() {
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// The sites follow the path's own order: the start (0, h) first, then the end (w, 0).
		lst.add(new ConnectionSite(5400000, 0, h));
		lst.add(new ConnectionSite(16200000, w, 0));
		return lst;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// Null means no text area, and callers must check for it.
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		p = new CommonPath();
		// Starting at (0, h) rather than (0, 0) is what mirrors this line vertically compared with
		// Line.
		p.addCommand(new MoveToCommand(0, h));
		p.addCommand(new LineToCommand(w, 0));
		pList.add(p);
		return pList;
	}

	/**
	 * Empty because no derived values are kept between calls.
	 */
	@Override
	public void update() {
		// none
	}
}
