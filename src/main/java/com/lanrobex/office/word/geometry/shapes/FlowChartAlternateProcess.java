/*
 * Builds a rectangle with rounded corners sized at one sixth of the shorter side. update() derives
 * the straight-edge ends and an inset text box from w and h, and must run before getPaths() or
 * getTextRectangle().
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

public class FlowChartAlternateProcess extends Geometry {

	/**
	 * x2 and y2 end the top and right straight edges, where the corner arcs begin; il, ib and ir
	 * bound the text.
	 */
	private double x2;
	private double y2;
	private double il;
	private double ib;
	private double ir;

	public FlowChartAlternateProcess() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> result = new ArrayList<ConnectionSite>();
		result.add(new ConnectionSite(1.62E07, w / 2, 0));
		result.add(new ConnectionSite(1.08E07, 0, h / 2));
		result.add(new ConnectionSite(5.4E06, w / 2, h));
		result.add(new ConnectionSite(0, w, h / 2));
		return result;
	}

	@Override
	public Rectangle getTextRectangle() {
		// One inset il serves for both left and top; ir and ib mirror it on the right and bottom.
		return new Rectangle((int) (il), (int) (il), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// The corner size is recomputed here instead of read from update(), but it equals the dx
		// used there, so x2 and y2 meet the arcs.
		path.addCommand(new MoveToCommand(0, Math.min(w, h) / 6));
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6, Math.min(w, h) / 6, 1.08E07, 5.4E06));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6, Math.min(w, h) / 6, 1.62E07, 5.4E06));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6, Math.min(w, h) / 6, 0, 5.4E06));
		path.addCommand(new LineToCommand(Math.min(w, h) / 6, h));
		path.addCommand(new ArcToCommand(Math.min(w, h) / 6, Math.min(w, h) / 6, 5.4E06, 5.4E06));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double dx = Math.min(w, h) / 6.0;
		double dy = Math.min(w, h) / 6.0;

		x2 = w - dx;
		y2 = h - dy;

		// The text inset is 0.29289 of the corner size: w = 600, h = 300 gives dx = 50, x2 = 550,
		// y2 = 250, il = 14.6445, ir = 585.3555, ib = 285.3555.
		il = dx * 29289 / 100000;
		ir = w - il;
		ib = h - il;
	}

}
