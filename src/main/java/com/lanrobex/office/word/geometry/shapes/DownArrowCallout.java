/*
 * Builds a downward arrow callout as one closed outline: a box across the top down to y2, a shaft
 * from x2 to x3, and a wider head from x1 to x4 ending in a tip at (w/2, h). Four adjust values
 * set the shaft width, head width, head height and box height. update() clamps each one against
 * bounds that depend on values clamped before it, then fills the cached coordinates. The path,
 * text box, sites and handles only read those fields, so update() must run first.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownArrowCallout extends Geometry {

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
	 * 控制点 4 的名称
	 */
	public static final String NAME_ADJ4 ="adj4";
	
	/**
	 * 控制点 1 的默认值
	 */
	public static final double ADJ1 = 25000;
	
	/**
	 * 控制点 2 的默认值
	 */
	public static final double ADJ2 = 25000;
	
	/**
	 * 控制点 3 的默认值
	 */
	public static final double ADJ3 = 25000;
	
	/**
	 * 控制点 4 的默认值
	 */
	public static final double ADJ4 = 64977;
	
	/**
	 * 控制点 1 的值 <BR/>
	 * 以图形宽高中较小者为 100000 的比例
	 */
	private double adj1 = ADJ1;
	
	/**
	 * 控制点 2 的值 <BR/>
	 * 以图形宽高中较小者为 100000 的比例
	 */
	private double adj2 = ADJ2;
	
	/**
	 * 控制点 3 的值 <BR/>
	 * 以图形宽高中较小者为 100000 的比例
	 */
	private double adj3 = ADJ3;
	
	/**
	 * 控制点 4 的值 <BR/>
	 * 以图形高度为 100000 的比例
	 */
	private double adj4 = ADJ4;
	
	/**
	 * adj2 的最大值
	 */
	private double maxAdj2;
	
	/**
	 * adj1 的最大值
	 */
	private double maxAdj1;
	
	/**
	 * adj3 的最大值
	 */
	private double maxAdj3;
	
	/**
	 * adj4 的最大值
	 */
	private double maxAdj4;
	
	/**
	 * Cached by update(): x1 and x4 are the head edges, x2 and x3 the shaft edges, y3 the head
	 * base, y2 the box bottom and y1 its midpoint.
	 */
	private double x1;
	
	private double x2;
	
	private double x3;
	
	private double x4;
	
	private double y1;
	
	private double y2;
	
	private double y3;
	
	public DownArrowCallout(double adj1, double adj2, double adj3, double adj4){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}
	
	public DownArrowCallout(){
		
	}
	
	/**
	 * Keys missing from the map keep the defaults; a null map throws NullPointerException.
	 */
	public DownArrowCallout(Map<String, Double> adjs){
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
		value = adjs.get(NAME_ADJ4);
		if(value != null){
			this.adj4 = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// The handle bounds are the maxAdj fields from update(), so they are 0 if it has not run;
		// the refs are the raw, unclamped adj values.
		XYAdjustHandle xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj1);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj4);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj4);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(10800000, 0, y1));
		sites.add(new ConnectionSite( 5400000, w / 2, h));
		sites.add(new ConnectionSite(0, w, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int)w, (int)y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		{	//1	
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand( new MoveToCommand(0, 0));
		path.addCommand( new LineToCommand(w, 0));
		path.addCommand( new LineToCommand(w, y2));
		path.addCommand( new LineToCommand(x3, y2));
		path.addCommand( new LineToCommand(x3, y3));
		path.addCommand( new LineToCommand(x4, y3));
		path.addCommand( new LineToCommand(w / 2, h));
		path.addCommand( new LineToCommand(x1, y3));
		path.addCommand( new LineToCommand(x2, y3));
		path.addCommand( new LineToCommand(x2, y2));
		path.addCommand( new LineToCommand(0, y2));
		path.addCommand( new CloseCommand());
		paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		double a1;
		double a2;
		double a3;
		double a4;
		// maxAdj2 keeps dx1 at most w/2, so the head stays within the width; w=200 and h=100 give
		// 100000.
		maxAdj2 = 50000 * w / Math.min(w, h);
		a2 = adj2;
		if(a2 < 0){
			a2 = 0;
		}else if(a2 > maxAdj2){
			a2 = maxAdj2;
		}
		
		// Bounding adj1 by twice the clamped a2 gives dx2 no larger than dx1, so the shaft is
		// never wider than the head; this is why a2 is clamped first. The defaults give
		// maxAdj1=50000.
		maxAdj1 = a2 * 2 / 1.0;
		a1 = adj1;
		if(a1 < 0){
			a1 = 0;
		}else if(a1 > maxAdj1){
			a1 = maxAdj1;
		}
		
		maxAdj3 = 100000 * h / Math.min(w, h);
		a3 = adj3;
		if(a3 < 0){
			a3 = 0;
		}else if(a3 > maxAdj3){
			a3 = maxAdj3;
		}
		
		// maxAdj4 = 100000 - q2 keeps y2 no lower than y3, so the box bottom never drops below the
		// head base; the defaults with w=200 and h=100 give q2=25000 and maxAdj4=75000.
		double q2 = a3 * Math.min(w, h) / h;
		maxAdj4 = 100000 - q2;
		a4 = adj4;
		if(a4 < 0){
			a4 = 0;
		}else if(a4 > maxAdj4){
			a4 = maxAdj4;
		}
		
		// Worked through with w=200, h=100 and the defaults: dx1=25 and dx2=12.5, so x1=75,
		// x2=87.5, x3=112.5, x4=125; dy3=25 and y3=75; y2=64.977 and y1≈32.49.
		double dx1 = Math.min(w, h) * a2 / 100000;
		double dx2 = Math.min(w, h) * a1 / 200000;
		x1 = 0 + w/2 - dx1;
		x2 = 0 + w/2 - dx2;
		x3 = 0 + w/2 + dx2;
		x4 = 0 + w/2 + dx1;
		
		double dy3 = Math.min(w, h) * a3 / 100000;
		y3 = 0 + h - dy3;
		
		y2 = h * a4 / 100000;
		y1 = y2 * 1.0 /2;
	}
}
