/*
 * Describes a stack of three offset pages whose front page has a wavy bottom edge, using three
 * paths in a 21600-unit space: a filled body with no stroke, a stroked outline with no fill, and a
 * last path that traces the outer boundary with neither fill nor stroke. update scales five path
 * constants by w or h into fields that the connection sites and the text rectangle read, so it
 * must run after the size changes. Until then those fields stay 0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class FlowChartMultidocument extends Geometry {
	private double x3, x4, x5;
	private double y2, y8;

	public FlowChartMultidocument() {
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<>();
		// The top site uses x4 and the bottom site uses x3 and y8, so the bottom site sits at the
		// wave's left-end height rather than at h.
		sites.add(new ConnectionSite(16200000, x4, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, x3, y8));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// y2 and x5 match 3675 and 18595, the top and right edges of the front page, so the text
		// area leaves out the strips of the two back pages and stops at y8 above the wave.
		return new Rectangle(0, (int) y2, (int) x5, (int) y8);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<>();
		CommonPath path = null;

		// Shape 1
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setWidth(21600);
		path.setHeight(21600);
		path.setStroke(false);
		// The first subpath is the front page; the next two are the strips of the middle and back
		// pages that stick out above and to the right of it.
		path.addCommand(new MoveToCommand(0, 20782));
		path.addCommand(new CubicBezToCommand(9298, 23542, 9298, 18022, 18595, 18022));
		path.addCommand(new LineToCommand(18595, 3675));
		path.addCommand(new LineToCommand(0, 3675));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(1532, 3675));
		path.addCommand(new LineToCommand(1532, 1815));
		path.addCommand(new LineToCommand(20000, 1815));
		path.addCommand(new LineToCommand(20000, 16252));
		path.addCommand(new CubicBezToCommand(19298, 16252, 18595, 16352, 18595, 16352));
		path.addCommand(new LineToCommand(18595, 3675));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(2972, 1815));
		path.addCommand(new LineToCommand(2972, 0));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(new LineToCommand(21600, 14392));
		path.addCommand(new CubicBezToCommand(20800, 14392, 20000, 14467, 20000, 14467));
		path.addCommand(new LineToCommand(20000, 1815));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// Shape 2
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(21600);
		path.setHeight(21600);
		path.addCommand(new MoveToCommand(0, 3675));
		path.addCommand(new LineToCommand(18595, 3675));
		path.addCommand(new LineToCommand(18595, 18022));
		path.addCommand(new CubicBezToCommand(9298, 18022, 9298, 23542, 0, 20782));
		path.addCommand(new CloseCommand());
		// Unlike in the filled path, the two back-page subpaths end without a CloseCommand, so no
		// closing segment is stroked from each curve's end back to its start on the front page's
		// edge.
		path.addCommand(new MoveToCommand(1532, 3675));
		path.addCommand(new LineToCommand(1532, 1815));
		path.addCommand(new LineToCommand(20000, 1815));
		path.addCommand(new LineToCommand(20000, 16252));
		path.addCommand(new CubicBezToCommand(19298, 16252, 18595, 16352, 18595, 16352));
		path.addCommand(new MoveToCommand(2972, 1815));
		path.addCommand(new LineToCommand(2972, 0));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(new LineToCommand(21600, 14392));
		path.addCommand(new CubicBezToCommand(20800, 14392, 20000, 14467, 20000, 14467));
		paths.add(path);

		// Shape 3
		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.setWidth(21600);
		path.setHeight(21600);
		path.setStroke(false);
		// Follows the whole outer edge once: along the wave, up through each page step on the
		// right, across the top, and down the left steps back to (0,3675).
		path.addCommand(new MoveToCommand(0, 20782));
		path.addCommand(new CubicBezToCommand(9298, 23542, 9298, 18022, 18595, 18022));
		path.addCommand(new LineToCommand(18595, 16352));
		path.addCommand(new CubicBezToCommand(18595, 16352, 19298, 16252, 20000, 16252));
		path.addCommand(new LineToCommand(20000, 14467));
		path.addCommand(new CubicBezToCommand(20000, 14467, 20800, 14392, 21600, 14392));
		path.addCommand(new LineToCommand(21600, 0));
		path.addCommand(new LineToCommand(2972, 0));
		path.addCommand(new LineToCommand(2972, 1815));
		path.addCommand(new LineToCommand(1532, 1815));
		path.addCommand(new LineToCommand(1532, 3675));
		path.addCommand(new LineToCommand(0, 3675));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Each value is a path constant rescaled from 21600 to the real size; with h=216, y2 =
		// 216*3675/21600 = 36.75 and y8 = 207.82.
		y2 = h * 3675 / 21600;
		y8 = h * 20782 / 21600;
		x3 = w * 9298 / 21600;
		x4 = w * 12286 / 21600;
		x5 = w * 18595 / 21600;
	}
}
