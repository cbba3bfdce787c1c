/*
 * Builds a plus sign from two crossing bars in the w by h box. update() clamps adj to 0..50000 and
 * takes x1 from the shorter side, and x1 is the inset of the bars from every edge. The
 * twelve-corner outline and the text box are then read from these cached fields, so update() must
 * run first.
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

public class Plus extends Geometry {

	public static final String NAME_ADJ = "adj";

	public final static double ADJ = 25000;

	private double adj = ADJ;

	private double x1, y2;
	private double il, it, ir, ib, x2;

	public Plus(double adj) {
		this();
		this.adj = adj;
	}

	public Plus() {
	}

	/**
	 * A missing key keeps the default 25000; out-of-range values are clamped in update(), not
	 * here.
	 */
	public Plus(Map<String, Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if (value != null)
			this.adj = value;
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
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
		return new Rectangle((int) (il), (int) (it), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, x1));
		cp.addCommand(new LineToCommand(x1, x1));
		cp.addCommand(new LineToCommand(x1, 0));
		cp.addCommand(new LineToCommand(x2, 0));
		cp.addCommand(new LineToCommand(x2, x1));
		cp.addCommand(new LineToCommand(w, x1));
		cp.addCommand(new LineToCommand(w, y2));
		cp.addCommand(new LineToCommand(x2, y2));
		cp.addCommand(new LineToCommand(x2, h));
		cp.addCommand(new LineToCommand(x1, h));
		cp.addCommand(new LineToCommand(x1, y2));
		cp.addCommand(new LineToCommand(0, y2));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		double a = this.adj < 0 ? 0 : this.adj > 50000 ? 50000 : this.adj;
		// For w=200, h=100 and the default 25000, this gives x1=25, x2=175 and y2=75.
		this.x1 = Math.min(w, h) * a / 100000;
		this.x2 = w + 0 - x1;
		this.y2 = h + 0 - x1;
		// The text box follows the longer bar. When the box is wider than tall, the text sits on
		// the full-width horizontal bar between x1 and y2, which is (0, 25, 200, 75) in the
		// example. Otherwise, including a square box, it sits on the full-height vertical bar
		// between x1 and x2.
		double d = w + 0 - h;
		this.il = d > 0 ? 0 : x1;
		this.ir = d > 0 ? w : x2;
		this.it = d > 0 ? x1 : 0;
		this.ib = d > 0 ? y2 : h;
	}

}
