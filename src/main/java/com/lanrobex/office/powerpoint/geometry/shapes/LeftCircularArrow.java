/*
 * Draws a thick arc around an ellipse centred at (w/2, h/2) that ends in an arrowhead. update()
 * turns the five adjust values and w, h into points, radii and angles and stores them in fields.
 * getPaths, getAdjustHandles, getConnectionSites and getTextRectangle only read those fields, so
 * update must run after w, h or an adjust value changes and before any of them is used. The
 * outline starts at the band's start angle on the outer ellipse, runs along the inner ellipse to
 * the arrowhead, passes the tip A and returns along the outer ellipse.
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

public class LeftCircularArrow extends Geometry {
	
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final String NAME_ADJ4 = "adj4";
	public static final String NAME_ADJ5 = "adj5";
	
	/**
	 * Angles are in 60000ths of a degree, as the divisions by 60000 in update show, so ADJ4 is
	 * half a turn; thickness values are in 100000ths of min(w, h).
	 */
	public static final double ADJ1 = 12500;
	public static final double ADJ2 = -1142319;
	public static final double ADJ3 = 1142319;
	public static final double ADJ4 = 10800000;
	public static final double ADJ5 = 12500;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	private double adj4 = ADJ4;
	private double adj5 = ADJ5;
	
	/**
	 * Lowest allowed arrow-tip offset from the end angle, computed in update; it is never positive
	 * and bounds both aAng and the first handle.
	 */
	private double minAng;
	
	/**
	 * Twice the clamped adj5, so the band thickness can be at most twice the arrowhead's
	 * half-width thh.
	 */
	private double maxAdj1;

	
	private double xD;
	private double xE;
	private double xF;
	private double xB;
	private double xA;
	private double yA;
	private double xI;
	private double yI;
	private double yB;
	private double yF;
	private double yE;
	private double yD;
	
	private double xGp;
	private double yGp;
	private double ptAng;
	private double aA;

	private double xBp;
	private double yBp;
	private double aB;
	private double aI;
	
	
	private double rw1;
	private double rh1;
	private double stAng0;
	private double swAng0;
	
	private double rw2;
	private double rh2;
	private double istAng;
	private double iswAng;
	
	private	double il;
	private	double it;
	private	double ir;
	private	double ib;
	
	public LeftCircularArrow(double adj1,double adj2,double adj3,double adj4,double adj5){
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
	}
	
	public LeftCircularArrow(){
	}
	
	/**
	 * Keys missing from the map keep the defaults; a null map throws NullPointerException at the
	 * first get.
	 */
	public LeftCircularArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		if((value = adjs.get(NAME_ADJ1))!=null){
			this.adj1 = value;
		}
		if((value = adjs.get(NAME_ADJ2))!=null){
			this.adj2 = value;
		}
		if((value = adjs.get(NAME_ADJ3))!=null){
			this.adj3 = value;
		}
		if((value = adjs.get(NAME_ADJ4))!=null){
			this.adj4 = value;
		}
		if((value = adjs.get(NAME_ADJ5))!=null){
			this.adj5 = value;
		}
	}

	/**
	 * Handle positions come from fields set by update, so they are stale until update has run.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> l = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(this.xA, this.yA);
		pah.setRefAngle(this.adj2);
		pah.setMinAngle(this.minAng);
		// The tip offset a2 is forced to be zero or negative in update, so this handle's range is
		// [minAng, 0]; 21599999 below is just under a full turn.
		pah.setMaxAngle(0);
		l.add(pah);
		pah = new PolarAdjustHandle(this.xE, this.yE);
		pah.setRefAngle(this.adj4);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		l.add(pah);
		pah = new PolarAdjustHandle(this.xF, this.yF);
		pah.setRefRadial(this.adj1);
		pah.setMinRadial(0);
		pah.setMaxRadial(this.maxAdj1);
		pah.setRefAngle(this.adj3);
		pah.setMinAngle(0);
		pah.setMaxAngle(21599999);
		l.add(pah);
		pah = new PolarAdjustHandle(this.xB, this.yB);
		pah.setRefRadial(this.adj5);
		pah.setMinRadial(0);
		pah.setMaxRadial(25000);
		l.add(pah);
		return l;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> l = new ArrayList<ConnectionSite>();
		// Sites are the band's tail midpoint I, the arrowhead corners G' and B', and the tip A,
		// each with a direction angle set at the end of update.
		l.add(new ConnectionSite(this.aI, this.xI, this.yI));
		l.add(new ConnectionSite(this.ptAng, this.xGp, this.yGp));
		l.add(new ConnectionSite(this.aA, this.xA, this.yA));
		l.add(new ConnectionSite(this.aB, this.xBp, this.yBp));
		return l;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Casts truncate each edge toward zero.
		return new Rectangle((int) this.il, (int) this.it, (int) this.ir,
				(int) this.ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> l = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		// Runs from E to D across the band's start, along the inner ellipse to C or B, to the tip
		// A, back to F or G, then along the outer ellipse to E.
		path.addCommand(new MoveToCommand(this.xE, this.yE));
		path.addCommand(new LineToCommand(this.xD, this.yD));
		path.addCommand(new ArcToCommand(this.rw2, this.rh2, this.istAng,
				this.iswAng));
		path.addCommand(new LineToCommand(this.xBp, this.yBp));
		path.addCommand(new LineToCommand(this.xA, this.yA));
		path.addCommand(new LineToCommand(this.xGp, this.yGp));
		path.addCommand(new LineToCommand(this.xF, this.yF));
		path.addCommand(new ArcToCommand(this.rw1, this.rh1, this.stAng0,
				this.swAng0));
		path.addCommand(new CloseCommand());
		l.add(path);
		return l;
	}

	@Override
	public void update() {
		// clamp the adjust values without changing the stored ones
		double a5=this.adj5<0?0:this.adj5>25000?25000:this.adj5;
		// For example, a5 = 12500 gives maxAdj1 = 25000.
		this.maxAdj1=a5*2.0/1;
		double a1=this.adj1<0?0:this.adj1>this.maxAdj1?this.maxAdj1:this.adj1;
		// The end angle is kept in [1, 21599999] and the start angle in [0, 21599999].
		double enAng=this.adj3<1?1:this.adj3>21599999?21599999:this.adj3;
		double stAng=this.adj4<0?0:this.adj4>21599999?21599999:this.adj4;
		double th=Math.min(this.w, this.h)*a1/100000;
		double thh=Math.min(this.w, this.h)*a5/100000;
		double th2=th*1.0/2;
		// The head reaches thh past the midline radius rw3 = rw1 - th2, so rw3 + thh = w/2 and the
		// head just touches the bounds. With w=200, h=100 and a1 = a5 = 12500: th = thh = 12.5,
		// rw1 = 93.75, rh1 = 43.75, rw2 = 81.25, rw3 = 87.5.
		this.rw1=this.w/2.0+th2-thh;
		this.rh1=this.h/2.0+th2-thh;
		this.rw2=this.rw1+0-th;
		this.rh2=this.rh1+0-th;
		double rw3=this.rw2+th2-0;
		double rh3=this.rh2+th2-0;
		
		// The atan2 step picks the ellipse parameter whose point lies on the ray at angle enAng,
		// so H is where that ray meets the midline ellipse; the same pattern places A, E, D and I.
		double wtH=rw3*Math.sin(Math.toRadians(enAng/60000));
		double htH=rh3*Math.cos(Math.toRadians(enAng/60000));
		double dxH=rw3*Math.cos(Math.atan2(wtH, htH));
		double dyH=rh3*Math.sin(Math.atan2(wtH, htH));
		double xH=this.w/2+dxH-0;
		double yH=this.h/2+dyH-0;
		
		double rI=Math.min(this.rw2, this.rh2);
		double u1=dxH*dxH/1;
		double u2=dyH*dyH/1;
		double u3=rI*rI/1;
		double u4=u1+0-u3;
		double u5=u2+0-u3;
		double u6=u4*u5/u1;
		double u7=u6*1/u2;
		double u8=1-u7;
		double u9=Math.sqrt(u8);
		double u10=u4*1/dxH;
		double u11=u10*1/dyH;
		// u13 and u16 are wrapped into a positive turn, and values over half a turn are folded
		// back by a full turn, so minAng lands in [-10800000, 0].
		double u12=(1+u9)/u11;
		double u13=60000*Math.toDegrees(Math.atan2(u12, 1));
		double u14=u13+21600000-0;
		double u15=u13>0?u13:u14;
		double u16=u15+0-enAng;
		double u17=u16+21600000-0;
		double u18=u16>0?u16:u17;
		double u19=u18+0-10800000;
		double u20=u18+0-21600000;
		double u21=u19>0?u20:u18;
		double u22=Math.abs(u21);
		this.minAng=u22*-1/1;
		double u23=Math.abs(this.adj2);
		// The sign of the stored adj2 is ignored; aAng lies in [minAng, 0], so the tip angle ptAng
		// is at or before enAng.
		double a2=u23*-1/1;
		double aAng=a2<this.minAng?this.minAng:a2>0?0:a2;
		this.ptAng=enAng+aAng-0;
		double wtA=rw3*Math.sin(Math.toRadians(this.ptAng/60000));
		double htA=rh3*Math.cos(Math.toRadians(this.ptAng/60000));
		double dxA=rw3*Math.cos(Math.atan2(wtA, htA));
		double dyA=rh3*Math.sin(Math.atan2(wtA, htA));
		this.xA=this.w/2+dxA-0;
		this.yA=this.h/2+dyA-0;
		double wtE=this.rw1*Math.sin(Math.toRadians(stAng/60000));
		double htE=this.rh1*Math.cos(Math.toRadians(stAng/60000));
		double dxE=this.rw1*Math.cos(Math.atan2(wtE, htE));
		double dyE=this.rh1*Math.sin(Math.atan2(wtE, htE));
		this.xE=this.w/2+dxE-0;
		this.yE=this.h/2+dyE-0;
		double wtD=this.rw2*Math.sin(Math.toRadians(stAng/60000));
		double htD=this.rh2*Math.cos(Math.toRadians(stAng/60000));
		double dxD=this.rw2*Math.cos(Math.atan2(wtD, htD));
		double dyD=this.rh2*Math.sin(Math.atan2(wtD, htD));
		this.xD=this.w/2+dxD-0;
		this.yD=this.h/2+dyD-0;
		// G and B sit thh on either side of H along the direction ptAng; they are the arrowhead's
		// base corners before clipping.
		double dxG=thh*Math.cos(Math.toRadians(this.ptAng/60000));
		double dyG=thh*Math.sin(Math.toRadians(this.ptAng/60000));
		double xG=xH+dxG-0;
		double yG=yH+dyG-0;
		double dxB=thh*Math.cos(Math.toRadians(this.ptAng/60000));
		double dyB=thh*Math.sin(Math.toRadians(this.ptAng/60000));
		this.xB=xH+0-dxB;
		this.yB=yH+0-dyB;
		double sx1=this.xB+0-this.w/2;
		double sy1=this.yB+0-this.h/2;
		double sx2=xG+0-this.w/2;
		double sy2=yG+0-this.h/2;
		// Scales the segment B–G so the outer ellipse becomes a circle of radius rO, solves
		// line–circle intersection there, and scales the result back in the sdxF step.
		double rO=Math.min(this.rw1, this.rh1);
		double x1O=sx1*rO/this.rw1;
		double y1O=sy1*rO/this.rh1;
		double x2O=sx2*rO/this.rw1;
		double y2O=sy2*rO/this.rh1;
		double dxO=x2O+0-x1O;
		double dyO=y2O+0-y1O;
		double dO=Math.sqrt(dxO*dxO+dyO*dyO+0);
		double q1=x1O*y2O/1;
		double q2=x2O*y1O/1;
		double DO=q1+0-q2;
		double q3=rO*rO/1;
		double q4=dO*dO/1;
		double q5=q3*q4/1;
		double q6=DO*DO/1;
		double q7=q5+0-q6;
		// Negative discriminants, where the line misses the circle, are clamped to 0 so sqrt gets
		// no negative input.
		double q8=Math.max(q7, 0);
		double sdelO=Math.sqrt(q8);
		double ndyO=dyO*-1/1;
		// -1 when dyO is negative, otherwise 1, so a zero dy counts as positive.
		double sdyO=ndyO>0?-1:1;
		double q9=sdyO*dxO/1;
		double q10=q9*sdelO/1;
		double q11=DO*dyO/1;
		double dxF1=(q11+q10)/q4;
		double q12=q11+0-q10;
		double dxF2=q12*1/q4;
		double adyO=Math.abs(dyO);
		double q13=adyO*sdelO/1;
		double q14=DO*dxO/-1;
		double dyF1=(q14+q13)/q4;
		double q15=q14+0-q13;
		double dyF2=q15*1/q4;
		double q16=x2O+0-dxF1;
		double q17=x2O+0-dxF2;
		double q18=y2O+0-dyF1;
		double q19=y2O+0-dyF2;
		double q20=Math.sqrt(q16*q16+q18*q18+0);
		double q21=Math.sqrt(q17*q17+q19*q19+0);
		double q22=q21+0-q20;
		// Of the two intersections, F is the one nearer to G.
		double dxF=q22>0?dxF1:dxF2;
		double dyF=q22>0?dyF1:dyF2;
		double sdxF=dxF*this.rw1/rO;
		double sdyF=dyF*this.rh1/rO;
		this.xF=this.w/2+sdxF-0;
		this.yF=this.h/2+sdyF-0;
		double x1I=sx1*rI/this.rw2;
		double y1I=sy1*rI/this.rh2;
		double x2I=sx2*rI/this.rw2;
		double y2I=sy2*rI/this.rh2;
		double dxI=x2I+0-x1I;
		double dyI=y2I+0-y1I;
		double dI=Math.sqrt(dxI*dxI+dyI*dyI+0);
		double v1=x1I*y2I/1;
		double v2=x2I*y1I/1;
		double DI=v1+0-v2;
		double v3=rI*rI/1;
		double v4=dI*dI/1;
		double v5=v3*v4/1;
		double v6=DI*DI/1;
		double v7=v5+0-v6;
		double v8=Math.max(v7, 0);
		double sdelI=Math.sqrt(v8);
		// sdyO is reused: dyI is dyO rescaled by positive radius ratios, so it has the same sign.
		double v9=sdyO*dxI/1;
		double v10=v9*sdelI/1;
		double v11=DI*dyI/1;
		double dxC1=(v11+v10)/v4;
		double v12=v11+0-v10;
		double dxC2=v12*1/v4;
		double adyI=Math.abs(dyI);
		double v13=adyI*sdelI/1;
		double v14=DI*dxI/-1;
		double dyC1=(v14+v13)/v4;
		double v15=v14+0-v13;
		double dyC2=v15*1/v4;
		double v16=x1I+0-dxC1;
		double v17=x1I+0-dxC2;
		double v18=y1I+0-dyC1;
		double v19=y1I+0-dyC2;
		double v20=Math.sqrt(v16*v16+v18*v18+0);
		double v21=Math.sqrt(v17*v17+v19*v19+0);
		double v22=v21+0-v20;
		// C is the intersection with the inner ellipse nearer to B.
		double dxC=v22>0?dxC1:dxC2;
		double dyC=v22>0?dyC1:dyC2;
		double sdxC=dxC*this.rw2/rI;
		double sdyC=dyC*this.rh2/rI;
		double xC=this.w/2+sdxC-0;
		double yC=this.h/2+sdyC-0;
		double ist0=60000*Math.toDegrees(Math.atan2(sdyC, sdxC));
		double ist1=ist0+21600000-0;
		double istAng0=ist0>0?ist0:ist1;
		double isw1=stAng+0-istAng0;
		double isw2=isw1+21600000-0;
		double iswAng0=isw1>0?isw1:isw2;
		// The inner arc starts at the start angle, taken modulo a full turn, and sweeps backward
		// by iswAng0 to C.
		this.istAng=istAng0+iswAng0-0;
		this.iswAng=0-iswAng0;
		double p1=this.xF+0-xC;
		double p2=this.yF+0-yC;
		double p3=Math.sqrt(p1*p1+p2*p2+0);
		double p4=p3*1.0/2;
		double p5=p4+0-thh;
		// When half the F–C distance exceeds thh, the clipped points F and C become the arrowhead
		// corners; otherwise G and B are used.
		this.xGp=p5>0?this.xF:xG;
		this.yGp=p5>0?this.yF:yG;
		this.xBp=p5>0?xC:this.xB;
		this.yBp=p5>0?yC:this.yB;
		double en0=60000*Math.toDegrees(Math.atan2(sdyF,sdxF));
		double en1=en0+21600000-0;
		double en2=en0>0?en0:en1;
		double sw0=en2+0-stAng;
		double sw1=sw0+0-21600000;
		// swAng lies in (-21600000, 0]; the outer arc starts at F's angle and sweeps forward by
		// -swAng back to E.
		double swAng=sw0>0?sw1:sw0;
		this.stAng0=stAng+swAng-0;
		this.swAng0=0-swAng;
		double wtI=rw3*Math.sin(Math.toRadians(stAng/60000));
		double htI=rh3*Math.cos(Math.toRadians(stAng/60000));
		dxI=rw3*Math.cos(Math.atan2(wtI, htI));
		dyI=rh3*Math.sin(Math.atan2(wtI, htI));
		this.xI=this.w/2+dxI-0;
		this.yI=this.h/2+dyI-0;
		// Site directions: a quarter turn past the start angle at I, a quarter turn before ptAng
		// at A, and half a turn past ptAng at B'.
		this.aI=stAng+5400000-0;
		this.aA=this.ptAng+0-5400000;
		this.aB=this.ptAng+10800000-0;
		
		// The text box is inscribed in the outer ellipse at 45 degrees; for rw1 = 93.75, idx ≈
		// 66.29, so il ≈ 33.71 when w = 200.
		double idx=this.rw1*Math.cos(Math.toRadians(45));
		double idy=this.rh1*Math.sin(Math.toRadians(45));
		this.il=this.w/2+0-idx;
		this.ir=this.w/2+idx-0;
		this.it=this.h/2+0-idy;
		this.ib=this.h/2+idy-0;
	}
}
