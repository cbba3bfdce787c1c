/*
 * Draws an X-shaped multiplication sign as one closed twelve-point outline in a w by h box, with
 * bar thickness set by adj1. update() clamps adj1 and works out the thickness and corner points
 * from the box diagonal, then stores them in fields. getPaths, getConnectionSites and
 * getTextRectangle only read those fields, so update() must run after w and h are set and before
 * any of them, or they see zeros. The right and lower points mirror the left and upper ones across
 * the box centre.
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

public class MathMultiply extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final double ADJ1 = 23520.0;

	private double adj1 = 23520.0;
	private double th;
	private double xM;
	private double yM;
	private double xC2;
	private double yC3;
	private double xA;
	private double yB;
	private double xE;
	private double yH;
	private double yA;
	private double xB;
	private double yC;
	private double xD;
	private double xF;
	private double yG;
	private double yI;
	private double xL;

	public MathMultiply(double adj1) {
		this();
		this.adj1 = adj1;
	}

	public MathMultiply() {
		super();
	}

	/**
	 * Takes adj1 from the map when it is present and keeps the default 23520 otherwise; a null map
	 * throws NullPointerException on get.
	 */
	public MathMultiply(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
	}

	/**
	 * One handle at the origin drives adj1 in y, limited to 0..51965, the same range update()
	 * clamps to.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(0.0, 0.0);
		xyah.setRefY(this.adj1);
		xyah.setMinY(0.0);
		xyah.setMaxY(51965.0);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(10800000.0, this.xM, this.yM));
		sites.add(new ConnectionSite(16200000.0, this.xC2, this.yM));
		sites.add(new ConnectionSite(0.0, this.xC2, this.yC3));
		sites.add(new ConnectionSite(5400000.0, this.xM, this.yC3));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) this.xA, (int) this.yB, (int) this.xE,
				(int) this.yH);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.xA, this.yA));
		path.addCommand(new LineToCommand(this.xB, this.yB));
		path.addCommand(new LineToCommand(this.w / 2.0, this.yC));
		path.addCommand(new LineToCommand(this.xD, this.yB));
		path.addCommand(new LineToCommand(this.xE, this.yA));
		path.addCommand(new LineToCommand(this.xF, this.h / 2.0));
		path.addCommand(new LineToCommand(this.xE, this.yG));
		path.addCommand(new LineToCommand(this.xD, this.yH));
		path.addCommand(new LineToCommand(this.w / 2.0, this.yI));
		path.addCommand(new LineToCommand(this.xB, this.yH));
		path.addCommand(new LineToCommand(this.xA, this.yG));
		path.addCommand(new LineToCommand(this.xL, this.h / 2.0));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}

	@Override
	public void update() {
		double a1 = this.adj1 < 0.0 ? 0.0
				: this.adj1 > 51965.0 ? 51965.0 : this.adj1;
		// Bar thickness is taken as a share of the shorter side in 100000ths: for w = h = 100 and
		// the default 23520, th = 23.52.
		this.th = Math.min(this.w, this.h) * a1 / 100000.0;
		// Angle of the diagonal in 60000ths of a degree, converted back to radians for sa, ca and
		// ta; for a square box it is 45°.
		double a = 60000.0 * Math.toDegrees(Math.atan2(this.h, this.w));
		double sa = 1.0 * Math.sin(Math.toRadians(a / 60000.0));
		double ca = 1.0 * Math.cos(Math.toRadians(a / 60000.0));
		double ta = 1.0 * Math.tan(Math.toRadians(a / 60000.0));
		double dl = Math.sqrt(this.w * this.w + this.h * this.h
				+ 0.0);
		// The diagonal dl is shortened by 51965/100000 of itself, and M lies half the remaining
		// length lM from the origin along it. For w = h = 100, dl ≈ 141.42, lM ≈ 67.93 and xM = yM
		// ≈ 24.02.
		double rw = dl * 51965.0 / 100000.0;
		double lM = dl + 0.0 - rw;
		this.xM = ca * lM / 2.0;
		this.yM = sa * lM / 2.0;
		// A and B sit half a thickness either side of M, square to the diagonal, so the x offset
		// uses sin and the y offset uses cos.
		double dxAM = sa * this.th / 2.0;
		double dyAM = ca * this.th / 2.0;
		this.xA = this.xM + 0.0 - dxAM;
		this.yA = this.yM + dyAM - 0.0;
		this.xB = this.xM + dxAM - 0.0;
		this.yB = this.yM + 0.0 - dyAM;
		// C is where the upper bar edges meet on x = w/2, reached from B along the diagonal slope
		// ta; F and L are the matching points on y = h/2, found by dividing by ta.
		double xBC = this.w / 2.0 + 0.0 - this.xB;
		double yBC = xBC * ta / 1.0;
		this.yC = yBC + this.yB - 0.0;
		// From here on, points mirror earlier ones across x = w/2 or y = h/2.
		this.xD = this.w + 0.0 - this.xB;
		this.xE = this.w + 0.0 - this.xA;
		double yFE = this.h / 2.0 + 0.0 - this.yA;
		double xFE = yFE * 1.0 / ta;
		this.xF = this.xE + 0.0 - xFE;
		this.xL = this.xA + xFE - 0.0;
		this.yG = this.h + 0.0 - this.yA;
		this.yH = this.h + 0.0 - this.yB;
		this.yI = this.h + 0.0 - this.yC;
		this.xC2 = this.w + 0.0 - this.xM;
		this.yC3 = this.h + 0.0 - this.yM;
	}
}
