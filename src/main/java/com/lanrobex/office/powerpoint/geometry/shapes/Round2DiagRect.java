/*
 * Builds a rectangle whose top-left and bottom-right corners share one radius (x1, from adj1),
 * while its top-right and bottom-left corners share another (cornerRadius2, from adj2). Both
 * adjust values come from the constructor, a name-keyed map or the defaults. update() clamps each
 * to the range 0 to 50000 of min(w, h), so no radius exceeds half the shorter side. update() must
 * run after w and h are set and before the getters that read its fields. With the default adj2 of
 * 0, the second pair of corners is square.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class Round2DiagRect extends Geometry {

	public static final double ADJ1 = 16667d;
	public static final String NAME_ADJ1 = "adj1";
	
	public static final double ADJ2 = 0d;
	public static final String NAME_ADJ2 = "adj2";
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double x1;
	private double x2;
	private double dx;
	private double textRight;
	private double textBottom;
	private double cornerRadius2;
	private double y1;

	public Round2DiagRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public Round2DiagRect() {
		
	}

	/**
	 * Keys missing from the map keep their defaults; a null map throws NullPointerException.
	 */
	public Round2DiagRect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// Both handles slide along the top edge: the first at x1 for adj1, the second at x2 for
		// adj2.
		xyah = new XYAdjustHandle(x1, 0);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(x2, 0);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		list.add(new ConnectionSite(0, w, h / 2));
		list.add(new ConnectionSite(5400000, w / 2, h));
		list.add(new ConnectionSite(10800000, 0, h / 2));
		list.add(new ConnectionSite(16200000, w / 2, 0));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is inset by dx on the left and top, and textRight and textBottom are w - dx
		// and h - dx.
		return new Rectangle((int)dx, (int)dx, (int)textRight, (int)textBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The outline starts just after the top-left arc and goes clockwise. Each line ends where
		// the next corner's arc begins, so changing a radius in update() moves both the line ends
		// and the arc size.
		path.addCommand(new MoveToCommand(x1, 0));
		path.addCommand(new LineToCommand(x2, 0));
		path.addCommand(new ArcToCommand(cornerRadius2, cornerRadius2, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, y1));
		path.addCommand(new ArcToCommand(x1, x1, 0, 5400000));
		path.addCommand(new LineToCommand(cornerRadius2, h));
		path.addCommand(new ArcToCommand(cornerRadius2, cornerRadius2, 5400000, 5400000));
		path.addCommand(new LineToCommand(0, x1));
		path.addCommand(new ArcToCommand(x1, x1, 10800000, 5400000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a1 = adj1 < 0 ? 0 : adj1 > 50000 ? 50000 : adj1;
		
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		
		// Example with w 300, h 200 and the defaults: x1 is 33.334 and y1 is 166.666.
		// cornerRadius2 is 0, so x2 is 300. dx1 is about 9.76 and dx2 is 0, so dx is 9.76 and
		// textRight and textBottom are about 290.24 and 190.24.
		x1 = Math.min(w, h) * a1 / 100000;
		
		y1 = 0 + h - x1;
		
		cornerRadius2 = Math.min(w, h) * a2 / 100000;
		
		x2 = 0 + w - cornerRadius2;
		
		double y2 = 0 + h - cornerRadius2;
		
		double dx1 = x1 * 29289 / 100000;
		
		double dx2 = cornerRadius2 * 29289 / 100000;
		
		// dx takes the larger of the two insets; on a tie the else branch picks dx2, which then
		// equals dx1.
		dx = dx1 + 0 - dx2;
		if (dx > 0) {
			dx = dx1;
		} else {
			dx = dx2;
		}
		
		textRight = 0 + w - dx;
		
		textBottom = 0 + h - dx;
		
	}

}
