/*
 * Builds a four-way arrow: a cross-shaped shaft of half-width dx3, with an arrowhead of half-width
 * dx2 and length x1 on each side. update() clamps the three adjustments in order, and each limit
 * depends on the value clamped before it. It then caches the coordinates that getPaths() walks as
 * one closed 24-point outline, plus the text box. getAdjustHandles() reads the limits maxAdj1 and
 * maxAdj3 from that same pass, so update() must run first.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuadArrow extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public final static double ADJ1 = 22500;
	public final static double ADJ2 = 22500;
	public final static double ADJ3 = 22500;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	//文本区域参数
	private double il, ir, y3, y4;
	//坐标变量
	private double x1, y2, x2, x3, x4, x5, x6, y5, y6;
	private double maxAdj1, maxAdj3;

	public QuadArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public QuadArrow() {
	}

	public QuadArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			this.adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			this.adj2 = value;
		value = adjs.get(NAME_ADJ3);
		if (value != null)
			this.adj3 = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x3, x3);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj1);
		ret.add(xyah);
		xyah = new XYAdjustHandle(x2, x2);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		ret.add(xyah);
		xyah = new XYAdjustHandle(w, w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		ret.add(xyah);
		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(16200000, w / 2, 0));
		ret.add(new ConnectionSite(10800000, 0, h / 2));
		ret.add(new ConnectionSite(5400000, w / 2, h));
		ret.add(new ConnectionSite(0, w, h / 2));
		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (il), (int) (y3), (int) (ir), (int) (y4));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, h / 2));
		cp.addCommand(new LineToCommand(x1, y2));
		cp.addCommand(new LineToCommand(x1, y3));
		cp.addCommand(new LineToCommand(x3, y3));
		cp.addCommand(new LineToCommand(x3, x1));
		cp.addCommand(new LineToCommand(x2, x1));
		cp.addCommand(new LineToCommand(w / 2, 0));
		cp.addCommand(new LineToCommand(x5, x1));
		cp.addCommand(new LineToCommand(x4, x1));
		cp.addCommand(new LineToCommand(x4, y3));
		cp.addCommand(new LineToCommand(x6, y3));
		cp.addCommand(new LineToCommand(x6, y2));
		cp.addCommand(new LineToCommand(w, h / 2));
		cp.addCommand(new LineToCommand(x6, y5));
		cp.addCommand(new LineToCommand(x6, y4));
		cp.addCommand(new LineToCommand(x4, y4));
		cp.addCommand(new LineToCommand(x4, y6));
		cp.addCommand(new LineToCommand(x5, y6));
		cp.addCommand(new LineToCommand(w / 2, h));
		cp.addCommand(new LineToCommand(x2, y6));
		cp.addCommand(new LineToCommand(x3, y6));
		cp.addCommand(new LineToCommand(x3, y4));
		cp.addCommand(new LineToCommand(x1, y4));
		cp.addCommand(new LineToCommand(x1, y5));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		// adj2 is clamped first because it bounds the other two. maxAdj1 = 2*a2 keeps dx3 no
		// larger than dx2, so the shaft is never wider than a head. maxAdj3 = (100000 - maxAdj1)/2
		// keeps x1 + dx2 within half the shorter side, so on a square box each head's base at x1
		// stays left of x2, where the top head begins.
		double a2 = adj2 < 0 ? 0 : adj2 > 50000 ? 50000 : adj2;
		this.maxAdj1 = a2 * 2 / 1;
		double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;

		// With every adjustment at its default 22500, maxAdj1=45000 and maxAdj3=27500, and all
		// three values pass unclamped. On a 1000 by 1000 box this gives x1=225, dx2=225 and
		// dx3=112.5, so x2=275, x3=387.5, x4=612.5 and x5=725.
		double q1 = 100000 - maxAdj1;
		this.maxAdj3 = q1 * 1 / 2;
		double a3 = adj3 < 0 ? 0 : adj3 > maxAdj3 ? maxAdj3 : adj3;

		this.x1 = Math.min(w, h) * a3 / 100000;
		double dx2 = Math.min(w, h) * a2 / 100000;
		this.x2 = w / 2 + 0 - dx2;
		this.x5 = w / 2 + dx2 - 0;
		// Dividing by 200000 rather than 100000 makes dx3 half the shaft width that a1 sets.
		double dx3 = Math.min(w, h) * a1 / 200000;
		this.x3 = w / 2 + 0 - dx3;
		this.x4 = w / 2 + dx3 - 0;
		this.x6 = w + 0 - x1;
		this.y2 = h / 2 + 0 - dx2;
		this.y5 = h / 2 + dx2 - 0;
		this.y3 = h / 2 + 0 - dx3;
		this.y4 = h / 2 + dx3 - 0;
		this.y6 = h + 0 - x1;
		// By similar triangles, il is where the left head's slanted edge from (0, h/2) to (x1, y2)
		// lies dx3 from the centre line. In the example il = 112.5*225/225 = 112.5 and ir = 887.5.
		this.il = dx3 * x1 / dx2;
		this.ir = w + 0 - il;
	}

}
