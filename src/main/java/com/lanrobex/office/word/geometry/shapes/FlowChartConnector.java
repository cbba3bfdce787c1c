/*
 * Draws an ellipse filling the w by h box from four arc commands. update() computes the ellipse
 * points on its 45-degree diagonals, which bound the text box and give four of the eight
 * connection sites.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartConnector extends Geometry {

	/**
	 * Coordinates of the diagonal points on the ellipse, valid only after update().
	 */
	private double	ir;
	private double	ib;
	private double	it;
	private double	il;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> result = new ArrayList<ConnectionSite>();
		// Sites alternate between edge midpoints and diagonal points, going counter-clockwise from
		// the top centre.
		result.add(new ConnectionSite(1.62E07, w / 2, 0));
		result.add(new ConnectionSite(1.62E07, il, it));
		result.add(new ConnectionSite(1.08E07, 0, h / 2));
		result.add(new ConnectionSite(5.4E06, il, ib));
		result.add(new ConnectionSite(5.4E06, w / 2, h));
		result.add(new ConnectionSite(5.4E06, ir, ib));
		result.add(new ConnectionSite(0, w, h / 2));
		result.add(new ConnectionSite(1.62E07, ir, it));
		return result;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (il), (int) (it), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Starts at the left midpoint; the four arc commands all take w/2 and h/2 and differ only
		// in their third argument.
		path.addCommand(new MoveToCommand(0, h / 2));

		path.addCommand(new ArcToCommand(w / 2, h / 2, 1.08E07, 5.4E06));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 1.62E07, 5.4E06));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 0, 5.4E06));
		path.addCommand(new ArcToCommand(w / 2, h / 2, 5.4E06, 5.4E06));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Example w = 200, h = 100: dx = 70.71, dy = 35.36, so il = 29.29, ir = 170.71, it =
		// 14.64, ib = 85.36.
		double dx = w / 2 * Math.cos(Math.toRadians(45.0));
		double dy = h / 2 * Math.sin(Math.toRadians(45.0));
		il = w / 2 + (0 - dx);
		ir = w / 2 + dx;

		it = h / 2 + (0 - dy);
		ib = h / 2 + dy;
	}
}
