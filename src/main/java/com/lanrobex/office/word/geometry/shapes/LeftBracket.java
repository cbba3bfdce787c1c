/*
 * Builds a left bracket: a straight stroke at x = 0 joined by arcs to the bottom-right and top of
 * the box. update() clamps the single adjust value, which sets the corner height y1, and derives
 * the text insets. It must run before the paths, text rectangle or handle range are read.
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

/**
 * A left bracket
 */
public class LeftBracket extends Geometry {

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 8333.0;

	/** [0, maxAdj] */
	private double adj = ADJ;

	/**
	 * Upper bound for adj, recomputed by update() so the corner height q1 = min(w, h) * a / 100000
	 * is at most h/2 and the two corners never overlap.
	 */
	private double maxAdj;

	private double il, it, ib;
	private double y1;

	public LeftBracket(double adj) {
		this();
		this.adj = adj;
	}

	public LeftBracket() {

	}

	public LeftBracket(Map<String, Double> adjs) {
		this();

		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			this.adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(this.adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(this.maxAdj);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		sites.add(new ConnectionSite(5.4E06, w, 0));
		sites.add(new ConnectionSite(1.08E07, 0, h / 2));
		sites.add(new ConnectionSite(1.62E07, w, h));
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) il, (int) it, (int) w, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths() {

		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// Closed fill-only path with stroke and extrusion off. The next path repeats the same
		// commands unclosed and unfilled to draw the outline.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveToCommand(w, h));
		path.addCommand(new ArcToCommand(w, y1, 5.4E06,
				5.4E06));
		path.addCommand(new LineToCommand(0, y1));
		path.addCommand(new ArcToCommand(w, y1, 1.08E07,
				5.4E06));
		path.addCommand(new CloseCommand());
		paths.add(path);

		path = new CommonPath();
		path.setFill(CommonPath.Fill.None);
		path.addCommand(new MoveToCommand(w, h));
		path.addCommand(new ArcToCommand(w, y1, 5.4E06,
				5.4E06));
		path.addCommand(new LineToCommand(0, y1));
		path.addCommand(new ArcToCommand(w, y1, 1.08E07,
				5.4E06));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {

		// With w = 20, h = 200 and the default adj = 8333, maxAdj = 500000 and q1 ≈ 1.67. That
		// gives y1 ≈ 1.67, il ≈ 5.86, it ≈ 0.49 and ib ≈ 199.51.
		this.maxAdj = 50000.0 * h / Math.min(w, h);
		double a = adj < 0 ? 0 : (adj > this.maxAdj ? this.maxAdj : adj);

		double q1 = a * Math.min(w, h) / 100000;
		y1 = q1;
		double y2 = h + 0 - q1;

		// w and q1, the two sizes the arc commands are built from, are scaled by cos and sin of 45
		// degrees to inset the text rectangle from the left and from the rounded corners.
		double q2 = w * Math.cos(Math.toRadians(45));
		double q3 = q1 * Math.sin(Math.toRadians(45));

		il = w + 0 - q2;
		it = y1 + 0 - q3;
		ib = h + q3 - y1;
	}
}
