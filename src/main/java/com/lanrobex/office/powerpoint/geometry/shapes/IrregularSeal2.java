/*
 * Describes a fixed jagged star outline with no adjustable values. getPaths emits one closed
 * polygon of 28 vertices in a 21600 by 21600 coordinate box. update rescales a few of those vertex
 * coordinates to the actual w and h, so the text rectangle and connection sites line up with the
 * drawn points. update must run after w and h are set and before getTextRectangle or
 * getConnectionSites, since those read only the fields it assigns; until then the fields hold
 * Java's default 0.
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

public class IrregularSeal2 extends Geometry {
	
	/**
	 * Scaled copies of polygon vertex coordinates, written by update; each equals the path value
	 * times w/21600 or h/21600.
	 */
	private double y3;
	private double x5;
	private double x19;
	private double y17;
	private double x16;
	private double y16;
	private double x2;
	private double y2;
	private double y8;
	private double y24;

	/**
	 * The shape has no adjustment values, so the list is always empty.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		return adjs;
	}

	/**
	 * Each site sits on a polygon vertex, (9722,1887), (0,12877), (11612,18842) and (21600,6645)
	 * in path units, scaled to the current size.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0.75 * 21600000, x2, y2));
		sites.add(new ConnectionSite(0.50 * 21600000, 0, y8));
		sites.add(new ConnectionSite(0.25 * 21600000, x16, y16));
		sites.add(new ConnectionSite(0, w, y24));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The four edges come from inner vertices so the text box stays inside the star; the int
		// casts drop fractional parts.
		return new Rectangle((int) x5, (int) y3, (int) x19, (int) y17);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath p = null;
		{
			p = new CommonPath();
			// Commands use fixed 0..21600 coordinates, and this width and height tell the path the
			// box those coordinates live in.
			p.setWidth(21600);
			p.setHeight(21600);
			p.addCommand(new MoveToCommand(11462, 4342));
			p.addCommand(new LineToCommand(14790, 0));
			p.addCommand(new LineToCommand(14525, 5777));
			p.addCommand(new LineToCommand(18007, 3172));
			p.addCommand(new LineToCommand(16380, 6532));
			p.addCommand(new LineToCommand(21600, 6645));
			p.addCommand(new LineToCommand(16985, 9402));
			p.addCommand(new LineToCommand(18270, 11290));
			p.addCommand(new LineToCommand(16380, 12310));
			p.addCommand(new LineToCommand(18877, 15632));
			p.addCommand(new LineToCommand(14640, 14350));
			p.addCommand(new LineToCommand(14942, 17370));
			p.addCommand(new LineToCommand(12180, 15935));
			p.addCommand(new LineToCommand(11612, 18842));
			p.addCommand(new LineToCommand(9872, 17370));
			p.addCommand(new LineToCommand(8700, 19712));
			p.addCommand(new LineToCommand(7527, 18125));
			p.addCommand(new LineToCommand(4917, 21600));
			p.addCommand(new LineToCommand(4805, 18240));
			p.addCommand(new LineToCommand(1285, 17825));
			p.addCommand(new LineToCommand(3330, 15370));
			p.addCommand(new LineToCommand(0, 12877));
			p.addCommand(new LineToCommand(3935, 11592));
			p.addCommand(new LineToCommand(1172, 8270));
			p.addCommand(new LineToCommand(5372, 7817));
			p.addCommand(new LineToCommand(4502, 3625));
			p.addCommand(new LineToCommand(8550, 6382));
			p.addCommand(new LineToCommand(9722, 1887));
			p.addCommand(new CloseCommand());
			paths.add(p);
		}

		return paths;
	}

	@Override
	public void update() {
		// Each value is path coordinate × size / 21600, so w = h = 10800 gives x2 = 4861 and y2 =
		// 943.5; the .0 literal keeps the product in floating point.
		x2 = 9722.0 * w / 21600;
		x5 = 5372.0 * w / 21600;
		x16 = 11612.0 * w / 21600;
		x19 = 14640.0 * w / 21600;
		y2 = 1887.0 * h / 21600;
		y3 = 6382.0 * h / 21600;
		y8 = 12877.0 * h / 21600;
		double y14 = 19712.0 * h / 21600;
		y16 = 18842.0 * h / 21600;
		y17 = 15935.0 * h / 21600;
		y24 = 6645.0 * h / 21600;
	}

}
