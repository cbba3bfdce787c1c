/*
 * Describes a rectangle drawn as a raised frame: an inner face inset by the same distance on every
 * side, ringed by four trapezoid bevels and an outline. update() turns the single adj value and
 * the inherited w and h into the inset x1 and the inner far edges x2 and y2. Every other method
 * only reads those three fields, so update() must run after the size or adj changes and before any
 * getter; until then the fields hold Java's default 0.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Bevel extends Geometry {
	public static final String NAME_ADJ = "adj";
	/**
	 * Default inset of 12500, which update() reads as 12.5% of the shorter of w and h.
	 */
	public static final double ADJ = 12500;
	private double adj = ADJ;

	private double x2;
	private double y2;
	/**
	 * x1 is also the top inset, because the frame is equally wide on all sides; there is no y1.
	 */
	private double x1;

	public Bevel(double adj) {
		this();
		this.adj = adj;
	}

	public Bevel() {
	}

	/**
	 * A missing key keeps the default, other keys are ignored, and a null map throws
	 * NullPointerException at the get call.
	 */
	public Bevel(Map<String, Double> adjs) {
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ);
		if (value != null) {
			adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();

		// The handle sits on the inner face's top-left corner, and its 0..50000 range matches the
		// clamp in update().
		XYAdjustHandle xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0);
		xyah.setMaxX(50000);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Angles are in 60000ths of a degree, so 90 * 6E4 is a quarter turn; each side gets one
		// site on the outer edge and one on the matching inner edge.
		sites.add(new ConnectionSite(0 * 6E4, this.w, this.h / 2));
		sites.add(new ConnectionSite(0 * 6E4, this.x2, this.h / 2));
		sites.add(new ConnectionSite(90 * 6E4, this.w / 2, this.h));
		sites.add(new ConnectionSite(90 * 6E4, this.w / 2, this.y2));
		sites.add(new ConnectionSite(180 * 6E4, 0, this.h / 2));
		sites.add(new ConnectionSite(180 * 6E4, this.x1, this.h / 2));
		sites.add(new ConnectionSite(270 * 6E4, this.w / 2, 0));
		// The top inner edge uses x1 as its y, since the inset is equal on every side.
		sites.add(new ConnectionSite(270 * 6E4, this.w / 2, this.x1));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box is the inner face, with each coordinate truncated toward zero by the int
		// casts.
		return new Rectangle((int) x1, (int) x1, (int) x2, (int) y2);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		// inner face
		{
			// No fill is set, so the face keeps whatever fill a new CommonPath starts with; stroke
			// is off because all edges are drawn by the outline path.
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(x1, x1));
			path.addCommand(new LineToCommand(x2, x1));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new LineToCommand(x1, y2));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		// top bevel
		{
			path = new CommonPath();
			path.setExtrusionOk(false);
			// Top and left bevels get lighten fills and bottom and right get darken fills, so
			// opposite sides shade differently.
			path.setFill(CommonPath.Fill.LightenLess);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(w, 0));
			path.addCommand(new LineToCommand(x2, x1));
			path.addCommand(new LineToCommand(x1, x1));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		// bottom bevel
		{
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.DarkenLess);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(0, h));
			path.addCommand(new LineToCommand(x1, y2));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		// left bevel
		{
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.Lighten);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(x1, x1));
			path.addCommand(new LineToCommand(x1, y2));
			path.addCommand(new LineToCommand(0, h));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		// right bevel
		{
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.Darken);
			path.setStroke(false);
			path.addCommand(new MoveToCommand(w, 0));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new LineToCommand(x2, x1));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}

		// outline: outer frame, inner frame and corner diagonals
		{
			// This is the only stroked path and it has no fill; each extra MoveTo starts a new
			// subpath, so one path draws the outer frame, the inner frame and the four corner
			// diagonals.
			path = new CommonPath();
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);
			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(w, 0));
			path.addCommand(new LineToCommand(w, h));
			path.addCommand(new LineToCommand(0, h));
			path.addCommand(new CloseCommand());

			path.addCommand(new MoveToCommand(x1, x1));
			path.addCommand(new LineToCommand(x2, x1));
			path.addCommand(new LineToCommand(x2, y2));
			path.addCommand(new LineToCommand(x1, y2));
			path.addCommand(new CloseCommand());

			path.addCommand(new MoveToCommand(0, 0));
			path.addCommand(new LineToCommand(x1, x1));

			path.addCommand(new MoveToCommand(0, h));
			path.addCommand(new LineToCommand(x1, y2));

			path.addCommand(new MoveToCommand(w, 0));
			path.addCommand(new LineToCommand(x2, x1));

			path.addCommand(new MoveToCommand(w, h));
			path.addCommand(new LineToCommand(x2, y2));

			paths.add(path);
		}

		return paths;
	}

	@Override
	public void update() {
		// The clamp keeps the inset at most half the shorter side: at 50000 x1 is min(w,h)/2 and
		// the inner face shrinks to a line or point, yet x2 and y2 never drop below x1.
		double a = adj < 0.0 ? 0.0 : adj > 50000.0 ? 50000.0 : adj;

		// With w=200, h=100 and adj=12500, x1 = 100*12500/100000 = 12.5, so x2 = 187.5 and y2 =
		// 87.5.
		this.x1 = Math.min(w, h) * a / 100000.0;
		this.x2 = w + 0.0 - x1;
		this.y2 = h + 0.0 - x1;
	}

}
