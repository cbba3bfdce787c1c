/*
 * Builds a rectangle whose top-right corner alone is rounded. The adj value comes from the
 * constructor, a name-keyed map or the default. update() clamps it to the range 0 to 50000 and
 * scales it by min(w, h) into the radius dx1, so the radius is at most half the shorter side.
 * update() must run after w and h are set and before the getters, which read x1, dx1 and
 * textRight.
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

public class Round1Rect extends Geometry {

	public static final double ADJ = 16667.00d;
	public static final String NAME_ADJ = "adj";
	private double adj = ADJ;
	private double x1;
	private double textRight;
	private double dx1;

	public Round1Rect(double adj) {
		this();
		this.adj = adj;
	}
	
	public Round1Rect() {
		
	}
	
	/**
	 * A missing key keeps the default; a null map throws NullPointerException.
	 */
	public Round1Rect(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handle slides along the top edge at x1, where the straight edge meets the corner
		// arc.
		xyah = new XYAdjustHandle(x1, 0);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		list.add(new ConnectionSite(16200000, w / 2, 0));
		list.add(new ConnectionSite(10800000, 0, h / 2));
		list.add(new ConnectionSite(5400000, w / 2, h));
		list.add(new ConnectionSite(0, w, h / 2));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Only the right side is inset, by dx3, because the other corners are square.
		return new Rectangle(0, 0, (int)textRight, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(x1, 0));
		// The arc turns the corner from (x1, 0) down the right side; the next line runs straight
		// to the bottom-right corner.
		path.addCommand(new ArcToCommand(dx1, dx1, 16200000, 5400000));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a = adj < 0 ? 0 : adj > 50000 ? 50000 : adj;
		
		// Example with w 200, h 100 and the default: dx1 is 16.667 and x1 is 183.333. dx3 is
		// 29289/100000 of the radius, about 4.88, so textRight is about 195.12.
		dx1 = Math.min(w, h) * a / 100000;
		
		x1 = 0 + w - dx1;
		
		double dx3 = dx1 * 29289 / 100000;
		
		textRight = 0 + w - dx3;
	}

}
