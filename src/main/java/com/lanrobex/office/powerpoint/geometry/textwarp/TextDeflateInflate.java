/*
 * Builds a text warp of four guide paths, two straight edges and two curves that bow according to
 * one adjust value. The constructors only store adj. update() clamps adj and derives the curve
 * rows from the inherited h into fields that getPaths() and getAdjustHandles() read. update() must
 * therefore run after adj or h changes and before either getter; until then the fields hold Java's
 * default 0.0.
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
 * Preset text warp:	deflateInflate
 *
 */
public class TextDeflateInflate extends Geometry {
	/**
	 * Adjust value 0:	adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Adjust value 0 default:	35000
	 */
	public static final double ADJ = 35000;

	/**
	 * Stored unclamped, as a share of h where 100000 is all of it; the 5000..95000 clamp is
	 * applied only in update().
	 */
	private double adj = ADJ;

	public TextDeflateInflate(double adj) {
		this();
		this.adj = adj;
	}

	public TextDeflateInflate() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; a missing or null entry keeps the default ADJ.
	 */
	public TextDeflateInflate(Map<String,Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if(value != null){
			this.adj = value;
		}
	}

	/**
	 * The Y limits match the clamp in update(), so an out-of-range adj is still stored but treated
	 * as the nearest limit.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(w/2, w/2);
		xyah.setRefY(adj);
		xyah.setMinY(5000.0);
		xyah.setMaxY(95000.0);
		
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
	private double dh1;
	private double y3;
	private double dh2;
	private double y4;

	/**
	 * The paths run top edge, upper curve, lower curve, bottom edge. Each curve's ends stay fixed
	 * at rows dh1 and dh2, and only its control point moves with adj.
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
		path.addCommand(new MoveToCommand(0, dh1));
		path.addCommand(new QuadBezToCommand(w / 2, y3, w, dh1));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, dh2));
		path.addCommand(new QuadBezToCommand(w / 2, y4, w, dh2));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double a = (adj < 5000.0 ? 5000.0 : (adj > 95000.0 ? 95000.0 : adj));
		dy = (a * h / 100000);
		double del = (5 * h / 100);
		dh1 = (45 * h / 100);
		dh2 = (55 * h / 100);
		double yh = (0 + dy - del);
		double yl = (0 + dy + del);
		// A control point of 2*yh - dh1 puts the quadratic's midpoint, (dh1 + 2*control + dh1)/4,
		// exactly on yh. With h = 100 and adj = 35000: dy = 35, yh = 30 and y3 = 15, while yl = 40
		// gives y4 = 25.
		y3 = (yh + yh - dh1);
		y4 = (yl + yl - dh2);
	}
}
