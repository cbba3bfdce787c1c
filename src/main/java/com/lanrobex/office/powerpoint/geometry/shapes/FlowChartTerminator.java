/*
 * Builds a flowchart terminator outline: a stadium with straight top and bottom edges and
 * half-elliptical ends, drawn in a fixed 21600 by 21600 path space. update() scales the text inset
 * fields from w and h, and getTextRectangle() only reads them, so update() must run first or the
 * rectangle is all zeros.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartTerminator extends Geometry {
	
	/**
	 * Text inset edges in shape units, set by update() and truncated by the int casts, e.g. w =
	 * 216 gives il = 216 * 1018 / 21600 = 10.18, passed as 10.
	 */
	private double il, ir, it, ib;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> list = new ArrayList<AdjustHandle>();
		return list;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		// Angles are in 60000ths of a degree, so these are 270°, 180°, 90° and 0°, one per edge
		// midpoint.
		list.add(new ConnectionSite(4500.0 * 3600d, w/2.0, 0.0));
		list.add(new ConnectionSite(3000.0 * 3600d, 0.0, h/2.0));
		list.add(new ConnectionSite(1500.0 * 3600d, w/2.0, h));
		list.add(new ConnectionSite(0.0 * 3600d, w, h/2.0));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> list = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setWidth(21600.0);
		path.setHeight(21600.0);
		path.addCommand(new MoveToCommand( 3475.0 , 0.0 ));
		path.addCommand(new LineToCommand( 18125.0 , 0.0 ));
		// Radii 3475 by 10800 starting at 270° and sweeping 180° carry the right cap from (18125,
		// 0) down to (18125, 21600); the second arc does the same from 90° back to (3475, 0).
		path.addCommand(new ArcToCommand( 3475.0 , 10800.0 , 4500.0 * 3600d, 3000.0 * 3600d));
		path.addCommand(new LineToCommand( 3475.0 , 21600.0 ));
		path.addCommand(new ArcToCommand( 3475.0 , 10800.0 , 1500.0 * 3600d, 3000.0 * 3600d));
		path.addCommand(new CloseCommand());
		list.add(path);
		return list;
	}
	
	@Override
	public void update() {
		il = w * 1018.0 / 21600.0;
		ir = w * 20582.0 / 21600.0;
		it = h * 3163.0 / 21600.0;
		ib = h * 18437.0 / 21600.0;
	}

}
