/*
 * Draws a fixed lightning bolt with no adjust values. The path is written in a 21600 by 21600
 * space declared with setWidth and setHeight. update scales chosen coordinates of that same space
 * to w and h, for the connection sites and the text box. update must run before getConnectionSites
 * or getTextRectangle, or every point they return is 0.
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

public class LightningBolt extends Geometry {
	private double x3;
	private double y1;
	private double x1;
	private double y6;
	private double x5;
	private double y11;
	private double x11;
	private double y7;
	private double x8;
	private double y2;
	private double x4;
	private double y4;
	private double x9;
	private double y10;
	/**
	 * Returns a new, empty list on each call.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		//无，略
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		sites.add(new ConnectionSite(16200000d, x3, 0d));
		sites.add(new ConnectionSite(16200000d, 0, y1));
		sites.add(new ConnectionSite(10800000d, x1, y6));
		sites.add(new ConnectionSite(10800000d, x5, y11));
		// (w, h) is the path point (21600, 21600) after scaling.
		sites.add(new ConnectionSite(5400000d, w, h));
		sites.add(new ConnectionSite(0d, x11, y7));
		sites.add(new ConnectionSite(0d, x8, y2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// x4, x9, y4 and y10 are not path vertices; update scales them from their own constants.
		return new Rectangle((int)x4, (int)y4, (int)x9, (int)y10);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		{
			path = new CommonPath();
			// Vertices stay in the 21600 space whatever w and h are. If a connection site uses a
			// vertex, moving it here also needs the matching constant in update changed.
			path.setWidth(21600d);
			path.setHeight(21600d);
			path.addCommand(new MoveToCommand(8472d, 0d));
			path.addCommand(new LineToCommand(12860d, 6080d));
			path.addCommand(new LineToCommand(11050d, 6797d));
			path.addCommand(new LineToCommand(16577d, 12007d));
			path.addCommand(new LineToCommand(14767d, 12877d));
			path.addCommand(new LineToCommand(21600d, 21600d));
			path.addCommand(new LineToCommand(10012d, 14915d));
			path.addCommand(new LineToCommand(12222d, 13987d));
			path.addCommand(new LineToCommand(5022d, 9705d));
			path.addCommand(new LineToCommand(7602d, 8382d));
			path.addCommand(new LineToCommand(0d, 3890d));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		// Each value is constant * size / 21600. For example, w=216 gives x3 = 216*8472/21600 =
		// 84.72.
		x1 = w * 5022d / 21600d;
		x3 = w * 8472d / 21600d;
		x4 = w * 8757d / 21600d;
		x5 = w * 10012d / 21600d;
		x8 = w * 12860d / 21600d;
		x9 = w * 13917d / 21600d;
		x11 = w * 16577d / 21600d;
		y1 = h * 3890d / 21600d;
		y2 = h * 6080d / 21600d;
		y4 = h * 7437d / 21600d;
		y6 = h * 9705d / 21600d;
		y7 = h * 12007d / 21600d;
		y10 = h * 14277d / 21600d;
		y11 = h * 14915d / 21600d;
	}
}
