/*
 * Draws two elliptical arcs around the centre (w / 2, h / 2) that share the same start angle and
 * sweep: an outer one with radii w / 2 and h / 2, and an inner one scaled down by adj2. Angles are
 * in 1/60000 of a degree. update clamps adj1 into adval, computes the sweep swAng, then both start
 * points and the inner radii. getPaths and getAdjustHandles only read these fields, so update must
 * run after w and h are set and before them. A single polar handle carries both the angle and the
 * radial value.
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
 * 圆形以上
 */
public class TextCirclePour extends Geometry {
	
	/**
	 * 半径起始角度
	 */
	public static final String NAME_ADJ1 = "adj1";
	/**
	 * 内圈半径比例
	 */
	public static final String NAME_ADJ2 = "adj2";
	/**
	 * 半径起始角度默认值
	 */
	public static final double ADJ1 = 1.08E7;
	/**
	 * 内圈半径比例默认值
	 */
	public static final double ADJ2 = 50000;
	
	/**
	 * 半径起始角度实际值
	 */
	private double adj1 = ADJ1;
	/**
	 * 内圈半径比例实际值
	 */
	private double adj2 = ADJ2;
	
	/**
	 * Start of the inner arc, on the same ray from the centre as (x1, y1); the handle sits here.
	 */
	private double x2;
	private double y2;
	/**
	 * Start of the outer arc, on the ellipse with radii w / 2 and h / 2.
	 */
	private double x1;
	private double y1;
	private double adval;
	private double swAng;
	/**
	 * Inner radii: w / 2 and h / 2 each multiplied by the clamped adj2 over 100000.
	 */
	private double iwd2;
	private double ihd2;
	
	public TextCirclePour(double adj1, double adj2) {
		this();
		
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * 无参数构造函数
	 */
	public TextCirclePour() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj1-> 半径起始角度
	 * adj2-> 内圈半径比例
	 */
	public TextCirclePour(Map<String, Double> adjs) {
		this();
		
		Double d = null;
		
		// Each key is read on its own; a missing one keeps its default, and a null map throws
		// NullPointerException.
		d = adjs.get(NAME_ADJ1);
		if(d != null) {
			adj1 = d;
		}

		d = adjs.get(NAME_ADJ2);
		if(d != null) {
			adj2 = d;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		
		PolarAdjustHandle pah = null;
		
		pah = new PolarAdjustHandle(x2, y2); 
		pah.setRefRadial(adj2); 
		pah.setMinRadial(0);
		pah.setMaxRadial(100000);
		pah.setRefAngle(adj1);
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

		path = new CommonPath();
		path.addCommand(new MoveToCommand(x2, y2));
		path.addCommand(new ArcToCommand(iwd2, ihd2, adval, swAng));
		lst.add(path);

		return lst;
	}
	
	@Override
	public void update() {
		// The sweep follows the same rule as in TextCircle: twice the distance to 180 degrees
		// below it, twice the distance to a full turn above it, and 2 * (1.08E7 - 1) at exactly
		// 180 degrees.
		adval = (adj1 < 0 ? 0 : (adj1 > 2.1599999E7 ? 2.1599999E7 : adj1));
		double d1 = 0 + adval - 1.08E7;
		double d2 = 1.08E7 - adval;
		double d3 = 2.16E7 - adval;
		double d4 = (d2 > 0 ? d2 : 1.08E7 - 1);
		
		d4 = (d1 > 0 ? d3 : d4);
		// swAng must be taken before d4 is reused below for the radius ratio.
		swAng = d4 * 2d / 1d;

		// atan2 of the radius-scaled sine and cosine puts (x1, y1) on the ray at angle adval from
		// the centre.
		double wt1 = (w / 2d) * Math.sin(Math.toRadians(adval / 60000d));
		double ht1 = (h / 2d) * Math.cos(Math.toRadians(adval / 60000d));

		double dx1 =  (w / 2d) * Math.cos(Math.atan2(wt1, ht1));
		double dy1 =  (h / 2d) * Math.sin(Math.atan2(wt1, ht1));
		
		x1 =  (w / 2d) + dx1 - 0;
		y1 =  (h / 2d) + dy1 - 0;

		// adj2 is clamped to 0..99000, so the inner ellipse is at most 99% of the outer one. For
		// example, adj2 = 50000 with w = 400 and h = 200 gives iwd2 = 100 and ihd2 = 50; adj2 = 0
		// shrinks the inner arc to the centre.
		d4 = (adj2 < 0 ? 0 : (adj2 > 99000 ? 99000 : adj2));
		d4 = (d4 * 1d / 100000d);
		iwd2 = ((w / 2d) * d4 / 1d);
		ihd2 = ((h / 2d) * d4 / 1d);
		
		// The same ray construction with the inner radii, so both arcs begin at the same angle.
		wt1 = (iwd2) * Math.sin(Math.toRadians(adval / 60000d));
		ht1 = (ihd2) * Math.cos(Math.toRadians(adval / 60000d));
		
		dx1 =  (iwd2) * Math.cos(Math.atan2(wt1, ht1));
		dy1 =  (ihd2) * Math.sin(Math.atan2(wt1, ht1));
		
		x2 =  (w / 2d) + dx1 - 0;
		y2 =  (h / 2d) + dy1 - 0;
	}

}
