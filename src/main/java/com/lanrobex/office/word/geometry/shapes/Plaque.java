/*
 * Builds a rectangle whose four corners are scooped inward by quarter circles of radius x1, each
 * centred on a box corner. update() clamps adj to 0..50000 and sets x1 to that fraction of 100000
 * of the shorter side. It also sets the straight-edge endpoints and a text inset. The getters read
 * only these cached fields, so update() must run first.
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
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Plaque extends Geometry {

	public static final String NAME_ADJ = "adj";

	public final static double ADJ = 16667;

	private double adj = ADJ;

	private double x1, y2;
	private double il, ir, ib, x2;

	public Plaque(double adj) {
		this();
		this.adj = adj;
	}

	public Plaque() {
	}

	/**
	 * A missing key keeps the default 16667; out-of-range values are clamped in update(), not
	 * here.
	 */
	public Plaque(Map<String, Double> adjs) {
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
		return new Rectangle((int) (il), (int) (il), (int) (ir), (int) (ib));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, x1));
		// Each arc sweeps -90°, so it bends into the shape. The first arc starts at 90° from a
		// centre at (0, 0) and ends at (x1, 0), where the straight top edge begins.
		cp.addCommand(new ArcToCommand(x1, x1, 5400000, -5400000));
		cp.addCommand(new LineToCommand(x2, 0));
		cp.addCommand(new ArcToCommand(x1, x1, 10800000, -5400000));
		cp.addCommand(new LineToCommand(w, y2));
		cp.addCommand(new ArcToCommand(x1, x1, 16200000, -5400000));
		cp.addCommand(new LineToCommand(x1, h));
		cp.addCommand(new ArcToCommand(x1, x1, 0, -5400000));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		double a = this.adj < 0 ? 0 : this.adj > 50000 ? 50000 : this.adj;
		// For w=300, h=150 and the default adj, x1 is about 25, so the top edge runs from 25 to
		// 275.
		this.x1 = Math.min(w, h) * a / 100000;
		this.x2 = w + 0 - x1;
		this.y2 = h + 0 - x1;
		// 70711/100000 approximates cos 45°, so il is the inset to each arc's midpoint. It is used
		// as both the left and the top of the text box.
		this.il = x1 * 70711 / 100000;
		this.ir = w + 0 - il;
		this.ib = h + 0 - il;
	}

}
