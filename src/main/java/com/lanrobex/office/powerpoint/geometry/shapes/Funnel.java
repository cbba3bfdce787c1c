/*
 * Builds a funnel outline: a wide ellipse across the top quarter joined to a small ellipse at the
 * bottom, plus an inner ellipse for the rim. update() computes the arc angles, radii and join
 * points that getPaths() reads, so it must run after w or h change. The shape has no adjust
 * handles or connection sites, and its text area is the full bounds.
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
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Funnel extends Geometry {

	/**
	 * Angles here are in 60000ths of a degree, converted to radians by dividing by 60000 before
	 * trigonometry.
	 */
	private double x1, y1, stAng1, swAng1, x3, y2, rw3, rh3, da, swAng3, x2,
			rw2, rh2;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> list = new ArrayList<AdjustHandle>();
		return list;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> list = new ArrayList<ConnectionSite>();
		return list;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> list = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand( x1 , y1 ));
		// Top ellipse centred at (w/2, h/4) with radii w/2 and h/4, starting at stAng1 and
		// sweeping 180° plus twice da.
		path.addCommand(new ArcToCommand( w / 2.0 , h / 4.0 , stAng1 , swAng1 ));
		path.addCommand(new LineToCommand( x3 , y2 ));
		// Small bottom ellipse arc starting at da and sweeping 180° minus twice da.
		path.addCommand(new ArcToCommand( rw3 , rh3 , da , swAng3 ));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand( x2 , h / 4.0 ));
		// Starts at 180°, the inner ellipse's leftmost point, and sweeps -360°, a full turn.
		path.addCommand(new ArcToCommand( rw2 , rh2 , 3000.0 * 3600d, -6000.0 * 3600d));
		path.addCommand(new CloseCommand());
		list.add(path);
		return list;
	}
	
	@Override
	public void update() {
		// d insets the inner ellipse radii, e.g. w = 200, h = 100 gives d = 5, rw2 = 95, rh2 = 20.
		double d = Math.min(w , h) * 1.0 / 20.0;
		rw2 = w / 2.0 + 0.0 - d;
		rh2 = h / 4.0 + 0.0 - d;
		double t1 = (w / 2.0) * Math.cos( Math.toRadians(8.0) );
		double t2 = (h / 4.0) * Math.sin( Math.toRadians(8.0) );
		// da is the angle of the top ellipse point at 8°; for w = 200, h = 100, t1 ≈ 99.03, t2 ≈
		// 3.48, so da ≈ 2.01°, about 120700 units.
		da = 60000.0 * Math.toDegrees( Math.atan2(t2, t1) );
		double _2da = da * 2.0 / 1.0;
		stAng1 = 3000.0 * 3600d - da;
		swAng1 = 3000.0 * 3600d + _2da - 0.0;
		swAng3 = 3000.0 * 3600d - _2da;
		rw3 = w / 2.0 * 1.0 / 4.0;
		rh3 = h / 4.0 * 1.0 / 4.0;
		// Polar ellipse radius n1 = ab / sqrt((b cos θ)² + (a sin θ)²) places (x1, y1) exactly on
		// the top ellipse at stAng1, where the first arc begins.
		double ct1 = (h / 4.0) * Math.cos( Math.toRadians(stAng1 / 60000.0) );
		double st1 = (w / 2.0) * Math.sin( Math.toRadians(stAng1 / 60000.0) );
		double m1 = Math.sqrt(ct1 * ct1 + st1 * st1 + 0.0);
		double n1 = (w / 2.0) * (h / 4.0) / m1;
		double dx1 = n1 * Math.cos( Math.toRadians(stAng1 / 60000.0) );
		double dy1 = n1 * Math.sin( Math.toRadians(stAng1 / 60000.0) );
		x1 = w / 2.0 + dx1 - 0.0;
		y1 = h / 4.0 + dy1 - 0.0;
		double ct3 = rh3 * Math.cos( Math.toRadians(da / 60000.0) );
		double st3 = rw3 * Math.sin( Math.toRadians(da / 60000.0) );
		double m3 = Math.sqrt(ct3 * ct3 + st3 * st3 + 0.0);
		double n3 = rw3 * rh3 / m3;
		double dx3 = n3 * Math.cos( Math.toRadians(da / 60000.0) );
		double dy3 = n3 * Math.sin( Math.toRadians(da / 60000.0) );
		x3 = w / 2.0 + dx3 - 0.0;
		// The small ellipse touches the bottom edge, so its centre sits rh3 above h.
		double vc3 = h + 0.0 - rh3;
		y2 = vc3 + dy3 - 0.0;
		x2 = w / 2.0 + 0.0 - rw2;
		double cd = 6000.0 * 3600d;
	}

}
