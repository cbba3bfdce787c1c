/*
 * Builds a fixed picture on a 10 by 10 path grid: a filled, unstroked square under an unfilled
 * stroke made of both diagonals and a vertical centre line. No coordinate depends on adjust values
 * or on w and h, so update does nothing, the handle and site lists are always empty, and no text
 * area is given.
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

public class ChartStar extends Geometry {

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
		// Callers get null here, not a rectangle, so any text placement must handle the missing
		// area.
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> __result = new ArrayList<CommonPath>();
		CommonPath __path = null;
		
		// Path Path 1
		__path = new CommonPath();
		// Path 1 is line work only. Fill is off, and each MoveTo starts a separate segment, so the
		// three strokes run corner to corner, corner to corner, and top middle to bottom middle.
		__path.setExtrusionOk(false);
		__path.setFill(CommonPath.Fill.None);
		__path.setWidth(10.0);
		__path.setHeight(10.0);
		__path.addCommand(new MoveToCommand(0.0, 0.0));
		__path.addCommand(new LineToCommand(10.0, 10.0));
		__path.addCommand(new MoveToCommand(0.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 0.0));
		__path.addCommand(new MoveToCommand(5.0, 0.0));
		__path.addCommand(new LineToCommand(5.0, 10.0));
		__result.add(__path);
		
		// Path Path 2
		__path = new CommonPath();
		__path.setWidth(10.0);
		__path.setHeight(10.0);
		// This square only supplies the fill, so its outline is suppressed; the close command
		// joins (10,0) back to the origin.
		__path.setStroke(false);
		__path.addCommand(new MoveToCommand(0.0, 0.0));
		__path.addCommand(new LineToCommand(0.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 10.0));
		__path.addCommand(new LineToCommand(10.0, 0.0));
		__path.addCommand(new CloseCommand());
		// Paths are painted in list order: the square goes first so that the star stays on top.
		__result.add(0, __path);
		
		return __result;
	}

	@Override
	public void update() {
	}
}
