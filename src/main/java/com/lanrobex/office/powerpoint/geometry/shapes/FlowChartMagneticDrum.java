/*
 * Builds a flowchart magnetic drum, a cylinder lying on its side, in a 6 by 6 path space from half
 * ellipses of radii 1 and 3. It returns three paths: a filled body with no stroke, an open arc for
 * the near face on the right, and an unfilled outline that repeats the body. update() sets
 * rightEdge, which both the extra connection site and the text box read, so it must run after w
 * changes.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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
 * Magnetic Drum
 */
public class FlowChartMagneticDrum extends Geometry {

	private double rightEdge;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		// Two sites face right: one at rightEdge, the leftmost point of the inner arc, and one on
		// the right side of the box.
		sites.add(new ConnectionSite(0.00, rightEdge, h / 2.0));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Text lies between the left end cap (x 1 of 6) and the inner arc (x 4 of 6); w = 60 gives
		// 10 to 40.
		return new Rectangle((int) (w / 6.0), 0, (int) rightEdge, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// filled body without stroke
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(6.0);
		path.setHeight(6.0);
		path.setStroke(false);
		// The top edge runs from (1,0) to (5,0), and an arc from 270° sweeps 180° round the right
		// end to (5,6). The bottom edge runs back to (1,6), and an arc from 90° sweeps 180° round
		// the left end up to (1,0).
		path.addCommand(new MoveToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(5.0, 0.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 16200000.00, 10800000.00));

		path.addCommand(new LineToCommand(1.0, 6.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 5400000.00, 10800000.00));

		path.addCommand(new CloseCommand());
		paths.add(path);

		// inner arc of the right ellipse
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(6.0);
		path.setHeight(6.0);
		// Starting at the bottom of the right end, the arc begins at 90° and sweeps 180° through x
		// 4 back to (5,0), tracing the left half of the right ellipse. The path stays open.
		path.addCommand(new MoveToCommand(5.0, 6.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 5400000.00, 10800000.00));

		paths.add(path);

		// outline - NoFill
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.setWidth(6.0);
		path.setHeight(6.0);
		path.addCommand(new MoveToCommand(1.0, 0.0));
		path.addCommand(new LineToCommand(5.0, 0.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 16200000.00, 10800000.00));

		path.addCommand(new LineToCommand(1.0, 6.0));
		path.addCommand(new ArcToCommand(1.0, 3.0, 5400000.00, 10800000.00));

		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// right edge
		rightEdge = (w * 2.0) / 3.0;
	}
}
