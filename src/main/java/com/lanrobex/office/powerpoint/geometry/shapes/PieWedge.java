/*
 * Describes a wedge drawn as one arc with radii equal to the full width w and height h, then a
 * line to the corner (w, h). update() derives the top-left point of the text box, which
 * getTextRectangle reads; until update() runs that point is (0, 0).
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
 * 图标描述
 * 扇形
 */
public class PieWedge extends Geometry
{
	/**
	 * 创建默认数据的图标描述
	 */
	public PieWedge()
	{
		;
	}
	
	private double x1;
	
	private double y1;
	
	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		return new Rectangle((int)x1, (int)y1, (int)w, (int)h);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The outline is a single closed path: the arc from the bottom-left corner, a straight
		// line to (w, h), and the close back to the start.
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new ArcToCommand(w, h, 10800000, 5400000));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		// (x1, y1) is the point at 225 degrees on an ellipse centred at (w, h) with radii w and h.
		// For w = h = 1000, g1 = g2 ≈ -707.1, so x1 = y1 ≈ 292.9.
		double g1 = w * Math.cos(Math.toRadians(225));
		double g2 = h * Math.sin(Math.toRadians(225));
		x1 = w + g1 - 0;
		y1 = h + g2 - 0;
	}

}
