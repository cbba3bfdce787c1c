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
 * Star with 7 points. Adjustment handle can be moved vertically between 0 and
 * 50000.
 */
public class Star7 extends Geometry {
	public static final String NAME_ADJ = "adj";
	public static final String NAME_HF = "hf";
	public static final String NAME_VF = "vf";

	public static final double ADJ = 34601;
	public static final double HF = 102572;
	public static final double VF = 105210;

	private double adj = ADJ;
	private double hf = HF;
	private double vf = VF;

	private double yAdj;
	private double x5;
	private double y1;
	private double x6;
	private double y2;
	private double x4;
	private double y3;
	private double x3;
	private double x1;
	private double x2;
	private double sx2;
	private double sy1;
	private double sx5;
	private double sy3;
	private double sx1;
	private double sy2;
	private double sx3;
	private double sx4;
	private double sx6;
	private double sy4;

	/**
	 * Values are stored as given; update() clamps only adj, to 0..50000, and applies hf and vf
	 * unchanged.
	 */
	public Star7(double adj, double hf, double vf) {
		this();
		this.adj = adj;
		this.hf = hf;
		this.vf = vf;
	}

	public Star7() {
	}

	/**
	 * Keys missing from adjs keep the defaults. A null map throws NullPointerException.
	 */
	public Star7(Map<String, Double> adjs) {
		this();
		Double value = null;
		// adj (Adjust)
		value = adjs.get("adj");
		if (value != null) {
			this.adj = value;
		}
		// hf (Horizontal Factor)
		value = adjs.get("hf");
		if (value != null) {
			this.hf = value;
		}
		// vf (Vertical Factor)
		value = adjs.get("vf");
		if (value != null) {
			this.vf = value;
		}
	}

