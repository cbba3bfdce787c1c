/*
 * Describes a pentagon whose five vertices scale from the inherited width w and height h by two
 * factors, hf and vf, given in 100000ths. update() must run after w and h are set. It stores the
 * vertices and the text top in fields that getConnectionSites, getTextRectangle and getPaths only
 * read, and until update() runs they are all 0. The factors come from the defaults, from direct
 * arguments or from an adjustment map, and nothing clamps them.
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
import java.util.Map;

/**
 * 图标描述
 * 五边形
 */
public class Pentagon extends Geometry
{

	/**
	 * 水平调整
	 */
	public static final String NAME_HF = "hf";
	/**
	 * 垂直调整
	 */
	public static final String NAME_VF = "vf";
	
	public static final double HF = 105146.0;
	
	public static final double VF = 110557.0;
	/**
	 * 水平调整
	 */ 
	private double hf = 105146.0;
	/**
	 * 垂直调整
	 */
	private double vf = 110557.0;
	
	private double x1;
	
	private double y1;
	
	private double x2;
	
	private double y2;
	
	private double x3;
	
	/**
	 * 右中
	 */
	private double x4;
	
	private double it;
	
	public Pentagon(double hf, double vf)
	{
		this();
		this.hf = hf;
		this.vf = vf;
	}
	/**
	 * 创建默认数据的图标描述
	 */
	public Pentagon()
	{
		;
	}
	
	/**
	 * Keys missing from adjs, or mapped to null, keep the default factor; a null map throws
	 * NullPointerException.
	 */
	public Pentagon(Map<String, Double> adjs)
	{
		this();
		Double value = null;
		value = adjs.get(NAME_HF);
		if(value != null)
		{
			this.hf = value;
		}
		value = adjs.get(NAME_VF);
		if(value != null)
		{
			this.vf = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, x1, y1));
		sites.add(new ConnectionSite(5400000, x2, y2));
		// This site sits at y = h, while the bottom edge lies at y2; the two meet only when vf
		// brings y2 to h, as the defaults do.
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, x3, y2));
		sites.add(new ConnectionSite(0, x4, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		return new Rectangle((int)x2, (int)it, (int)x3, (int)y2);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		double swd2 = (w / 2) * hf / 100000;
		double shd2 = (h / 2) * vf / 100000;
		
		double svc = (h / 2) * vf / 100000;
		
		// With w = h = 1000 and the defaults: swd2 = 525.73, shd2 = svc = 552.79, dx1 ≈ 500, dx2 ≈
		// 309.02, dy1 ≈ 170.82 and dy2 ≈ -447.21, giving x1 ≈ 0, x4 ≈ 1000, x2 ≈ 190.98, x3 ≈
		// 809.02, y1 ≈ 381.97 and y2 ≈ 1000.
		double dx1 = swd2 * Math.cos(Math.toRadians(18));
		double dx2 = swd2 * Math.cos(Math.toRadians(306));
		double dy1 = shd2 * Math.sin(Math.toRadians(18));
		double dy2 = shd2 * Math.sin(Math.toRadians(306));
		
		x1 = (w / 2) + 0 - dx1;
		x2 = (w / 2) + 0 - dx2;
		x3 = (w / 2) + dx2 - 0;
		x4 = (w / 2) + dx1 - 0;
		y1 = svc + 0 - dy1;
		y2 = svc + 0 - dy2;
		// The text top is y1 scaled by dx2/dx1, about 236.07 in the example above; when dx1 is 0
		// (zero width or hf) the double division yields NaN or infinity.
		it = y1 * dx2 / dx1;
	}

}
