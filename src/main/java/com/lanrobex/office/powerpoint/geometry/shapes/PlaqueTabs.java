/*
 * Describes four separate corner tabs, each a closed piece with an arc of radius dx in one corner
 * of the w by h box. update() sets dx to one twentieth of the box diagonal and derives the far
 * edges x1 and y1 from it. The connection sites, text box and four paths only read these fields,
 * so update() must run after the size is set.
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
 * 四角标签
 */
public class PlaqueTabs extends Geometry
{

	/**
	 * 创建默认数据的图标描述
	 */
	public PlaqueTabs()
	{
		;
	}
	
	private double dx;
	
	private double y1;
	
	private double x1;
	
	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(10800000, 0, 0));
		// There are twelve sites: four down each of the left and right sides at 0, dx, y1 and h,
		// and two along each of the top and bottom at dx and x1, with none at the side midpoints.
		sites.add(new ConnectionSite(10800000, 0, dx));
		sites.add(new ConnectionSite(10800000, 0, y1));
		sites.add(new ConnectionSite(10800000, 0, h));
		sites.add(new ConnectionSite(16200000, dx, 0));
		sites.add(new ConnectionSite(16200000, x1, 0));
		sites.add(new ConnectionSite(5400000, dx, h));
		sites.add(new ConnectionSite(5400000, x1, h));
		sites.add(new ConnectionSite(0, w, 0));
		sites.add(new ConnectionSite(0, w, dx));
		sites.add(new ConnectionSite(0, w, y1));
		sites.add(new ConnectionSite(0, w, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		return new Rectangle((int)dx, (int)dx, (int)x1, (int)y1);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Paths are added in the order top-left, bottom-left, top-right, bottom-right, and each is
		// closed on its own rather than joined to the others.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(dx, 0));
		path.addCommand(new ArcToCommand(dx, dx, 0, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, y1));
		path.addCommand(new ArcToCommand(dx, dx, 16200000, 5400000));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(w, 0));
		path.addCommand(new LineToCommand(w, dx));
		path.addCommand(new ArcToCommand(dx, dx, 5400000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new ArcToCommand(dx, dx, 10800000, 5400000));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		double md = Math.sqrt(w * w + h * h + 0);
		// dx does not depend on the shorter side. For w = 3000 and h = 4000, md = 5000 and dx =
		// 250, giving x1 = 2750 and y1 = 3750; but for w = 1000 and h = 10, dx ≈ 50 and y1 ≈ -40.
		dx = 1 * md / 20;
		y1 = 0 + h - dx;
		x1 = 0 + w - dx;
	}
}
