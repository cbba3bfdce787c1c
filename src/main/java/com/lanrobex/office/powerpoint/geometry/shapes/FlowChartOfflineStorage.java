/*
 * Describes a downward-pointing triangle with a short horizontal bar near its tip, built from
 * three paths: a filled triangle with no stroke, an unfilled bar, and an unfilled triangle
 * outline, the only one that allows extrusion. update sets x4 from w, and the right connection
 * site and the text rectangle read it, so update must run after w changes.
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

public class FlowChartOfflineStorage extends Geometry {
	private double x4;

	public FlowChartOfflineStorage() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		// Sites are listed right, bottom, left, top, the reverse of the order the other shapes
		// here use; the left site at w/4 lies on the triangle's left side at half height.
		sites.add(new ConnectionSite(0, x4, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, w / 4, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 4), 0, (int) x4, (int) (h / 2));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1		
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(2);
		path.setHeight(2);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(2, 0));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Shape 2
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(5);
		path.setHeight(5);
		// In the 5-unit space the bar runs from x=2 to 3 at y=4, that is 0.4 to 0.6 of the width
		// at 0.8 of the height, exactly where the triangle's sides are (at y=1.6 of 2 they lie at
		// 0.8 and 1.2).
		path.addCommand(new MoveToCommand(2, 4));
		path.addCommand(new LineToCommand(3, 4));
		paths.add(path);

		// Shape 3
		path = new CommonPath();
		path.setExtrusionOk(true);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(2);
		path.setHeight(2);
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(2, 0));
		path.addCommand(new LineToCommand(1, 2));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		x4 = w * 3 / 4;
	}
}
