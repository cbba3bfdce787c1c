/*
 * Draws a box from (0,0) to (w,h) holding a triangle that is centred on the box and sized from the
 * smaller of w and h. update() computes the g fields that place the triangle, and getPaths reads
 * them, so update() must run after w or h changes and before getPaths. The four paths are layered
 * in order: the filled box with the triangle as a second subpath, the triangle again with Darken
 * fill, the triangle outline, then the box outline. With no adjust values, there are no handles.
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

public class ActionButtonBackPrevious extends Geometry {

	/**
	 * Set by update(): g11 is the x of the triangle's tip, g12 the x of its base, and g9 and g10
	 * the base's two y values. All are 0 before update() runs.
	 */
	private double g11;
	private double g12;
	private double g9;
	private double g10;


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
		// Second subpath in the same path: the triangle, tip at (g11, h/2) and base on x = g12.
		path.addCommand(new MoveToCommand(g11, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		// Darken fill and no stroke over the triangle only, layered above the box fill.
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(g11, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(g11, h / 2.0));
		path.addCommand(new LineToCommand(g12, g9));
		path.addCommand(new LineToCommand(g12, g10));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Outline of the box, drawn last so it sits above the triangle layers.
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
		// g4 = min(w, h) and g5 is 3/8 of it, so the triangle spans 3/4 of the shorter side. For w
		// = 800, h = 400: g5 = 150, g9 = 50, g10 = 350, g11 = 250, g12 = 550.
		double g2 = w;
		double g3 = h;
		double g4 = Math.min(g2, g3);
		double g5 = g4 * 3.0 / 8.0;
		g9 = h / 2.0 + 0 - g5;
		g10 = h / 2.0 + g5 - 0;
		g11 = w / 2.0 + 0 - g5;
		g12 = w / 2.0 + g5 - 0;
	}

}
