/*
 * Draws a rectangular action button showing a page with its top-right corner folded, sized from
 * the shorter frame side in update(). getPaths() layers five paths: the unstroked frame fill with
 * the cut-corner page, the page body lightly darkened, the folded corner darkened more, an outline
 * of the page plus the crease, and the frame outline. The page and fold fields are valid only
 * after update() has run for the current size.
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

public class ActionButtonDocument extends Geometry {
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
		// Page outline with a diagonal cut from (foldX, top) to (right, foldY) in place of the
		// corner.
		path.addCommand(new MoveToCommand(left, top));
		path.addCommand(new LineToCommand(foldX, top));
		path.addCommand(new LineToCommand(right, foldY));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		// Unlike the first path, this body goes round the fold through (foldX, foldY), leaving out
		// the corner triangle that the next path fills darker.
		path.addCommand(new MoveToCommand(left, top));
		path.addCommand(new LineToCommand(foldX, top));
		path.addCommand(new LineToCommand(foldX, foldY));
		path.addCommand(new LineToCommand(right, foldY));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(foldX, top));
		path.addCommand(new LineToCommand(foldX, foldY));
		path.addCommand(new LineToCommand(right, foldY));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(left, top));
		path.addCommand(new LineToCommand(foldX, top));
		path.addCommand(new LineToCommand(right, foldY));
		path.addCommand(new LineToCommand(right, bottom));
		path.addCommand(new LineToCommand(left, bottom));
		path.addCommand(new CloseCommand());
		// Open subpath with no close: the two crease edges of the fold, drawn as lines only.
		path.addCommand(new MoveToCommand(right, foldY));
		path.addCommand(new LineToCommand(foldX, foldY));
		path.addCommand(new LineToCommand(foldX, top));
		paths.add(path);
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
	 * Page edges: left and right come from dx1, top and bottom from dx2, so the page is taller
	 * than it is wide.
	 */
	private double left;
	private double right;
	private double top;
	private double bottom;
	/**
	 * Inner corner of the fold, foldSize in from the right edge and down from the top.
	 */
	private double foldX;
	private double foldY;

	@Override
	public void update() {
		// Example w = 128, h = 64 (shorter side 64): dx2 = 24, so top = 8 and bottom = 56.
		double dx2 = Math.min(w, h) * 3 / 8;
		top = h / 2 + 0 - dx2;
		bottom = h / 2 + dx2 - 0;
		// dx1 = 18 gives left = 46 and right = 82, a page 36 wide and 48 tall.
		double dx1 = Math.min(w, h) * 9 / 32;
		left = w / 2 + 0 - dx1;
		right = w / 2 + dx1 - 0;
		// foldSize = 12 gives foldX = 70 and foldY = 20, so the fold is a right triangle with
		// 12-unit legs.
		double foldSize = Math.min(w, h) * 3 / 16;
		foldX = right + 0 - foldSize;
		foldY = top + foldSize - 0;
	}

}
