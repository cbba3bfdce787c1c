/*
 * Draws a not-equal sign as one closed polygon: two horizontal bars crossed by a tilted slash.
 * update() turns the three adjust values and the inherited w and h into the coordinate fields. The
 * path, text box, sites and handles only read those fields, so update() must run after any size or
 * adjust change and before they are used; until then every field is 0. Angles are in 60000ths of a
 * degree, as the conversions in update() show.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MathNotEqual extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	public static final String NAME_ADJ3 = "adj3";

	public static final double ADJ1 = 23520;
	public static final double ADJ2 = 6600000;
	public static final double ADJ3 = 11760;

	private double adj1 = ADJ1;
	private double adj2 = ADJ2;
	private double adj3 = ADJ3;
	
	private double y1;
	private double lx;
	private double y2;
	private double maxAdj3;
	private double x8;
	private double yC2;
	private double yC3;
	private double xC2;
	private double yC4;
	private double x1;
	private double xC1;
	private double yC1;
	private double y4;
	private double x6;
	private double ly;
	private double rx;
	private double ry;
	private double rx6;
	private double rx5;
	private double rx4;
	private double y3;
	private double rx3;
	private double drx;
	private double dry;
	private double dlx;
	private double dly;
	private double x3;
	private double x4;
	private double x5;

	public MathNotEqual(double adj1, double adj2, double adj3) {
		this();
		
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	public MathNotEqual() {
		super();
	}

	public MathNotEqual(Map<String, Double> adjs) {
		this();
		
		Double value = null;
		
		// A missing key or a null value keeps the default for that adjust.
		if((value = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = value;
		}
		if((value = adjs.get(NAME_ADJ2)) != null) {
			this.adj2 = value;
		}
		if((value = adjs.get(NAME_ADJ3)) != null) {
			this.adj3 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		// Handle positions come from the fields of the last update(), and their refs are the raw,
		// unclamped adjust values.
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(50000);
		handles.add(xyah);
		
		PolarAdjustHandle pah;
		pah = new PolarAdjustHandle(lx, 0);
		pah.setRefAngle(adj2);
		pah.setMinAngle(4200000);
		pah.setMaxAngle(6600000);
		handles.add(pah);
		
		xyah = new XYAdjustHandle(w, y2);
		xyah.setRefY(adj3);
		xyah.setMinY(0);
		xyah.setMaxY(maxAdj3);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		ConnectionSite site;
		
		// Angle 0 faces right at the right bar ends, 10800000 faces left, 5400000 faces down at
		// the slash bottom and 16200000 faces up at the slash top. Each yC2 or yC3 is a bar's
		// vertical midpoint.
		site = new ConnectionSite(0, x8, yC2);
		sites.add(site);
		
		site = new ConnectionSite(0, x8, yC3);
		sites.add(site);
		
		site = new ConnectionSite(5400000, xC2, yC4);
		sites.add(site);
		
		site = new ConnectionSite(10800000, x1, yC2);
		sites.add(site);
		
		site = new ConnectionSite(10800000, x1, yC3);
		sites.add(site);
		
		site = new ConnectionSite(16200000, xC1, yC1);
		sites.add(site);
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)x1,(int)y1,(int)x8,(int)y4);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		// The outline runs clockwise from the top bar's left end, up over the slash top, around
		// the right ends of both bars, through the slash bottom and back along the left ends.
		path.addCommand(new MoveToCommand(x1, y1));
		path.addCommand(new LineToCommand(x6, y1));
		path.addCommand(new LineToCommand(lx, ly));
		path.addCommand(new LineToCommand(rx, ry));
		path.addCommand(new LineToCommand(rx6, y1));
		path.addCommand(new LineToCommand(x8, y1));
		path.addCommand(new LineToCommand(x8, y2));
		path.addCommand(new LineToCommand(rx5, y2));
		path.addCommand(new LineToCommand(rx4, y3));
		path.addCommand(new LineToCommand(x8, y3));
		path.addCommand(new LineToCommand(x8, y4));
		path.addCommand(new LineToCommand(rx3, y4));
		path.addCommand(new LineToCommand(drx, dry));
		path.addCommand(new LineToCommand(dlx, dly));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(x1, y4));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x5, y2));
		path.addCommand(new LineToCommand(x1, y2));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a1, crAng, _2a1, a3, dy1, dy2, dx1, cadj2, xadj2, len, bhw, 
				bhw2, x7, dx67, dx57, dx47, dx37, dx27, x2, 
				rx7, rx2, dx7, rxt, lxt, dy3, dy4;

		a1 = (adj1 < 0? 0 : (adj1 > 50000? 50000 : adj1));
		crAng = (adj2 < 4200000? 4200000 : (adj2 > 6600000? 6600000 : adj2));
		_2a1 = a1 * 2.0 / 1.0;
		// maxAdj3 keeps both bars and the gap inside the height, since 2·a1 + a3 ≤ 100000. With
		// the defaults a1 is 23520 and maxAdj3 is 52960, so adj3 11760 is not clamped.
		maxAdj3 = 100000 - _2a1;
		a3 = (adj3 < 0? 0 : (adj3 > maxAdj3? maxAdj3 : adj3));
		// Example with w 200, h 100 and the defaults: dy1 23.52, dy2 5.88, x1 26.51, x8 173.49, y1
		// 20.6, y2 44.12, y3 55.88, y4 79.4.
		dy1 = h * a1 / 100000.0;
		dy2 = h * a3 / 200000.0;
		dx1 = w * 73490.0 / 200000.0;
		x1 = w / 2.0 + 0 - dx1;
		x8 = w / 2.0 + dx1 - 0;
		y2 = h / 2.0 + 0 - dy2;
		y3 = h / 2.0 + dy2 - 0;
		y1 = y2 + 0 - dy1;
		y4 = y3 + dy1 - 0;
		// cadj2 is the slash's tilt from vertical, and the crAng clamp limits it to ±1200000
		// (±20°). The default gives 20°, so with h 100 xadj2 = 50·tan 20° ≈ 18.2, which is the
		// centreline's horizontal run over half the height.
		cadj2 = crAng + 0 - 5400000;
		xadj2 = h / 2.0 * Math.tan(Math.toRadians(cadj2 / 60000.0));
		len = Math.sqrt((xadj2 * xadj2) + (h / 2.0) * (h / 2.0) + 0);
		// len/(h/2) is 1/cos of the tilt, so this horizontal width makes the slash's perpendicular
		// thickness equal dy1, the bar thickness. In the example len ≈ 53.21 and bhw ≈ 25.03.
		bhw = len * dy1 / (h / 2.0);
		bhw2 = bhw * 1.0 / 2.0;
		// x7 is the slash's left edge at y 0, which puts the centreline through the shape's
		// centre. x6 to x3 follow that edge down to each bar edge, and the rx values add bhw to
		// get the right edge.
		x7 = w / 2.0 + xadj2 - bhw2;
		dx67 = xadj2 * y1 / (h / 2.0);
		x6 = x7 + 0 - dx67;
		dx57 = xadj2 * y2 / (h / 2.0);
		x5 = x7 + 0 - dx57;
		dx47 = xadj2 * y3 / (h / 2.0);
		x4 = x7 + 0 - dx47;
		dx37 = xadj2 * y4 / (h / 2.0);
		x3 = x7 + 0 - dx37;
		dx27 = xadj2 * 2.0 / 1.0;
		x2 = x7 + 0 - dx27;
		rx7 = x7 + bhw - 0;
		rx6 = x6 + bhw - 0;
		rx5 = x5 + bhw - 0;
		rx4 = x4 + bhw - 0;
		rx3 = x3 + bhw - 0;
		rx2 = x2 + bhw - 0;
		dx7 = dy1 * (h / 2.0) / len;
		rxt = x7 + dx7 - 0;
		lxt = rx7 + 0 - dx7;
		// The tilt's sign picks which top corner drops. When it is positive, lx stays at y 0 and
		// rx drops to dy3. Otherwise rx stays at y 0 and lx drops to dy4, which is not negative
		// because xadj2 ≤ 0.
		rx = (cadj2 > 0? rxt : rx7);
		lx = (cadj2 > 0? x7 : lxt);
		dy3 = dy1 * xadj2 / len;
		dy4 = 0 - dy3;
		ry = (cadj2 > 0? dy3 : 0);
		ly = (cadj2 > 0? 0 : dy4);
		// The bottom corners are the top corners reflected through the centre as (w − x, h − y),
		// which makes the slash point-symmetric.
		dlx = w + 0 - rx;
		drx = w + 0 - lx;
		dly = h + 0 - ry;
		dry = h + 0 - ly;
		xC1 = (rx + lx) / 2.0;
		xC2 = (drx + dlx) / 2.0;
		yC1 = (ry + ly) / 2.0;
		yC2 = (y1 + y2) / 2.0;
		yC3 = (y3 + y4) / 2.0;
		yC4 = (dry + dly) / 2.0;
	}
}
