/*
 * Draws two cubic Bézier strokes across the full width, with their inner control points at x = w /
 * 3 and x = 2w / 3. The upper stroke rises from y0 at the left edge to the top-right corner. The
 * lower stroke runs between two ends at y5 and sags through two controls at y6. The depths come
 * from adj clamped to 0..56338 and scaled by h over 100000. update fills the fields that getPaths
 * and getAdjustHandles read, so it must run first.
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
 * 向上曲线
 */
public class TextCurveUp extends Geometry {
	
	/**
	 * 表示弯曲度的调整手柄
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * 弯曲度调整默认值
	 */
	public static final double ADJ = 45977d;
	
	/**
	 * 弯曲度实际值
	 */
	private double adj = ADJ;
	
	/**
	 * Left end of the upper stroke, equal to d.
	 */
	private double y0;
	private double x1;
	/**
	 * 5d / 4, used by the first control of the upper stroke.
	 */
	private double y2;
	private double x2;
	/**
	 * 3d / 4, used by the second control.
	 */
	private double y1;
	/**
	 * h - 3d / 8, the depth of both ends of the lower stroke.
	 */
	private double y5;
	/**
	 * h + d / 8, shared by both controls of the lower stroke.
	 */
	private double y6;
	
	public TextCurveUp(double adj) {
		this();
		
		this.adj = adj;
	}

	/**
	 * 无参数构造函数
	 */
	public TextCurveUp() {
		
	}

	/**
	 * 用参数列表构造
	 * @param adjs
	 * adj-> 弯曲度
	 */
	public TextCurveUp(Map<String, Double> adjs) {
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
		
		xyah = new XYAdjustHandle(0, 0); 
		xyah.setRefY(adj);
		xyah.setMinY(0d);
		xyah.setMaxY(56338d);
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
		path.addCommand(new MoveToCommand(0d, y0));
		// Controls are taken in the order y2 then y1, which makes the upper stroke the left-right
		// mirror of TextCurveDown's. Its midpoint depth is 7d / 8; for example, h = 100 with the
		// default adj puts it at about 40.23.
		path.addCommand(new CubicBezToCommand(x1, y2, x2, y1, w, 0d));
		lst.add(path);
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0d, y5));
		// With both controls at y6, the midpoint depth is (y5 + 3 * y6) / 4, which equals h
		// exactly.
		path.addCommand(new CubicBezToCommand(x1, y6, x2, y6, w, y5));
		lst.add(path);
		
		return lst;
	}
	
	@Override
	public void update() {
		// The depth scales with h only, not with w.
		double d = (adj < 0d ? 0d : (adj > 56338d ? 56338d : adj));
		d = (d * h / 100000d);

		double gd1 = (d * 3d / 4d);
		double gd2 = (d * 5d / 4d);
		double gd3 = (d * 3d / 8d);
		double gd4 = (d * 1d / 8d);
		double gd5 = (h + 0 - gd3);
		double gd6 = (gd4 + h - 0);
		
		y0 = (0 + d - 0);
		y1 = (0 + gd1 - 0);
		y2 = (0 + gd2 - 0);
		double y3 = (0 + gd3 - 0);
		double y4 = (0 + gd4 - 0);
		y5 = (0 + gd5 - 0);
		y6 = (0 + gd6 - 0);
		x1 = (0 + w / 3d - 0);
		x2 = (w + 0 - w / 3d);
	}

}
