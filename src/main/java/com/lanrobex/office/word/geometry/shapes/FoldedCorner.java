/*
 * Draws a rectangle with its lower-right corner folded over, sized by one adj value. update()
 * turns adj into the fold points x1, x2, y1 and y2, which the handle, text box and paths read, so
 * it must run again after w, h or adj change. getPaths() returns three paths in drawing order: the
 * body fill with the corner cut off, the darker flap triangle, and an unfilled outline on top.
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
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 标识：foldedCorner <br>
 * 名称：折角形（Folded Corner）
 */
public class FoldedCorner extends Geometry {

	/**
	 * 折角的宽度<br>
	 * adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Fold size in 1/100000 of the shorter side; update() clamps it to 0..50000.
	 */
	public static final double ADJ = 16667;

	private double adj = ADJ;
	/**
	 * (x1, h) and (w, y2) are where the fold meets the bottom and right edges. (x2, y1) is the
	 * flap's inner corner, one fifth of the fold size back from those points.
	 */
	private double x1, x2, y1, y2;

	public FoldedCorner(double adj) {
		this();
		// The value is stored as given and is only clamped later, in update().
		this.adj = adj;
	}

	public FoldedCorner() {

	}

	/**
	 * A missing "adj" entry keeps the default, and a null map throws NullPointerException.
	 */
	public FoldedCorner(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	/**
	 * The handle's X range of 0..50000 matches the clamp in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {

		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits where the fold meets the bottom edge. Its reference is the raw adj,
		// which may lie outside the clamp range.
		XYAdjustHandle xyah = new XYAdjustHandle(x1, h);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {

		// The text box stops at y2, so text stays above the fold.
		return new Rectangle(0, 0, (int) w, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// The body cuts straight from (w, y2) to (x1, h), leaving the corner for the flap, and is
		// fill only.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		// The flap is the triangle between the cut line and (x2, y1), drawn with a darker fill.
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// The outline traces the flap, then the rest of the border, and ends back at (w, y2) with
		// no close command.
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new LineToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, y2));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// Example: w=200, h=100, adj=16667 gives dy2=16.667, dy1=3.333, x1=183.333, x2=186.667,
		// y2=83.333 and y1=86.667.
		double _adj = adj < 0 ? 0 : (adj > 50000 ? 50000 : adj);
		// dy2 scales with the shorter side, so the clamped maximum of 50000 folds at most half of
		// it.
		double dy2 = Math.min(w, h) * _adj / 100000.0;
		double dy1 = dy2 * 1 / 5.0;
		x1 = w + 0 - dy2;
		x2 = x1 + dy1 - 0;
		y2 = h + 0 - dy2;
		y1 = y2 + dy1 - 0;
	}
}
