/*
 * Builds a text warp whose right side is shorter than its left, mirroring the fade-left shape.
 * Both guide lines start at the left corners and end inset at rows y1 and y2 on the right.
 * update() clamps adj and sets those rows, which getPaths() and the handle read, so update() must
 * run before them.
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
 * Preset text warp:	fadeRight
 *
 */
public class TextFadeRight extends Geometry {
	/**
	 * Adjust value 0:	adj
	 */
	public static final String NAME_ADJ = "adj";
	/**
	 * Adjust value 0 default:	33333
	 */
	public static final double ADJ = 33333;

	/**
	 * Stored unclamped; update() limits it to 0..49999, the handle's Y range.
	 */
	private double adj = ADJ;

	public TextFadeRight(double adj) {
		this();
		this.adj = adj;
	}

	public TextFadeRight() {
		super();
	}
	
	/**
	 * Calling with a null map throws on get; an absent or null entry keeps 33333.
	 */
	public TextFadeRight(Map<String,Double> adjs) {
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
		
		// The handle is placed using y1, so it reflects adj only after update() has run.
		xyah = new XYAdjustHandle(w, y1);
		xyah.setRefY(adj);
		xyah.setMinY(0.0);
		xyah.setMaxY(49999.0);
		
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
	private double y2;

	/**
	 * The top line runs from (0, 0) to (w, y1), and the bottom line from (0, h) to (w, y2).
	 */
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, y1));
		paths.add(path);

		path = new CommonPath();
		path.addCommand(new MoveToCommand(0, h));
		path.addCommand(new LineToCommand(w, y2));
		paths.add(path);

		return paths;
	}

	@Override
	public void update() {
		// The 49999 cap keeps dy below h/2, so y1 stays above y2. With h = 100 and adj = 33333, y1
		// ≈ 33.33 and y2 ≈ 66.67.
		double a = (adj < 0.0 ? 0.0 : (adj > 49999.0 ? 49999.0 : adj));
		double dy = (a * h / 100000);
		y1 = (0 + dy - 0);
		y2 = (h + 0 - dy);
	}
}
