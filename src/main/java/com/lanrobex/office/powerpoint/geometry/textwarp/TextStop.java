/*
 * Builds the outline as two open polylines, an upper edge and a lower edge. Each has a flat middle
 * span between x1 = w/3 and x2 = 2w/3 and slanted ends that meet the sides at y1 (upper) and y2
 * (lower). One adjustment, in 1/100000 of the height and held between 14286 and 50000, sets how
 * far the slanted ends reach inward from the top and bottom. update() computes every coordinate
 * that getPaths() reads, so it must run first after the size changes.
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

public class TextStop extends Geometry {

	public TextStop(double adj) {
		this();
		this.adj = adj;
	}

	public TextStop() {
	}

	public TextStop(Map<String, Double> adjs) {
		this();

		Double v = null;

		// A missing key keeps the default 25000; a null map throws NullPointerException.
		v = adjs.get(NAME_ADJ);
		if (v != null)
			adj = v;
	}

	public static final String NAME_ADJ = "adj";

	public static final double ADJ = 25000f;

	private double adj = ADJ;

	private double x1;
	private double x2;
	
	private double y1;
	
	private double y2;
	
	private double dy;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();

		XYAdjustHandle xyah = null;
		xyah = new XYAdjustHandle(0, 0);
		// The handle's Y limits match the clamp in update(), but refY receives the raw adj, which
		// may lie outside them.
		xyah.setRefY(adj);
		xyah.setMinY(14286f);
		xyah.setMaxY(50000f);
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

		// 上边
		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, y1));
		pth.addCommand(new LineToCommand(x1, 0f));
		pth.addCommand(new LineToCommand(x2, 0f));
		pth.addCommand(new LineToCommand(w, y1));
		pths.add(pth);

		// 下边
		pth = new CommonPath();
		pth.addCommand(new MoveToCommand(0f, y2));
		pth.addCommand(new LineToCommand(x1, h));
		pth.addCommand(new LineToCommand(x2, h));
		pth.addCommand(new LineToCommand(w, y2));
		pths.add(pth);

		return pths;
	}

	@Override
	public void update() {

		// Example: w = 300, h = 200 and the default 25000 give dx = 100 and dy = 50, so x1 = 100,
		// x2 = 200, y1 = 50 and y2 = 150.
		double adj1 = (adj < (14286f)) ? ((14286f)) : (adj > (50000f)) ? ((50000f)) : adj;
		double dx = (1.0 * w / 3.0);
		dy = (adj1 * h / 100000f);

		x1 = ((0f) + dx - (0f));
		x2 = (w + (0f) - dx);

		y1 = ((0f) + dy - (0f));
		y2 = (h + (0f) - dy);
	}
}
