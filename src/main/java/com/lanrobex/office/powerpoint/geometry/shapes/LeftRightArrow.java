/*
 * Draws a horizontal arrow with a head at each end, joined by a shaft centred vertically. update()
 * derives the head length x2, the shaft edges y1 and y2 and the text box edges x1 and x4 from w, h
 * and two adjust values. The path, handles, connection sites and text box only read those fields,
 * so update has to run first.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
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

public class LeftRightArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	
	
	/**
	 * 50000 gives a shaft half the height and heads half of min(w, h) long.
	 */
	public static final double ADJ1 = 50000;
	public static final double ADJ2 = 50000;

	private double adj1=ADJ1;
	private double adj2=ADJ2;
	
	private double x3;
	private double y1;
	private double x2;
	private double maxAdj2;
	private double x1;
	private double x4;
	private double y2;

	public LeftRightArrow(double adj1, double adj2){
		this();
		this.adj1=adj1; this.adj2=adj2;
	}
	
	public LeftRightArrow(){
	}
	
	public LeftRightArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		if((value = adjs.get(NAME_ADJ1))!=null){
			this.adj1 = value;
		}
		if((value = adjs.get(NAME_ADJ2))!=null){
			this.adj2 = value;
		}
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> l = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(this.x3, this.y1);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0);
		xyah.setMaxY(100000);
		l.add(xyah);
		// This handle slides along the top edge and sets the head length.
		xyah = new XYAdjustHandle(this.x2, 0);
		xyah.setRefX(this.adj2);
		xyah.setMinX(0);
		xyah.setMaxX(this.maxAdj2);
		l.add(xyah);
		return l;
		
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> l = new ArrayList<ConnectionSite>();
		l.add(new ConnectionSite(0, this.w, this.h / 2.0));
		// Sites: the right tip, the bottom corners of both head bases, the left tip, and the top
		// corners.
		l.add(new ConnectionSite(5400000, this.x3, this.h));
		l.add(new ConnectionSite(5400000, this.x2, this.h));
		l.add(new ConnectionSite(10800000, 0, this.h / 2.0));
		l.add(new ConnectionSite(16200000, this.x2, 0));
		l.add(new ConnectionSite(16200000, this.x3, 0));
		return l;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) this.x1, (int) this.y1, (int) this.x4,
				(int) this.y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> l = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, this.h / 2.0));
		path.addCommand(new LineToCommand(this.x2, 0));
		path.addCommand(new LineToCommand(this.x2, this.y1));
		path.addCommand(new LineToCommand(this.x3, this.y1));
		path.addCommand(new LineToCommand(this.x3, 0));
		path.addCommand(new LineToCommand(this.w, this.h / 2.0));
		path.addCommand(new LineToCommand(this.x3, this.h));
		path.addCommand(new LineToCommand(this.x3, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.y2));
		path.addCommand(new LineToCommand(this.x2, this.h));
		path.addCommand(new CloseCommand());
		l.add(path);
		return l;
	}

	@Override
	public void update() {	
		// This cap keeps x2 at or below w/2 so the two heads never overlap; with w=200 and h=100,
		// maxAdj2 = 100000 allows x2 up to 100.
		maxAdj2=50000*w/Math.min(w, h);
		// clamp the adjust values without changing the stored ones
		double a1=adj1<0?0:adj1>100000?100000:adj1;
		double a2=adj2<0?0:adj2>maxAdj2?maxAdj2:adj2;
		x2=Math.min(w, h)*a2/100000;		
		x3=w+0-x2;	
		// dy is half the shaft height; a1 = 50000 and h = 100 give dy = 25, y1 = 25 and y2 = 75.
		double dy=h*a1/200000;
		y1=h/2.0+0-dy;
		y2=h/2.0+dy-0;
		// x1 is where the left head's slanted edge crosses y1, so the text box reaches into the
		// heads; with x2 = 50 and y1 = 25, dx1 = 25 and x1 = 25.
		double dx1=y1*x2/(h/2.0);
		x1=x2+0-dx1;
		x4=x3+dx1-0;		
	}

}
