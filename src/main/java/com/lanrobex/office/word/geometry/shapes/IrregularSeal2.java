/*
 * Draws a second fixed jagged outline with no adjustable values: one closed path of 28 vertices in
 * a 21600 by 21600 coordinate box. update() scales chosen vertex coordinates to the shape size by
 * multiplying by w or h over 21600. The connection sites and the text rectangle come from those
 * scaled fields, so update() must run after a size change, while getPaths() builds the outline
 * straight from the raw box numbers.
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

public class IrregularSeal2 extends Geometry {

	private double x2;
	private double y2;
	private double y8;
	private double x16;
	private double y16;
	private double y24;
	private double x5;
	private double y3;
	private double x19;
	private double y17;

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
		// Only the left and right sites lie on the box edge, at (0, 12877) and (21600, 6645). The
		// top site uses vertex (9722, 1887) rather than the topmost vertex (14790, 0), and the
		// bottom site uses (11612, 18842) rather than (4917, 21600).
		sites.add(new ConnectionSite(16200000, x2, y2));
		sites.add(new ConnectionSite(10800000, 0, y8));
		sites.add(new ConnectionSite(5400000, x16, y16));
		sites.add(new ConnectionSite(0, w, y24));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box spans the vertices at x 5372 and 14640 and at y 6382 and 15935, scaled to
		// the shape size.
		return new Rectangle((int) x5, (int) y3, (int) x19, (int) y17);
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
		path.addCommand(new MoveToCommand(11462, 4342));
		path.addCommand(new LineToCommand(14790, 0));
		path.addCommand(new LineToCommand(14525, 5777));
		path.addCommand(new LineToCommand(18007, 3172));
		path.addCommand(new LineToCommand(16380, 6532));
		path.addCommand(new LineToCommand(21600, 6645));
		path.addCommand(new LineToCommand(16985, 9402));
		path.addCommand(new LineToCommand(18270, 11290));
		path.addCommand(new LineToCommand(16380, 12310));
		path.addCommand(new LineToCommand(18877, 15632));
		path.addCommand(new LineToCommand(14640, 14350));
		path.addCommand(new LineToCommand(14942, 17370));
		path.addCommand(new LineToCommand(12180, 15935));
		path.addCommand(new LineToCommand(11612, 18842));
		path.addCommand(new LineToCommand(9872, 17370));
		path.addCommand(new LineToCommand(8700, 19712));
		path.addCommand(new LineToCommand(7527, 18125));
		path.addCommand(new LineToCommand(4917, 21600));
		path.addCommand(new LineToCommand(4805, 18240));
		path.addCommand(new LineToCommand(1285, 17825));
		path.addCommand(new LineToCommand(3330, 15370));
		path.addCommand(new LineToCommand(0, 12877));
		path.addCommand(new LineToCommand(3935, 11592));
		path.addCommand(new LineToCommand(1172, 8270));
		path.addCommand(new LineToCommand(5372, 7817));
		path.addCommand(new LineToCommand(4502, 3625));
		path.addCommand(new LineToCommand(8550, 6382));
		path.addCommand(new LineToCommand(9722, 1887));
		path.addCommand(new CloseCommand());
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double dx2;
		double dx5;
		double dx16;
		double dx19;
		double dy2;
		double dy3;
		double dy8;
		double dy14;
		double dy16;
		double dy17;
		double dy24;

		// Example with w=432 and h=216: x2 = 432 * 9722 / 21600 = 194.44 and y2 = 216 * 1887 /
		// 21600 = 18.87, which places the top connection site.
		dx2 = (w * 9722 / 21600.0);
		x2 = dx2;
		dx5 = (w * 5372 / 21600.0);
		x5 = dx5;
		dx16 = (w * 11612 / 21600.0);
		x16 = dx16;
		dx19 = (w * 14640 / 21600.0);
		x19 = dx19;
		dy2 = (h * 1887 / 21600.0);
		y2 = dy2;
		dy3 = (h * 6382 / 21600.0);
		y3 = dy3;
		dy8 = (h * 12877 / 21600.0);
		y8 = dy8;
		dy14 = (h * 19712 / 21600.0);
		dy16 = (h * 18842 / 21600.0);
		y16 = dy16;
		dy17 = (h * 15935 / 21600.0);
		y17 = dy17;
		dy24 = (h * 6645 / 21600.0);
		y24 = dy24;

	}

}
