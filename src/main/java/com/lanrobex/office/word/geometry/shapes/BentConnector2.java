/*
 * Draws an elbow connector as one unfilled line from the top-left corner, along the top edge and
 * down the right edge to the bottom-right corner. It has no adjust values, handles or connection
 * sites, and update has nothing to compute.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of drawing, which presents &lt;a:prstGeom&gt; element.
 * 
 */
public class BentConnector2 extends Geometry {
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ret = new ArrayList<AdjustHandle>();

		return ret;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> ret = new ArrayList<ConnectionSite>();

		return ret;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int) w, (int) h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> ret = new ArrayList<CommonPath>();

		CommonPath r0 = null;

		// Shape outline.
		r0 = new CommonPath();
		// The path is never closed, so the left and bottom edges are not drawn.
		r0.setFill(CommonPath.Fill.None);
		r0.addCommand(new MoveToCommand(0.0, 0.0));
		r0.addCommand(new LineToCommand(w, 0.0));
		r0.addCommand(new LineToCommand(w, h));
		ret.add(r0);

		return ret;
	}

	@Override
	public void update() {
	}
}
