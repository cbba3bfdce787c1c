/*
 * Draws a box from (0,0) to (w,h) with a triangle and a bar beside it, both sized from the smaller
 * of w and h and centred in the box. update() derives the g fields that locate the triangle and
 * bar; getPaths only reads them, so update() must run first and again after w or h changes. The
 * paths layer a filled box with both figures as subpaths, a Darken fill over the figures, their
 * outlines, and finally the box outline. There are no adjust values, so no handles are returned.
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

public class ActionButtonBeginning extends Geometry {

	/**
	 * Set by update(): the triangle's tip is at x = g17 and its base at x = g12. The bar runs from
	 * x = g11 to g16. g9 and g10 bound both figures vertically.
	 */
	private double g17;
	private double g12;
	private double g9;
	private double g10;
	private double g16;
	private double g11;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(0, w, h / 2.0));
		sites.add(new ConnectionSite(5400000, w / 2.0, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2.0));
		sites.add(new ConnectionSite(16200000, w / 2.0, 0));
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
		// Triangle subpath, tip at (g17, h/2) pointing toward the bar, base on x = g12.
		path.addCommand(new MoveToCommand(g17, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		// Bar subpath between x = g16 and x = g11, spanning g9 to g10.
		path.addCommand(new MoveToCommand(g16, g9));
		path.addCommand(new LineToCommand(g11, g9));
		path.addCommand(new LineToCommand(g11, g10));
		path.addCommand(new LineToCommand(g16, g10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		// Darken fill with no stroke, covering only the triangle and the bar.
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(g17, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(g16, g9));
		path.addCommand(new LineToCommand(g11, g9));
		path.addCommand(new LineToCommand(g11, g10));
		path.addCommand(new LineToCommand(g16, g10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(g17, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		// Outline of the bar, traced in the reverse direction of the filled subpaths above.
		path.addCommand(new MoveToCommand(g16, g9));
		path.addCommand(new LineToCommand(g16, g10));
		path.addCommand(new LineToCommand(g11, g10));
		path.addCommand(new LineToCommand(g11, g9));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Box outline, drawn last above every other layer.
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

	@Override
	public void update() {
		// g4 = min(w, h), and g5 = 3/8 g4 gives the half-size of the figure area.
		double g2 = w;
		double g3 = h;
		double g4 = Math.min(g2, g3);
		double g5 = g4 * 3.0 / 8.0;
		g9 = h / 2.0 + 0 - g5;
		g10 = h / 2.0 + g5 - 0;
		g11 = w / 2.0 + 0 - g5;
		g12 = w / 2.0 + g5 - 0;
		// g13 = 3/4 g4. The bar is g14 = g13/8 wide, and the triangle tip sits g15 = g13/4 right
		// of g11. For w = 800, h = 400: g11 = 250, g16 = 287.5, g17 = 325, g12 = 550, g9 = 50, g10
		// = 350.
		double g13 = g4 * 3.0 / 4.0;
		double g14 = g13 * 1.0 / 8.0;
		double g15 = g13 * 1.0 / 4.0;
		g16 = g11 + g14 - 0;
		g17 = g11 + g15 - 0;
	}

}
