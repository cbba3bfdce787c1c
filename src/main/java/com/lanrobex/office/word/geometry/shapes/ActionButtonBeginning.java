/*
 * Draws a rectangular action button holding a left-pointing triangle with a thin vertical bar at
 * its left, all sized from the shorter frame side in update(). getPaths() repeats the triangle and
 * bar in three layers: inside the unstroked frame fill, as a darkened fill, and as an unfilled
 * outline. It then adds the frame outline. The icon fields are valid only after update() has run
 * for the current size.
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

public class ActionButtonBeginning extends Geometry {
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
		return new Rectangle(0, 0, (int)w, (int)h);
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
		// Triangle tip sits at arrowTipX, right of the bar, leaving a gap of tipOffset - barOffset
		// between them; the base is at x = right.
		path.addCommand(new MoveToCommand(arrowTipX, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		// Bar subpath spans from left to barX over the full icon height.
		path.addCommand(new MoveToCommand(barX, top));
		path.addCommand(new LineToCommand(left, top));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new LineToCommand(barX, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(arrowTipX, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(barX, top));
		path.addCommand(new LineToCommand(left, top));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new LineToCommand(barX, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(arrowTipX, h / 2));
		path.addCommand(new LineToCommand(right, top));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new CloseCommand());
		// The outline traces the bar in the opposite order, down the barX edge first, giving the
		// same rectangle.
		path.addCommand(new MoveToCommand(barX, top));
		path.addCommand(new LineToCommand(barX, bottom));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new LineToCommand(left, top));
		path.addCommand(new CloseCommand());
		paths.add(path);
		// Frame outline, unfilled, added after the icon layers.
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
	 * Icon box edges set by update(); together they bound a centred square.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	/**
	 * Right edge of the bar and x of the triangle tip, both measured from left.
	 */
	private double barX;
	private double arrowTipX;

	@Override
	public void update() {
		// Example w = 128, h = 64: dx2 = 24, so top = 8, bottom = 56, left = 40, right = 88.
		double dx2 = Math.min(w, h) * 3 / 8;
		top = h / 2 + 0 - dx2;
		bottom = h / 2 + dx2 - 0;
		left = w / 2 + 0 - dx2;
		right = w / 2 + dx2 - 0;
		// arrowLength equals the icon box width (2 * dx2); the bar takes its first eighth and the
		// tip sits at its first quarter. With the example above: arrowLength = 48, barX = 46,
		// arrowTipX = 52.
		double arrowLength = Math.min(w, h) * 3/4;
		double barOffset = arrowLength * 1/8;
		double tipOffset = arrowLength * 1/4;
		barX = left + barOffset - 0;
		arrowTipX = left + tipOffset - 0;
	}
}
