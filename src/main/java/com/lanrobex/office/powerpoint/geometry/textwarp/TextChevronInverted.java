/*
 * Builds two V-shaped polylines across the full width w, each with three points and its bend at x
 * = w / 2 below its two ends. One value, adj, sets the depths on a scale of 100000. update turns
 * adj and h into the cached y and y1, and getPaths and getAdjustHandles only read those caches. So
 * update must run after w and h hold their current values and before either reader; until then the
 * caches are 0.0. Connection sites come back as an empty list and the text rectangle as null.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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
 * 倒V形
 */
public class TextChevronInverted extends Geometry {
	
	/**
	 * 表示折角位置的调整手柄
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 折角位置调整默认值
	 */
	public static final double ADJ = 75000d;
	
	/**
	 * 折角位置调整实际值
	 */
	private double adj = ADJ;
	
	/**
	 * Depth of the lower stroke's two ends: h times the clamped adj over 100000, so it lies
	 * between h / 2 and h.
	 */
	private double y;
	/**
	 * Depth of the upper stroke's bend, h minus y, so it lies between 0 and h / 2 and never below
	 * y.
	 */
	private double y1;
	
	public TextChevronInverted(double adj) {
		this();
		
		this.adj = adj;
	}

	/**
	 * 无参数构造函数
	 */
	public TextChevronInverted() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj-> 折角位置
	 */
	public TextChevronInverted(Map<String, Double> adjs) {
		// Only the NAME_ADJ key is read; a missing key keeps ADJ, and a null map throws
		// NullPointerException.
		this();
		
		Double d = null;
		
		d = adjs.get(NAME_ADJ);
		if(d != null) {
			adj = d;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		// These limits match the clamp applied in update.
		xyah.setMinY(50000); 
		xyah.setMaxY(100000);
		lst.add(xyah);
		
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
	public java.util.List<com.lanrobex.office.powerpoint.geometry.CommonPath> getPaths() {
		List<CommonPath> lst = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		path = new CommonPath();
		// The upper stroke runs from both top corners down to y1 at the middle; the lower stroke
		// repeats the V from y down to h.
		path.addCommand(new MoveToCommand(0d,0d));
		path.addCommand(new LineToCommand(w / 2d, y1));
		path.addCommand(new LineToCommand(w, 0d));
		lst.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, y));
		path.addCommand(new LineToCommand(w / 2d, h));
		path.addCommand(new LineToCommand(w, y));
		lst.add(path);
		

		return lst;
	}
	
	@Override
	public void update() {
		// Worked case: adj = 75000 with h = 200 gives y = 150 and y1 = 50, while adj = 40000 is
		// raised to 50000, giving y = y1 = 100.
		double d = (adj < 50000 ? 50000 : (adj > 100000 ? 100000 : adj));
		y = d * h / 100000d;
		y1 = 0 + h - y;
	}

}
