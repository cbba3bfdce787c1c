/*
 * Builds a ring-shaped arrow: a band following an ellipse centred on (w/2, h/2), with a triangular
 * head at one end. update() clamps the five adjust values, derives every point, radius and angle,
 * and stores them in fields. getPaths, getAdjustHandles, getConnectionSites and getTextRectangle
 * only read those fields, so update() must run after the adjusts are set and before any getter, or
 * the getters see zeros. Angles are in 60000ths of a degree, so 21600000 is one full turn, and
 * adj1 and adj5 are thicknesses in 100000ths of min(w, h).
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
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircularArrow extends Geometry {
	
	/*
	 * Adjust value names.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";

	/*
	 * Default values of adjust values.
	 */
	public static final double ADJ1 = 12500.0;
	/**
	 * ADJ2 and ADJ3 sum to 21600000, so by default the tip angle enAng + aAng is one full turn
	 * unless maxAng clamps aAng.
	 */
	public static final double ADJ2 = 1142319.0;
	public static final double ADJ3 = 20457681.0;
	public static final double ADJ4 = 10800000.0;
	public static final double ADJ5 = 12500.0;

	// Current adjust values.
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	
	/*
	 * Variables of this shape.
	 */
	private double xA;
	/**
	 * Written only by update() and 0 until it first runs; A is the tip, E the start of the outer
	 * arc, F and C where the head base meets the outer and inner arcs.
	 */
	private double yA;
	private double maxAng;
	private double xE;
	private double yE;
	private double xF;
	private double yF;
	private double maxAdj1;
	private double xB;
	private double yB;
	private double xI;
	private double yI;
	private double aI;
	private double xGp;
	private double yGp;
	private double ptAng;
	private double aA;
	private double xBp;
	private double yBp;
	private double aB;
	private double il;
	private double it;
	private double ir;
	private double ib;
	private double rw1;
	private double rh1;
	private double stAng;
	private double swAng;
	private double xC;
	private double yC;
	private double rw2;
	private double rh2;
	private double istAng;
	private double iswAng;
	
	/**
	 * Create a CircularArrow with given adjust values.
	 * @param adj1 adjust value.
	 * @param adj2 adjust value.
	 * @param adj3 adjust value.
	 * @param adj4 adjust value.
	 * @param adj5 adjust value.
	 */
	public CircularArrow(double adj1, double adj2, double adj3, double adj4, double adj5) {
		// Values are stored unclamped; update() clamps them each time it runs.
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
	}

	/**
	 * Create a CircularArrow with default adjust value.
	 */
	public CircularArrow() {
	}
	
	/**
	 * Create a CircularArrow with given adjust values.
	 * @param adjs A map of adjusts, the keys are in NAME_ADJ*, the values could be null or double.
	 */
	public CircularArrow(Map<String, Double> adjs) {
		// Keys that are missing or mapped to null keep their defaults; the map itself must not be
		// null, since get is called on it.
		this();
		Double value = null;
		if ((value = adjs.get(NAME_ADJ1)) != null) 
			adj1 = value;
		if ((value = adjs.get(NAME_ADJ2)) != null)
			adj2 = value;
		if ((value = adjs.get(NAME_ADJ3)) != null) 
			adj3 = value;
		if ((value = adjs.get(NAME_ADJ4)) != null) 
			adj4 = value;
		if ((value = adjs.get(NAME_ADJ5)) != null) 
			adj5 = value;
	}

	/**
	 * Get current adjust handles.
	 * The shape may have zero, one or more adjust handles for adjusting.
	 * 
	 * @return current adjust handles.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		// Handle order: tip angle (adj2, capped by the last maxAng), start angle (adj4), thickness
		// plus end angle at F (adj1 up to maxAdj1, adj3), and head width at B (adj5 up to 25000).
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		PolarAdjustHandle pah;
		
		pah = new PolarAdjustHandle(xA, yA);
		pah.setRefAngle(adj2);
		pah.setMinAngle(0);
		pah.setMaxAngle(maxAng);
		handles.add(pah);
		
		pah = new PolarAdjustHandle(xE, yE);
		pah.setRefAngle(adj4);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);
		
		pah = new PolarAdjustHandle(xF, yF);
		pah.setRefRadial(adj1);
		pah.setMinRadial(0);
		pah.setMaxRadial(maxAdj1);
		pah.setRefAngle(adj3);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		handles.add(pah);
		
		pah = new PolarAdjustHandle(xB, yB);
		pah.setRefRadial(adj5);
		pah.setMinRadial(0);
		pah.setMaxRadial(25000);
		handles.add(pah);
		
		return handles;
	}

	/**
	 * Get current connection sites.
	 * The shape may have zero, one or more connection sites according to view position.
	 * 
	 * @return current connection sites.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(aI, xI, yI));
		sites.add(new ConnectionSite(ptAng, xGp, yGp));
		sites.add(new ConnectionSite(aA, xA, yA));
		sites.add(new ConnectionSite(aB, xBp, yBp));
		return sites;
	}
	
	/**
	 * Get Text bounds.
	 * 
	 * @return a rectangle bounds.
	 */
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		// Outer arc from E by swAng, out to head corner Gp, to tip A, back to corner Bp, down to
		// C, then the inner arc by iswAng, which is never positive, before closing.
		path = new CommonPath();
		path.addCommand(new MoveToCommand(xE, yE));
		path.addCommand(new ArcToCommand(rw1, rh1, stAng, swAng));
		path.addCommand(new LineToCommand(xGp, yGp));
		path.addCommand(new LineToCommand(xA, yA));
		path.addCommand(new LineToCommand(xBp, yBp));
		path.addCommand(new LineToCommand(xC, yC));
		path.addCommand(new ArcToCommand(rw2, rh2, istAng, iswAng));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// adj1 is capped at 2 * a5, so the band th is never wider than the full head 2 * thh; with
		// defaults a5 = 12500, maxAdj1 = 25000 and a1 = 12500.
		double a5 = adj5<0?0:(adj5>25000?25000:adj5);
		double maxAdj1 = 2 * a5 / 1;
		// Locals shadow the fields of the same name; only the this.x = x lines make a value
		// visible to the getters.
		this.maxAdj1 = maxAdj1;
		double a1 = adj1<0?0:(adj1>maxAdj1?maxAdj1:adj1);
		double enAng = adj3<1?1:(adj3>21599999?21599999:adj3);
		stAng = adj4<0?0:(adj4>21599999?21599999:adj4);
		// For w = h = 100000 with defaults: th = thh = 12500, rw1 = 50000 + 6250 - 12500 = 43750,
		// rw2 = 31250 and midline rw3 = 37500.
		double th = Math.min(w, h) * a1 / 100000;
		double thh = Math.min(w, h) * a5 / 100000;
		double th2 = th * 1 / 2;
		double rw1 = w / 2 + th2 - thh;
		this.rw1 = rw1;
		double rh1 = h / 2 + th2 - thh;
		this.rh1 = rh1;
		double rw2 = rw1 + 0 - th;
		this.rw2 = rw2;
		double rh2 = rh1 + 0 - th;
		this.rh2 = rh2;
		double rw3 = rw2 + th2 - 0;
		double rh3 = rh2 + th2 - 0;
		// atan2(wt, ht) converts the ray angle enAng to the ellipse's parametric angle, so H lands
		// where that ray meets the rw3 by rh3 midline; on a circle this is just r cos and r sin.
		double wtH = rw3 * Math.sin(Math.toRadians(enAng / 60000));
		double htH = rh3 * Math.cos(Math.toRadians(enAng / 60000));
		double dxH = rw3 * Math.cos(Math.atan2(wtH, htH));
		double dyH = rh3 * Math.sin(Math.atan2(wtH, htH));
		double xH = w / 2 + dxH - 0;
		double yH = h / 2 + dyH - 0;
		// The u steps turn rI, the smaller inner radius, and H into an angle and measure its gap
		// from enAng; that gap becomes maxAng, the cap on adj2.
		double rI = Math.min(rw2, rh2);
		double u1 = dxH * dxH / 1;
		double u2 = dyH * dyH / 1;
		double u3 = rI * rI / 1;
		double u4 = u1 + 0 - u3;
		double u5 = u2 + 0 - u3;
		double u6 = u4 * u5 / u1;
		double u7 = u6 * 1 / u2;
		double u8 = 1 - u7;
		double u9 = Math.sqrt(u8);
		double u10 = u4 * 1 / dxH;
		double u11 = u10 * 1 / dyH;
		double u12 = (1 + u9) / u11;
		double u13 = 60000 * Math.toDegrees(Math.atan2(u12, 1));
		double u14 = u13 + 21600000 - 0;
		u13 = (u13>0?u13:u14);
		double u15 = u13 + 0 - enAng;
		double u16 = u15 + 21600000 - 0;
		u15 = (u15>0?u15:u16);
		double u17 = u15 + 0 - 10800000;
		double u18 = u15 + 0 - 21600000;
		// A gap over half a turn is measured the other way and abs keeps its size, so maxAng is at
		// most 10800000; u15 = 15000000 gives -6600000, then 6600000.
		u15 = (u17>0?u18:u15);
		u15 = Math.abs(u15);
		double maxAng1 = u15;
		this.maxAng = maxAng1;
		// ptAng is not wrapped after adding aAng, so it can exceed 21600000.
		double aAng = adj2<0?0:(adj2>maxAng1?maxAng1:adj2);
		double ptAng = enAng + aAng - 0;
		this.ptAng = ptAng;
		double wtA = rw3 * Math.sin(Math.toRadians(ptAng / 60000));
		double htA = rh3 * Math.cos(Math.toRadians(ptAng / 60000));
		double dxA = rw3 * Math.cos(Math.atan2(wtA, htA));
		double dyA = rh3 * Math.sin(Math.atan2(wtA, htA));
		double xA = w / 2 + dxA - 0;
		this.xA = xA;
		double yA = h / 2 + dyA - 0;
		this.yA = yA;
		double wtE = rw1 * Math.sin(Math.toRadians(stAng / 60000));
		double htE = rh1 * Math.cos(Math.toRadians(stAng / 60000));
		double dxE = rw1 * Math.cos(Math.atan2(wtE, htE));
		double dyE = rh1 * Math.sin(Math.atan2(wtE, htE));
		double xE = w / 2 + dxE - 0;
		this.xE = xE;
		double yE = h / 2 + dyE - 0;
		this.yE = yE;
		// G and B sit thh either side of H along the ptAng direction and form the head's outer
		// corners.
		double dxG = thh * Math.cos(Math.toRadians(ptAng / 60000));
		double dyG = thh * Math.sin(Math.toRadians(ptAng / 60000));
		double xG = xH + dxG - 0;
		double yG = yH + dyG - 0;
		double dxB = thh * Math.cos(Math.toRadians(ptAng / 60000));
		double dyB = thh * Math.sin(Math.toRadians(ptAng / 60000));
		double xB = xH + 0 - dxB;
		this.xB = xB;
		double yB = yH + 0 - dyB;
		this.yB = yB;
		// Line B-G is cut with the outer ellipse by squashing both points into a circle of radius
		// rO, applying the line-circle formula with D = x1*y2 - x2*y1 and discriminant r^2*d^2 -
		// D^2, then stretching the hit back.
		double sx1 = xB + 0 - w / 2;
		double sy1 = yB + 0 - h / 2;
		double sx2 = xG + 0 - w / 2;
		double sy2 = yG + 0 - h / 2;
		double rO = Math.min(rw1, rh1);
		double x1O = sx1 * rO / rw1;
		double y1O = sy1 * rO / rh1;
		double x2O = sx2 * rO / rw1;
		double y2O = sy2 * rO / rh1;
		double dxO = x2O + 0 - x1O;
		double dyO = y2O + 0 - y1O;
		double dO = Math.sqrt(dxO * dxO + dyO * dyO + 0);
		double q1 = x1O * y2O / 1;
		double q2 = x2O * y1O / 1;
		double DO = q1 + 0 - q2;
		double q3 = rO * rO / 1;
		double q4 = dO * dO / 1;
		double q5 = q3 * q4 / 1;
		double q6 = DO * DO / 1;
		double q7 = q5 + 0 - q6;
		// A negative discriminant, where the line misses, is clamped to 0 so sqrt yields 0 rather
		// than NaN.
		double q8 = Math.max(q7, 0);
		double sdelO = Math.sqrt(q8);
		double ndyO = dyO * -1 / 1;
		// sdyO is -1 when dyO < 0 and 1 otherwise; the inner intersection below reuses it.
		double sdyO = (ndyO>0?-1:1);
		double q9 = sdyO * dxO / 1;
		double q10 = q9 * sdelO / 1;
		double q11 = DO * dyO / 1;
		double dxF1 = (q11 + q10) / q4;
		double q12 = q11 + 0 - q10;
		double dxF2 = q12 * 1 / q4;
		double adyO = Math.abs(dyO);
		double q13 = adyO * sdelO / 1;
		double q14 = DO * dxO / -1;
		double dyF1 = (q14 + q13) / q4;
		double q15 = q14 + 0 - q13;
		double dyF2 = q15 * 1 / q4;
		double q16 = x2O + 0 - dxF1;
		double q17 = x2O + 0 - dxF2;
		double q18 = y2O + 0 - dyF1;
		double q19 = y2O + 0 - dyF2;
		double q20 = Math.sqrt(q16 * q16 + q18 * q18 + 0);
		double q21 = Math.sqrt(q17 * q17 + q19 * q19 + 0);
		double q22 = q21 + 0 - q20;
		// F is the candidate nearer G: q20 and q21 are the distances from G, and candidate 1 wins
		// only when strictly nearer.
		double dxF = (q22>0?dxF1:dxF2);
		double dyF = (q22>0?dyF1:dyF2);
		double sdxF = dxF * rw1 / rO;
		double sdyF = dyF * rh1 / rO;
		double xF = w / 2 + sdxF - 0;
		this.xF = xF;
		double yF = h / 2 + sdyF - 0;
		this.yF = yF;
		// The same intersection is run against the inner ellipse with rI, choosing C as the hit
		// nearer B.
		double x1I = sx1 * rI / rw2;
		double y1I = sy1 * rI / rh2;
		double x2I = sx2 * rI / rw2;
		double y2I = sy2 * rI / rh2;
		double dxI = x2I + 0 - x1I;
		double dyI = y2I + 0 - y1I;
		double dI = Math.sqrt(dxI * dxI + dyI * dyI + 0);
		double v1 = x1I * y2I / 1;
		double v2 = x2I * y1I / 1;
		double DI = v1 + 0 - v2;
		double v3 = rI * rI / 1;
		double v4 = dI * dI / 1;
		double v5 = v3 * v4 / 1;
		double v6 = DI * DI / 1;
		double v7 = v5 + 0 - v6;
		double v8 = Math.max(v7, 0);
		double sdelI = Math.sqrt(v8);
		double v9 = sdyO * dxI / 1;
		double v10 = v9 * sdelI / 1;
		double v11 = DI * dyI / 1;
		double dxC1 = (v11 + v10) / v4;
		double v12 = v11 + 0 - v10;
		double dxC2 = v12 * 1 / v4;
		double adyI = Math.abs(dyI);
		double v13 = adyI * sdelI / 1;
		double v14 = DI * dxI / -1;
		double dyC1 = (v14 + v13) / v4;
		double v15 = v14 + 0 - v13;
		double dyC2 = v15 * 1 / v4;
		double v16 = x1I + 0 - dxC1;
		double v17 = x1I + 0 - dxC2;
		double v18 = y1I + 0 - dyC1;
		double v19 = y1I + 0 - dyC2;
		double v20 = Math.sqrt(v16 * v16 + v18 * v18 + 0);
		double v21 = Math.sqrt(v17 * v17 + v19 * v19 + 0);
		double v22 = v21 + 0 - v20;
		double dxC = (v22>0?dxC1:dxC2);
		double dyC = (v22>0?dyC1:dyC2);
		double sdxC = dxC * rw2 / rI;
		double sdyC = dyC * rh2 / rI;
		double xC = w / 2 + sdxC - 0;
		this.xC = xC;
		double yC = h / 2 + sdyC - 0;
		this.yC = yC;
		// istAng is wrapped into (0, 21600000]; a positive stAng - istAng loses a full turn, so
		// iswAng is never positive.
		double ist0 = 60000 * Math.toDegrees(Math.atan2(sdyC, sdxC));
		double ist1 = ist0 + 21600000 -0;
		ist0 = (ist0>0?ist0:ist1);
		double istAng = ist0;
		this.istAng = istAng;
		double isw1 = stAng + 0 - istAng;
		double isw2 = isw1 + 0 - 21600000;
		isw1 = (isw1>0?isw2:isw1);
		double iswAng = isw1;
		this.iswAng = iswAng;
		// When half of F-C exceeds thh the head corners move in to F and C; e.g. F-C = 30000 and
		// thh = 12500 give p5 = 2500, so F and C are used.
		double p1 = xF + 0 - xC;
		double p2 = yF + 0 - yC;
		double p3 = Math.sqrt(p1 * p1 + p2 * p2 + 0);
		double p4 = p3 * 1 / 2;
		double p5 = p4 + 0 - thh;
		double xGp = (p5>0?xF:xG);
		this.xGp = xGp;
		double yGp = (p5>0?yF:yG);
		this.yGp = yGp;
		double xBp = (p5>0?xC:xB);
		this.xBp = xBp;
		double yBp = (p5>0?yC:yB);
		this.yBp = yBp;
		double en0 = 60000 * Math.toDegrees(Math.atan2(sdyF, sdxF));
		double en1 = en0 + 21600000 - 0;
		double en2 = (en0>0?en0:en1);
		double sw0 = en2 + 0 - stAng;
		double sw1 = sw0 + 21600000 - 0;
		double swAng = (sw0>0?sw0:sw1);
		this.swAng = swAng;
		double wtI = rw3 * Math.sin(Math.toRadians(stAng / 60000));
		double htI = rh3 * Math.cos(Math.toRadians(stAng / 60000));
		dxI = rw3 * Math.cos(Math.atan2(wtI, htI));
		dyI = rh3 * Math.sin(Math.atan2(wtI, htI));
		double xI = w / 2 + dxI - 0;
		this.xI = xI;
		double yI = h / 2 + dyI - 0;
		this.yI = yI;
		// Site angles: a quarter turn before stAng at I, a quarter after ptAng at A, half a turn
		// after ptAng at Bp.
		double aI = stAng + 0 - 5400000;
		this.aI = aI;
		double aA = ptAng + 5400000 - 0;
		this.aA = aA;
		double aB = ptAng + 10800000 - 0;
		this.aB = aB;
		// Text corners lie on 45-degree rays to the outer ellipse: rw1 = 43750 at w = 100000 gives
		// idx = 30936, il = 19064, ir = 80936.
		double idx = rw1 * Math.cos(Math.toRadians(45));
		double idy = rh1 * Math.sin(Math.toRadians(45));
		double il = w / 2 + 0 - idx;
		this.il = il;
		double ir = w / 2 + idx - 0;
		this.ir = ir;
		double it = h / 2 + 0 - idy;
		this.it = it;
		double ib = h / 2 + idy - 0;
		this.ib = ib;
	}
}
