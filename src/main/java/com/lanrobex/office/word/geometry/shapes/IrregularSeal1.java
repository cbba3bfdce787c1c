/*
 * Draws a fixed jagged outline with no adjustable values: one closed path of 24 vertices laid out
 * in a 21600 by 21600 coordinate box. update() scales eight of those vertex coordinates to the
 * shape size by multiplying by w or h over 21600. The connection-site and text-rectangle getters
 * read the scaled values, so update() must run after a size change. getPaths() uses only the raw
 * box numbers and needs nothing from update().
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

public class IrregularSeal1 extends Geometry {

	private double x24;
	private double y6;
	private double x12;
	private double y18;
	private double x5;
	private double y3;
	private double x21;
	private double y9;

	/**
	 * Returns an empty list, because the shape has no adjustable value.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		/*
		 * No Adjust Handle
		 */
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Each site lies on a vertex that touches the box edge: (14522, 0) at the top, (0, 8615)
		// on the left, (8485, 21600) at the bottom and (21600, 13290) on the right, each scaled by
		// update().
		sites.add(new ConnectionSite(16200000, x24, 0));
		sites.add(new ConnectionSite(10800000, 0, y6));
		sites.add(new ConnectionSite(5400000, x12, h));
		sites.add(new ConnectionSite(0, w, y18));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box spans the vertices at x 4627 and 16702 and at y 6320 and 13937, scaled to
		// the shape size.
		return new Rectangle((int) x5, (int) y3, (int) x21, (int) y9);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		// The vertex numbers below are measured in this box. If you move a vertex that update()
		// also scales, change the matching constant there too.
		path.setWidth(21600.0);
		path.setHeight(21600.0);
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
		double dx5;
		double dx12;
		double dx21;
		double dx24;
		double dy3;
		double dy6;
		double dy9;
		double dy18;

		// Example with w=h=216: x5=46.27, x24=145.22 and y18=132.9.
		dx5 = (w * 4627 / 21600.0);
		x5 = dx5;
		dx12 = (w * 8485 / 21600.0);
		x12 = dx12;
		dx21 = (w * 16702 / 21600.0);
		x21 = dx21;
		dx24 = (w * 14522 / 21600.0);
		x24 = dx24;
		dy3 = (h * 6320 / 21600.0);
		y3 = dy3;
		dy6 = (h * 8615 / 21600.0);
		y6 = dy6;
		dy9 = (h * 13937 / 21600.0);
		y9 = dy9;
		dy18 = (h * 13290 / 21600.0);
		y18 = dy18;

	}

}
