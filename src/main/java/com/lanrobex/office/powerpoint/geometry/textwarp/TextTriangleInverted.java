/*
 * Builds an upside-down triangular outline as two open paths: a flat line along the top edge and a
 * V from (0, y) down to (w/2, h) and back up to (w, y). The one adjustment, in 1/100000 of the
 * height and clamped to 0..100000, sets y. getPaths() reads y, which only update() computes, so
 * update() must run first.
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

public class TextTriangleInverted extends Geometry {

	public TextTriangleInverted(double adj) {
		this();
		this.adj = adj;
	}
	
	public TextTriangleInverted() {
	}

	public TextTriangleInverted(Map<String, Double> adjs) {
		this();
		
		Double v = null;
		
		// A missing key keeps the default 50000; a null map throws NullPointerException.
		v = adjs.get(NAME_ADJ);
		if(v != null) adj = v;
	}

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 50000f;
	
	private double adj = ADJ;
	
	private double y;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj);
		xyah.setMinY(0f);
		xyah.setMaxY(100000f);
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

		// 顶边
		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, 0f));
		pth.addCommand(new LineToCommand(w, 0f));
		pths.add(pth);

		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, y));
		pth.addCommand(new LineToCommand(w / 2f, h));
		pth.addCommand(new LineToCommand(w, y));
		pths.add(pth);

		return pths;
	}

	@Override
	public void update() {
		// Example: h = 80 with adj = 25000 gives y = 20; adj = 100000 puts y at h, which flattens
		// the V onto the bottom edge.
		double adj1 = (adj < (0f)) ? ((0f)) : (adj > (100000f)) ? ((100000f)) : adj;
		y = (adj1 * h / 100000f);
	}
}
