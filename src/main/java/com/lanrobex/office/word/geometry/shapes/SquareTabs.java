/*
 * Draws four separate squares, one in each corner of the w by h box, as four closed paths.
 * update() sets the square side dx to one twentieth of the box diagonal and derives the inner
 * edges x1 and y1 from it. getPaths, getConnectionSites and getTextRectangle only read those
 * fields, so update() must run first. The shape takes no adjust values, so getAdjustHandles
 * returns an empty list.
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

public class SquareTabs extends Geometry {
	private double dx;
	private double y1;
	private double x1;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		// There are sixteen sites, the four corners of each of the four tabs. Those on the left
		// box edge or the left tabs' inner corners face 10800000, and those on the right box edge
		// or the right tabs' inner corners face 0. The points (dx, 0) and (x1, 0) face 16200000,
		// and (dx, h) and (x1, h) face 5400000.
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(10800000, 0, 0));
		sites.add(new ConnectionSite(10800000, 0, dx));
		sites.add(new ConnectionSite(10800000, 0, y1));
		sites.add(new ConnectionSite(10800000, 0, h));
		sites.add(new ConnectionSite(10800000, dx, dx));
		sites.add(new ConnectionSite(10800000, dx, y1));
		sites.add(new ConnectionSite(16200000, dx, 0));
		sites.add(new ConnectionSite(16200000, x1, 0));
		sites.add(new ConnectionSite(5400000, dx, h));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0, w, 0));
		sites.add(new ConnectionSite(0, w, dx));
		sites.add(new ConnectionSite(0, w, y1));
		sites.add(new ConnectionSite(0, w, h));
		sites.add(new ConnectionSite(0, x1, dx));
		sites.add(new ConnectionSite(0, x1, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Passes dx, dx, x1 and y1, the inner corners of the tabs, each truncated to int.
		return new Rectangle((int) dx, (int) dx, (int) x1, (int) y1);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;;
		path = new CommonPath();
		// This is the top-left tab. The next three paths are the bottom-left, top-right and
		// bottom-right tabs, each a dx by dx square traced in the same order of corners.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(dx, 0));
		path.addCommand(new LineToCommand(dx, dx));
		path.addCommand(new LineToCommand(0, dx));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, y1));
		path.addCommand(new LineToCommand(dx, y1));
		path.addCommand(new LineToCommand(dx, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, dx));
		path.addCommand(new LineToCommand(x1, dx));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// dx depends on both sides through the diagonal. For example, w=300 and h=400 give a
		// diagonal of 500, so dx=25, x1=275 and y1=375, and the tabs cover 0..25 and 275..300
		// across and 0..25 and 375..400 down.
		double md = Math.sqrt((w - 0) * (w - 0) + (h - 0)
				* (h - 0));
		dx = 1 * md / 20;
		y1 = (0 + h) - dx;
		x1 = (0 + w) - dx;
	}
}
