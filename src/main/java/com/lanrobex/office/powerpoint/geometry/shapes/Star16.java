/*
 * Builds a sixteen-pointed star in the w by h box. update() clamps adj to 0..50000, derives 16
 * outer points on the ellipse with half-axes w/2 and h/2 from three fixed ratios, 16 inner points
 * on an ellipse scaled by adj/50000 from four other ratios, and a text box from that inner
 * ellipse. Every getter reads only fields update() writes, so update() must run after w, h or adj
 * change and before the path, sites, text box or handle are read.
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
 * 十六角星
 * 
 */
public class Star16 extends Geometry {
	/**
	 * 接触点与外接点的距离 angular adjustment factor
	 */
	public final static String NAME_ADJ = "adj";

	/**
	 * Default adj; 37500 / 50000 puts the inner half-axes at three quarters of the outer ones.
	 */
	public final static double ADJ = 37500;

	/**
	 * 接触点与外接点的距离 angular adjustment factor
	 */
	private double adj = ADJ;

	private double yAdj;

	/**
	 * Outer-point coordinates, x1..x6 left to right and y1..y6 top to bottom; the points on the
	 * box edges use 0, w/2, w, h/2 and h directly.
	 */
	private double x5;

	private double y2;

	private double x6;

	private double y3;

	private double y4;

	private double y5;

	private double x4;

	private double y6;

	private double x3;

	private double x2;

	private double x1;

	private double y1;

	/**
	 * Text-box corners, set in update() from the inner ellipse at 45 degrees.
	 */
	private double il;

	private double it;

	private double ir;

	private double ib;

	/**
	 * Inner-point coordinates, sx1..sx8 left to right and sy1..sy8 top to bottom, mirrored about
	 * w/2 and h/2.
	 */
	private double sx1;

	private double sy4;

	private double sx2;

	private double sy3;

	private double sx3;

	private double sy2;

	private double sx4;

	private double sy1;

	private double sx5;

	private double sx6;

	private double sx7;

	private double sx8;

	private double sy5;

	private double sy6;

	private double sy7;

	private double sy8;

	public Star16(double adj) {
		this();
		this.adj = adj;
	}

	public Star16() {

	}
	
	/**
	 * A missing "adj" key keeps 37500; a null map throws NullPointerException.
	 */
	public Star16(Map<String, Double> adjs) {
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
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// The handle sits at x = w/2 on top of the inner ellipse, with the same 0..50000 bounds as
		// the clamp in update().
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
		// One site per outer point, walked clockwise from the upper right: five on the right with
		// first argument 0, then three on the bottom, five on the left and three on the top with
		// growing multiples of 180000.
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(0, x5, y2));
		sites.add(new ConnectionSite(0, x6, y3));

		sites.add(new ConnectionSite(0, w, h / 2));
		sites.add(new ConnectionSite(0, x6, y4));

		sites.add(new ConnectionSite(0, x5, y5));

		sites.add(new ConnectionSite(180000. * 30, x4, y6));
		sites.add(new ConnectionSite(180000. * 30, w / 2, h));
		sites.add(new ConnectionSite(180000. * 30, x3, y6));

		sites.add(new ConnectionSite(180000. * 60, x2, y5));
		sites.add(new ConnectionSite(180000. * 60, x1, y4));
		sites.add(new ConnectionSite(180000. * 60, 0, h / 2));
		sites.add(new ConnectionSite(180000. * 60, x1, y3));
		sites.add(new ConnectionSite(180000. * 60, x2, y2));

		sites.add(new ConnectionSite(180000. * 90, x3, y1));
		sites.add(new ConnectionSite(180000. * 90, w / 2, 0));
		sites.add(new ConnectionSite(180000. * 90, x4, y1));

