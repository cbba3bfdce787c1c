/*
 * Pairs a straight line along the top edge with a quadratic Bézier along the bottom edge. The
 * quadratic runs from (0, h) to (w, h) and rises to depth d at x = w / 2. d is adj clamped to
 * 6250..100000 and scaled by min(w, h) over 100000. update computes d and the control depth cp,
 * which getPaths reads, so it must run after w and h are set and before getPaths.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 凹陷向下
 */
public class TextDeflateBottom extends Geometry {
	
	/**
	 * 表示曲线的弯曲度的调整手柄
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 曲线的弯曲度调整默认值
	 */
	public static final double ADJ = 50000d;
	
	/**
	 * 曲线的弯曲度调整实际值
	 */
	private double adj = ADJ;
	
	/**
	 * Equal to d, the depth the bottom curve reaches at its middle.
	 */
	private double y1;
	/**
	 * 2d - h, chosen so the quadratic's midpoint depth (h + cp) / 2 equals d.
	 */
	private double cp;
	
	public TextDeflateBottom(double adj) {
		this();
		
		this.adj = adj;
	}

	/**
	 * 无参数构造函数
	 */
	public TextDeflateBottom() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj-> 曲线的弯曲度
	 */
	public TextDeflateBottom(Map<String, Double> adjs) {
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
		
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(w / 2d, w / 2d); 
		xyah.setRefY(adj);
		// These limits match the clamp in update.
		xyah.setMinY(6250d);
		xyah.setMaxY(100000d);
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
	public java.util.List<CommonPath> getPaths() {
		List<CommonPath> lst = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, 0d));
		path.addCommand(new LineToCommand(w, 0d));
		lst.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, h));
		// Worked case: w = 400, h = 200 and adj = 50000 give d = 100 and cp = 0, so the curve
		// peaks at depth 100. With adj = 100000 and w at least h, d = cp = h and the curve lies
		// flat along the bottom.
		path.addCommand(new QuadBezToCommand(w / 2d, cp, w, h));
		lst.add(path);

		return lst;
	}
	
	@Override
	public void update() {
		// The lower bound keeps the curve's middle at least 0.0625 * min(w, h) below the top line.
		double d = (adj < 6250d ? 6250d : (adj > 100000d ? 100000d : adj));
		d = (d * Math.min(w, h) / 100000d);

		double gd = (h + 0 - d);
		y1 = (0 + d - 0);
		cp = (y1 + 0 - gd);
		
	}

}
