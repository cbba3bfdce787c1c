/*
 * Draws a diamond through the four edge midpoints, with one connection site at each vertex and
 * text in the middle half of the box, whose right and bottom bounds update() sets.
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

public class FlowChartDecision extends Geometry {

	private double	ir;
	private double	ib;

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
		return new Rectangle((int) (w / 4), (int) (h / 4), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Coordinates are on a 2 x 2 grid, so (0, 1), (1, 0), (2, 1) and (1, 2) are the edge
		// midpoints for any w and h.
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 1));
		path.addCommand(new LineToCommand(1, 0));
		path.addCommand(new LineToCommand(2, 1));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// With h = 80: ib = 60, so together with the h / 4 top bound the text spans 20..60
		// vertically.
		ir = w * 3 / 4;
		ib = h * 3 / 4;
	}

}
