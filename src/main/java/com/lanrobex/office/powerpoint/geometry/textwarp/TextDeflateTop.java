/*
 * Builds a text warp whose top edge is a quadratic curve sagging by an adjustable depth over a
 * straight bottom edge at h. update() clamps adj and computes the control row cp that getPaths()
 * reads, so update() must run before getPaths(); otherwise cp is 0.0 and the top curve is flat.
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
 * Preset text warp:	deflateTop
 *
 */
public class TextDeflateTop extends Geometry {
	/**
	 * Adjust value 0:	adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Adjust value 0 default:	50000
	 */
	public static final double ADJ = 50000;

	/**
	 * Unclamped here; update() limits it to 0..93750, the same range the handle reports.
	 */
	private double adj = ADJ;

	public TextDeflateTop(double adj) {
		this();
		this.adj = adj;
	}

	public TextDeflateTop() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; an absent or null entry leaves adj at 50000.
	 */
	public TextDeflateTop(Map<String,Double> adjs) {
		this();
		Double value = null;
		
		value = adjs.get(NAME_ADJ);
		if(value != null){
			this.adj = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		XYAdjustHandle xyah = null;
		
		xyah = new XYAdjustHandle(w/2, w/2);
		xyah.setRefY(adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(93750.0);
		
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

	private double y1;
	private double cp;

	/**
	 * The top path's ends are pinned at (0, 0) and (w, 0), so only cp changes its shape.
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new QuadBezToCommand(w / 2, cp, w, 0));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		double a = (adj < 0.0 ? 0.0 : (adj > 93750.0 ? 93750.0 : adj));
		double dy = (a * h / 100000);
		y1 = (0 + dy - 0);
		// cp is twice dy, so the quadratic's midpoint, (0 + 2*cp + 0)/4, sits exactly at dy. With
		// h = 100 and adj = 50000, dy = 50 and cp = 100. At the 93750 limit, dy = 93.75, still
		// above the bottom edge.
		cp = (y1 + dy - 0);
	}
}
