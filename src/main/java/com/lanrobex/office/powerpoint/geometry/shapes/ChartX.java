/*
 * Builds a fixed picture on a 10 by 10 path grid: a filled, unstroked square beneath an unfilled
 * stroke of its two diagonals. All coordinates are constants, so update is empty, no handles or
 * connection sites are offered, and getTextRectangle returns null.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class ChartX extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> __result = new ArrayList<AdjustHandle>();
		
		return __result;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> __result = new ArrayList<ConnectionSite>();
		
		
		return __result;
	}

	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> __result = new ArrayList<CommonPath>();
		CommonPath __path = null;
		
		// Path Path 1
		__path = new CommonPath();
		// Fill is off, so only the lines show; the second MoveTo lifts the pen, so the diagonals
		// are two separate strokes instead of one connected zigzag.
		__path.setExtrusionOk(false);
		__path.setFill(CommonPath.Fill.None);
		__path.setWidth(10.0);
		__path.setHeight(10.0);
		__path.addCommand(new MoveToCommand(0.0, 0.0));
		__path.addCommand(new LineToCommand(10.0, 10.0));
		__path.addCommand(new MoveToCommand(0.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 0.0));
		__result.add(__path);
		
		// Path Path 2
		__path = new CommonPath();
		__path.setWidth(10.0);
		__path.setHeight(10.0);
		// With stroke off, this closed square adds only its fill and no border.
		__path.setStroke(false);
		__path.addCommand(new MoveToCommand(0.0, 0.0));
		__path.addCommand(new LineToCommand(0.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 0.0));
		__path.addCommand(new CloseCommand());
		// Paths are painted in list order: the square goes first so that the X stays on top.
		__result.add(0, __path);
		
		return __result;
	}

	@Override
	public void update() {
	}
}
