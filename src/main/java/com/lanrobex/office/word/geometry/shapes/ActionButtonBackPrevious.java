/*
 * Draws a rectangular action button with a left-pointing triangle centred in it, using sizes
 * computed by update(). getPaths() layers four paths over the same geometry: a fill of the frame
 * carrying the triangle as a second subpath, a darkened fill of the triangle, the triangle
 * outline, and the frame outline. update() must run after the size is set so the triangle fields
 * are current.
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

public class ActionButtonBackPrevious extends Geometry {
	/**
	 * No adjust values, so the handle list is always empty.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h/2));
		sites.add(new ConnectionSite(5400000, w/2, h));
		sites.add(new ConnectionSite(10800000, 0, h/2));
		sites.add(new ConnectionSite(16200000, w/2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		// Second subpath of the unstroked fill: the triangle with its tip at (left, h/2) and its
		// base along x = right.
		path.addCommand(new MoveToCommand(left, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(left, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(left, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Frame outline, unfilled, added last after the icon paths.
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * Icon box edges, set by update(); they bound a centred square whose side is 3/4 of the
	 * shorter frame side.
	 */
	private double left, right, top, bottom;

	@Override
	public void update() {
		// Example w = 160, h = 80: dx2 = 80 * 3 / 8 = 30, so top = 10, bottom = 70, left = 50,
		// right = 110.
		double dx2 = Math.min(w, h) * 3 / 8;
		top = h / 2 + 0 - dx2;
		bottom = h / 2 + dx2 - 0;
		left = w / 2 + 0 - dx2;
		right = w / 2 + dx2 - 0;
	}

}