	/**
	 * The handle's Y range matches the clamp applied to adj in update().
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(w / 2d, yAdj);
		xyah.setRefY(adj);
		xyah.setMinY(0d);
		xyah.setMaxY(50000d);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The seven sites are the outer star points other than the top one, plus the top point
		// (w/2, 0).
		sites.add(new ConnectionSite(0d, x5, y1));
		sites.add(new ConnectionSite(0d, x6, y2));
		sites.add(new ConnectionSite(5400000d, x4, y3));
		sites.add(new ConnectionSite(5400000d, x3, y3));
		sites.add(new ConnectionSite(10800000d, x1, y2));
		sites.add(new ConnectionSite(10800000d, x2, y1));
		sites.add(new ConnectionSite(16200000d, w / 2d, 0d));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each edge is truncated toward zero. The box spans the inner points sx2..sx5 across and
		// sy1..sy3 down.
		return new Rectangle((int) sx2, (int) sy1, (int) sx5, (int) sy3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Fourteen vertices alternate between outer point and inner notch, starting at the left
		// outer point (x1, y2). The bottom notch (w/2, sy4) lies straight below the centre.
		path.addCommand(new MoveToCommand(x1, y2));
		path.addCommand(new LineToCommand(sx1, sy2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(sx3, sy1));
		path.addCommand(new LineToCommand(w / 2d, 0d));
		path.addCommand(new LineToCommand(sx4, sy1));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new LineToCommand(sx6, sy2));
		path.addCommand(new LineToCommand(x6, y2));
		path.addCommand(new LineToCommand(sx5, sy3));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(w / 2d, sy4));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(sx2, sy3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	/**
	 * All derived coordinates are written only here and stay zero until the first call. Vertical
	 * values are measured from svc, not h/2. Because svc equals shd2, the top point stays at y = 0
	 * for any vf. Example with w = h = 200 and the defaults: swd2 = 102.572, so dx1 is about 100,
	 * x1 is about 0 and x6 is about 200. svc = shd2 = 105.21, so dy3 is about 94.79 and y3 is
	 * about 200.
	 */
	@Override
	public void update() {
		// let a1 = min( max (* a , 0 ), 50000 )
		double a1 = (adj < 0.0 ? 0.0 : (adj > 50000.0 ? 50000.0 : adj));
		// let swd2 = wd2 * hf
		double swd2 = w / 2d * hf / 100000d;
		// let shd2 = hd2* vf
		double shd2 = h / 2d * vf / 100000d;
		// let svc = vc * vf
		double svc = h / 2d * vf / 100000d;
		// let dx1 = swd2 * 97493/100000
		double dx1 = swd2 * 97493 / 100000d;
		// let dx2 = swd2 * 78183/100000
		double dx2 = swd2 * 78183 / 100000d;
		// let dx3 = swd2*43388/100000
		double dx3 = swd2 * 43388 / 100000d;
		// let dy1 = shd2*62349/100000
		double dy1 = shd2 * 62349 / 100000d;
		// let dy2 = shd2*22252/100000
		double dy2 = shd2 * 22252 / 100000d;
		// let dy3 = shd2*90097/100000
		double dy3 = shd2 * 90097 / 100000d;
		// x1 = hc + 0 - dx1
		x1 = w / 2d + 0.0 - dx1;
		// x2 = hc + 0 -dx2
		x2 = w / 2d + 0.0 - dx2;
		// x3 = hc + 0 -dx3
		x3 = w / 2d + 0.0 - dx3;
		// x4 = hc + dx3 -0
		x4 = w / 2d + dx3 - 0.0;
		// x5 = hc + dx2 -0
		x5 = w / 2d + dx2 - 0.0;
		// x6 = hc + dx1 -0
		x6 = w / 2d + dx1 - 0.0;
		// y1 = svc + 0 -dy1
		y1 = svc + 0.0 - dy1;
		// y2 = svc + dy2 - 0
		y2 = svc + dy2 - 0.0;
		// y3 = svc + dy3 - 0
		y3 = svc + dy3 - 0.0;
		// let iwd2 = a1*swd2/50000
		double iwd2 = swd2 * a1 / 50000d;
		// let ihd2 = a1*shd2/50000
		double ihd2 = shd2 * a1 / 50000d;
		// let sdx1 = iwd2 * 97493/100000
		double sdx1 = iwd2 * 97493 / 100000d;
		// let sdx2 = iwd2 * 78183/100000
		double sdx2 = iwd2 * 78183 / 100000d;
		// let sdx3 = iwd2 * 43388/100000
		double sdx3 = iwd2 * 43388 / 100000d;
		// sx1 = hc + 0 - sdx1
		sx1 = w / 2d + 0.0 - sdx1;
		// sx2 = hc + 0 - sdx2
		sx2 = w / 2d + 0.0 - sdx2;
		// sx3 = hc + 0 - sdx3
		sx3 = w / 2d + 0.0 - sdx3;
		// sx4 = hc + sdx3 - 0
		sx4 = w / 2d + sdx3 - 0.0;
		// sx5 = hc + sdx2 - 0
		sx5 = w / 2d + sdx2 - 0.0;
		// sx6 = hc + sdx1 - 0
		sx6 = w / 2d + sdx1 - 0.0;
		// let sdy1 = ihd2 * 90097/100000
		double sdy1 = ihd2 * 90097 / 100000d;
		// let sdy2 = ihd2 *22252/100000
		double sdy2 = ihd2 * 22252 / 100000d;
		// let sdy3 = ihd2*62349/100000
		double sdy3 = ihd2 * 62349 / 100000d;
		// sy1 = svc + 0 -sdy1
		sy1 = svc + 0.0 - sdy1;
		// sy2 = svc + 0 -sdy2
		sy2 = svc + 0.0 - sdy2;
		// sy3 = svc + sdy3 - 0
		sy3 = svc + sdy3 - 0.0;
		// sy4 = svc + ihd2 - 0
		sy4 = svc + ihd2 - 0.0;
		// yAdj = svc + 0 - ihd2
		yAdj = svc + 0.0 - (a1 * (h / 2d * vf / 100000d) / 50000d);
	}
}
