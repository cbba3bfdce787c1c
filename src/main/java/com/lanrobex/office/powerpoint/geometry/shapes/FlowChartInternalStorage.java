/*
 * Builds a flowchart internal-storage box from three paths: a filled unit square with no stroke,
 * two divider lines an eighth of the way in from the left and top, and an unfilled outline of the
 * same square. Every value is read directly from the inherited w and h, so update() has nothing to
 * cache. The first two paths turn extrusion off, while the outline keeps the CommonPath default.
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

/**
 * Internal Storage
 */
public class FlowChartInternalStorage extends Geometry {

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// These are the midpoints of the four sides, with angles in 60000ths of a degree (270°,
		// 180°, 90°, 0°).
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text starts below and to the right of the dividers at w/8, h/8 and runs to the far
		// corner; w = 100 gives a left edge of 12 after truncation.
		return new Rectangle((int) (w / 8.0), (int) (h / 8.0), (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// filled background without stroke
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(1.0);
		path.setHeight(1.0);
		// With stroke off, this path only fills; the other two paths set Fill.None, so this is the
		// only source of fill.
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new LineToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(1.0, 1.0));
		path.addCommand(new LineToCommand(0.0, 1.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// inner divider lines
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		// A separate 8 by 8 path space puts the dividers at 1 of 8, matching the w/8 and h/8
		// offsets of the text rectangle.
		path.setWidth(8.0);
		path.setHeight(8.0);
		// These are two separate subpaths, a vertical line at x 1 and a horizontal line at y 1. No
		// close command follows, so both stay open.
		path.addCommand(new MoveToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(1.0, 8.0));
		path.addCommand(new MoveToCommand(0.0, 1.0));
		path.addCommand(new LineToCommand(8.0, 1.0));
		paths.add(path);

		// outline - NoFill
		path = new CommonPath();
		// With Fill set to None, this path only strokes the border of the square that the first
		// path fills.
		path.setFill(CommonPath.Fill.None);
		path.setWidth(1.0);
		path.setHeight(1.0);
		path.addCommand(new MoveToCommand(0.0, 0.0));
		path.addCommand(new LineToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(1.0, 1.0));
		path.addCommand(new LineToCommand(0.0, 1.0));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Intentionally Empty
	}
}
