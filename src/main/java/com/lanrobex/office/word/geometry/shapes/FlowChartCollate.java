/*
 * Draws two triangles meeting at the centre, an hourglass, with text in the middle half of the
 * box; update() sets that box's right and bottom bounds.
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

public class FlowChartCollate extends Geometry {

	/**
	 * Right and bottom text bounds, three quarters of w and h, set by update().
	 */
	private double	ir;
	private double	ib;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> result = new ArrayList<ConnectionSite>();
		result.add(new ConnectionSite(1.62E07, w / 2, 0));
		// The middle site is the centre point where the two triangles meet.
		result.add(new ConnectionSite(1.62E07, w / 2, h / 2));
		result.add(new ConnectionSite(5.4E06, w / 2, h));
		return result;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 4), (int) (h / 4), (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// The commands below use a 2 x 2 coordinate space, so (1, 1) is the centre whatever w and
		// h are.
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(2, 0));
		path.addCommand(new LineToCommand(1, 1));
		path.addCommand(new LineToCommand(2, 2));
		path.addCommand(new LineToCommand(0, 2));
		path.addCommand(new LineToCommand(1, 1));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// With w = 200: ir = 150, so together with the w / 4 left bound the text spans 50..150.
		ir = w * 3 / 4;
		ib = h * 3 / 4;
	}

}
