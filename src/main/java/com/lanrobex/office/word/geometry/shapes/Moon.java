/*
 * Draws a crescent as one closed path: a half ellipse on the left, closed on the right by an inner
 * elliptical arc whose bulge depends on adj. update() derives every field from w, h and adj,
 * scaling lengths by the shorter side. The path, text box, site and handle read those fields,
 * which stay 0 until update() runs.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Moon extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 50000;

	private double adj = ADJ;
	
	private double g0w;
	private double g12w;
	private double g15h;
	private double g16h;
	private double g18w;
	private double dy1;
	private double stAng1;
	private double swAng1;

	public Moon(double adj) {
		this();
		
		this.adj = adj;
	}

	public Moon() {
		super();
	}

	public Moon(Map<String, Double> adjs) {
		this();
		
		Double value = null;
		
		if((value = adjs.get(NAME_ADJ)) != null) {
			this.adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle xyah;
		// The handle's x range matches the 0 to 87500 clamp in update().
		xyah = new XYAdjustHandle(g0w, g0w);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(87500);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		ConnectionSite site;
		
		site = new ConnectionSite(16200000, w, 0);
		sites.add(site);
		
		site = new ConnectionSite(10800000, 0, h / 2.0);
		sites.add(site);
		
		site = new ConnectionSite(5400000, w, h);
		sites.add(site);
		
		site = new ConnectionSite(0, g0w, h / 2.0);
		sites.add(site);

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)g12w,(int)g15h,(int)g0w,(int)g16h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		path.addCommand(new MoveToCommand(w, h));
		// The arc arguments follow the DrawingML arcTo order of radii, start angle and sweep. The
		// first arc runs from the bottom-right corner through the left edge to the top-right, and
		// the second arc returns to the start.
		path.addCommand(new ArcToCommand(w, h / 2.0, 5400000, 10800000));
		path.addCommand(new ArcToCommand(g18w, dy1, stAng1, swAng1));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a, g0, g1, g2, g3, g4, g5, g6, g6w, g7, g8, g10h, g11h, g12, g13, q1, q2, q3, q4, dy4, g17w, dx2p, dx2, dy2, enAngp1, enAng1;

		a = (adj < 0? 0 : (adj > 87500? 87500 : adj));
		// Example with w = h = 100 and adj 50000: g0 50, g1 50, g3 200, g5 350, g6 300, g8 125, so
		// dy1 is 62.5 and g18w is 125.
		g0 = Math.min(w, h) * a / 100000.0;
		g0w = g0 * w / Math.min(w, h);
		// The 87500 clamp keeps g1 at least an eighth of the shorter side, so the divisions by g1
		// stay finite unless w or h is 0.
		g1 = Math.min(w, h) + 0 - g0;
		g2 = g0 * g0 / g1;
		g3 = Math.min(w, h) * Math.min(w, h) / g1;
		g4 = g3 * 2.0 / 1.0;
		g5 = g4 + 0 - g2;
		g6 = g5 + 0 - g0;
		g6w = g6 * w / Math.min(w, h);
		g7 = g5 * 1.0 / 2.0;
		g8 = g7 + 0 - g0;
		dy1 = g8 * (h / 2.0) / Math.min(w, h);
		g10h = h / 2.0 + 0 - dy1;
		g11h = h / 2.0 + dy1 - 0;
		// g12, g15h and g16h set the text box's left, top and bottom inside the outer ellipse. In
		// the example q4 ≈ 52.10, g15h ≈ 23.95 and g16h ≈ 76.05.
		g12 = g0 * 9598.0 / 32768.0;
		g12w = g12 * w / Math.min(w, h);
		g13 = Math.min(w, h) + 0 - g12;
		q1 = Math.min(w, h) * Math.min(w, h) / 1.0;
		q2 = g13 * g13 / 1.0;
		q3 = q1 + 0 - q2;
		q4 = Math.sqrt(q3);
		dy4 = q4 * (h / 2.0) / Math.min(w, h);
		g15h = h / 2.0 + 0 - dy4;
		g16h = h / 2.0 + dy4 - 0;
		g17w = g6w + 0 - g0w;
		g18w = g17w * 1.0 / 2.0;
		// dx2 and dy2 are the offsets of the corner (w, 0) from the inner arc's centre at (g0w +
		// g18w, h/2). In the example they are −75 and −50, which give stAng1 ≈ −146.31° and enAng1
		// ≈ −213.69°. Subtracting 21600000 makes swAng1 ≈ −67.38° negative, so the inner arc runs
		// from the top back to the bottom.
		dx2p = g0w + g18w - w;
		dx2 = dx2p * -1.0 / 1.0;
		dy2 = h / 2.0 * -1.0 / 1.0;
		stAng1 = Math.toDegrees(Math.atan2(dy2, dx2)) * 60000.0;
		enAngp1 = Math.toDegrees(Math.atan2(h / 2.0, dx2)) * 60000.0;
		enAng1 = enAngp1 + 0 - 21600000;
		swAng1 = enAng1 + 0 - stAng1;
	}
}
