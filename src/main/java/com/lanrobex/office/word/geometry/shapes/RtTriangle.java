/*
 * Draws a right triangle with its right angle at (0, h), closing a three-point path from (0, h) to
 * (0, 0) and on to (w, h). It has no adjustments. update() caches the text-box top, right and
 * bottom as fixed fractions of h and w, and getTextRectangle() reads them, so update() must follow
 * any size change.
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

public class RtTriangle extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// Returns a fresh empty list on each call, because the shape has no handles.
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, 0, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, 0, h));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, w, h));
		sites.add(new ConnectionSite(0, w / 2, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The left value is computed here from w rather than cached. For w 120 and h 60 the four
		// values are 10, 35, 70 and 55.
		return new Rectangle((int) (w / 12), (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();

		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(0, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	private double it;
	private double ir;
	private double ib;

	@Override
	public void update() {
		it = h * 7 / 12;
		ir = w * 7 / 12;
		ib = h * 11 / 12;
	}

}
