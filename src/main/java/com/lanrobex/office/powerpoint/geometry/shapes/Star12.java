/*
 * Builds a twelve-pointed star in the w by h box. update() clamps adj to 0..50000, puts 12 outer
 * points at 30-degree steps on the ellipse with half-axes w/2 and h/2, and puts 12 inner points at
 * 15-degree offsets on an ellipse scaled by adj/50000. The path, sites, text box and handle only
 * read fields that update() writes, so update() must run after w, h or adj change and before they
 * are read; until then they see zeros.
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

/**
 * 十二角星
 * 
 */
public class Star12 extends Geometry {
	/**
	 * 接触点与外接点的距离 angular adjustment factor
	 */
	public final static String NAME_ADJ = "adj";

	/**
	 * Default adj; 37500 of the 50000 maximum makes the inner half-axes three quarters of the
	 * outer ones.
	 */
	public final static double ADJ = 37500;

	/**
	 * 接触点与外接点的距离 angular adjustment factor
	 */
	private double adj = ADJ;

	private double yAdj;

	/**
	 * Outer-point coordinates; x3 and y3 are fixed at three quarters of w and h, the rest come
	 * from the 30-degree offsets in update().
	 */
	private double x4;

	private double y3;

	private double x3;

	private double y4;

	private double x1;

	private double y1;

	/**
	 * Inner-point coordinates, sx1..sx6 left to right and sy1..sy6 top to bottom, mirrored about
	 * w/2 and h/2.
	 */
	private double sx2;
	private double sy2;
	private double sx5;
	private double sy5;
	private double sx1;
	private double sy3;
	private double sx3;
	private double sy1;
	private double sx4;
	private double sx6;
	private double sy4;
	private double sy6;

	public Star12(double adj) {
		this();
		this.adj = adj;
	}

	public Star12() {

	}
	
	/**
	 * A missing "adj" key keeps 37500; a null map throws NullPointerException at get.
	 */
	public Star12(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			this.adj = value;
		}
	}

	/**
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getAdjustHandles()
	 */
	public List<AdjustHandle> getAdjustHandles() {
		// The handle's reference is adj as stored, not the clamped copy update() uses.
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = new XYAdjustHandle(w / 2, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);

		return handles;
	}

	/**
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getConnectionSites()
	 * 
	 */
	public List<ConnectionSite> getConnectionSites() {
		// One site per outer point, walked clockwise from the upper right: the right-hand three
		// have first argument 0, then the bottom, left and top groups use growing multiples of
		// 180000.
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(0, x4, h / 4));

		sites.add(new ConnectionSite(0, w, h / 2));

		sites.add(new ConnectionSite(0, x4, y3));

		sites.add(new ConnectionSite(180000. * 30, x3, y4));

		sites.add(new ConnectionSite(180000. * 30, w / 2, h));

		sites.add(new ConnectionSite(180000. * 30, w / 4, y4));

		sites.add(new ConnectionSite(180000. * 60, x1, y3));

		sites.add(new ConnectionSite(180000. * 60, 0, h / 2));

		sites.add(new ConnectionSite(180000. * 60, x1, h / 4));

		sites.add(new ConnectionSite(180000. * 90, w / 4, y1));
		sites.add(new ConnectionSite(180000. * 90, w / 2, 0));
		sites.add(new ConnectionSite(180000. * 90, x3, y1));

		return sites;
	}

	/**
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getTextRectangle()
	 * 
	 */
	@Override
	public Rectangle getTextRectangle() {
		// Corners are the inner points at 45 degrees; a 100 by 100 box with adj 37500 gives (23,
		// 23, 76, 76) once the int casts truncate.
		return new Rectangle((int) sx2, (int) sy2, (int) sx5, (int) sy5);
	}

	/**
	 * 获取路径 12角星
	 * 
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getPaths()
	 * 
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		// 多边形路径
		CommonPath path = null;
		path = new CommonPath();
		// Alternates outer and inner points clockwise from the left outer point, 24 vertices
		// before the close.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(sx1, sy3));
		path.addCommand(new LineToCommand(x1, h / 4));
		path.addCommand(new LineToCommand(sx2, sy2));
		path.addCommand(new LineToCommand(w / 4, y1));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx5, sy2));
		path.addCommand(new LineToCommand(x4, h / 4));
		path.addCommand(new LineToCommand(sx6, sy3));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(sx6, sy4));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(sx5, sy5));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(sx4, sy6));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(sx3, sy6));
		path.addCommand(new LineToCommand(w / 4, y4));
		path.addCommand(new LineToCommand(sx2, sy5));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx1, sy4));
		path.addCommand(new CloseCommand());

		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// adj的范围
		double adjust = adj;
		// At 0 every inner point collapses onto (w/2, h/2); at 50000 the inner ellipse equals the
		// outer one.
		if (adjust < 0)
			adjust = 0;
		else if (adjust > 50000)
			adjust = 50000;

		// 外角顶点相对中心的偏移
		double dx1 = w / 2 * Math.cos(Math.toRadians(30.));
		double dy1 = h / 2 * Math.sin(Math.toRadians(60.));
		// With w = h = 100, dx1 = 43.30, so x1 = 6.70 and x4 = 93.30; y1 and y4 match.
		x1 = w / 2 + 0 - dx1;
		x3 = w * 3 / 4;
		x4 = w / 2 + dx1 - 0;
		y1 = h / 2 + 0 - dy1;
		y3 = h * 3 / 4;
		y4 = h / 2 + dy1 - 0;

		// ihd2是Y轴半径，iwd2是X轴半径
		double iwd2 = w / 2 * adjust / 50000;
		// In that example both inner half-axes are 50 * 37500 / 50000 = 37.5.
		double ihd2 = h / 2 * adjust / 50000;

		// 内点相对中心的偏移
		double sdx1 = iwd2 * Math.cos(Math.toRadians(15.));
		double sdx2 = iwd2 * Math.cos(Math.toRadians(45.));
		double sdx3 = iwd2 * Math.cos(Math.toRadians(75.));

		double sdy1 = ihd2 * Math.sin(Math.toRadians(75.));
		double sdy2 = ihd2 * Math.sin(Math.toRadians(45.));
		double sdy3 = ihd2 * Math.sin(Math.toRadians(15.));

		// Continuing, sdx1 = 36.22, sdx2 = 26.52, sdx3 = 9.71 give sx1..sx3 = 13.78, 23.48, 40.29
		// and mirrored sx4..sx6 = 59.71, 76.52, 86.22.
		sx1 = w / 2 + 0 - sdx1;
		sx2 = w / 2 + 0 - sdx2;
		sx3 = w / 2 + 0 - sdx3;
		sx4 = w / 2 + sdx3 - 0;
		sx5 = w / 2 + sdx2 - 0;
		sx6 = w / 2 + sdx1 - 0;
		sy1 = h / 2 + 0 - sdy1;
		sy2 = h / 2 + 0 - sdy2;
		sy3 = h / 2 + 0 - sdy3;
		sy4 = h / 2 + sdy3 - 0;
		sy5 = h / 2 + sdy2 - 0;
		sy6 = h / 2 + sdy1 - 0;

		// Puts the handle on top of the inner ellipse: 50 - 37.5 = 12.5 in the example.
		yAdj = h / 2 + 0 - ihd2;
	}
}
