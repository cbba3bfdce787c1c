/*
 * Builds a text-warp outline of six open strokes: an outer and an inner elliptical arc at one
 * start angle and sweep, two horizontal chords across the inner ellipse, then an inner and an
 * outer arc at a second start angle and sweep. update() derives every point, radius and angle from
 * the inherited w and h and the two adjust values, and stores them in fields. getPaths() and
 * getAdjustHandles() only read those fields, so update() must run after any size or adjust change
 * and before either getter. Angles are in 60000ths of a degree, so 21600000 is a full turn.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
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

public class TextButtonPour extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final double ADJ1 = 10800000.0D;
	/**
	 * Inner ellipse size as a fraction of 100000 of the outer radii; 50000 gives half.
	 */
	public static final double ADJ2 = 50000.0D;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public TextButtonPour(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public TextButtonPour() {
	}

	/**
	 * Keys missing from the map keep the defaults.
	 */
	public TextButtonPour(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null) {
			adj1 = value.doubleValue();
		}
		value = adjs.get(NAME_ADJ2);
		if (value != null) {
			adj2 = value.doubleValue();
		}
	}

	/**
	 * One polar handle at xadj,yadj from the last update(), with angle range 0..21599999 and
	 * radial range 0..100000.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		PolarAdjustHandle pah = new PolarAdjustHandle(xadj, yadj);
		pah.setRefRadial(adj2);
		pah.setMinRadial(0.0);
		pah.setMaxRadial(100000.0);
		pah.setRefAngle(adj1);
		pah.setMinAngle(0.0);
		pah.setMaxAngle(21599999.0);
		handles.add(pah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		return sites;
	}

	/**
	 * Returns null, so no text rectangle is defined for this shape.
	 */
	@Override
	public Rectangle getTextRectangle() {
		Rectangle r = null;
		return r;
	}

	/**
	 * Each stroke is its own CommonPath. Each move-to point lies on the same ellipse and at the
	 * same start angle as the arc that follows, so the arc begins where the pen stands.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, stT, swT));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x2, y2));
		path.addCommand(new ArcToCommand(iwd2, ihd2, stT, swT));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(xl, yu));
		path.addCommand(new LineToCommand(xr, yu));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(xl, yd));
		path.addCommand(new LineToCommand(xr, yd));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x5, y5));
		path.addCommand(new ArcToCommand(iwd2, ihd2, stB, swB));
		paths.add(path);
		path = new CommonPath();
		path.addCommand(new MoveToCommand(x6, y6));
		path.addCommand(new ArcToCommand(w / 2.0, h / 2.0, stB, swB));
		paths.add(path);
		return paths;
	}

	private double xadj;
	private double yadj;
	private double x1;
	private double y1;
	private double stT;
	private double swT;
	private double x2;
	private double y2;
	private double iwd2;
	private double ihd2;
	private double xl;
	private double yu;
	private double xr;
	private double yd;
	private double x5;
	private double y5;
	private double stB;
	private double swB;
	private double x6;
	private double y6;

	@Override
	public void update() {
		double adval;
		double adaptiveVal4;
		double adaptiveVal3;
		double adaptiveVal2;
		double adaptiveVal1;
		double stAngTop;
		double stAngLeft;
		double stAngBottom;
		double stAng;
		double stAngB;
		double tdB;
		double tdT;
		double ntdT;
		double adaptiveVal8;
		double adaptiveVal7;
		double adaptiveVal6;
		double adaptiveVal5;
		double swAngT;
		double wt1;
		double ht1;
		double dxt1;
		double dyt1;
		double wt6;
		double ht6;
		double dxt6;
		double dyt6;
		double adval2;
		double ratio;
		double wt2;
		double ht2;
		double dxt2;
		double dyt2;
		double wt5;
		double ht5;
		double dxt5;
		double dyt5;
		double dh;
		double idy;
		double idySqr;
		double ihdSqr;
		double aSqr;
		double wR2;
		double wR;
		double hR2;
		double hR;
		double wtadj;
		double htadj;
		double dxadj;
		double dyadj;
		// Clamp to 0..21599999, one unit short of a full turn.
		adval = ((((this.adj1) < (0.0D)) ? (0.0D) : (((this.adj1) > (21599999.0D)) ? (21599999.0D) : (this.adj1))));
		// The differences to 90, 180, 270 and 360 degrees show which quarter adval lies in, and
		// the nested selects below use them to pick start angle and sweep.
		adaptiveVal4 = ((5400000.0D) - (adval));
		adaptiveVal3 = ((10800000.0D) - (adval));
		adaptiveVal2 = ((16200000.0D) - (adval));
		adaptiveVal1 = ((21600000.0D) - (adval));
		// Default adval 10800000: adaptiveVal2 = 5400000 > 0 gives stAngTop = 10800000.
		// adaptiveVal3 = 0 and adaptiveVal4 = -5400000 are not positive, so that value passes
		// through unchanged, and stAng = stAngB = 10800000.
		stAngTop = ((((adaptiveVal2) > (0.0D)) ? (adval) : (0.0D)));
		stAngLeft = ((((adaptiveVal3) > (0.0D)) ? (10800000.0D) : (stAngTop)));
		stAngBottom = ((((adaptiveVal4) > (0.0D)) ? (adaptiveVal1) : (stAngLeft)));
		stAng = ((((adval) > (0.0D)) ? (stAngBottom) : (0.0D)));
		stAngB = ((((stAng) > (0.0D)) ? (21600000.0D - stAng) : (0.0D)));
		tdB = (((adaptiveVal4) * (2.0D)) / (1.0D));
		tdT = (((adaptiveVal2) * (2.0D)) / (1.0D));
		ntdT = ((0.0D) - (tdT));
		// Default: every select falls through to ntdT = -10800000, so adaptiveVal5 = -10800000 and
		// swAngT = 10800000.
		adaptiveVal8 = ((((adaptiveVal2) > (0.0D)) ? (ntdT) : (-10800000.0D)));
		adaptiveVal7 = ((((adaptiveVal3) > (0.0D)) ? (10800000.0D) : (adaptiveVal8)));
		adaptiveVal6 = ((((adaptiveVal4) > (0.0D)) ? (tdB) : (adaptiveVal7)));
		adaptiveVal5 = ((((adval) > (0.0D)) ? (adaptiveVal6) : (10800000.0D)));
		swAngT = ((0.0D) - (adaptiveVal5));
		// adaptiveVal3 > 0, meaning adval is below 180 degrees, swaps the T and B assignments.
		// Default gives stT = stB = 10800000, swT = 10800000 and swB = -10800000. adval 0 gives
		// stT = stB = 0 with the same sweeps.
		stT = ((((adaptiveVal3) > (0.0D)) ? (stAngB) : (stAng)));
		stB = ((((adaptiveVal3) > (0.0D)) ? (stAng) : (stAngB)));
		swT = ((((adaptiveVal3) > (0.0D)) ? (adaptiveVal5) : (swAngT)));
		swB = ((((adaptiveVal3) > (0.0D)) ? (swAngT) : (adaptiveVal5)));
		// Turns the polar angle into the ellipse's parametric angle t = atan2(a·sin, b·cos), then
		// takes (w/2 + a·cos t, h/2 + b·sin t). For stT = 10800000 that is x1 = 0, y1 = h/2.
		wt1 = (((w) / (2.0D)) * (java.lang.Math.sin(Math.toRadians(((stT) / (60000.0D))))));
		ht1 = (((h) / (2.0D)) * (java.lang.Math.cos(Math.toRadians(((stT) / (60000.0D))))));
		dxt1 = (((w) / (2.0D)) * (java.lang.Math.cos(java.lang.Math.atan2(wt1, ht1))));
		dyt1 = (((h) / (2.0D)) * (java.lang.Math.sin(java.lang.Math.atan2(wt1, ht1))));
		this.x1 = (((w) / (2.0D)) + dxt1 - (0.0D));
		this.y1 = (((h) / (2.0D)) + dyt1 - (0.0D));
		wt6 = (((w) / (2.0D)) * (java.lang.Math.sin(Math.toRadians(((stB) / (60000.0D))))));
		ht6 = (((h) / (2.0D)) * (java.lang.Math.cos(Math.toRadians(((stB) / (60000.0D))))));
		dxt6 = (((w) / (2.0D)) * (java.lang.Math.cos(java.lang.Math.atan2(wt6, ht6))));
		dyt6 = (((h) / (2.0D)) * (java.lang.Math.sin(java.lang.Math.atan2(wt6, ht6))));
		this.x6 = (((w) / (2.0D)) + dxt6 - (0.0D));
		this.y6 = (((h) / (2.0D)) + dyt6 - (0.0D));
		// Clamping to at least 40000 keeps idy no larger than ihd2 below, so the square root's
		// argument is never negative.
		adval2 = ((((this.adj2) < (40000.0D)) ? (40000.0D) : (((this.adj2) > (99000.0D)) ? (99000.0D) : (this.adj2))));
		ratio = (((adval2) * (1.0D)) / (100000.0D));
		iwd2 = ((((w) / (2.0D)) * (ratio)) / (1.0D));
		ihd2 = ((((h) / (2.0D)) * (ratio)) / (1.0D));
		wt2 = (iwd2) * (java.lang.Math.sin(Math.toRadians(((stT) / (60000.0D)))));
		ht2 = (ihd2) * (java.lang.Math.cos(Math.toRadians(((stT) / (60000.0D)))));
		dxt2 = (iwd2) * (java.lang.Math.cos(java.lang.Math.atan2(wt2, ht2)));
		dyt2 = (ihd2) * (java.lang.Math.sin(java.lang.Math.atan2(wt2, ht2)));
		this.x2 = (((w) / (2.0D)) + dxt2 - (0.0D));
		this.y2 = (((h) / (2.0D)) + dyt2 - (0.0D));
		wt5 = (iwd2) * (java.lang.Math.sin(Math.toRadians(((stB) / (60000.0D)))));
		ht5 = (ihd2) * (java.lang.Math.cos(Math.toRadians(((stB) / (60000.0D)))));
		dxt5 = (iwd2) * (java.lang.Math.cos(java.lang.Math.atan2(wt5, ht5)));
		dyt5 = (ihd2) * (java.lang.Math.sin(java.lang.Math.atan2(wt5, ht5)));
		this.x5 = (((w) / (2.0D)) + dxt5 - (0.0D));
		this.y5 = (((h) / (2.0D)) + dyt5 - (0.0D));
		// The chords sit halfway between the inner and outer ellipses. hR is the inner half-width
		// at offset idy. For w=200, h=100 and default adj2: ihd2=25, idy=12.5, yu=37.5, yd=62.5,
		// hR≈43.3, xl≈56.7, xr≈143.3.
		dh = (((h) / (2.0D)) + (0.0D) - ihd2);
		idy = ((((dh) * (1.0D)) / (2.0D)));
		yu = (((h) / (2.0D)) + (0.0D) - idy);
		yd = (((h) / (2.0D)) + idy - (0.0D));
		idySqr = (((((idy) * (idy))) / (1.0D)));
		ihdSqr = (((((ihd2) * (ihd2))) / (1.0D)));
		// With h of 0 both squares are 0, so aSqr, xl and xr become NaN.
		aSqr = idySqr * (1.0D) / ihdSqr;
		wR2 = (1.0D) - aSqr;
		wR = (((iwd2) * (iwd2))) / (1.0D);
		hR2 = wR2 * wR / (1.0D);
		hR = java.lang.Math.sqrt(hR2);
		xl = (((w) / (2.0D)) + (0.0D) - hR);
		xr = (((w) / (2.0D)) + hR - (0.0D));
		// The handle uses adj1 as given, not the clamped adval.
		wtadj = (iwd2) * (java.lang.Math.sin(Math.toRadians(((this.adj1) / (60000.0D)))));
		htadj = (ihd2) * (java.lang.Math.cos(Math.toRadians(((this.adj1) / (60000.0D)))));
		dxadj = (iwd2) * (java.lang.Math.cos(java.lang.Math.atan2(wtadj, htadj)));
		dyadj = (ihd2) * (java.lang.Math.sin(java.lang.Math.atan2(wtadj, htadj)));
		this.xadj = (((w) / (2.0D)) + dxadj - (0.0D));
		this.yadj = (((h) / (2.0D)) + dyadj - (0.0D));
	}
}
