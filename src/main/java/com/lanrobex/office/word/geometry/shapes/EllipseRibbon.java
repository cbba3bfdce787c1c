/*
 * Builds a ribbon whose top and bottom edges are parabolic curves, drawn as three paths over the
 * same coordinates. The first is a fill-only body, the second a DarkenLess-filled region between
 * x3 and x4, and the third an unfilled outline that also draws four inner fold lines. update()
 * clamps three adjust values, each bound depending on the one before, and stores every coordinate
 * as a field. The getters only read these fields, and getAdjustHandles uses the clamped a1 and
 * minAdj3 as the adj3 handle's bounds, so update() must run first.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.QuadBezToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EllipseRibbon extends Geometry {

	/**
	 * 控制点 1 的名称
	 */
	public static final String NAME_ADJ1 ="adj1";
	
	/**
	 * 控制点 2 的名称
	 */
	public static final String NAME_ADJ2 ="adj2";
	
	/**
	 * 控制点 3 的名称
	 */
	public static final String NAME_ADJ3 ="adj3";
	
	/**
	 * 控制点 1 的默认值
	 */
	public static final double ADJ1 = 25000;
	
	/**
	 * 控制点 2 的默认值
	 */
	public static final double ADJ2 = 50000;
	
	/**
	 * 控制点 3 的默认值
	 */
	public static final double ADJ3 = 12500;
	
	/**
	 * 控制点 1 的值 <BR/>
	 * 以图形高度为 100000 的比例
	 */
	private double adj1 = ADJ1;
	
	/**
	 * 控制点 2 的值 <BR/>
	 * 以图形宽度为 100000 的比例
	 */
	private double adj2 = ADJ2;
	
	/**
	 * 控制点 3 的值 <BR/>
	 * 以图形高度为 100000 的比例
	 */
	private double adj3 = ADJ3;
	
	/**
	 * Clamped adj1, kept as a field because it is the upper bound of the adj3 handle.
	 */
	private double a1;
	/**
	 * The remaining fields are coordinates and curve control points that only update() sets.
	 */
	private double x2;
	private double y2;
	private double x6;
	private double x5;
	private double y6;
	private double cx1;
	private double cy1;
	private double x3;
	private double y1;
	private double y3;
	private double cy3;
	private double x4;
	private double cx2;
	private double rh;
	private double cx5;
	private double cy4;
	private double y5;
	private double cy6;
	private double minAdj3;
	private double cx4;
	private double q1;
	private double y7;
	private double cy7;
	private double y8;
	
	public EllipseRibbon(double adj1, double adj2, double adj3){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}
	
	public EllipseRibbon(){
		
	}
	
	public EllipseRibbon(Map<String, Double> adjs){
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if(value != null){
			this.adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if(value != null){
			this.adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if(value != null){
			this.adj3 = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, w / 2);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(25000);
		xyah.setMaxX(75000);
		handles.add(xyah);
		
		// adj3's range is [minAdj3, a1], matching the clamp that update() applies.
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj3);
		xyah.setMinY(minAdj3);
		xyah.setMaxY(a1);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, q1));
		sites.add(new ConnectionSite(10800000, w / 8, y2));
		sites.add(new ConnectionSite( 5400000, w / 2, h));
		sites.add(new ConnectionSite(0, x6, y2));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)x2, (int)q1, (int)x5, (int)y6);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		{	//1	
		CommonPath path = null;
		path = new CommonPath();
		// This body path has no stroke; the third path repeats its commands with Fill.None.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand( new MoveToCommand(0, 0));
		path.addCommand( new QuadBezToCommand(cx1, cy1, x3, y1));
		path.addCommand( new LineToCommand(x2, y3));
		path.addCommand( new QuadBezToCommand(w / 2, cy3, x5, y3));
		path.addCommand( new LineToCommand(x4, y1));
		path.addCommand( new QuadBezToCommand(cx2, cy1, w, 0));
		path.addCommand( new LineToCommand(x6, y2));
		path.addCommand( new LineToCommand(w, rh));
		path.addCommand( new QuadBezToCommand(cx5, cy4, x5, y5));
		path.addCommand( new LineToCommand(x5, y6));
		path.addCommand( new QuadBezToCommand(w / 2, cy6, x2, y6));
		path.addCommand( new LineToCommand(x2, y5));
		path.addCommand( new QuadBezToCommand(cx4, cy4, 0, rh));
		path.addCommand( new LineToCommand(w / 8, y2));
		path.addCommand( new CloseCommand());
		paths.add(path);
		}
		{
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		// The region is bounded by x3 and x4, by the centre curve through (w/2, cy3) and by a
		// lower curve from (x4, y7) back to (x3, y7).
		path.addCommand( new MoveToCommand(x3, y7));
		path.addCommand( new LineToCommand(x3, y1));
		path.addCommand( new LineToCommand(x2, y3));
		path.addCommand( new QuadBezToCommand(w / 2, cy3, x5, y3));
		path.addCommand( new LineToCommand(x4, y1));
		path.addCommand( new LineToCommand(x4, y7));
		path.addCommand( new QuadBezToCommand(w / 2, cy7, x3, y7));
		path.addCommand( new CloseCommand());
		paths.add(path);
		}
		{
		CommonPath path = null;
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand( new MoveToCommand(0, 0));
		path.addCommand( new QuadBezToCommand(cx1, cy1, x3, y1));
		path.addCommand( new LineToCommand(x2, y3));
		path.addCommand( new QuadBezToCommand(w / 2, cy3, x5, y3));
		path.addCommand( new LineToCommand(x4, y1));
		path.addCommand( new QuadBezToCommand(cx2, cy1, w, 0));
		path.addCommand( new LineToCommand(x6, y2));
		path.addCommand( new LineToCommand(w, rh));
		path.addCommand( new QuadBezToCommand(cx5, cy4, x5, y5));
		path.addCommand( new LineToCommand(x5, y6));
		path.addCommand( new QuadBezToCommand(w / 2, cy6, x2, y6));
		path.addCommand( new LineToCommand(x2, y5));
		path.addCommand( new QuadBezToCommand(cx4, cy4, 0, rh));
		path.addCommand( new LineToCommand(w / 8, y2));
		path.addCommand( new CloseCommand());
		// After the outline closes, each MoveTo starts a separate open segment, giving vertical
		// fold lines at x2, x5, x3 and x4.
		path.addCommand( new MoveToCommand(x2, y5));
		path.addCommand( new LineToCommand(x2, y3));
		path.addCommand( new MoveToCommand(x5, y3));
		path.addCommand( new LineToCommand(x5, y5));
		path.addCommand( new MoveToCommand(x3, y1));
		path.addCommand( new LineToCommand(x3, y7));
		path.addCommand( new MoveToCommand(x4, y7));
		path.addCommand( new LineToCommand(x4, y1));
		paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		a1 = adj1;
		if(a1 < 0){
			a1 = 0;
		}else if(a1 > 100000){
			a1 = 100000;
		}	
		
		double a2 = adj2;
		if(a2 < 25000){
			a2 = 25000;
		}else if(a2 > 75000){
			a2 = 75000;
		}
		
		// minAdj3 = max(0, a1 - (100000 - a1)/2). For example, a1=80000 gives 70000, so a3 must
		// lie in [70000, 80000], while the default a1=25000 gives 0.
		double tmp10 = 100000 - a1;
		double tmp11 = tmp10 * 1.0 / 2;
		double tmp12 = a1 + 0 - tmp11;
		minAdj3 = Math.max(0, tmp12);
		double a3 = adj3;
		if(a3 < minAdj3){
			a3 = minAdj3;
		}else if(a3 > a1){
			a3 = a1;
		}
		
		// With w=800, h=400 and the defaults: x2=200, x3=300, x4=500, x5=600, x6=700.
		double dx2 = w * a2 / 200000;
		x2 = 0 + w / 2 - dx2;
		x3 = x2 + w / 8 - 0;
		x4 = 0 + w - x3;
		x5 = 0 + w - x2;
		x6 = 0 + w - w / 8;
		
		// The top edge follows y = f1*(x - x*x/w), which is 0 at x=0 and at x=w and peaks at dy1
		// at w/2; y1 and tmp5 are its values at x3 and x2.
		double dy1 = h * a3 / 100000;
		double f1 = 4 * dy1 / w;
		q1 = x3 * x3 / w;
		double tmp2 = x3 + 0 - q1;
		y1 = f1 * tmp2 / 1.0;
		// cy1 = f1*cx1 puts the control point on the curve's tangent at x=0, halfway to x3, so the
		// quadratic Bezier from (0,0) to (x3, y1) follows the parabola.
		cx1 = x3 * 1.0 / 2;
		cy1 = f1 * cx1 / 1.0;
		cx2 = 0 + w - cx1;
		// q1 is overwritten here. The earlier value only fed y1; this one, h*a1/100000, is what
		// the field keeps for the top connection site and the text top.
		q1 = h * a1 / 100000;
		double dy3 = q1 + 0 - dy1;
		double tmp3 = x2 * x2 / w;
		double tmp4 = x2 + 0 - tmp3;
		double tmp5 = f1 * tmp4 / 1.0;
		// Defaults with w=800 and h=400: dy1=50, f1=0.25, y1=46.875, q1=100, dy3=50, tmp5=37.5,
		// y3=87.5 and cy3=112.5.
		y3 = tmp5 + dy3 - 0;
		double tmp6 = dy1 + dy3 - y3;
		double tmp7 = tmp6 + dy1 - 0;
		cy3 = tmp7 + dy3 - 0;
		// The lower edge repeats the top curves shifted down by rh: y5, y6, cy4 and cy6 each add
		// rh to their upper counterparts.
		rh = 0 + h - q1;
		double tmp8 = dy1 * 14 / 16;
		// y2 lies halfway between 14/16 of dy1 and rh; it places the notch points at w/8 and x6.
		y2 = (tmp8 + rh) / 2;
		y5 = tmp5 + rh - 0;
		y6 = y3 + rh - 0;
		cx4 = 1.0 * x2 / 2;
		double tmp9 = f1 * cx4 / 1.0;
		cy4 = tmp9 + rh - 0;
		cx5 = 0 + w - cx4;
		cy6 = cy3 + rh - 0;
		y7 = y1 + dy3 - 0;
		cy7 = q1 + q1 - y7;
		y8 = 0 + h - dy1;
	}

}
