/*
 * Draws four separate quarter-disc tabs, one in each corner of the w by h box. All tabs share
 * radius dx, which is one twentieth of the box diagonal. update() computes dx and the far-edge
 * offsets x1 and y1. The path, connection-site and text getters read those fields, so update()
 * must run after w or h changes. There are no adjustments or handles.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class PlaqueTabs extends Geometry {

	private double dx, y1, x1;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		// Sites sit at the four corners and at both ends of each tab's straight edges. The left
		// and right sides get four sites each, and the top and bottom get two each.
		ret.add(new ConnectionSite(10800000, 0, 0));
		ret.add(new ConnectionSite(10800000, 0, dx));
		ret.add(new ConnectionSite(10800000, 0, y1));
		ret.add(new ConnectionSite(10800000, 0, h));
		ret.add(new ConnectionSite(16200000, dx, 0));
		ret.add(new ConnectionSite(16200000, x1, 0));
		ret.add(new ConnectionSite(5400000, dx, h));
		ret.add(new ConnectionSite(5400000, x1, h));
		ret.add(new ConnectionSite(0, w, 0));
		ret.add(new ConnectionSite(0, w, dx));
		ret.add(new ConnectionSite(0, w, y1));
		ret.add(new ConnectionSite(0, w, h));
		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (dx), (int) (dx), (int) (x1), (int) (y1));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, 0));
		cp.addCommand(new LineToCommand(dx, 0));
		// Starting at 0° from (dx, 0) with a 90° sweep, the arc is centred on (0, 0) and ends at
		// (0, dx), closing a quarter disc on that corner. The other three paths mirror this at the
		// remaining corners.
		cp.addCommand(new ArcToCommand(dx, dx, 0, 5400000));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, y1));
		cp.addCommand(new ArcToCommand(dx, dx, 16200000, 5400000));
		cp.addCommand(new LineToCommand(0, h));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(w, 0));
		cp.addCommand(new LineToCommand(w, dx));
		cp.addCommand(new ArcToCommand(dx, dx, 5400000, 5400000));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(x1, h));
		cp.addCommand(new ArcToCommand(dx, dx, 10800000, 5400000));
		cp.addCommand(new LineToCommand(w, h));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		// For w=300, h=400 the diagonal is 500, which gives dx=25, x1=275 and y1=375. The text box
		// is the area inside the tabs.
		double md = Math.sqrt(w * w + h * h + 0);
		this.dx = 1 * md / 20;
		this.y1 = 0 + h - dx;
		this.x1 = 0 + w - dx;
	}

}
