/*
 * Builds a ring-shaped arrow: a band between an outer and an inner ellipse centred in the w-by-h
 * box, running from a start angle to an arrowhead whose tip sits on the band's midline. update()
 * clamps the five adjust values, computes the vertices, radii and arc angles, and stores them in
 * fields. getPaths, getAdjustHandles, getConnectionSites and getTextRectangle only read those
 * fields, so they reflect the last update() call. Angles are in 60000ths of a degree, so a full
 * turn is 21600000, and size adjusts are fractions of 100000 of the shorter side.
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

public class LeftCircularArrow extends Geometry{

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";

	/**
	 * Default adjust values; the instance fields below start from the same numbers.
	 */
	public static final double ADJ1 = 12500;
	public static final double ADJ2 = -1142319;
	public static final double ADJ3 = 1142319;
	public static final double ADJ4 = 10800000;
	public static final double ADJ5 = 12500;

	private double adj1 = 12500.0;
	private double adj2 = -1142319.0;
	private double adj3 = 1142319.0;
	private double adj4 = 10800000.0;
	private double adj5 = 12500.0;

	/**
	 * Written by update(): A is the arrow tip, E and D the outer and inner points at the start
	 * angle, F the outer end of the head base, B one barb end, Gp and Bp the base points the
	 * outline uses, and il, it, ir, ib the text box bounds.
	 */
	private double xA;
	private double yA;
	private double minAng;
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
	private double xD;
	private double yD;
	private double rw2;
	private double rh2;
	private double istAng;
	private double iswAng;
	private double rw1;
	private double rh1;
	private double stAng0;
	private double swAng0;

	public LeftCircularArrow(double adj1, double adj2, double adj3, double adj4, double adj5) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
	}


	public LeftCircularArrow() {
		super();
	}


	/**
	 * Keys missing from the map keep their defaults; a null map throws NullPointerException at the
	 * first get.
	 */
	public LeftCircularArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value;
        }
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            this.adj3 = value;
        }
        value = adjs.get(NAME_ADJ4);
        if (value != null) {
            this.adj4 = value;
        }
        value = adjs.get(NAME_ADJ5);
        if (value != null) {
            this.adj5 = value;
        }
	}

	/**
	 * Four polar handles anchored at points from the last update(): the tip A drags adj2 within
	 * [minAng, 0], E drags the start angle adj4, F drags adj1 radially up to maxAdj1 and the end
	 * angle adj3, and B drags adj5 radially up to 25000.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(this.xA, this.yA);
		pah.setRefAngle(adj2);
		pah.setMinAngle(minAng);
		pah.setMaxAngle(0);
		handles.add(pah);
		pah = new PolarAdjustHandle(this.xE, this.yE);
		pah.setRefAngle(adj4);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999.0);
		handles.add(pah);
		pah = new PolarAdjustHandle(this.xF, this.yF);
		pah.setRefRadial(adj1);
		pah.setMinRadial(0);
		pah.setMaxRadial(maxAdj1);
		pah.setRefAngle(adj3);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999.0);
		handles.add(pah);
		pah = new PolarAdjustHandle(this.xB, this.yB);
		pah.setRefRadial(adj5);
		pah.setMinRadial(0);
		pah.setMaxRadial(25000);
		handles.add(pah);
		return handles;
	}

	/**
	 * Sites at I (midline at the start angle), Gp, the tip A and Bp, facing stAng plus a quarter
	 * turn, ptAng, ptAng minus a quarter turn and ptAng plus a half turn.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		sites.add(new ConnectionSite(this.aI, this.xI, this.yI));
		sites.add(new ConnectionSite(this.ptAng, this.xGp, this.yGp));
		sites.add(new ConnectionSite(this.aA, this.xA, this.yA));
		sites.add(new ConnectionSite(this.aB, this.xBp, this.yBp));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts truncate each bound toward zero, for example 38.1 becomes 38.
		return new Rectangle((int)this.il, (int)this.it, (int)this.ir, (int)this.ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Outline: from E in to D, back along the inner ellipse with a negative sweep to C, to Bp,
		// through the tip A to Gp and F, then along the outer ellipse back to E.
		path.addCommand(new MoveToCommand(this.xE, this.yE));
		path.addCommand(new LineToCommand(this.xD, this.yD));
		path.addCommand(new ArcToCommand(this.rw2, this.rh2, this.istAng, this.iswAng));
		path.addCommand(new LineToCommand(this.xBp, this.yBp));
		path.addCommand(new LineToCommand(this.xA, this.yA));
		path.addCommand(new LineToCommand(this.xGp, this.yGp));
		path.addCommand(new LineToCommand(this.xF, this.yF));
		path.addCommand(new ArcToCommand(this.rw1, this.rh1, this.stAng0, this.swAng0));
		path.addCommand(new CloseCommand());
		paths.add(path);
		return paths;
	}
	@Override
	public void update() {
		// a5 is held to [0, 25000] and a1 to [0, 2*a5], so the band width th never exceeds the
		// head's full width 2*thh.
		double a5 = adj5<0.0?0.0:adj5>25000.0?25000.0:adj5;
		this.maxAdj1 = (a5*2.0/1.0);
		double a1 = adj1<0.0?0.0:adj1>this.maxAdj1?this.maxAdj1:adj1;
		double enAng = adj3<1.0?1.0:adj3>21599999.0?21599999.0:adj3;
		double stAng = adj4<0.0?0.0:adj4>21599999.0?21599999.0:adj4;
		// th is the band width and thh half the head's width. With w = h = 200 and the defaults,
		// th = thh = 25, so rw1 = 100 + 12.5 - 25 = 87.5, rw2 = 62.5 and the midline radius rw3 =
		// 75.
		double th = (Math.min(w, h)*a1/100000.0);
		double thh = (Math.min(w, h)*a5/100000.0);
		double th2 = (th*1.0/2.0);
		rw1 = ((w/2.0)+th2-thh);
		rh1 = ((h/2.0)+th2-thh);
		rw2 = ((rw1+0.0)-th);
		rh2 = ((rh1+0.0)-th);
		double rw3 = ((rw2+th2)-0.0);
		double rh3 = ((rh2+th2)-0.0);
		// Point on an ellipse at an angle: atan2(rw*sin, rh*cos) turns the angle into the ellipse
		// parameter t, and (rw*cos t, rh*sin t) is the offset from the centre. On a circle t
		// equals the angle, so enAng 0 with rw3 = 75 puts H at (175, 100). The same steps place A,
		// E, D and I.
		double wtH = (rw3*Math.sin(Math.toRadians((enAng/60000.0))));
		double htH = (rh3*Math.cos(Math.toRadians((enAng/60000.0))));
		double dxH = (rw3*Math.cos(Math.atan2(wtH, htH)));
		double dyH = (rh3*Math.sin(Math.atan2(wtH, htH)));
		double xH = (((w/2.0)+dxH)-0.0);
		double yH = (((h/2.0)+dyH)-0.0);
		// minAng, the most negative allowed offset of the tip from enAng, comes from H's offsets
		// and the inner radius rI; u13 and u16 are wrapped into a positive turn and u21 folded to
		// at most a half turn before negation.
		double rI = Math.min(rw2, rh2);
		double u1 = (dxH*dxH/1.0);
		double u2 = (dyH*dyH/1.0);
		double u3 = (rI*rI/1.0);
		double u4 = ((u1+0.0)-u3);
		double u5 = ((u2+0.0)-u3);
		double u6 = (u4*u5/u1);
		double u7 = (u6*1.0/u2);
		double u8 = (1.0-u7);
		double u9 = Math.sqrt(u8);
		double u10 = (u4*1.0/dxH);
		double u11 = (u10*1.0/dyH);
		double u12 = ((1.0+u9)/u11);
		double u13 = (60000.0*Math.toDegrees(Math.atan2(u12, 1.0)));
		double u14 = ((u13+21600000.0)-0.0);
		double u15 = (u13>0.0?u13:u14);
		double u16 = ((u15+0.0)-enAng);
		double u17 = ((u16+21600000.0)-0.0);
		double u18 = (u16>0.0?u16:u17);
		double u19 = ((u18+0.0)-10800000.0);
		double u20 = ((u18+0.0)-21600000.0);
		double u21 = (u19>0.0?u20:u18);
		double u22 = Math.abs(u21);
		minAng = (u22*-1.0/1.0);
		// Only the magnitude of adj2 counts: it is negated and clamped into [minAng, 0], and ptAng
		// = enAng + aAng is the tip's angle on the midline.
		double u23 = Math.abs(adj2);
		double a2 = (u23*-1.0/1.0);
		double aAng = a2<minAng?minAng:a2>0.0?0.0:a2;
		ptAng = ((enAng+aAng)-0.0);
		double wtA = (rw3*Math.sin(Math.toRadians((ptAng/60000.0))));
		double htA = (rh3*Math.cos(Math.toRadians((ptAng/60000.0))));
		double dxA = (rw3*Math.cos(Math.atan2(wtA, htA)));
		double dyA = (rh3*Math.sin(Math.atan2(wtA, htA)));
		xA = (((w/2.0)+dxA)-0.0);
		yA = (((h/2.0)+dyA)-0.0);
		double wtE = (rw1*Math.sin(Math.toRadians((stAng/60000.0))));
		double htE = (rh1*Math.cos(Math.toRadians((stAng/60000.0))));
		double dxE = (rw1*Math.cos(Math.atan2(wtE, htE)));
		double dyE = (rh1*Math.sin(Math.atan2(wtE, htE)));
		xE = (((w/2.0)+dxE)-0.0);
		yE = (((h/2.0)+dyE)-0.0);
		double wtD = (rw2*Math.sin(Math.toRadians((stAng/60000.0))));
		double htD = (rh2*Math.cos(Math.toRadians((stAng/60000.0))));
		double dxD = (rw2*Math.cos(Math.atan2(wtD, htD)));
		double dyD = (rh2*Math.sin(Math.atan2(wtD, htD)));
		xD = (((w/2.0)+dxD)-0.0);
		yD = (((h/2.0)+dyD)-0.0);
		// G and B lie thh either side of H along the ptAng direction; this is a plain circular
		// step, not the ellipse mapping used above.
		double dxG = (thh*Math.cos(Math.toRadians((ptAng/60000.0))));
		double dyG = (thh*Math.sin(Math.toRadians((ptAng/60000.0))));
		double xG = (((xH+dxG)-0.0));
		double yG = (((yH+dyG)-0.0));
		double dxB = (thh*Math.cos(Math.toRadians((ptAng/60000.0))));
		double dyB = (thh*Math.sin(Math.toRadians((ptAng/60000.0))));
		xB = (((xH+0.0)-dxB));
		yB = (((yH+0.0)-dyB));
		// To intersect line B–G with the outer ellipse, offsets from the centre are scaled by
		// rO/rw1 and rO/rh1 so the ellipse becomes a circle of radius rO; the chosen point is
		// scaled back at sdxF.
		double sx1 = (((xB+0.0)-(w/2.0)));
		double sy1 = (((yB+0.0)-(h/2.0)));
		double sx2 = (((xG+0.0)-(w/2.0)));
		double sy2 = (((yG+0.0)-(h/2.0)));
		double rO = Math.min(rw1, rh1);
		double x1O = (sx1*rO/rw1);
		double y1O = (sy1*rO/rh1);
		double x2O = (sx2*rO/rw1);
		double y2O = (sy2*rO/rh1);
		double dxO = ((x2O+0.0)-x1O);
		double dyO = ((y2O+0.0)-y1O);
		// Line–circle intersection: with d the segment length and DO the cross product, the roots
		// are (DO*dy ± sgn*dx*sqrt(r²d² - DO²))/d² and (-DO*dx ± |dy|*sqrt(...))/d², where sgn is
		// -1 only when dyO < 0. Clamping the discriminant at 0 keeps the root real when the line
		// misses, so both roots collapse to one point.
		double dO = Math.sqrt((dxO*dxO+dyO*dyO+0.0));
		double q1 = (x1O*y2O/1.0);
		double q2 = (x2O*y1O/1.0);
		double DO = ((q1+0.0)-q2);
		double q3 = (rO*rO/1.0);
		double q4 = (dO*dO/1.0);
		double q5 = (q3*q4/1.0);
		double q6 = (DO*DO/1.0);
		double q7 = ((q5+0.0)-q6);
		double q8 = Math.max(q7, 0.0);
		double sdelO = Math.sqrt(q8);
		double ndyO = (dyO*-1.0/1.0);
		double sdyO = ndyO>0.0?-1.0:1.0;
		double q9 = (sdyO*dxO/1.0);
		double q10 = (q9*sdelO/1.0);
		double q11 = (DO*dyO/1.0);
		double dxF1 = ((q11+q10)/q4);
		double q12 = ((q11+0.0)-q10);
		double dxF2 = (q12*1.0/q4);
		double adyO = Math.abs(dyO);
		double q13 = (adyO*sdelO/1.0);
		double q14 = (DO*dxO/-1.0);
		double dyF1 = ((q14+q13)/q4);
		double q15 = ((q14+0.0)-q13);
		double dyF2 = (q15*1.0/q4);
		// F takes the root nearer G: q20 and q21 are the distances from G to each root, and root 1
		// wins only when strictly nearer.
		double q16 = ((x2O+0.0)-dxF1);
		double q17 = ((x2O+0.0)-dxF2);
		double q18 = ((y2O+0.0)-dyF1);
		double q19 = ((y2O+0.0)-dyF2);
		double q20 = Math.sqrt((q16*q16+q18*q18+0.0));
		double q21 = Math.sqrt((q17*q17+q19*q19+0.0));
		double q22 = ((q21+0.0)-q20);
		double dxF = q22>0.0?dxF1:dxF2;
		double dyF = q22>0.0?dyF1:dyF2;
		double sdxF = (dxF*rw1/rO);
		double sdyF = (dyF*rh1/rO);
		xF = (((w/2.0)+sdxF)-0.0);
		yF = (((h/2.0)+sdyF)-0.0);
		// The same intersection with the inner circle of radius rI gives C, but the nearer root is
		// judged against B, and the sign factor is still sdyO from the outer line.
		double x1I = (sx1*rI/rw2);
		double y1I = (sy1*rI/rh2);
		double x2I = (sx2*rI/rw2);
		double y2I = (sy2*rI/rh2);
		double dxI = ((x2I+0.0)-x1I);
		double dyI = ((y2I+0.0)-y1I);
		double dI = Math.sqrt((dxI*dxI+dyI*dyI+0.0));
		double v1 = (x1I*y2I/1.0);
		double v2 = (x2I*y1I/1.0);
		double DI = ((v1+0.0)-v2);
		double v3 = (rI*rI/1.0);
		double v4 = (dI*dI/1.0);
		double v5 = (v3*v4/1.0);
		double v6 = (DI*DI/1.0);
		double v7 = ((v5+0.0)-v6);
		double v8 = Math.max(v7, 0.0);
		double sdelI = Math.sqrt(v8);
		double v9 = (sdyO*dxI/1.0);
		double v10 = (v9*sdelI/1.0);
		double v11 = (DI*dyI/1.0);
		double dxC1 = ((v11+v10)/v4);
		double v12 = ((v11+0.0)-v10);
		double dxC2 = (v12*1.0/v4);
		double adyI = Math.abs(dyI);
		double v13 = (adyI*sdelI/1.0);
		double v14 = (DI*dxI/-1.0);
		double dyC1 = ((v14+v13)/v4);
		double v15 = ((v14+0.0)-v13);
		double dyC2 = (v15*1.0/v4);
		double v16 = ((x1I+0.0)-dxC1);
		double v17 = ((x1I+0.0)-dxC2);
		double v18 = ((y1I+0.0)-dyC1);
		double v19 = ((y1I+0.0)-dyC2);
		double v20 = Math.sqrt((v16*v16+v18*v18+0.0));
		double v21 = Math.sqrt((v17*v17+v19*v19+0.0));
		double v22 = ((v21+0.0)-v20);
		double dxC  = v22>0.0?dxC1:dxC2;
		double dyC  = v22>0.0?dyC1:dyC2;
		double sdxC = (dxC*rw2/rI);
		double sdyC = (dyC*rh2/rI);
		double xC = (((w/2.0)+sdxC)-0.0);
		double yC = (((h/2.0)+sdyC)-0.0);
		// The inner arc starts at istAng0 plus the positive wrapped sweep up to stAng, which is
		// stAng modulo a full turn, and runs by -iswAng0, ending at C's angle.
		double ist0 = (60000.0*Math.toDegrees(Math.atan2(sdyC, sdxC)));
		double ist1 = ((ist0+21600000.0)-0.0);
		double istAng0 = ist0>0.0?ist0:ist1;
		double isw1 = ((stAng+0.0)-istAng0);
		double isw2 = ((isw1+21600000.0)-0.0);
		double iswAng0 = isw1>0.0?isw1:isw2;
		istAng = ((istAng0+iswAng0)-0.0);
		iswAng = (0.0-iswAng0);
		// If half the F–C distance exceeds thh, the head base uses F and C; otherwise it uses G
		// and B.
		double p1 = ((xF+0.0)-xC);
		double p2 = ((yF+0.0)-yC);
		double p3 = Math.sqrt((p1*p1+p2*p2+0.0));
		double p4 = (p3*1.0/2.0);
		double p5 = ((p4+0.0)-thh);
		xGp = (p5>0.0?xF:xG);
		yGp = (p5>0.0?yF:yG);
		xBp = (p5>0.0?xC:xB);
		yBp = (p5>0.0?yC:yB);
		// The outer arc starts at F's wrapped angle en2 and sweeps -swAng; swAng = en2 - stAng is
		// shifted down a full turn when positive, so the sweep is never negative and ends at
		// stAng.
		double en0 = (60000.0*Math.toDegrees(Math.atan2(sdyF, sdxF)));
		double en1 = ((en0+21600000.0)-0.0);
		double en2 = en0>0.0?en0:en1;
		double sw0 = ((en2+0.0)-stAng);
		double sw1 = ((sw0+0.0)-21600000.0);
		double swAng = sw0>0.0?sw1:sw0;
		stAng0 = ((stAng+swAng)-0.0);
		swAng0 = (0.0-swAng);
		double wtI = (rw3*Math.sin(Math.toRadians((stAng/60000.0))));
		double htI = (rh3*Math.cos(Math.toRadians((stAng/60000.0))));
		dxI = (rw3*Math.cos(Math.atan2(wtI, htI)));
		dyI = (rh3*Math.sin(Math.atan2(wtI, htI)));
		xI = (((w/2.0)+dxI)-0.0);
		yI = (((h/2.0)+dyI)-0.0);
		aI = ((stAng+5400000.0)-0.0);
		aA = ((ptAng+0.0)-5400000.0);
		aB = ((ptAng+10800000.0)-0.0);
		// The text box spans the outer ellipse's points at 45 degrees: for rw1 = 87.5, idx ≈ 61.9,
		// so il ≈ 38.1 and ir ≈ 161.9.
		double idx = (rw1*Math.cos(Math.toRadians(45.0)));
		double idy = (rh1*Math.sin(Math.toRadians(45.0)));
		il = (((w/2.0)+0.0)-idx);
		ir = (((w/2.0)+idx)-0.0);
		it = (((h/2.0)+0.0)-idy);
		ib = (((h/2.0)+idy)-0.0);
	}

}
