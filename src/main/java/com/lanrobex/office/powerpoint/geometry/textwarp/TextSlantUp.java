/*
 * Builds a text-warp outline from two parallel straight lines. The upper line runs from the left
 * edge at y1 up to the top-right corner, and the lower line runs from the bottom-left corner up to
 * the right edge at y2. A single adjustment, measured in 1/100000 of the height, sets both
 * offsets. update() fills in y1 and y2 from w and h, so it must run before getPaths(); until then
 * both are zero.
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

public class TextSlantUp extends Geometry {

	/**
	 * The value is stored as given; only update() limits it to 0..71431, and getAdjustHandles()
	 * reports it unclamped.
	 */
	public TextSlantUp(double adj) {
		this();
		this.adj = adj;
	}
	
	public TextSlantUp() {
	}

	public TextSlantUp(Map<String, Double> adjs) {
		this();
		
		Double v = null;
		
		// A missing key leaves the default 55555; a null map throws NullPointerException.
		v = adjs.get(NAME_ADJ);
		if(v != null) adj = v;
	}

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 55555f;
	
	private double adj = ADJ;
	
	private double y1;
	private double y2;
	
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0f);
		xyah.setMaxY(71431f);
		ahs.add(xyah);

		return ahs;
	}	
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> cxs = new ArrayList<ConnectionSite>();
		return cxs;
	}

	@Override
	public Rectangle getTextRectangle() {
		return null;
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pths = new ArrayList<CommonPath>();
		CommonPath pth = null;

		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, y1));
		pth.addCommand(new LineToCommand(w, 0f));
		pths.add(pth);

		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, h));
		pth.addCommand(new LineToCommand(w, y2));
		pths.add(pth);

		return pths;
	}

	@Override
	public void update() {
		// Example: h = 90 with the default 55555 gives dy ≈ 50, so y1 ≈ 50 and y2 ≈ 40, and both
		// lines keep the same slope.
		double adj1 = (adj < (0f)) ? ((0f)) : (adj > (71431f)) ? ((71431f)) : adj;
		double dy = (adj1 * h / 100000f);
		
		y1 = ((0f) + dy - ((0f)));
		y2 = (h + (0f) - dy);
	}
}
