/*
 * Builds a pie-slice outline: an elliptical arc between a start and an end angle inside the w by h
 * box, closed through the centre. Angles arrive raw through the constructors and are pinned in
 * update(), which also computes the sweep, both arc end points and the text box. getPaths(),
 * getAdjustHandles() and getTextRectangle() read those fields, so update() must run first; until
 * then they are 0.0.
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
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图标描述
 * 饼形
 */
public class Pie extends Geometry
{

	/**
	 * 起点角度调整
	 */
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * 终点角度调整
	 */
	public static final String NAME_ADJ2 = "adj2";
	
	public static final double ADJ1 = 0;
	
	public static final double ADJ2 = 16200000;
	/**
	 * 起点角度调整
	 */ 
	private double adj1 = ADJ1;
	/**
	 * 终点角度调整
	 */
	private double adj2 = ADJ2;
	
	private double x1;
	
	private double y1;
	
	private double x2;
	
	private double y2;
	
	private double il;
	
	private double ir;
	
	private double it;
	
	private double ib;
	
	private double stAng;
	
	private double swAng;
	
	public Pie(double adj1, double adj2)
	{
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	/**
	 * 创建默认数据的图标描述
	 */
	public Pie()
	{
		;
	}
	
	public Pie(Map<String, Double> adjs)
	{
		this();
		Double value = null;
		// A key missing from the map keeps its default; a null map throws NullPointerException
		// here.
		value = adjs.get(NAME_ADJ1);
		if(value != null)
		{
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if(value != null)
		{
			this.adj2 = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// Each handle sits on the point computed for its angle in the last update().
		PolarAdjustHandle pah = new PolarAdjustHandle(x1, y1);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);
		pah = new PolarAdjustHandle(x2, y2);
		pah.setRefAngle(adj2);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Sites sit at the four edge midpoints, facing 0, 90, 180 and 270 degrees times 60000.
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		// The inner square of the ellipse; for w = h = 200 the guides are about 29.29 and 170.71,
		// truncated to 29 and 170.
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Start on the rim, sweep along the ellipse with radii w/2 and h/2, then return to the
		// centre.
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new ArcToCommand(w / 2, h / 2, stAng, swAng));
		path.addCommand(new LineToCommand(w / 2, h / 2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update()
	{
		stAng = adj1 < 0 ? 0 : adj1 > 21599999 ? 21599999 : adj1;
		double enAng = adj2 < 0 ? 0 : adj2 > 21599999 ? 21599999 : adj2;
		
		// A zero or negative difference wraps by a full turn, so equal angles give a whole
		// ellipse; the defaults give 16200000, which is 270 degrees.
		double sw1 = enAng + 0 - stAng;
		double sw2 = sw1 + 21600000 - 0;
		swAng = sw1 > 0 ? sw1 : sw2;
		
		// atan2 turns the ray angle into the ellipse parameter, so the point lands where that ray
		// meets the rim; stAng 0 gives (w, h/2).
		double wt1 = (w / 2) * Math.sin(Math.toRadians(stAng / 60000));
		double ht1 = (h / 2) * Math.cos(Math.toRadians(stAng / 60000));
		double dx1 = (w / 2) * Math.cos(Math.atan2(wt1, ht1));
		double dy1 = (h / 2) * Math.sin(Math.atan2(wt1, ht1));
		
		x1 = (w / 2) + dx1 - 0;
		y1 = (h / 2) + dy1 - 0;
		
		double wt2 = (w / 2) * Math.sin(Math.toRadians(enAng / 60000));
		double ht2 = (h / 2) * Math.cos(Math.toRadians(enAng / 60000));
		double dx2 = (w / 2) * Math.cos(Math.atan2(wt2, ht2));
		double dy2 = (h / 2) * Math.sin(Math.atan2(wt2, ht2));
		
		x2 = (w / 2) + dx2 - 0;
		y2 = (h / 2) + dy2 - 0;
		
		// These are the 45 degree points of the ellipse, about 0.7071 of each radius from the
		// centre.
		double idx = (w / 2) * Math.cos(Math.toRadians(45));
		double idy = (h / 2) * Math.sin(Math.toRadians(45));
		il = (w / 2) + 0 - idx;
		ir = (w / 2) + idx - 0;
		it = (h / 2) + 0 - idy;
		ib = (h / 2) + idy - 0;
	}

}
