/*
 * Builds a downward block arrow as one closed outline: a shaft from x1 to x2 over the top part and
 * a triangular head from y1 down to the tip at (w/2, h). adj1 sets the shaft width from w and adj2
 * sets the head height from the smaller of w and h. update() clamps both and fills the cached
 * coordinates. The path, text box, sites and handles only read those fields, so they see zeros
 * until update() runs after w and h are set.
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

public class DownArrow extends Geometry {

	/**
	 * 控制点 1 的名称
	 */
	public static final String NAME_ADJ1 ="adj1";
	
	/**
	 * 控制点 2 的名称
	 */
	public static final String NAME_ADJ2 ="adj2";
	
	/**
	 * 控制点 1 的默认值
	 */
	public static final double ADJ1 = 50000;
	
	/**
	 * 控制点 2 的默认值
	 */
	public static final double ADJ2 = 50000;
	
	/**
	 * 控制点 1 的值 <BR/>
	 * 以图形宽度为 100000 的比例
	 */
	private double adj1 = ADJ1;
	
	/**
	 * 控制点 2 的值 <BR/>
	 * 以图形宽高中较小者为 100000 的比例
	 */
	private double adj2 = ADJ2;
	
	/**
	 * Filled only by update(): x1 and x2 are the shaft edges, y1 is the head base, y2 is the text
	 * bottom and maxAdj2 is the upper bound for adj2.
	 */
	private double x1;
	private double y1;
	private double maxAdj2;
	private double x2;
	private double y2;
	
	public DownArrow(double adj1, double adj2){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public DownArrow(){
		
	}
	
	/**
	 * Keys missing from the map keep the defaults; a null map throws NullPointerException on the
	 * first get.
	 */
	public DownArrow(Map<String, Double> adjs){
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
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(100000);
		handles.add(xyah);
		
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj2);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj2);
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
		return new Rectangle((int)x1, 0, (int)x2, (int)y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		{	//1	
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand( new MoveToCommand(0, y1));
		path.addCommand( new LineToCommand(x1, y1));
		path.addCommand( new LineToCommand(x1, 0));
		path.addCommand( new LineToCommand(x2, 0));
		path.addCommand( new LineToCommand(x2, y1));
		path.addCommand( new LineToCommand(w, y1));
		path.addCommand( new LineToCommand(w/2, h));
		path.addCommand( new CloseCommand());
		paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		// The bound keeps dy1 at most h, so y1 never goes above 0; w=200 and h=100 give 100000. A
		// zero w or h gives NaN or Infinity, because double division does not throw.
		maxAdj2 = 100000 * h / Math.min(w, h);
		
		double a1 = adj1;
		double a2 = adj2;
		// Clamping works on locals, so adj1 and adj2 keep the raw values that getAdjustHandles
		// reports.
		if(a1 < 0){
			a1 = 0;
		}else if(a1 > 100000){
			a1 = 100000;
		}
		if(a2 < 0){
			a2 = 0;
		}else if(a2 > maxAdj2){
			a2 = maxAdj2;
		}
		
		double dy1 = Math.min( w, h) * a2 / 100000;
		y1 = 0 + h - dy1;
		
		// Example with w=200, h=100 and both defaults: dy1=50, y1=50, dx1=50, x1=50, x2=150.
		double dx1 = w * a1 / 200000;
		x1 = 0 + w/2 - dx1;
		x2 = 0 + w/2 + dx1;
		
		// y2 is where the line x=x1 meets the head's left edge, which runs from (0, y1) to (w/2,
		// h); the example gives dy2=50*50/100=25, so y2=75.
		double dy2 = x1 * dy1 / (w/2);
		y2 = y1 + dy2 - 0;
	}

}
