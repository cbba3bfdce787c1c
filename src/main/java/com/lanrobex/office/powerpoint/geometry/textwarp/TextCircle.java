/*
 * Draws one elliptical arc around the centre (w / 2, h / 2), with its start angle and sweep taken
 * from adj. Angles are in 1/60000 of a degree, so 1.08E7 is 180 degrees. update clamps the angle
 * into adval, derives the sweep swAng and the start point (x1, y1), and getPaths and
 * getAdjustHandles only read those fields. update must therefore run first; before it they are
 * 0.0.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圆形
 */
public class TextCircle extends Geometry {
	
	/**
	 * 表示半径起始角度的调整手柄
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 半径起始角度调整默认值
	 */
	public static final double ADJ = 1.08E7;
	
	/**
	 * 半径起始角度调整实际值
	 */
	private double adj = ADJ;
	
	/**
	 * Start point of the arc, which is also where the polar handle is placed.
	 */
	private double x1;
	private double y1;
	private double adval;
	/**
	 * Sweep of the arc; start plus sweep lands at minus adval modulo a full turn, mirroring the
	 * start across the horizontal line through the centre.
	 */
	private double swAng;
	
	public TextCircle(double adj) {
		this();
		
		this.adj = adj;
	}

	/**
	 * 无参数构造函数
	 */
	public TextCircle() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj-> 半径起始角度
	 */
	public TextCircle(Map<String, Double> adjs) {
		this();
		
		Double d = null;
		
		// A missing NAME_ADJ key keeps ADJ; a null map throws NullPointerException.
		d = adjs.get(NAME_ADJ);
		if(d != null) {
			adj = d;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		
		PolarAdjustHandle pah = null;
		
		pah = new PolarAdjustHandle(x1, y1); 
		pah.setRefAngle(adj);
		pah.setMinAngle(0);
		pah.setMaxAngle(2.1599999E7);
		lst.add(pah);

		return lst;
	}
	
	public java.util.List<com.lanrobex.office.powerpoint.geometry.ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		
		return lst;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	@Override
	public java.util.List<CommonPath> getPaths() {
		List<CommonPath> lst = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new ArcToCommand(w / 2d, h / 2d, adval, swAng));
		lst.add(path);
		
		return lst;
	}
	
	@Override
	public void update() {
		// Clamps into 0..2.1599999E7, just short of a full turn of 2.16E7.
		adval = (adj < 0 ? 0 : (adj > 2.1599999E7 ? 2.1599999E7 : adj));
		double d1 = 0 + adval - 1.08E7;
		double d2 = 1.08E7 - adval;
		double d3 = 2.16E7 - adval;
		// Below 180 degrees the sweep is twice d2, and above it twice d3. At exactly 180 degrees
		// d1 and d2 are both 0, so d4 falls back to 1.08E7 - 1. For example, adval = 5.4E6 (90
		// degrees) gives swAng = 1.08E7, and the default 1.08E7 gives 21599998, just under a full
		// turn.
		double d4 = (d2 > 0 ? d2 : 1.08E7 - 1);
		
		d4 = (d1 > 0 ? d3 : d4);
		swAng = d4 * 2d / 1d;
		
		// Scaling sine and cosine by the radii before atan2 yields the parametric angle whose
		// ellipse point lies on the ray at the given angle from the centre. With the default
		// angle, ht1 = -h / 2 and wt1 is about 0, so x1 is about 0 and y1 about h / 2.
		double wt1 = (w / 2d) * Math.sin(Math.toRadians(adj / 60000d));
		double ht1 = (h / 2d) * Math.cos(Math.toRadians(adj / 60000d));

		double dx1 =  (w / 2d) * Math.cos(Math.atan2(wt1, ht1));
		double dy1 =  (h / 2d) * Math.sin(Math.atan2(wt1, ht1));
		
		x1 =  (w / 2d) + dx1 - 0;
		y1 =  (h / 2d) + dy1 - 0;
	}

}
