/*
 * Builds a funnel outline from a wide top ellipse, a small bottom ellipse and an inner rim
 * ellipse. update computes every radius, angle and endpoint from w and h, and getPaths only reads
 * those fields, so update must run first. The funnel has no adjust values, handles or connection
 * sites, and its text area is the whole box.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * 标识：funnel <br>
 * 名称：漏斗（Funnel）
 */
public class Funnel extends Geometry {

	/**
	 * stAng1 = 10800000 - da<br>
	 * swAng1 = 10800000 + 2 * da
	 */
	private double stAng1, swAng1;

	private double x1, y1;

	private double da;

	/**
	 * swAng3 = 10800000 - 2 * da
	 */
	private double swAng3;

	private double rw3, rh3, x2, y2, x3, rw2, rh2;

	public List<AdjustHandle> getAdjustHandles() {

		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {

		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {

		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new ArcToCommand(w / 2, h / 4, stAng1, swAng1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new ArcToCommand(rw3, rh3, da, swAng3));
		path.addCommand(new CloseCommand());
		path.addCommand(new MoveToCommand(x2, h / 4));
		path.addCommand(new ArcToCommand(rw2, rh2, 10800000, -21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {

		double da1 = 10800000;
		double ss = Math.min(w, h);
		double rw1 = w / 2;
		double rh1 = h / 4;
		rw2 = w / 2 + 0 - ss / 20;
		rh2 = h / 4 + 0 - ss / 20;
		double x4 = rw1 * Math.cos(Math.toRadians(8.0));
		double y4 = rh1 * Math.sin(Math.toRadians(8.0));
		// Angles are in 60000ths of a degree. For a square box y4/x4 is tan 8° / 2 ≈ 0.070, so da
		// ≈ 4.02° ≈ 241000, stAng1 ≈ 10559000 and swAng1 ≈ 11282000.
		da = 60000 * Math.toDegrees(Math.atan2(y4, x4));
		stAng1 = da1 - da;
		swAng1 = da1 + 2 * da;
		swAng3 = da1 - 2 * da;
		rw3 = w / 2 * 1 / 4;
		rh3 = h / 4 * 1 / 4;
		{
			// Polar form of the top ellipse: the radius at stAng1 is rw1*rh1 over the root of the
			// squared terms ct and st, which gives the start point of the outer arc.
			double ct = rh1 * Math.cos(Math.toRadians(stAng1 / 60000.0));
			double st = rw1 * Math.sin(Math.toRadians(stAng1 / 60000.0));
			double m = Math.sqrt(ct * ct + st * st);
			double n = w / 2 * (h / 4) / m;
			double x1 = n * Math.cos(Math.toRadians(stAng1 / 60000.0));
			double y1 = n * Math.sin(Math.toRadians(stAng1 / 60000.0));
			this.x1 = w / 2 + x1 - 0;
			this.y1 = h / 4 + y1 - 0;
		}
		{
			// The same polar form on the quarter-size bottom ellipse centred at (w/2, h - rh3),
			// taken at angle da, gives where the straight right side ends.
			double ct = rh3 * Math.cos(Math.toRadians(da / 60000.0));
			double st = rw3 * Math.sin(Math.toRadians(da / 60000.0));
			double m = Math.sqrt(ct * ct + st * st);
			double n = rw3 * rh3 / m;
			double x3 = n * Math.cos(Math.toRadians(da / 60000.0));
			double y2 = n * Math.sin(Math.toRadians(da / 60000.0));
			this.x3 = w / 2 + x3 - 0;
			this.y2 = h + 0 - rh3 + y2 - 0;
		}
		// Leftmost point of the rim ellipse, inset by ss/20 from the top ellipse; getPaths sweeps
		// it a full turn backwards from 180 degrees.
		x2 = w / 2 + 0 - rw2;
		double cd = 21600000;
	}
}
