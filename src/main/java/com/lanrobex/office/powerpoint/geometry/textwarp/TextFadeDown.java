/*
 * Builds a text warp whose bottom edge is shorter than its top, narrowed equally from both sides
 * by one adjust value. update() clamps adj and sets the bottom end points x1 and x2, which
 * getPaths() and the handle read. update() must run before them, or both points sit at 0.0.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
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

/**
 * Preset text warp:	fadeDown
 *
 */
public class TextFadeDown extends Geometry {
	/**
	 * Adjust value 0:	adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Adjust value 0 default:	33333
	 */
	public static final double ADJ = 33333;

	/**
	 * Stored unclamped; update() limits it to 0..49999, the handle's X range.
	 */
	private double adj = ADJ;

	public TextFadeDown(double adj) {
		this();
		this.adj = adj;
	}

	public TextFadeDown() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; an absent or null entry keeps 33333.
	 */
	public TextFadeDown(Map<String,Double> adjs) {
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
		
		xyah = new XYAdjustHandle(x1, x1);
		xyah.setRefX(adj);
		xyah.setMinX(0.0);
		xyah.setMaxX(49999.0);
		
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

	private double x1;
	private double x2;

	/**
	 * The top path always spans the full width, and only the bottom path is inset.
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
		path.addCommand(new MoveToCommand(x1, h));
		path.addCommand(new LineToCommand(x2, h));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// The upper limit of 49999 keeps dx below w/2, so x1 stays left of x2. With w = 200 and
		// adj = 33333, dx ≈ 66.67, x1 ≈ 66.67 and x2 ≈ 133.33.
		double a = (adj < 0.0 ? 0.0 : (adj > 49999.0 ? 49999.0 : adj));
		double dx = (a * w / 100000);
		x1 = (0 + dx - 0);
		x2 = (w + 0 - dx);
	}
}
