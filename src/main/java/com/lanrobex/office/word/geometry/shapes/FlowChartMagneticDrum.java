/*
 * Builds the magnetic-drum cylinder lying on its side. In a 6-by-6 grid each end is a half ellipse
 * with radii 1 and 3. The layering is fill-only body, then the stroked inner arc of the right end,
 * then the stroked outline. update() sets x2, the leftmost point of the inner arc, used by a
 * connection site and by the text rectangle.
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

public class FlowChartMagneticDrum extends Geometry {
	
	/**
	 * Two thirds of the width, the front of the right end. For w = 600 it is 400, and the text
	 * spans 100 to 400.
	 */
	private double x2;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		// The right side has two sites with the same direction: one on the front of the right end
		// at x2, and one on the outer edge at w.
		csList.add(new ConnectionSite(0, x2, h / 2));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int) (w / 6), 0, (int) x2, (int) h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setExtrusionOk(false);
		p.setWidth(6);
		p.setHeight(6);
		p.setStroke(false);
		p.addCommand(new MoveToCommand(1, 0));
		p.addCommand(new LineToCommand(5, 0));
		// The first arc starts at its top (5,0) and sweeps through (6,3) to (5,6). The second
		// starts at its bottom (1,6) and sweeps through (0,3) to (1,0), so the close has no
		// length.
		p.addCommand(new ArcToCommand(1, 3, 16200000, 10800000));
		p.addCommand(new LineToCommand(1, 6));
		p.addCommand(new ArcToCommand(1, 3, 5400000, 10800000));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		// Inner arc of the right end
		p = new CommonPath();
		p.setExtrusionOk(false);
		p.setFill(CommonPath.Fill.None);
		p.setWidth(6);
		p.setHeight(6);
		// From (5,6), starting at the bottom and sweeping half a turn through (4,3) to (5,0), this
		// arc is the visible inner curve of the right end.
		p.addCommand(new MoveToCommand(5, 6));
		p.addCommand(new ArcToCommand(1, 3, 5400000, 10800000));
		pList.add(p);
		
		// Main
		p = new CommonPath();
		p.setFill(CommonPath.Fill.None);
		p.setWidth(6);
		p.setHeight(6);
		p.addCommand(new MoveToCommand(1, 0));
		p.addCommand(new LineToCommand(5, 0));
		p.addCommand(new ArcToCommand(1, 3, 16200000, 10800000));
		p.addCommand(new LineToCommand(1, 6));
		p.addCommand(new ArcToCommand(1, 3, 5400000, 10800000));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		x2 = w * 2 / 3;
	}
}
