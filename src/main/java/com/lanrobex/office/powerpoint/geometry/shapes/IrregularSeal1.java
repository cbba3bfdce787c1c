/*
 * Builds a fixed jagged star outline with no adjustment values. Its 24 vertices are listed in a
 * 21600 by 21600 space that the path declares as its width and height. update() scales eight of
 * those vertex coordinates to the inherited w and h for the connection sites and the text
 * rectangle. update() must run after the box is set; before it those fields are zero.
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
 * GeometryModel for PPT shape type.
 */
public class IrregularSeal1 extends Geometry {
	
	private double x24;

	private double y6;

	private double x12;

	private double y18;

	private double x5;

	private double y3;

	private double x21;

	private double y9;

	public IrregularSeal1() {
	}

	/**
	 * No adjust handles, since the shape has no adjustment values.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Each site falls on an extreme vertex of the path: the top point (14522, 0), the left
		// point (0, 8615), the bottom point (8485, 21600) and the right point (21600, 13290), as
		// scaled by update().
		sites.add(new ConnectionSite(16200000, x24, 0D));
		sites.add(new ConnectionSite(10800000, 0, y6));
		sites.add(new ConnectionSite(5400000, x12, h));
		sites.add(new ConnectionSite(0, w, y18));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text bounds come from four different vertices: x5 from (4627, 7617), y3 from (7312,
		// 6320), x21 from (16702, 7315) and y9 from (5667, 13937).
		return new Rectangle((int)x5, (int)y3, (int)x21, (int)y9);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		// path coordinates are given in a 21600 x 21600 space
		path = new CommonPath();
		path.setWidth(21600D);
		path.setHeight(21600D);
		// Vertices must stay in step with update(). Moving a point used there, such as (14522, 0),
		// needs the matching ratio changed too.
		path.addCommand(new MoveToCommand(10800, 5800));
		path.addCommand(new LineToCommand(14522, 0));
		path.addCommand(new LineToCommand(14155, 5325));
		path.addCommand(new LineToCommand(18380, 4457));
		path.addCommand(new LineToCommand(16702, 7315));
		path.addCommand(new LineToCommand(21097, 8137));
		path.addCommand(new LineToCommand(17607, 10475));
		path.addCommand(new LineToCommand(21600, 13290));
		path.addCommand(new LineToCommand(16837, 12942));
		path.addCommand(new LineToCommand(18145, 18095));
		path.addCommand(new LineToCommand(14020, 14457));
		path.addCommand(new LineToCommand(13247, 19737));
		path.addCommand(new LineToCommand(10532, 14935));
		path.addCommand(new LineToCommand(8485, 21600));
		path.addCommand(new LineToCommand(7715, 15627));
		path.addCommand(new LineToCommand(4762, 17617));
		path.addCommand(new LineToCommand(5667, 13937));
		path.addCommand(new LineToCommand(135, 14587));
		path.addCommand(new LineToCommand(3722, 11775));
		path.addCommand(new LineToCommand(0, 8615));
		path.addCommand(new LineToCommand(4627, 7617));
		path.addCommand(new LineToCommand(370, 2295));
		path.addCommand(new LineToCommand(7312, 6320));
		path.addCommand(new LineToCommand(8352, 2295));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// Each ratio maps a 21600-space coordinate onto the box. For example, with w = 216, x24 =
		// 216 * 14522 / 21600 = 145.22.
		x5 = w * 4627 / 21600;
		x12 = w * 8485 / 21600;
		x21 = w * 16702 / 21600;
		x24 = w * 14522 / 21600;
		y3 = h * 6320 / 21600;
		y6 = h * 8615 / 21600;
		y9 = h * 13937 / 21600;
		y18 = h * 13290 / 21600;
	}
}
