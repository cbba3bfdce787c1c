/*
 * Builds a curved arrow whose band follows elliptical arcs of half-width wR and height h, reaches
 * the top edge, and ends in a head whose tip is at (x6,h). adj1 sets the band thickness, adj2 the
 * head width and adj3 the head length, each in 100000ths of min(w,h). update() clamps the adjust
 * values and fills the shared fields. getPaths, getAdjustHandles and getConnectionSites only read
 * those fields, so update() must run after w and h are set.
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

public class CurvedDownArrow extends Geometry {
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";
	public static final double ADJ1 = 25000;
	public static final double ADJ2 = 50000;
	public static final double ADJ3 = 25000;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;

	/**
	 * maxAdj2 and maxAdj3 are the clamp limits computed in update(), and they are reused as handle
	 * limits.
	 */
	private double x7,y1,x4,maxAdj2,maxAdj3,ix,q12,x6,x8,x5,wR,stAng,
		mswAng,x3,swAng,iy,stAng2,swAng2,swAng3;

	public CurvedDownArrow(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public CurvedDownArrow() {
		super();
	}

	public CurvedDownArrow(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (null != value) {
			adj1 = value;
		}
		value = adjs.get(NAME_ADJ2);
		if (null != value) {
			adj2 = value;
		}
		value = adjs.get(NAME_ADJ3);
		if (null != value) {
			adj3 = value;
		}
	}

	/**
	 * The limits come from the last update(): adj1 is held to [0, adj2], adj2 to [0, maxAdj2], and
	 * adj3 along y to [0, maxAdj3].
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = new XYAdjustHandle(x7, x7);
		xyah.setRefX(adj1);
		xyah.setMinX(0);
		xyah.setMaxX(adj2);
		handles.add(xyah);

		xyah = new XYAdjustHandle(x4, x4);
		xyah.setRefX(adj2);
		xyah.setMinX(0);
		xyah.setMaxX(maxAdj2);
		handles.add(xyah);

		xyah = new XYAdjustHandle(w,w);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// The sites are the top of the band at (ix,0), the inner foot at (q12,h), the two head
		// corners at y1 and the tip at (x6,h).
		sites.add(new ConnectionSite(1.62e7, ix, 0.0));
		sites.add(new ConnectionSite(5.4e6, q12, h));
		sites.add(new ConnectionSite(5.4e6, x4, y1));
		sites.add(new ConnectionSite(5.4e6, x6, h));
		sites.add(new ConnectionSite(0, x8, y1));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// text area covers the whole shape
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// The body and head form one closed region with stroking off. Its arcs start at stAng and
		// at the top of the ellipse, which is 270 degrees in these units.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(x6, h));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new ArcToCommand(wR, h, stAng, mswAng));
		path.addCommand(new LineToCommand(x3, 0.0));
		path.addCommand(new ArcToCommand(wR, h, 1.62e7, swAng));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// The inner band runs from (ix,iy) down to (0,h) and is filled with the DarkenLess shade,
		// again without stroke.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(ix, iy));
		path.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		path.addCommand(new LineToCommand(0.0, h));
		path.addCommand(new ArcToCommand(wR, h, 1.08e7, swAng3));
		path.addCommand(new CloseCommand());
		paths.add(path);

		// The outline is one open path that traces the edges of both filled regions. It is the
		// only one of the three paths that leaves stroking on.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(ix, iy));
		path.addCommand(new ArcToCommand(wR, h, stAng2, swAng2));
		path.addCommand(new LineToCommand(0.0, h));
		path.addCommand(new ArcToCommand(wR, h, 1.08e7, 5.4e6));
		path.addCommand(new LineToCommand(x3, 0.0));
		path.addCommand(new ArcToCommand(wR, h, 1.62e7, swAng));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new LineToCommand(x6, h));
		path.addCommand(new LineToCommand(x4, y1));
		path.addCommand(new LineToCommand(x5, y1));
		path.addCommand(new ArcToCommand(wR, h, stAng, mswAng));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// angles are in 60000ths of a degree
		maxAdj2 = (50000 * w) / Math.min(w, h);
		// maxAdj2 is 50000*w/min(w,h), so with w=200 and h=100 it is 100000. maxAdj3 depends on a1
		// and a2 through idy, so adj3 can only be clamped further down.
		double a2 = adj2 < 0 ? 0 : adj2  > maxAdj2 ? maxAdj2 : adj2;
		double a1 = adj1 < 0 ? 0 : adj1  > 100000 ? 100000 : adj1;
		double th = (Math.min(w, h) * a1) / 100000;
		double aw = (Math.min(w, h) * a2) / 100000;
		double q1 = (th + aw) / 4;
		// With w=200, h=100 and the defaults: th=25, aw=50, q1=18.75 and wR=81.25.
		wR = w / 2 - q1;
		double q7 = wR * 2;
		double q8 = q7 * q7;
		double q9 = th * th;
		double q10 = q8 - q9;
		// q10 is negative when th exceeds q7, and Math.sqrt then returns NaN, which spreads to idy
		// and maxAdj3.
		double q11 = Math.sqrt(q10);
		// idy is the height at which the inner arc is th wide. In the example q11≈160.57,
		// idy≈98.81 and maxAdj3≈98810, so a3 stays 25000 and ah=25.
		double idy = (q11 * h) / q7;
		maxAdj3 = (100000 * idy) / Math.min(w, h);
		double a3 = adj3 < 0 ? 0 : adj3  > maxAdj3 ? maxAdj3 : adj3;
		double ah = (Math.min(w, h) * a3) / 100000;
		x3 = wR + th;
		double q2 = h * h;
		double q3 = ah * ah;
		double q4 = q2 - q3;
		double q5 = Math.sqrt(q4);
		// In the example q5≈96.82 and dx≈78.67, which gives x5≈159.92, x7≈184.92, x4≈147.42,
		// x8≈197.42, x6=175 and y1=75.
		double dx = (q5 * wR) / h;
		x5 = wR + dx;
		x7 = x3 + dx;
		double q6 = aw - th;
		double dh = q6 / 2;
		x4 = x5 - dh;
		x8 = x7 + dh;
		double aw2 = aw / 2;
		x6 = w - aw2;
		y1 = h - ah;
		// In the example atan2(78.67, 25)≈72.37 degrees, so swAng≈4.342e6 and stAng≈2.054e7.
		swAng = 60000 * Math.toDegrees(Math.atan2(dx, ah));
		mswAng = -swAng;
		iy = h - idy;
		ix = (wR + x3) / 2;
		q12 = th / 2;
		// In the example atan2(12.5, 98.81)≈7.21 degrees, so dang2≈4.33e5. That makes
		// stAng2≈1.577e7, swAng2≈-4.97e6 and swAng3≈5.83e6.
		double dang2 = 60000 * Math.toDegrees(Math.atan2(q12, idy));
		stAng = 1.62e7 + swAng;
		stAng2 = 1.62e7 - dang2;
		swAng2 = dang2 - 5.4e6;
		swAng3 = 5.4e6 + dang2;
	}

}
