/*
 * Describes a plus sign: a w by h box with an x1 by x1 square removed from each corner, leaving a
 * horizontal and a vertical bar. adj, in 100000ths of the shorter side, sets x1. update() clamps
 * adj, stores the bar edges and a text box chosen by the box's orientation, and the handle, path
 * and text-box methods read those fields.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图标描述
 * 加号
 */
public class Plus extends Geometry
{

	/**
	 * 各边的大小调整
	 */
	public static final String NAME_ADJ = "adj";
	
	public static final double ADJ = 25000;
	/**
	 * 各边的大小调整
	 */
	private double adj = ADJ;
	
	private double x1;
	
	private double il;
	
	private double it;
	
	private double ir;
	
	private double ib;
	
	private double x2;
	
	private double y2;
	
	public Plus(double adj)
	{
		this();
		this.adj = adj;
	}
	/**
	 * 创建默认数据的图标描述
	 */
	public Plus()
	{
		;
	}
	
	public Plus(Map<String, Double> adjs)
	{
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if(value != null)
		{
			this.adj = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle sits at (x1, x1) and reports the raw adj; its 0 to 50000 range matches the
		// clamp in update().
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// The twelve points walk around the cross, starting at the left end of the upper edge of
		// the horizontal bar, (0, x1).
		path.addCommand(new MoveToCommand(0, x1));
		path.addCommand(new LineToCommand(x1, x1));
		path.addCommand(new LineToCommand(x1, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new LineToCommand(x2, x1));
		path.addCommand(new LineToCommand(w, x1));
		path.addCommand(new LineToCommand(w, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, h));
		path.addCommand(new LineToCommand(x1, h));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new LineToCommand(0, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		// When a = 50000 and w = h, x1 equals x2 and y2, so both bars shrink to zero width.
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		x1 = Math.min(w, h) * a / 100000;
		x2 = w + 0 - x1;
		y2 = h + 0 - x1;
		
		// The text box covers the longer bar. For w = 2000, h = 1000 and the default adj: x1 =
		// 250, x2 = 1750, y2 = 750 and d = 1000 > 0, so il = 0, it = 250, ir = 2000 and ib = 750.
		// A square or tall box (d ≤ 0) takes the vertical bar instead.
		double d = w + 0 - h;
		il = d > 0 ? 0 : x1;
		ir = d > 0 ? w : x2;
		it = d > 0 ? x1 : 0;
		ib = d > 0 ? y2 : h;
	}

}
