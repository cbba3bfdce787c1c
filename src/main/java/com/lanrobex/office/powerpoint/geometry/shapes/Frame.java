/*
 * Builds a picture-frame outline of an outer rectangle and an inner rectangle inset by the same
 * amount on all four sides. update() clamps adj1 and derives the inset x1 and the inner far edges
 * x4 and y4, which getPaths(), getTextRectangle() and getAdjustHandles() read, so update() must
 * run before them.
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

public class Frame extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 12500.0;
	
	private double adj1 = ADJ1;
	
	/**
	 * x1 serves as both the left and the top inset, since the border width is equal on every side.
	 */
	private double x1, x4, y4;

	public Frame(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public Frame() {
	}
	
	/**
	 * adjs must not be null; without the key adj1 stays 12500.
	 */
	public Frame(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			this.adj1 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> list = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		// The handle sits at the inner top-left corner; its 0 to 50000 range matches the clamp in
		// update().
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj1);
		xyah.setMinX(0.0);
		xyah.setMaxX(50000.0);
		list.add(xyah);
		return list;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		list.add(new ConnectionSite(4500.0 * 3600d, w / 2.0, 0.0));
		list.add(new ConnectionSite(3000.0 * 3600d, 0.0, h / 2.0));
		list.add(new ConnectionSite(1500.0 * 3600d, w / 2.0, h));
		list.add(new ConnectionSite(0 * 3600d, w, h / 2.0));
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text area is the inner rectangle.
		return new Rectangle((int) x1, (int) x1, (int) x4, (int) y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> list = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand( 0.0 , 0.0 ));
		path.addCommand(new LineToCommand( w , 0.0 ));
		path.addCommand(new LineToCommand( w , h ));
		path.addCommand(new LineToCommand( 0.0 , h ));
		path.addCommand(new CloseCommand());
		// The inner rectangle is a second closed subpath of the same path, not a separate path.
		path.addCommand(new MoveToCommand( x1 , x1 ));
		path.addCommand(new LineToCommand( x1 , y4 ));
		path.addCommand(new LineToCommand( x4 , y4 ));
		path.addCommand(new LineToCommand( x4 , x1 ));
		path.addCommand(new CloseCommand());
		list.add(path);
		return list;
	}
	
	@Override
	public void update() {
		// Example with the default 12500 and w = 200, h = 100: x1 = 100 * 12500 / 100000 = 12.5,
		// x4 = 187.5, y4 = 87.5.
		double a1 = (adj1 < 0.0) ? 0.0 : (adj1 > 50000.0) ? 50000.0 : adj1;
		x1 = Math.min(w , h) * a1 / 100000.0;
		x4 = w + 0.0 - x1;
		y4 = h + 0.0 - x1;
	}

}
