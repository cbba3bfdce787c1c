/*
 * Draws two cubic Bézier strokes spanning the full width: one along the top edge bowing downward
 * and one along the bottom edge bowing upward by the same amount. The bow comes from adj clamped
 * to 0..37500, scaled by min(w, h) over 100000. update computes the control depths that getPaths
 * reads, so it must run after w and h are set and before getPaths.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 向下凹陷
 */
public class TextDeflate extends Geometry {
	
	/**
	 * 表示凹陷深度的调整手柄
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 凹陷深度调整默认值
	 */
	public static final double ADJ = 18750d;
	
	/**
	 * 凹陷深度调整实际值
	 */
	private double adj = ADJ;
	
	/**
	 * Set to the bow depth mwd6, the distance each stroke's middle lies from its edge.
	 */
	private double adjY;
	private double x0;
	/**
	 * 4/3 of the bow depth, because a cubic with both controls at y0 reaches 3/4 of y0 at its
	 * midpoint.
	 */
	private double y0;
	private double x1;
	/**
	 * h - y0, mirroring the top controls about the vertical centre.
	 */
	private double y1;
	
	public TextDeflate(double adj) {
		this();
		
		this.adj = adj;
	}

	/**
	 * 无参数构造函数
	 */
	public TextDeflate() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj-> 凹陷深度
	 */
	public TextDeflate(Map<String, Double> adjs) {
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
		xyah.setMinY(0);
		// The upper limit matches the clamp in update.
		xyah.setMaxY(37500);
		lst.add(xyah);

		return lst;
	}
	
	public java.util.List<ConnectionSite> getConnectionSites() {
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
		// Worked case: adj = 18750 with w = 400 and h = 200 gives mwd6 = 37.5 and y0 = 50, so the
		// top stroke's middle is at 37.5 and the bottom one's at 162.5.
		path.addCommand(new CubicBezToCommand(x0, y0, x1, y0, w, 0d));
		lst.add(path);
		

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, h));
		path.addCommand(new CubicBezToCommand(x0, y1, x1, y1, w, h));
		lst.add(path);
		

		return lst;
	}
	
	@Override
	public void update() {
		// The cap of 37500 keeps each bow at most 0.375 * min(w, h). For positive w and h that is
		// no more than 0.375h, so the two middles stay at least h / 4 apart.
		double d = (adj < 0 ? 0 : (adj > 37500 ? 37500 : adj));
		double mwd6 = d * 1d * Math.min(w, h) / 1d;
		mwd6 = (mwd6 / 100000d);
		double gd0 = (mwd6 * 4d / 3d);
		double gd1 = (h + 0 - gd0);

		adjY = (0 + mwd6 - 0);
		
		y0 = (0 + gd0 - 0);
		y1 = (0 + gd1 - 0);
		x0 = (0 + w / 3d - 0);
		x1 = (w + 0 - w / 3d);
	}

}