		return sites;
	}

	/**
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getTextRectangle()
	 * 
	 */
	@Override
	public Rectangle getTextRectangle() {
		// A 100 by 100 box with adj 37500 gives idx = idy = 26.52, hence (23, 23, 76, 76) after
		// the int casts truncate.
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	/**
	 * 获取路径 16角星
	 * 
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#getPaths()
	 * 
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		// 画多边形线
		CommonPath path = null;
		path = new CommonPath();
		// Alternates outer and inner points clockwise from the left outer point, 32 vertices
		// before the close.
		path.addCommand(new MoveToCommand(0, h / 2));
		path.addCommand(new LineToCommand(sx1, sy4));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(sx2, sy3));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(sx3, sy2));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(w / 2, 0));
		path.addCommand(new LineToCommand(sx5, sy1));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(sx6, sy2));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new LineToCommand(sx7, sy3));
		path.addCommand(new LineToCommand(x6, y3));
		path.addCommand(new LineToCommand(sx8, sy4));
		path.addCommand(new LineToCommand(w, h / 2));
		path.addCommand(new LineToCommand(sx8, sy5));
		path.addCommand(new LineToCommand(x6, y4));
		path.addCommand(new LineToCommand(sx7, sy6));
		path.addCommand(new LineToCommand(x5, y5));
		path.addCommand(new LineToCommand(sx6, sy7));
		path.addCommand(new LineToCommand(x4, y6));
		path.addCommand(new LineToCommand(sx5, sy8));
		path.addCommand(new LineToCommand(w / 2, h));
		path.addCommand(new LineToCommand(sx4, sy8));
		path.addCommand(new LineToCommand(x3, y6));
		path.addCommand(new LineToCommand(sx3, sy7));
		path.addCommand(new LineToCommand(x2, y5));
		path.addCommand(new LineToCommand(sx2, sy6));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(sx1, sy5));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * @see com.lanrobex.office.powerpoint.geometry.Geometry#update()
	 * 
	 */
	@Override
	public void update() {
		// At 0 every inner point and the text box collapse to (w/2, h/2); at 50000 the inner
		// half-axes equal w/2 and h/2.
		double adjust = adj;
		if (adjust < 0)
			adjust = 0;
		else if (adjust > 50000)
			adjust = 50000;

		// 外角顶点相对中心的偏移，比率 0.92388
		double dx1 = w / 2 * 92388 / 100000.;
		// 比率 0.70711
		double dx2 = w / 2 * 70711 / 100000.;
		// 比率 0.38268
		double dx3 = w / 2 * 38268 / 100000.;

		double dy1 = h / 2 * 92388 / 100000.;
		double dy2 = h / 2 * 70711 / 100000.;
		double dy3 = h / 2 * 38268 / 100000.;

		// With w = h = 100, x1..x3 = 3.81, 14.64, 30.87 and mirrored x4..x6 = 69.13, 85.36, 96.19;
		// y1..y6 take the same values.
		x1 = w / 2 + 0 - dx1;
		x2 = w / 2 + 0 - dx2;
		x3 = w / 2 + 0 - dx3;
		x4 = w / 2 + dx3 - 0;
		x5 = w / 2 + dx2 - 0;
		x6 = w / 2 + dx1 - 0;
		y1 = h / 2 + 0 - dy1;
		y2 = h / 2 + 0 - dy2;
		y3 = h / 2 + 0 - dy3;
		y4 = h / 2 + dy3 - 0;
		y5 = h / 2 + dy2 - 0;
		y6 = h / 2 + dy1 - 0;

		// ihd2是Y轴半径，iwd2是X轴半径
		double iwd2 = w / 2 * adjust / 50000;
		// In that example both inner half-axes are 50 * 37500 / 50000 = 37.5.
		double ihd2 = h / 2 * adjust / 50000;
		// The four ratios fall in size, so index 1 is the farthest from the centre: sdx1 = 36.78
		// gives sx1 = 13.22, and sdx4 = 7.32 gives sx4 = 42.68 and sx5 = 57.32.
		double sdx1 = iwd2 * 98079 / 100000.;
		double sdx2 = iwd2 * 83147 / 100000.;
		double sdx3 = iwd2 * 55557 / 100000.;
		double sdx4 = iwd2 * 19509 / 100000.;
		double sdy1 = ihd2 * 98079 / 100000.;
		double sdy2 = ihd2 * 83147 / 100000.;
		double sdy3 = ihd2 * 55557 / 100000.;
		double sdy4 = ihd2 * 19509 / 100000.;
		sx1 = w / 2 + 0 - sdx1;
		sx2 = w / 2 + 0 - sdx2;
		sx3 = w / 2 + 0 - sdx3;
		sx4 = w / 2 + 0 - sdx4;
		sx5 = w / 2 + sdx4 - 0;
		sx6 = w / 2 + sdx3 - 0;
		sx7 = w / 2 + sdx2 - 0;
		sx8 = w / 2 + sdx1 - 0;
		sy1 = h / 2 + 0 - sdy1;
		sy2 = h / 2 + 0 - sdy2;
		sy3 = h / 2 + 0 - sdy3;
		sy4 = h / 2 + 0 - sdy4;
		sy5 = h / 2 + sdy4 - 0;
		sy6 = h / 2 + sdy3 - 0;
		sy7 = h / 2 + sdy2 - 0;
		sy8 = h / 2 + sdy1 - 0;

		// 文本矩形
		double idx = iwd2 * Math.cos(Math.toRadians(45.));
		// This 45-degree offset is separate from the inner path points, none of which use it.
		double idy = ihd2 * Math.sin(Math.toRadians(45.));

		// il 左上角，it 左上角， ir 右下角， ib 右下角
		il = w / 2 + 0 - idx;
		it = h / 2 + 0 - idy;
		ir = w / 2 + idx - 0;
		ib = h / 2 + idy - 0;

		// In the example this is 50 - 37.5 = 12.5.
		yAdj = h / 2 + 0 - ihd2;

	}

}
