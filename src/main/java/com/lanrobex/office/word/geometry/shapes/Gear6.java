/*
 * Outlines a six-toothed gear inside the inherited w by h box, with angles in 60000ths of a
 * degree. update() clamps the two adjust values and derives the tooth depth th and the tip inset
 * lFD from the shorter side. It then computes the points of the teeth at 330° and 270° and mirrors
 * them through w and h to get the other four. getPaths, getConnectionSites, getAdjustHandles and
 * getTextRectangle only read the fields update() fills, so update() must run after w and h are set
 * and before any of them.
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

public class Gear6 extends Geometry {

	/**
	 * Keys looked up by the Map constructor; a missing key keeps the default.
	 */
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	/**
	 * Defaults are in 100000ths of the shorter side. update() clamps adj1 to 0..20000 and adj2 to
	 * 0..5358, so out-of-range values are stored as given and only limited when drawn.
	 */
	public static final double ADJ1 = 15000d;
	public static final double ADJ2 = 3526d;

	// 形状参数
	private double adj1 = ADJ1;
	private double adj2 = ADJ2;

	public Gear6(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Gear6() {
	}

	/**
	 * A null map throws NullPointerException at the first get; a key mapped to null is treated
	 * like a missing key.
	 */
	public Gear6(Map<String, Double> adjs) {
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
	}

	/**
	 * Both handles sit on points computed by update(), and their ranges repeat the clamps there,
	 * so the two must change together. The first moves in y from the top tooth's corner D6 and
	 * sets adj1; the second moves in x at tip height and sets adj2.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(xD6, yD6);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(20000);
		handles.add(xyah);
		xyah = new XYAdjustHandle(xA6, yC6);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(5358);
		handles.add(xyah);
		return handles;
	}

	/**
	 * There is one site per tooth, at the midpoint of its tip, facing 330°, 30°, 90°, 150°, 210°
	 * and 270°. The 30°, 150° and 210° sites reuse the 330° midpoint mirrored through h, w or
	 * both, and the 90° and 270° sites sit on the tip lines at x = w/2.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(19800000, xCxn1, yCxn1));
		sites.add(new ConnectionSite(1800000, xCxn1, yCxn2));
		sites.add(new ConnectionSite(5400000, w / 2, yB3));
		sites.add(new ConnectionSite(9000000, xCxn4, yCxn2));
		sites.add(new ConnectionSite(12600000, xCxn4, yCxn1));
		sites.add(new ConnectionSite(16200000, w / 2, yC6));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Built from A1 and its mirrors D5 (x = w - xA1) and D2 (y = h - yA1), truncated to int.
		// The box is therefore centred and bounded by the 330° tooth's base rather than by the
		// full box.
		return new Rectangle((int) xD5, (int) yA1, (int) xA1, (int) yD2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Walks the teeth by rising angle from A1. Each tooth takes three lines (face, tip, other
		// face) and is followed by an ellipse arc of radii rw, rh to the next tooth. swAng2 covers
		// the gaps 330°→30° and 150°→210°, and swAng1 covers the four gaps next to the 90° and
		// 270° teeth; the two differ when rw ≠ rh.
		path = new CommonPath();
		// moveTo: A1
		path.addCommand(new MoveToCommand(xA1, yA1));
		// lineTo: B1
		path.addCommand(new LineToCommand(xB1, yB1));
		// lineTo: C1
		path.addCommand(new LineToCommand(xC1, yC1));
		// lineTo: D1
		path.addCommand(new LineToCommand(xD1, yD1));
		path.addCommand(new ArcToCommand(rw, rh, bD1, swAng2));
		// lineTo: B2
		path.addCommand(new LineToCommand(xC1, yB2));
		// lineTo: C2
		path.addCommand(new LineToCommand(xB1, yC2));
		// lineTo: D2
		path.addCommand(new LineToCommand(xA1, yD2));
		path.addCommand(new ArcToCommand(rw, rh, bD2, swAng1));
		// The 90° tooth is axis-aligned, so its faces reuse the top tooth's x values and take its
		// y values mirrored through h.
		path.addCommand(new LineToCommand(xF6, yB3));
		path.addCommand(new LineToCommand(xE6, yB3));
		path.addCommand(new LineToCommand(xA6, yD3));
		path.addCommand(new ArcToCommand(rw, rh, bD3, swAng1));
		// lineTo: B4
		path.addCommand(new LineToCommand(xB4, yC2));
		// lineTo: C4
		path.addCommand(new LineToCommand(xC4, yB2));
		// lineTo: D4
		path.addCommand(new LineToCommand(xD4, yA2));
		path.addCommand(new ArcToCommand(rw, rh, bD4, swAng2));
		// lineTo: B5
		path.addCommand(new LineToCommand(xB5, yC1));
		// lineTo: C5
		path.addCommand(new LineToCommand(xC5, yB1));
		// lineTo: D5
		path.addCommand(new LineToCommand(xD5, yA1));
		path.addCommand(new ArcToCommand(rw, rh, bD5, swAng1));
		// lineTo: E6
		path.addCommand(new LineToCommand(xE6, yC6));
		// lineTo: F6
		path.addCommand(new LineToCommand(xF6, yC6));
		// lineTo: D6
		path.addCommand(new LineToCommand(xD6, yD6));
		path.addCommand(new ArcToCommand(rw, rh, bD6, swAng1));
		path.addCommand(new CloseCommand());

		paths.add(path);
		return paths;
	}

	// 中间变量
	private double xA1, xB1, xC1, xD1, rw, rh, bD1, swAng2, yA1, yB1, yC1, yD1;
	private double yB2, yC2, yD2, bD2, swAng1, xF6, xE6, xA6, yD3, bD3, yB3;
	private double xB4, xC4, xD4, yA2, bD4, xCxn4;
	private double xB5, xC5, xD5, bD5, yC6;
	private double xD6, yD6, bD6, xCxn1, yCxn1, yCxn2;

	/**
	 * 计算形状中各个点的位置
	 */
	@Override
	public void update() {
		// 验证参数范围
		double a1 = adj1 < 0 ? 0 : adj1 > 20000 ? 20000 : adj1;
		double a2 = adj2 < 0 ? 0 : adj2 > 5358 ? 5358 : adj2;
		// With w = h = 1000 and the defaults, th = 150 and lFD = 35.26, so rw = rh = 350 and l3 =
		// 92.63.
		double th = Math.min(w, h) * a1 / 100000.0;
		double lFD = Math.min(w, h) * a2 / 100000.0;
		double th2 = th * 1 / 2.0;
		double l2 = lFD * 1 / 2.0;
		double l3 = th2 + l2 - 0;
		// Ellipse radii of the gear body, inset th from each side of the box.
		rh = h / 2.0 + 0 - th;
		rw = w / 2.0 + 0 - th;
		double dr = rw + 0 - rh;
		// Picks the smaller radius, so ha is the larger of the two possible half-angles.
		double maxr = dr > 0 ? rh : rw;
		// Half the angular width of a tooth base: atan2(92.63, 350) ≈ 14.8°, about 889000 here.
		double ha = 60000 * Math.toDegrees(Math.atan2(l3, maxr));

		// The tooth centred on 330° runs from A1 at 330° - ha to D1 at 330° + ha.
		double aA1 = 19800000 - ha;
		double aD1 = 19800000 + ha - 0;
		// Maps the nominal angle to the polar angle of the matching ellipse point. atan2 returns
		// -180°..180°, so 330° - ha comes out near -30° - ha.
		double ta11 = rw * Math.cos(Math.toRadians(aA1 / 60000.0));
		double ta12 = rh * Math.sin(Math.toRadians(aA1 / 60000.0));
		double bA1 = 60000 * Math.toDegrees(Math.atan2(ta12, ta11));
		double cta1 = rh * Math.cos(Math.toRadians(bA1 / 60000.0));
		double sta1 = rw * Math.sin(Math.toRadians(bA1 / 60000.0));
		double ma1 = Math.sqrt(cta1 * cta1 + sta1 * sta1 + 0);
		// Polar radius of the ellipse at angle bA1, which puts A1 on the body outline; on a circle
		// it equals rw.
		double na1 = rw * rh / ma1;
		double dxa1 = na1 * Math.cos(Math.toRadians(bA1 / 60000.0));
		double dya1 = na1 * Math.sin(Math.toRadians(bA1 / 60000.0));
		xA1 = w / 2.0 + dxa1 - 0;
		yA1 = h / 2.0 + dya1 - 0;
		double td11 = rw * Math.cos(Math.toRadians(aD1 / 60000.0));
		double td12 = rh * Math.sin(Math.toRadians(aD1 / 60000.0));
		bD1 = 60000 * Math.toDegrees(Math.atan2(td12, td11));
		double ctd1 = rh * Math.cos(Math.toRadians(bD1 / 60000.0));
		double std1 = rw * Math.sin(Math.toRadians(bD1 / 60000.0));
		double md1 = Math.sqrt(ctd1 * ctd1 + std1 * std1 + 0);
		double nd1 = rw * rh / md1;
		double dxd1 = nd1 * Math.cos(Math.toRadians(bD1 / 60000.0));
		double dyd1 = nd1 * Math.sin(Math.toRadians(bD1 / 60000.0));
		xD1 = w / 2.0 + dxd1 - 0;
		yD1 = h / 2.0 + dyd1 - 0;
		double xAD1 = xA1 + 0 - xD1;
		double yAD1 = yA1 + 0 - yD1;
		Math.sqrt(xAD1 * xAD1 + yAD1 * yAD1 + 0);
		// a1 is reused for the direction of the chord from D1 to A1. atan2's arguments are
		// swapped, so sin gives the x part and cos gives the y part.
		a1 = 60000 * Math.toDegrees(Math.atan2(xAD1, yAD1));
		double dxF1 = lFD * Math.sin(Math.toRadians(a1 / 60000.0));
		double dyF1 = lFD * Math.cos(Math.toRadians(a1 / 60000.0));
		// F1 and E1 sit lFD in from D1 and A1 along the chord. C1 and B1 are those points shifted
		// th along the chord's perpendicular, forming the tip.
		double xF1 = xD1 + dxF1 - 0;
		double yF1 = yD1 + dyF1 - 0;
		double xE1 = xA1 + 0 - dxF1;
		double yE1 = yA1 + 0 - dyF1;
		double yC1t = th * Math.sin(Math.toRadians(a1 / 60000.0));
		double xC1t = th * Math.cos(Math.toRadians(a1 / 60000.0));
		yC1 = yF1 + yC1t - 0;
		xC1 = xF1 + 0 - xC1t;
		yB1 = yE1 + yC1t - 0;
		xB1 = xE1 + 0 - xC1t;

		// For the top tooth only D6 is computed. A6 is its mirror about w/2, F6 and E6 are lFD in
		// from each, and the tip line yC6 is th lower in y.
		double aD6 = 16200000 + ha - 0;
		double td61 = rw * Math.cos(Math.toRadians(aD6 / 60000.0));
		double td62 = rh * Math.sin(Math.toRadians(aD6 / 60000.0));
		bD6 = 60000 * Math.toDegrees(Math.atan2(td62, td61));
		double ctd6 = rh * Math.cos(Math.toRadians(bD6 / 60000.0));
		double std6 = rw * Math.sin(Math.toRadians(bD6 / 60000.0));
		double md6 = Math.sqrt(ctd6 * ctd6 + std6 * std6 + 0);
		double nd6 = rw * rh / md6;
		double dxd6 = nd6 * Math.cos(Math.toRadians(bD6 / 60000.0));
		double dyd6 = nd6 * Math.sin(Math.toRadians(bD6 / 60000.0));
		xD6 = w / 2.0 + dxd6 - 0;
		yD6 = h / 2.0 + dyd6 - 0;
		xA6 = w / 2.0 + 0 - dxd6;
		xF6 = xD6 + 0 - lFD;
		xE6 = xA6 + lFD - 0;
		yC6 = yD6 + 0 - th;
		// Sweep from the end of the top tooth (D6) to the start of the 330° tooth (A1). On a
		// circle this is 60° - 2ha, about 30.4° here.
		swAng1 = bA1 + 0 - bD6;

		// The 30° tooth mirrors the 330° tooth through h, so its points keep x and take y → h - y.
		// Only bA2 (for swAng2) and bD2 (its arc start) are computed.
		double aA2 = 1800000 - ha;
		double aD2 = 1800000 + ha - 0;
		double ta21 = rw * Math.cos(Math.toRadians(aA2 / 60000.0));
		double ta22 = rh * Math.sin(Math.toRadians(aA2 / 60000.0));
		double bA2 = 60000 * Math.toDegrees(Math.atan2(ta22, ta21));
		yA2 = h + 0 - yD1;
		double td21 = rw * Math.cos(Math.toRadians(aD2 / 60000.0));
		double td22 = rh * Math.sin(Math.toRadians(aD2 / 60000.0));
		bD2 = 60000 * Math.toDegrees(Math.atan2(td22, td21));
		yD2 = h + 0 - yA1;
		yC2 = h + 0 - yB1;
		yB2 = h + 0 - yC1;
		double xB2 = xC1;
		// Sweep from D1 to A2; on a circle it equals swAng1.
		swAng2 = bA2 + 0 - bD1;

		// The 90° tooth mirrors the top tooth through h; bD3 is the start of the arc that follows
		// it.
		double aD3 = 5400000 + ha - 0;
		double td31 = rw * Math.cos(Math.toRadians(aD3 / 60000.0));
		double td32 = rh * Math.sin(Math.toRadians(aD3 / 60000.0));
		bD3 = 60000 * Math.toDegrees(Math.atan2(td32, td31));
		yD3 = h + 0 - yD6;
		yB3 = h + 0 - yC6;

		// The 150° and 210° teeth mirror the 30° and 330° teeth through w (x → w - x). Their bD
		// angles are still computed because the arcs start there.
		double aD4 = 9000000 + ha - 0;
		double td41 = rw * Math.cos(Math.toRadians(aD4 / 60000.0));
		double td42 = rh * Math.sin(Math.toRadians(aD4 / 60000.0));
		bD4 = 60000 * Math.toDegrees(Math.atan2(td42, td41));
		xD4 = w + 0 - xD1;
		xC4 = w + 0 - xC1;
		xB4 = w + 0 - xB1;

		double aD5 = 12600000 + ha - 0;
		double td51 = rw * Math.cos(Math.toRadians(aD5 / 60000.0));
		double td52 = rh * Math.sin(Math.toRadians(aD5 / 60000.0));
		bD5 = 60000 * Math.toDegrees(Math.atan2(td52, td51));
		xD5 = w + 0 - xA1;
		xC5 = w + 0 - xB1;
		xB5 = w + 0 - xC1;

		// Midpoint of the 330° tooth's tip, mirrored for the 30°, 150° and 210° sites.
		xCxn1 = (xB1 + xC1) / 2;
		yCxn1 = (yB1 + yC1) / 2;
		yCxn2 = h + 0 - yCxn1;
		xCxn4 = w + 0 - xCxn1;
	}
}
