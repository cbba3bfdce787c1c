/*
 * Draws a pie wedge of the ellipse that fills the box, from angle adj1 to angle adj2, with a text
 * rectangle fixed at the ellipse's 45° points. Angles are in 60000ths of a degree, as the division
 * by 60000 shows; onSizeChanged derives the start point and sweep that buildCommands uses, so it
 * must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieGeometry extends PathBase {

	private double adj1;
	private double adj2;
	private double startX;
	private double startY;
	private double endX;
	private double endY;
	private double  rectLeft, rectRight, rectTop, rectBottom;
	private double startAngle, sweepAngle;

	public PieGeometry(double a1,double a2){
		this();
		this.adj1=a1;
		this.adj2=a2;
	}
	
	public PieGeometry(){
		adj1 = 0.0;
		adj2 = 16200000.0;
	}
	@SuppressWarnings("rawtypes")
	public PieGeometry(Map adjs){
		Double vl1,vl2;
		this.adj1=0.0;
		this.adj2=16200000.0;
		
		
		// Missing keys keep 0 and 16200000; a non-Double value throws ClassCastException.
		vl1 = (Double) adjs.get("adj1");
		if(vl1 != null){
			adj1 = vl1.doubleValue();
		}
		
		vl2 = (Double) adjs.get("adj2");
		if(vl2 != null){
			adj2 = vl2.doubleValue();
		}
	}
	@Override
	public final Rect2 createShape() {
		return new Rect2((int)rectLeft, (int)rectTop, (int)rectRight, (int)rectBottom);
	}

	@Override
	public final List buildCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(startX, startY));
		path.addCommand(new ArcTo(width/2.0,height/2.0, startAngle, sweepAngle));
		path.addCommand(new LineTo(width/2.0, height/2.0));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	@Override
	public final void onSizeChanged() {
		startAngle = adj1<0 ? 0 : (adj1>21599999 ? 21599999 : adj1);
		double endAngle = adj2<0 ? 0 : (adj2>21599999 ? 21599999 : adj2);
		// A non-positive difference adds a full turn, so the sweep is always positive and equal
		// angles give a full circle rather than nothing; the default sweep 16200000 is three
		// quarters of a turn.
		if( (endAngle+0)-startAngle > 0 ){
			sweepAngle = (endAngle) - startAngle;
		} else {
			sweepAngle = ((endAngle)-startAngle)+(21600000-0);
		}
		double a = width/2.0*Math.sin(Math.toRadians(startAngle / 60000.0)); 
		double b =  height/2.0*Math.cos(Math.toRadians(startAngle / 60000.0));
		// atan2 converts the ray angle into the ellipse's own parameter, so the point lands where
		// a ray from the centre at that angle meets the ellipse. Example: start 0 gives (width,
		// height/2), and 16200000 (270°) gives (width/2, 0), the top, since y grows downwards.
		double c = width/2.0*Math.cos(Math.atan2(a,b));
		double d = height/2.0*Math.sin(Math.atan2(a,b));
		startX = 0.0 + width/2.0 + c;
		startY = 0.0 + height/2.0 + d; 
		a = width/2.0*Math.sin(Math.toRadians((endAngle) / 60000.0));
		b =  height/2.0*Math.cos(Math.toRadians((endAngle) / 60000.0));
		c = width/2.0*Math.cos(Math.atan2(a,b));
		d = height/2.0*Math.sin(Math.atan2(a,b));
		endX = 0.0 + width/2.0 + c;
		endY = 0.0 + height/2.0 + d;
		// m and n are each radius times cos 45°, so the text rectangle is centred and spans about
		// 70.7% of the box in each direction.
		double m = width/2.0*Math.cos(Math.toRadians(45.0));
		double n = height/2.0*Math.sin(Math.toRadians(45.0));
		rectLeft = 0 + width/2 - m;
		rectRight = 0 + width/2.0 + m;
		rectTop = 0 +height/2 - n;
		rectBottom = 0 + height/2.0 + n;
	}

}
