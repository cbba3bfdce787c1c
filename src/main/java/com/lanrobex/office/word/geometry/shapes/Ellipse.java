/*
 * Describes an ellipse filling the w by h box, drawn with four arc commands and no adjust handles.
 * update() computes the points at 45 degrees on the ellipse, il, it, ir and ib. These serve as the
 * text rectangle and as four of the eight connection sites, so update() must run before those
 * getters.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 椭圆
 */
public class Ellipse extends Geometry {
	
	/**
	 * 文本区域左边界 x 坐标
	 */
	private double il;
	
	/**
	 * 文本区域上边界 y 坐标
	 */
	private double it;
	
	/**
	 * 文本区域右边界 x 坐标
	 */
	private double ir;
	
	/**
	 * 文本区域下边界 y 坐标
	 */
	private double ib;
	
	/**
	 * Returns a new empty list on each call, since the shape has no adjust values.
	 */
	public List<AdjustHandle> getAdjustHandles(){
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(16200000, il, it));
		sites.add(new ConnectionSite(10800000, 0, h / 2));
		sites.add(new ConnectionSite(5400000, il, ib));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, ir, ib));
		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(16200000, ir, it));
		return sites;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		{	//1	
		CommonPath path = null;
		path = new CommonPath();
		// Starting at the left midpoint, each arc has radii w/2 and h/2 and a sweep of 5400000.
		// Each start angle is the previous one plus that sweep, wrapping from 16200000 to 0.
		path.addCommand( new MoveToCommand(0, h / 2));
		path.addCommand( new ArcToCommand(w / 2, h / 2, 10800000, 5400000));
		path.addCommand( new ArcToCommand(w / 2, h / 2, 16200000, 5400000));
		path.addCommand( new ArcToCommand(w / 2, h / 2, 0, 5400000));
		path.addCommand( new ArcToCommand(w / 2, h / 2, 5400000, 5400000));
		path.addCommand( new CloseCommand());
		paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		// With w=200 and h=100: idx≈70.71 and idy≈35.36, giving il≈29.29, ir≈170.71, it≈14.64 and
		// ib≈85.36.
		double idx = w / 2 * Math.cos(Math.toRadians(45));
		double idy = h / 2 * Math.sin(Math.toRadians(45));
		il = 0 + w / 2 - idx;
		ir = 0 + w / 2 + idx;
		it = 0 + h / 2 - idy;
		ib = 0 + h / 2 + idy;
	}

}
