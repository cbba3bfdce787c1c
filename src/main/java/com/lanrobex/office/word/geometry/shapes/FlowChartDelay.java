/*
 * Draws a shape with a flat left side and top run, closed on the right by one arc command taking
 * w/2 and h/2. Text runs from the left edge to the ellipse points on the 45-degree diagonals,
 * which update() computes.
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

public class FlowChartDelay extends Geometry {

	private double	ib;
	private double	it;
	private double	ir;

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
		// The text box starts at x = 0 because the left side is straight; the other bounds come
		// from update().
		return new Rectangle(0, (int) (it), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		// The top edge runs to w/2, where the arc starts; the line to (0, h) and the close then
		// give the flat bottom and left sides.
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 1.62E07, 1.08E07));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Example w = 200, h = 100: ir = 170.71, it = 14.64, ib = 85.36; only the right bound is
		// pulled in from the edge.
		double dx = w / 2 * Math.cos(Math.toRadians(45.0));
		double dy = h / 2 * Math.sin(Math.toRadians(45.0));
		ir = w / 2 + dx;
		it = h / 2 + (0 - dy);
		ib = h / 2 + dy;
	}
}
