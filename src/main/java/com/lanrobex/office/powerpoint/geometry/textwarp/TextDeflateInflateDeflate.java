/*
 * Builds a text warp of six guide paths: a straight top edge, four quadratic curves at fixed rows,
 * and a straight bottom edge. The upper pair of curves bends toward a row dy from the top and the
 * lower pair toward the mirror row h - dy. The constructors store adj unclamped. update() clamps
 * it and fills the fields that getPaths() and getAdjustHandles() read, so update() must run before
 * them, or every curve uses 0.0.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.QuadBezToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Preset text warp:	deflateInflateDeflate
 *
 */
public class TextDeflateInflateDeflate extends Geometry {
	/**
	 * Adjust value 0:	adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Adjust value 0 default:	25000
	 */
	public static final double ADJ = 25000;

	/**
	 * A share of h where 100000 is all of it; the 3000..47000 clamp keeps dy within the upper half
	 * of h.
	 */
	private double adj = ADJ;

	public TextDeflateInflateDeflate(double adj) {
		this();
		this.adj = adj;
	}

	public TextDeflateInflateDeflate() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; an absent or null entry keeps the default ADJ.
	 */
	public TextDeflateInflateDeflate(Map<String,Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if(value != null){
			this.adj = value;
		}
	}

	/**
	 * The handle's Y range is the same 3000..47000 band that update() clamps adj to.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(w/2, w/2);
		xyah.setRefY(adj);
		xyah.setMinY(3000.0);
		xyah.setMaxY(47000.0);
		
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		final List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	private double dy;
	private double ey1;
	private double y1;
	private double ey2;
	private double y2;
	private double ey3;
	private double y3;
	private double ey4;
	private double y4;

	/**
	 * The paths are ordered top to bottom. The end rows ey1..ey4 never depend on adj; only the
	 * control points y1..y4 do.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, ey1));
		path.addCommand(new QuadBezToCommand(w / 2, y1, w, ey1));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, ey2));
		path.addCommand(new QuadBezToCommand(w / 2, y2, w, ey2));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, ey3));
		path.addCommand(new QuadBezToCommand(w / 2, y3, w, ey3));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, ey4));
		path.addCommand(new QuadBezToCommand(w / 2, y4, w, ey4));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// Clamping here rather than in the constructors lets callers store any adj and still get
		// bounded geometry.
		double a = (adj < 3000.0 ? 3000.0 : (adj > 47000.0 ? 47000.0 : adj));
		dy = (a * h / 100000);
		double del = (3 * h / 100);
		ey1 = (30 * h / 100);
		ey2 = (36 * h / 100);
		ey3 = (63 * h / 100);
		ey4 = (70 * h / 100);
		// by mirrors dy from the bottom, so the lower pair of curves bends as far from h as the
		// upper pair does from 0.
		double by = (0 + h - dy);
		double yh1 = (0 + dy - del);
		double yl1 = (0 + dy + del);
		double yh2 = (0 + by - del);
		double yl2 = (0 + by + del);
		// Each control point is twice the target row minus the end row, so the curve's midpoint
		// lands on that target. With h = 100 and adj = 25000: dy = 25, by = 75, del = 3, so the
		// targets are 22, 28, 72 and 78, and y1..y4 come out as 14, 20, 81 and 86.
		y1 = (yh1 + yh1 - ey1);
		y2 = (yl1 + yl1 - ey2);
		y3 = (yh2 + yh2 - ey3);
		y4 = (yl2 + yl2 - ey4);
	}
}
