/*
 * Builds a circular arrow: a band that follows an ellipse centred at half of w and h, running from
 * a start angle to a triangular head whose tip lies past an end angle. update() turns the five
 * adjust values into clamped angles and radii, then stores every point, radius and angle in
 * fields. getPaths, getAdjustHandles, getConnectionSites and getTextRectangle only read those
 * fields, so update() must run after construction and after any change, or they return zeros.
 * Angles are in 60000ths of a degree, so 21600000 is a full turn.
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
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圆弧箭头
 */
public class CircularArrow extends Geometry {
	
	/**
	 * Keys read by the Map constructor.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	
	public static final double ADJ1 = 12500;
	public static final double ADJ2 = 1142319;
	public static final double ADJ3 = 20457681;
	public static final double ADJ4 = 10800000;
	public static final double ADJ5 = 12500;
	
	/**
	 * Raw values as given. update() clamps local copies, but adj2 and adj4 also reach the handles
	 * unclamped as reference angles.
	 */
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;	
	
	/**
	 * Stores the values with no range check; clamping happens only in update().
	 */
	public CircularArrow(double a1, double a2, double a3, double a4, double a5) {
		this();
		adj1 = a1;
		adj2 = a2;
		adj3 = a3;
		adj4 = a4;
		adj5 = a5;
	}
	
	public CircularArrow() {
	}
	
	/**
	 * A key that is absent or maps to null keeps its default. A null map throws
	 * NullPointerException at the first get.
	 */
	public CircularArrow(Map<String, Double> adjs) {
		this();
		Double n = null;
		n = adjs.get(NAME_ADJ1);
		if (null != n) {
			adj1 = n;
		}
		n = adjs.get(NAME_ADJ2);
		if (null != n) {
			adj2 = n;
		}
		n = adjs.get(NAME_ADJ3);
		if (null != n) {
			adj3 = n;
		}
		n = adjs.get(NAME_ADJ4);
		if (null != n) {
			adj4 = n;
		}
		n = adjs.get(NAME_ADJ5);
		if (null != n) {
			adj5 = n;
		}
	}
	
	//around adj2
	private double stAng;
	private double xA;
	private double yA;
	/**
	 * Largest angle the tip may lie past the end angle. It clamps adj2 in update() and is the
	 * first handle's maximum.
	 */
	private double maxAng;
	//around adj3
	private double xE;
	private double yE;
	private double xF;
	private double yF;
	/**
	 * Twice the clamped adj5, so the band thickness th never exceeds the head width 2·thh.
	 */
	private double maxAdj1;
	//around adj5
	private double xB;
	private double yB;
	//connection site around adj2
	private double xI;
	private double yI;
	private double aI;
	private double xGp;
	private double yGp;
	/**
	 * End angle plus the clamped adj2: the direction of the tip A and of the head base line.
	 */
	private double ptAng;
	private double aA;
	private double xBp;
	private double yBp;
	private double aB;
	//text rect
	private double il;
	private double it;
	private double ir;
	private double ib;
	//shape formula
	private double rw1;
	private double rh1;
	private double swAng;
	//C moveto
	private double xC;
	private double yC;
	private double rw2;
	private double rh2;
	/**
	 * Start and sweep of the inner arc, which runs from C back toward the start angle.
	 */
	private double istAng;
	private double iswAng;
	//end path
	@Override
	public List<AdjustHandle> getAdjustHandles() {
		// Four polar handles, each placed at a position from the last update(): tip A for adj2 up
		// to maxAng, start point E for adj4, F for both adj1 (up to maxAdj1) and adj3, and base
		// corner B for adj5 up to 25000.
		List<AdjustHandle> adjs = new ArrayList<AdjustHandle>();
		AdjustHandle ah = null;
		ah = new PolarAdjustHandle(xA, yA);
		((PolarAdjustHandle)ah).setRefAngle(adj2);
		((PolarAdjustHandle)ah).setMinAngle(0);
		((PolarAdjustHandle)ah).setMaxAngle(maxAng);
		adjs.add(ah);
		//adj4
		ah = new PolarAdjustHandle(xE, yE);
		((PolarAdjustHandle)ah).setRefAngle(adj4);
		((PolarAdjustHandle)ah).setMinAngle(0);
		((PolarAdjustHandle)ah).setMaxAngle(21599999);
		adjs.add(ah);
		//adj3
		ah = new PolarAdjustHandle(xF, yF);
		((PolarAdjustHandle)ah).setRefRadial(adj1);
		((PolarAdjustHandle)ah).setMinRadial(0);
		((PolarAdjustHandle)ah).setMaxRadial(maxAdj1);
		((PolarAdjustHandle)ah).setRefAngle(adj3);
		((PolarAdjustHandle)ah).setMinAngle(0);
		((PolarAdjustHandle)ah).setMaxAngle(21599999);
		adjs.add(ah);
		//adj5
		ah = new PolarAdjustHandle(xB, yB);
		((PolarAdjustHandle)ah).setRefRadial(adj5);
		((PolarAdjustHandle)ah).setMinRadial(0);
		((PolarAdjustHandle)ah).setMaxRadial(25000);
		adjs.add(ah);
		return adjs;
	}	

