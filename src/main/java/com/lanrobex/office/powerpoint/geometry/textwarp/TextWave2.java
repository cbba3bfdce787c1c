/*
 * Builds a wavy outline from two cubic Bézier curves along the top and bottom edges. It uses the
 * same computations and adjustment ranges as TextWave1, with adj1 setting the distance from the
 * edges and the bend strength, and adj2 shifting the curves sideways. Each curve lists its two
 * control points in the opposite order, so the wave dips first and then rises. update() must run
 * before getPaths() and getAdjustHandles(), because both read the fields it sets.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextWave2 extends Geometry {

	public TextWave2(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public TextWave2() {
	}

	public TextWave2(Map<String, Double> adjs) {
		this();
		
		Double v = null;
		
		// Each missing key keeps its default; a null map throws NullPointerException.
		v = adjs.get(NAME_ADJ1);
		if(v != null) adj1 = v;

		v = adjs.get(NAME_ADJ2);
		if(v != null) adj2 = v;
	}

	public static final String NAME_ADJ1 = "adj1";

	public static final double ADJ1 = 12500f;
	
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ2 = 0f;
	
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	
	private double x2;
	private double x3;
	private double x4;
	private double x5;
	private double x6;
	private double x7;
	private double x8;
	private double x10;
	
	private double y1;
	private double y2;
	private double y3;
	private double y4;
	private double y5;
	private double y6;
	private double xAdj;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0f);
		xyah.setMaxY(20000f);
		ahs.add(xyah);

		// Both coordinates of this handle come from xAdj, which update() sets to w/2 + wd1.
		xyah = new XYAdjustHandle(xAdj, xAdj);
		xyah.setRefX(adj2);
		xyah.setMinX(-10000f);
		xyah.setMaxX(10000f);
		ahs.add(xyah);

		return ahs;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> cxs = new ArrayList<ConnectionSite>();

		return cxs;
	}

	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pths = new ArrayList<CommonPath>();
		CommonPath pth = null;

		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(x2, y1));
		// The control points are taken as (x3, y3) then (x4, y2), so the lower one comes first and
		// the upper one second.
		pth.addCommand(new CubicBezToCommand(x3, y3, x4, y2, x5, y1));
		pths.add(pth);

		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(x6, y4));
		// The bottom curve uses the same swap, (x7, y6) before (x8, y5), so its phase matches the
		// top curve.
		pth.addCommand(new CubicBezToCommand(x7, y6, x8, y5, x10, y4));
		pths.add(pth);

		return pths;
	}

	@Override
	public void update() {
		// adj1 is clamped to 0..20000, and wt1 = adj1·h/100000. Example: h = 120 with the default
		// 12500 gives wt1 = 15.
		double adj10 = (adj1 < (0f)) ? ((0f)) : (adj1 > (20000f)) ? ((20000f)) : adj1;
		double wt1 = (adj10 * h / 100000f);

		double adj12 = (adj2 < (-10000f)) ? ((-10000f)) : (adj2 > (10000f)) ? ((10000f)) : adj2;
		double wd1 = (adj12 * w / 100000f);

		// A negative adj2 moves the top curve's start right (xG1 = −wd3) and the bottom curve's
		// end left (xG6 = w + wd3); a positive adj2 moves the opposite ends instead. Example: w =
		// 100 and adj2 = −5000 give wd3 = −10, so the top curve runs from 10 to 100 and the bottom
		// curve from 0 to 90.
		double wdDouble = (adj12 * w / 50000f);
		double adj13 = Math.abs(wd1);

		double wd3 = (wdDouble > (0f)) ? ((0f)) : wdDouble;
		double xG1 = ((0f) - wd3);
		double wd2 = (wdDouble > (0f)) ? wdDouble : (0f);
		double xG4 = (w + (0f) - wd2);
		double xG2 = ((wd3 + xG4) / 3f);
		double xG3 = (xG1 + xG2 - (0f));
		double x6a = (xG3 + xG4) / 2f;

		double xG5 = ((0f) + wd2 - (0f));
		double xG6 = (w + wd3 - (0f));
		double xG7 = (xG5 + xG2 - (0f));
		double xG8 = ((xG7 + xG6) / 2f);
		double xG9 = (w + (0f) - adj13);
		double xG10 = (w / 2.0 + wd1 - (0f));

		x2 = (xG1);
		y1 = (wt1);
		x3 = (xG3);
		// With y1 = 15, the controls fall at y2 = −35 and y3 = 65, that is 10/3·wt1 on either side
		// of the end height.
		y2 = (y1 + (0f) - 10f * y1 / 3f);
		x4 = (x6a);
		y3 = (y1 + 10f * y1 / 3f - (0f));
		x5 = (xG4);
		x6 = (xG5);
		y4 = (h + (0f) - wt1);
		x7 = (xG7);
		y5 = (y4 + (0f) - 10f * wt1 / 3f);
		x8 = (xG8);
		y6 = (y4 + 10f * wt1 / 3f - (0f));
		x10 = (xG6);
		xAdj = (xG10);
	}
}
