/*
 * Outlines a seven-sided polygon with its apex at (w/2, 0) and the other six corners in pairs
 * mirrored about x = w/2. hf and vf scale the horizontal and vertical half-extents in 100000ths.
 * update() multiplies them by fixed fractions to place the corners, and getPaths, getTextRectangle
 * and getConnectionSites read those fields.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Heptagon extends Geometry {

	public static final String NAME_HF = "hf";
	public static final String NAME_VF = "vf";

	/**
	 * Scale factors in 100000ths, where 100000 leaves w/2 and h/2 unchanged. No adjust handle
	 * exposes them.
	 */
	public static final double HF = 102572d;
	public static final double VF = 105210d;

	// 形状参数
	private double hf = HF;
	private double vf = VF;

	public Heptagon(double hf, double vf) {
		this();
		this.hf = hf;
		this.vf = vf;
	}

	public Heptagon() {
	}

	/**
	 * Keys that are missing or mapped to null keep the defaults.
	 */
	public Heptagon(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_HF);
		if (value != null) {
			this.hf = value;
		}
		value = adjs.get(NAME_VF);
		if (value != null) {
			this.vf = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	/**
	 * Each of the seven sites sits on a corner, and its angle matches the side that corner faces.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(0, x5, y1));
		sites.add(new ConnectionSite(0, x6, y2));
		sites.add(new ConnectionSite(5400000, x4, y3));
		sites.add(new ConnectionSite(5400000, x3, y3));
		sites.add(new ConnectionSite(10800000, x1, y2));
		sites.add(new ConnectionSite(10800000, x2, y1));
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is built from the corners (x2, y1) and (x5, ib), where ib mirrors y1
		// through h.
		return new Rectangle((int) x2, (int) y1, (int) x5, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Runs clockwise on screen from the left corner (x1, y2), over the apex and back along the
		// bottom edge y3.
		path = new CommonPath();
		// moveTo: x1, y2
		path.addCommand(new MoveToCommand(x1, y2));
		// lineTo: x2, y1
		path.addCommand(new LineToCommand(x2, y1));
		// lineTo: w/2, 0
		path.addCommand(new LineToCommand(w / 2, 0));
		// lineTo: x5, y1
		path.addCommand(new LineToCommand(x5, y1));
		// lineTo: x6, y2
		path.addCommand(new LineToCommand(x6, y2));
		// lineTo: x4, y3
		path.addCommand(new LineToCommand(x4, y3));
		// lineTo: x3, y3
		path.addCommand(new LineToCommand(x3, y3));
		// close
		path.addCommand(new CloseCommand());

		paths.add(path);
		return paths;
	}

	private double ib;
	private double x1;
	private double y2;
	private double x2;
	private double y1;
	private double x5;
	private double x6;
	private double x4;
	private double y3;
	private double x3;

	@Override
	public void update() {
		// svc equals shd2, so corners are placed about y = svc rather than h/2. With w = h = 200
		// and the defaults, swd2 = 102.57, svc = 105.21, y1 ≈ 39.61 and y3 ≈ 200.0, which is the
		// bottom edge.
		double swd2 = w / 2.0 * hf / 100000.0;
		double shd2 = h / 2.0 * vf / 100000.0;
		double svc = h / 2.0 * vf / 100000.0;
		double dx1 = swd2 * 97493 / 100000.0;
		double dx2 = swd2 * 78183 / 100000.0;
		double dx3 = swd2 * 43388 / 100000.0;
		double dy1 = shd2 * 62349 / 100000.0;
		double dy2 = shd2 * 22252 / 100000.0;
		double dy3 = shd2 * 90097 / 100000.0;
		// With the same numbers dx1 ≈ 100.0, so x1 ≈ 0 and x6 ≈ 200, which are the side edges.
		x1 = w / 2.0 + 0 - dx1;
		x2 = w / 2.0 + 0 - dx2;
		x3 = w / 2.0 + 0 - dx3;
		x4 = w / 2.0 + dx3 - 0;
		x5 = w / 2.0 + dx2 - 0;
		x6 = w / 2.0 + dx1 - 0;
		y1 = svc + 0 - dy1;
		y2 = svc + dy2 - 0;
		y3 = svc + dy3 - 0;
		// Mirrors y1 through h so the text box is vertically centred in the box.
		ib = h + 0 - y1;
	}
}