	@Override
	public List<ConnectionSite> getConnectionSites() {
		// Order is I, Gp, A, Bp. Gp takes ptAng as its angle; the other angles are quarter or half
		// turns offset from stAng or ptAng.
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>(4);
		ConnectionSite site = null;
		//I
		site = new ConnectionSite(aI, xI, yI);
		sites.add(site);
		//Gp
		site = new ConnectionSite(ptAng, xGp, yGp);
		sites.add(site);
		//A
		site = new ConnectionSite(aA, xA, yA);
		sites.add(site);
		//Bp
		site = new ConnectionSite(aB, xBp, yBp);
		sites.add(site);
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate toward zero, for example 190.6 becomes 190.
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>(1);
		CommonPath path = null;
		{
			path = new CommonPath();
			// The outline starts at E on the outer ellipse, arcs by swAng to F, then runs out to
			// Gp, the tip A and back to Bp. It continues to C on the inner ellipse and arcs by the
			// non-positive iswAng toward the start before closing.
			path.addCommand(new MoveToCommand(xE, yE));
			path.addCommand(new ArcToCommand(rw1, rh1, stAng, swAng));
			path.addCommand(new LineToCommand(xGp, yGp));
			path.addCommand(new LineToCommand(xA, yA));
			path.addCommand(new LineToCommand(xBp, yBp));
			path.addCommand(new LineToCommand(xC, yC));
			path.addCommand(new ArcToCommand(rw2, rh2, istAng, iswAng));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		return paths;
	}
	
	@Override
	public void update() {
		//adjust values
		double a5 = adj5 < 0.0 ? 0.0 : adj5 > 25000.0 ? 25000.0 : adj5;
		// With the default adj5 of 12500, maxAdj1 is 25000, so the default adj1 of 12500 is kept.
		maxAdj1 = a5 * 2.0 / 1.0;
		double a1 = adj1 < 0.0 ? 0.0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
		// The end angle is at least 1, never 0.
		double enAng = adj3 < 1.0 ? 1.0 : adj3 > 21599999.0 ? 21599999.0 : adj3;
		stAng = adj4 < 0.0 ? 0.0 : adj4 > 21599999.0 ? 21599999.0 : adj4;
		//radii
		double th = Math.min(w, h) * a1 / 100000.0;
		double thh = Math.min(w, h) * a5 / 100000.0;
		double th2 = th * 1.0 / 2.0;
		rw1 = w / 2.0 + th2 - thh;
		rh1 = h / 2.0 + th2 - thh;
		rw2 = rw1 + 0.0 - th;
		rh2 = rh1 + 0.0 - th;
		double rw3 = rw2 + th2 - 0.0;
		double rh3 = rh2 + th2 - 0.0;
		//H: arrow head center at end angle
		double wtH = rw3 * Math.sin(Math.toRadians(enAng / 60000.0));
		double htH = rh3 * Math.cos(Math.toRadians(enAng / 60000.0));
		double dxH = rw3 * Math.cos(Math.atan2(wtH, htH));
		double dyH = rh3 * Math.sin(Math.atan2(wtH, htH));
		double xH = w / 2.0 + dxH - 0.0;
		double yH = h / 2.0 + dyH - 0.0;
		//maximum arrow head angle
		double rI = Math.min(rw2, rh2);
		double u1 = dxH * dxH / 1.0;
		double u2 = dyH * dyH / 1.0;
		double u3 = rI * rI / 1.0;
		double u4 = u1 + 0.0 - u3;
		double u5 = u2 + 0.0 - u3;
		double u6 = u4 * u5 / u1;
		double u7 = u6 * 1.0 / u2;
		double u8 = 1.0 - u7;
		double u9 = Math.sqrt(u8);
		double u10 = u4 * 1.0 / dxH;
		double u11 = u10 * 1.0 / dyH;
		double u12 = (1.0 + u9) / u11;
		double u13 = 60000.0 * Math.toDegrees(Math.atan2(u12, 1.0));
		double u14 = u13 + 21600000.0 - 0.0;
		double u15 = u13 > 0.0 ? u13 : u14;
		double u16 = u15 + 0.0 - enAng;
		double u17 = u16 + 21600000.0 - 0.0;
		double u18 = u16 > 0.0 ? u16 : u17;
		double u19 = u18 + 0.0 - 10800000.0;
		double u20 = u18 + 0.0 - 21600000.0;
		double u21 = u19 > 0.0 ? u20 : u18;
		maxAng = Math.abs(u21);
		//A: arrow tip
		double aAng = adj2 < 0.0 ? 0.0 : adj2 > maxAng ? maxAng : adj2;
		ptAng = enAng + aAng - 0.0;
		double wtA = rw3 * Math.sin(Math.toRadians(ptAng / 60000.0));
		double htA = rh3 * Math.cos(Math.toRadians(ptAng / 60000.0));
		double dxA = rw3 * Math.cos(Math.atan2(wtA, htA));
		double dyA = rh3 * Math.sin(Math.atan2(wtA, htA));
		xA = w / 2.0 + dxA - 0.0;
		yA = h / 2.0 + dyA - 0.0;
		//E: start of outer arc
		double wtE = rw1 * Math.sin(Math.toRadians(stAng / 60000.0));
		double htE = rh1 * Math.cos(Math.toRadians(stAng / 60000.0));
		double dxE = rw1 * Math.cos(Math.atan2(wtE, htE));
		double dyE = rh1 * Math.sin(Math.atan2(wtE, htE));
		xE = w / 2.0 + dxE - 0.0;
		yE = h / 2.0 + dyE - 0.0;
		//G and B: arrow head base corners
		double dxG = thh * Math.cos(Math.toRadians(ptAng / 60000.0));
		double dyG = thh * Math.sin(Math.toRadians(ptAng / 60000.0));
		double xG = xH + dxG - 0.0;
		double yG = yH + dyG - 0.0;
		double dxB = thh * Math.cos(Math.toRadians(ptAng / 60000.0));
		double dyB = thh * Math.sin(Math.toRadians(ptAng / 60000.0));
		xB = xH + 0.0 - dxB;
		yB = yH + 0.0 - dyB;
		double sx1 = xB + 0.0 - w / 2.0;
		double sy1 = yB + 0.0 - h / 2.0;
		double sx2 = xG + 0.0 - w / 2.0;
		double sy2 = yG + 0.0 - h / 2.0;
		//F: intersection of head base line with outer ellipse
		double rO = Math.min(rw1, rh1);
		double x1O = sx1 * rO / rw1;
		double y1O = sy1 * rO / rh1;
		double x2O = sx2 * rO / rw1;
		double y2O = sy2 * rO / rh1;
		double dxO = x2O + 0.0 - x1O;
		double dyO = y2O + 0.0 - y1O;
		double dO = Math.sqrt(dxO * dxO + dyO * dyO + 0.0);
		double q1 = x1O * y2O / 1.0;
		double q2 = x2O * y1O / 1.0;
		double DO = q1 + 0.0 - q2;
		double q3 = rO * rO / 1.0;
		double q4 = dO * dO / 1.0;
		double q5 = q3 * q4 / 1.0;
		double q6 = DO * DO / 1.0;
		double q7 = q5 + 0.0 - q6;
		// A negative discriminant, where the line misses the circle, is clamped to zero, so both
		// roots fall on the tangent point instead of producing NaN.
		double q8 = Math.max(q7, 0.0);
		double sdelO = Math.sqrt(q8);
		double ndyO = dyO * -1.0 / 1.0;
		double sdyO = ndyO > 0.0 ? -1.0 : 1.0;
		double q9 = sdyO * dxO / 1.0;
		double q10 = q9 * sdelO / 1.0;
		double q11 = DO * dyO / 1.0;
		double dxF1 = (q11 + q10) / q4;
		double q12 = q11 + 0.0 - q10;
		double dxF2 = q12 * 1.0 / q4;
		double adyO = Math.abs(dyO);
		double q13 = adyO * sdelO / 1.0;
		double q14 = DO * dxO / -1.0;
		double dyF1 = (q14 + q13) / q4;
		double q15 = q14 + 0.0 - q13;
		double dyF2 = q15 * 1.0 / q4;
		double q16 = x2O + 0.0 - dxF1;
		double q17 = x2O + 0.0 - dxF2;
		double q18 = y2O + 0.0 - dyF1;
		double q19 = y2O + 0.0 - dyF2;
		double q20 = Math.sqrt(q16 * q16 + q18 * q18 + 0.0);
		double q21 = Math.sqrt(q17 * q17 + q19 * q19 + 0.0);
		double q22 = q21 + 0.0 - q20;
		// Takes the root closer to G: q20 and q21 are the distances from G to roots 1 and 2.
		double dxF = q22 > 0.0 ? dxF1 : dxF2;
		double dyF = q22 > 0.0 ? dyF1 : dyF2;
		double sdxF = dxF * rw1 / rO;
		double sdyF = dyF * rh1 / rO;
		xF = w / 2.0 + sdxF - 0.0;
		yF = h / 2.0 + sdyF - 0.0;
		//C: intersection of head base line with inner ellipse
		double x1I = sx1 * rI / rw2;
		double y1I = sy1 * rI / rh2;
		double x2I = sx2 * rI / rw2;
		double y2I = sy2 * rI / rh2;
		double dxI = x2I + 0.0 - x1I;
		double dyI = y2I + 0.0 - y1I;
		double dI = Math.sqrt(dxI * dxI + dyI * dyI + 0.0);
		double v1 = x1I * y2I / 1.0;
		double v2 = x2I * y1I / 1.0;
		double DI = v1 + 0.0 - v2;
		double v3 = rI * rI / 1.0;
		double v4 = dI * dI / 1.0;
		double v5 = v3 * v4 / 1.0;
		double v6 = DI * DI / 1.0;
		double v7 = v5 + 0.0 - v6;
		double v8 = Math.max(v7, 0.0);
		double sdelI = Math.sqrt(v8);
		double v9 = sdyO * dxI / 1.0;
		double v10 = v9 * sdelI / 1.0;
		double v11 = DI * dyI / 1.0;
		double dxC1 = (v11 + v10) / v4;
		double v12 = v11 + 0.0 - v10;
		double dxC2 = v12 * 1.0 / v4;
		double adyI = Math.abs(dyI);
		double v13 = adyI * sdelI / 1.0;
		double v14 = DI * dxI / -1.0;
		double dyC1 = (v14 + v13) / v4;
		double v15 = v14 + 0.0 - v13;
		double dyC2 = v15 * 1.0 / v4;
		double v16 = x1I + 0.0 - dxC1;
		double v17 = x1I + 0.0 - dxC2;
		double v18 = y1I + 0.0 - dyC1;
		double v19 = y1I + 0.0 - dyC2;
		double v20 = Math.sqrt(v16 * v16 + v18 * v18 + 0.0);
		double v21 = Math.sqrt(v17 * v17 + v19 * v19 + 0.0);
		double v22 = v21 + 0.0 - v20;
		// Here the root closer to B is taken, measured from x1I, y1I.
		double dxC = v22 > 0.0 ? dxC1 : dxC2;
		double dyC = v22 > 0.0 ? dyC1 : dyC2;
		double sdxC = dxC * rw2 / rI;
		double sdyC = dyC * rh2 / rI;
		xC = w / 2.0 + sdxC - 0.0;
		yC = h / 2.0 + sdyC - 0.0;
		//inner arc angles
		double ist0 = 60000.0 * Math.toDegrees(Math.atan2(sdyC, sdxC));
		double ist1 = ist0 + 21600000.0 - 0.0;
		// Maps atan2's range into (0, 21600000]. An angle of exactly 0 becomes a full turn.
		istAng = ist0 > 0.0 ? ist0 : ist1;
		double isw1 = stAng + 0.0 - istAng;
		double isw2 = isw1 + 0.0 - 21600000.0;
		// iswAng is always ≤ 0. A positive difference has a full turn removed, and since stAng <
		// 21600000 the result is negative.
		iswAng = isw1 > 0.0 ? isw2 : isw1;
		//use F and C as head base when the head is narrower than the body
		double p1 = xF + 0.0 - xC;
		double p2 = yF + 0.0 - yC;
		double p3 = Math.sqrt(p1 * p1 + p2 * p2 + 0.0);
		double p4 = p3 * 1.0 / 2.0;
		double p5 = p4 + 0.0 - thh;
		// When half the F–C distance exceeds thh, F and C become the head corners. Otherwise the
		// head is wider than the band and G and B are kept.
		xGp = p5 > 0.0 ? xF : xG;
		yGp = p5 > 0.0 ? yF : yG;
		xBp = p5 > 0.0 ? xC : xB;
		yBp = p5 > 0.0 ? yC : yB;
		//outer arc sweep
		double en0 = 60000.0 * Math.toDegrees(Math.atan2(sdyF, sdxF));
		double en1 = en0 + 21600000.0 - 0.0;
		double en2 = en0 > 0.0 ? en0 : en1;
		double sw0 = en2 + 0.0 - stAng;
		double sw1 = sw0 + 21600000.0 - 0.0;
		// swAng is always positive and at most a full turn. A non-positive difference gets a full
		// turn added.
		swAng = sw0 > 0.0 ? sw0 : sw1;
		//connection site I
		double wtI = rw3 * Math.sin(Math.toRadians(stAng / 60000.0));
		double htI = rh3 * Math.cos(Math.toRadians(stAng / 60000.0));
		dxI = rw3 * Math.cos(Math.atan2(wtI, htI));
		dyI = rh3 * Math.sin(Math.atan2(wtI, htI));
		xI = w / 2.0 + dxI - 0.0;
		yI = h / 2.0 + dyI - 0.0;
		aI = stAng + 0.0 - 5400000.0;
		aA = ptAng + 5400000.0 - 0.0;
		aB = ptAng + 10800000.0 - 0.0;
		//text rect
		double idx = rw1 * Math.cos(Math.toRadians(45.0));
		double idy = rh1 * Math.sin(Math.toRadians(45.0));
		il = w / 2.0 + 0.0 - idx;
		ir = w / 2.0 + idx - 0.0;
		it = h / 2.0 + 0.0 - idy;
		ib = h / 2.0 + idy - 0.0;
	}
	
}
