/*
 * Draws a quarter ellipse centred on the bottom-right corner of the w by h box. The path runs from
 * (0, h) along an arc with radii w and h up to (w, 0), then back through the corner. update() only
 * caches the text box origin that getTextRectangle() reads, and the shape has no adjust handles.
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

import java.util.ArrayList;
import java.util.List;

public class PieWedge extends Geometry {

	private double x1, y1;

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();
		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();
		ret.add(new ConnectionSite(0, w, h / 2));
		ret.add(new ConnectionSite(5400000, w / 2, h));
		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (x1), (int) (y1), (int) (w), (int) (h));
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();
		CommonPath cp = null;

		cp = new CommonPath();
		cp.addCommand(new MoveToCommand(0, h));
		cp.addCommand(new ArcToCommand(w, h, 10800000, 5400000));
		cp.addCommand(new LineToCommand(w, h));
		cp.addCommand(new CloseCommand());
		ret.add(cp);

		return ret;
	}

	@Override
	public void update() {
		// These terms give the point at 225° on that ellipse, w(1 - 0.7071) and h(1 - 0.7071). For
		// w=h=100 the text box starts at about (29, 29) and runs to the corner (w, h).
		double g1 = w * Math.cos(Math.toRadians(225));
		double g2 = h * Math.sin(Math.toRadians(225));
		this.x1 = w + g1 - 0;
		this.y1 = h + g2 - 0;
	}

}
