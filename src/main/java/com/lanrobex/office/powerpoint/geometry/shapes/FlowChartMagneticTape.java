/*
 * Builds a flowchart magnetic tape: a full ellipse in the shape's own w by h coordinates, with a
 * tail running from its right side down to the bottom-right corner. update() computes the text box
 * as the rectangle inscribed at 45° in that ellipse, and also the sweep of the last arc.
 * getTextRectangle and getPaths both read these fields, so update must run first for the current w
 * and h.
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
 * Magnetic Tape
 */
public class FlowChartMagneticTape extends Geometry {

	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;
	/**
	 * This holds the sweep of the final arc, in 60000ths of a degree.
	 */
	private double angle;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000.00, w / 2.0, 0.0));
		sites.add(new ConnectionSite(10800000.00, 0.0, h / 2.0));
		sites.add(new ConnectionSite(5400000.00, w / 2.0, h));
		sites.add(new ConnectionSite(0.00, w, h / 2.0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) textLeft, (int) textTop, (int) textRight, (int) textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// Coordinates are built directly from w and h, and setWidth/setHeight are not called.
		// Starting at the bottom centre, three quarter-turn arcs of radii w/2 and h/2 pass the
		// left, top and right points of the ellipse.
		path.addCommand(new MoveToCommand((w / 2.0), h));
		path.addCommand(new ArcToCommand((w / 2.0), (h / 2.0), 5400000.00, 5400000.00));

		path.addCommand(new ArcToCommand((w / 2.0), (h / 2.0), 10800000.00, 5400000.00));

		path.addCommand(new ArcToCommand((w / 2.0), (h / 2.0), 16200000.00, 5400000.00));

		// The last arc starts at 0° and sweeps by angle. For example, w = 200, h = 100 gives atan2
		// ≈ 26.57° and angle ≈ 1594000, while w = h gives exactly 45°, or 2700000.
		path.addCommand(new ArcToCommand((w / 2.0), (h / 2.0), 0.00, angle));

		// The path goes to the right side at textBottom, then down to the corner (w,h), and close
		// runs along the bottom back to the start, forming the tail.
		path.addCommand(new LineToCommand(w, textBottom));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// These are the offsets from the centre to the ellipse at 45°; w = 200 gives about 70.71,
		// so textLeft ≈ 29.29 and textRight ≈ 170.71.
		double cosX = (w / 2.0) * Math.cos(Math.toRadians(45.0));
		double sinY = (h / 2.0) * Math.sin(Math.toRadians(45.0));

		// text left
		textLeft = ((w / 2.0) + 0.0) - cosX;

		// text right
		textRight = ((w / 2.0) + cosX) - 0.0;

		// text top
		textTop = ((h / 2.0) + 0.0) - sinY;

		// text bottom
		textBottom = ((h / 2.0) + sinY) - 0.0;

		// angle
		angle = 60000.0 * Math.toDegrees(Math.atan2(h, w));
	}
}
